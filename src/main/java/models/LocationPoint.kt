package models

import io.realm.RealmObject

/** One reported position of a tracked device. */
open class LocationPoint : RealmObject() {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
