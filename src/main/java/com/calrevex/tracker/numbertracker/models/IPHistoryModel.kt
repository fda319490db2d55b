package com.calrevex.tracker.numbertracker.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A searched IP address in the history, keyed by the address. */
open class IPHistoryModel : RealmObject() {
    @PrimaryKey
    var ip: String? = null
    var dateTime: String? = null
}
