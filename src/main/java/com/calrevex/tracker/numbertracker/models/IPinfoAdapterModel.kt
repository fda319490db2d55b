package com.calrevex.tracker.numbertracker.models

import java.io.Serializable

/** One row of an IP lookup's result: what the value is, and the value. */
class IPinfoAdapterModel(var title: String, var value: String?) : Serializable
