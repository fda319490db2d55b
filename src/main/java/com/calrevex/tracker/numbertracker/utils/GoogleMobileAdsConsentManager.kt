package com.calrevex.tracker.numbertracker.utils

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/** Gathers ad consent through the User Messaging Platform. */
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    interface OnConsentGatheringCompleteListener {
        /** true when the consent state could not be had; false when ads may be requested already. */
        fun consentLoadedFailed(consentError: Boolean)
        fun onConsentDismiss()
    }

    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    /** Consent given before (or not needed) is told at once; the form, when required, follows. */
    fun gatherConsent(activity: Activity, listener: OnConsentGatheringCompleteListener) {
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(activity, params, {
            if (canRequestAds) listener.consentLoadedFailed(false)
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                listener.onConsentDismiss()
            }
        }, {
            listener.consentLoadedFailed(true)
        })
    }

    companion object {
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        fun getInstance(context: Context): GoogleMobileAdsConsentManager =
            instance ?: synchronized(this) {
                instance ?: GoogleMobileAdsConsentManager(context).also { instance = it }
            }
    }
}
