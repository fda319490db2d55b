package models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A stored circle (geofence group) of the user. */
open class MyCircles : RealmObject() {
    @PrimaryKey
    var id: String? = null
    var name: String? = null
}
