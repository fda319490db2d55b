package com.calrevex.tracker.numbertracker.models

/** The IP-information API's answer for one address (read by Gson). */
class IPinformation {
    var ip_address: String? = null
    var country: String? = null
    var country_code: String? = null
    var continent: String? = null
    var continent_code: String? = null
    var city: String? = null
    var region: String? = null
    var region_code: String? = null
    var timezone: String? = null
    var currency: String? = null
    var languages: List<String>? = null
}
