package models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A geofence, keyed by its code: its name and icon (a drawable id, null for the default one). */
open class GeoFence : RealmObject() {
    @PrimaryKey
    var code: String? = null
    var name: String? = null
    var icon: Int? = null
}
