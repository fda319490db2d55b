package com.calrevex.tracker.numbertracker.models

/** One row of the ISD list: the country, its dialling code and its flag (a drawable id). */
data class STDModel(var countryName: String, var areaCode: String, var drawable: Int)
