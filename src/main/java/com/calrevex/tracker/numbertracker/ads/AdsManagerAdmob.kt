/*
 * Wraps the Google Mobile Ads SDK in one shared object. A single call starts the SDK, and an
 * app-open ad is loaded and shown in one step. An interstitial is loaded ahead into interstitialAd
 * and used up by the next show, and banners are placed into a caller's container. interstitialAd
 * is the only shared state, and each show empties it, so loadAdMobInterstitialAds must run again
 * before another interstitial can appear.
 */
package com.calrevex.tracker.numbertracker.ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.calrevex.tracker.numbertracker.utils.gone
import com.calrevex.tracker.numbertracker.utils.visible
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import org.greenrobot.eventbus.EventBus

/**
 * AdMob ads of the current screens. The app-open ad reports its course on EventBus as
 * AppOpenAdsEvents, which the launcher waits for.
 */
object AdsManagerAdmob {
    private var interstitialAd: InterstitialAd? = null

    fun initializeAds(context: Context) {
        MobileAds.initialize(context)
    }

    fun showOpenAppAd(activity: Activity) {
        // Loads a fresh app-open ad on every call and shows it as soon as it arrives, with nothing
        // cached. Listeners see AD_SHOWED and then AD_DISMISSED when the ad runs, or AD_FAILED if
        // loading or showing fails.
        AppOpenAd.load(activity, AdIds.AdMobOpenAdId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        EventBus.getDefault().post(AppOpenAdsEvents.AD_SHOWED)
                    }

                    override fun onAdDismissedFullScreenContent() {
                        EventBus.getDefault().post(AppOpenAdsEvents.AD_DISMISSED)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        EventBus.getDefault().post(AppOpenAdsEvents.AD_FAILED)
                    }
                })
                // The ad is shown over the activity given at call time, even if the load finishes
                // later.
                ad.show(activity)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                EventBus.getDefault().post(AppOpenAdsEvents.AD_FAILED)
            }
        })
    }

    fun loadAdMobInterstitialAds(context: Context) {
        // An ad already waiting is kept, and only an empty slot starts a new load.
        if (interstitialAd != null) return
        InterstitialAd.load(context, AdIds.AdMobInterId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                interstitialAd = null
            }
        })
    }

    /** Shows the loaded interstitial, then runs onDone; with none loaded, runs onDone at once. */
    fun showInterstitialAd(activity: Activity, onDone: () -> Unit) {
        val ad = interstitialAd
        if (ad == null) {
            onDone()
            return
        }
        // Emptied before showing, so a repeated call while this ad is up finds nothing and runs
        // its onDone straight away.
        interstitialAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            // onDone runs when the ad closes or cannot show, not when it appears, so the caller
            // resumes only after the user leaves the ad.
            override fun onAdDismissedFullScreenContent() {
                onDone()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                onDone()
            }
        })
        ad.show(activity)
    }

    fun showAdMobBannerAd(activity: Activity, container: ViewGroup) {
        showBanner(activity, container, AdIds.AdMobBannerId)
    }

    fun showAdMobBannerAdSecond(activity: Activity, container: ViewGroup) {
        showBanner(activity, container, AdIds.AdMobBannerIdSecond)
    }

    /** The container is shown only once a banner has loaded into it. */
    fun showBanner(activity: Activity, container: ViewGroup, adUnitId: String) {
        val adView = AdView(activity)
        adView.setAdUnitId(adUnitId)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                container.visible()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                container.gone()
            }
        })
        // Clearing first keeps at most one banner in the container when this runs again for the
        // same container.
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }
}
