/*
 * Forwards each call to AdsManagerAdmob through one shared instance, so both managers use the same
 * cached interstitial.
 */
package com.calrevex.tracker.numbertracker.ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

/** The older screens' ad manager: the same ads as AdsManagerAdmob, reached through getInstance(). */
class AdsManagerSimple private constructor() {

    fun loadAdMobInterstitialAds(context: Context) {
        AdsManagerAdmob.loadAdMobInterstitialAds(context)
    }

    fun showAdMobBannerAd(activity: Activity, container: ViewGroup) {
        AdsManagerAdmob.showAdMobBannerAd(activity, container)
    }

    fun showInterstitialAd(activity: Activity) {
        // The empty callback means the caller goes on at once and is not told when the ad closes.
        AdsManagerAdmob.showInterstitialAd(activity) {}
    }

    companion object {
        private val instance = AdsManagerSimple()

        fun getInstance(): AdsManagerSimple = instance
    }
}
