package com.calrevex.tracker.numbertracker.models

/** The profile's settings: the free validity period, in days, of a number verified and added. */
class ProfileDetails {
    var days_subscribe_free_number: Long = 30
}
