package model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A contact the user tracks (a circle member): id, name and avatar; `selected` is screen state, not stored. */
open class Contact : RealmObject() {
    @PrimaryKey
    var id: String = ""
    var name: String? = null
    var userImage: String? = null
    @Transient
    var selected: Boolean = false
}
