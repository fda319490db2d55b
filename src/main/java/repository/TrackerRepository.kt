package repository

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.amplifyframework.core.Amplify
import com.amplifyframework.datastore.generated.model.NumberLocatorTracker

/**
 * The trackers (NumberLocatorTracker, keyed by the tracker code) in Amplify DataStore, configured
 * in BaseApp. Amplify answers on its own threads; the callbacks here are run on the main thread.
 */
object TrackerRepository {
    private const val TAG = "TrackerRepository"
    private val main = Handler(Looper.getMainLooper())

    /** Saves (or replaces) the tracker; onSaved gets the saved tracker. A failure is only logged. */
    fun save(tracker: NumberLocatorTracker, onSaved: (NumberLocatorTracker) -> Unit) {
        Amplify.DataStore.save(tracker,
            { change -> main.post { onSaved(change.item()) } },
            { error -> Log.e(TAG, "save: ${error.message}") })
    }

    /** Registers this phone's own tracker; onSaved runs once it is saved. */
    fun saveTracker(tracker: NumberLocatorTracker, onSaved: () -> Unit) {
        save(tracker) { onSaved() }
    }

    /** Hands the tracker with this code to onFound; nothing is called when there is none. */
    fun fetchTracker(code: String, onFound: (NumberLocatorTracker) -> Unit) {
        Amplify.DataStore.query(NumberLocatorTracker::class.java, NumberLocatorTracker.ID.eq(code),
            { found ->
                if (found.hasNext()) {
                    val tracker = found.next()
                    main.post { onFound(tracker) }
                }
            },
            { error -> Log.e(TAG, "fetchTracker: ${error.message}") })
    }

    /** Calls onFree when no tracker has this code yet (a new code is free to register). */
    fun whenFree(code: String, onFree: () -> Unit) {
        Amplify.DataStore.query(NumberLocatorTracker::class.java, NumberLocatorTracker.ID.eq(code),
            { found -> if (!found.hasNext()) main.post { onFree() } },
            { error -> Log.e(TAG, "whenFree: ${error.message}") })
    }
}
