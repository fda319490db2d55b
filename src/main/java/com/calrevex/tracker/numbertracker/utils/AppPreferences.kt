package com.calrevex.tracker.numbertracker.utils

import com.calrevex.tracker.numbertracker.models.ProfileDetails

/** The app's profile settings, one instance for the process. */
class AppPreferences private constructor() {
    private val profileDetails = ProfileDetails()

    fun getProfileDetails(): ProfileDetails = profileDetails

    companion object {
        private val instance = AppPreferences()

        @JvmStatic
        fun getInstance(): AppPreferences = instance
    }
}
