package com.calrevex.tracker.numbertracker.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable

/**
 * One number's lookup answer: the lookup server's JSON, the entries of the asset
 * numberlocator_network.json, and the Realm table that MyDatabase keys by phoneNumber.
 */
open class PhoneJsonModel : RealmObject(), Serializable {
    @PrimaryKey
    var phoneNumber: String? = null
    var userName: String? = null
    var isdCode: String? = null
    var countryName: String? = null
    var networkCode: String? = null
    var mobilePrefix: String? = null
    var cityName: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var carrierName: String? = null
}
