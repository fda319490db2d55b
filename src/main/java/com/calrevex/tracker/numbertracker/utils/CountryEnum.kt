package com.calrevex.tracker.numbertracker.utils

/** The region remote config puts the app in. */
enum class CountryEnum {
    USA, INDIA
}
