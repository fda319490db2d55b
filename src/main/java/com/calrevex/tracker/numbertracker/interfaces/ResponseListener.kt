package com.calrevex.tracker.numbertracker.interfaces

import com.calrevex.tracker.numbertracker.models.PhoneJsonModel

/** The answer of a number lookup; null when the number was not found or the server was not reached. */
interface ResponseListener {
    fun onResponse(mResponse: PhoneJsonModel?)
}
