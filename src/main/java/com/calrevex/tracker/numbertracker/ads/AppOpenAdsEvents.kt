package com.calrevex.tracker.numbertracker.ads

/** Posted on EventBus by AdsManagerAdmob (app-open ad) and BillingClientHelper (subscription found). */
enum class AppOpenAdsEvents {
    AD_SHOWED, AD_DISMISSED, AD_FAILED, SUBSCRIBED
}
