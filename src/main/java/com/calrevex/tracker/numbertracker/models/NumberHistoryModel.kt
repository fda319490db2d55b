package com.calrevex.tracker.numbertracker.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A searched number in the history, keyed by the number. */
open class NumberHistoryModel : RealmObject() {
    @PrimaryKey
    var number: String? = null
    var dateTime: String? = null
    var isdCode: String? = null
    var networkCode: String? = null
}
