package models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A user who may send an emergency alert, keyed by their code, with their avatar (a drawable id). */
open class AlertUser : RealmObject() {
    @PrimaryKey
    var code: String? = null
    var iconRes: Int? = null
}
