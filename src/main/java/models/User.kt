package models

import io.realm.RealmList

/** The signed-in user of the tracker screens: a name and the codes of the devices they track. */
class User(
    var name: String? = null,
    var devices: RealmList<String> = RealmList()
)
