package models

import io.realm.RealmObject

/** A position kept with an added number (the app's own model, not a maps class). */
open class LatLng : RealmObject() {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
