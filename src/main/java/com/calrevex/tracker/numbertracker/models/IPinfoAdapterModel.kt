package com.calrevex.tracker.numbertracker.models

import java.io.Serializable

/** One row of the IP details: its label and the value the lookup gave. */
class IPinfoAdapterModel(var title: String?, var value: String?) : Serializable
