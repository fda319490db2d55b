package model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** One point of a contact's location history, kept in the order it was stored. */
open class HistoryPoint : RealmObject() {
    @PrimaryKey
    var id: String? = null
    var contactId: String? = null
    var lat: Double = 0.0
    var long: Double = 0.0
}
