package config

import com.calrevex.tracker.numbertracker.constants.Constants

/** The tracker screen's settings: the app's one FCM token, the purchase (from the billing check) and the banner switch. */
object AppConfig {
    var fcmToken: String
        get() = Constants.fcmToken
        set(value) {
            Constants.fcmToken = value
        }

    val isPurchased: Boolean
        get() = Constants.isSubscribed

    val showBannerAd: Boolean = true
}
