package config

import com.calrevex.tracker.numbertracker.constants.Constants

/** Whether the contacts backup screens show a banner: not for subscribers (BillingClientHelper's check). */
object AdConfig {
    @JvmStatic
    val isPremium: Boolean get() = Constants.isSubscribed()

    @JvmStatic
    var showBannerAd = true
}
