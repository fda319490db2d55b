package models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A device on the tracking list: its user's name, its tracker code and its FCM token. Kept as JSON
 * in the "TrackingDeviceARNList" preference and, keyed by the code, in TrackerHelper's store.
 */
open class TrackedDevice(
    var name: String? = null,
    @PrimaryKey var code: String? = null,
    var token: String? = null
) : RealmObject()
