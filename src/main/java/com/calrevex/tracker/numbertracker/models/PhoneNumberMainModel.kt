package com.calrevex.tracker.numbertracker.models

/** The asset numberlocator_network.json: carrier names by network code. */
class PhoneNumberMainModel {
    var numbersList: ArrayList<PhoneJsonModel>? = null
}
