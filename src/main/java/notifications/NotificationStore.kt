package notifications

import android.content.Context
import helpers.PrefsHelper

/**
 * The records of shown notifications, keyed by their uniqueKey. They are kept in PrefsHelper's
 * file, where the notification receiver's dismiss action removes them too.
 */
object NotificationStore {
    fun remove(context: Context, uniqueKey: String) {
        PrefsHelper.removeKey(context, uniqueKey)
    }
}
