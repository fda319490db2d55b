package models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A verified number of the user, keyed by the number, with its type, places and validity period (ms). */
open class AddMyNumber : RealmObject() {
    @PrimaryKey
    var phoneNumber: String? = null
    var type: String? = null
    var locations: RealmList<LatLng> = RealmList()
    var validFrom: Long = 0
    var validUntil: Long = 0

    fun setData(phoneNumber: String, type: String, locations: MutableList<LatLng>, validFrom: Long, validUntil: Long): AddMyNumber {
        this.phoneNumber = phoneNumber
        this.type = type
        this.locations.clear()
        this.locations.addAll(locations)
        this.validFrom = validFrom
        this.validUntil = validUntil
        return this
    }
}
