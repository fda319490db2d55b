package state

import com.calrevex.tracker.numbertracker.constants.Constants
import models.TrackingSession
import models.User

/**
 * The tracker screens' process-wide state. The FCM token is the app's one token, Constants.fcmToken.
 */
object AppState {
    var fcmToken: String
        get() = Constants.fcmToken
        set(value) {
            Constants.fcmToken = value
        }

    /** The user whose tracked devices the history lists. */
    var user: User? = null

    /** The live-tracking session shown on the map. */
    var session: TrackingSession? = null
}
