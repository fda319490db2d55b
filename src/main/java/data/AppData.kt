package data

/** The place whose circle the geofence screen draws: description, radius in feet and centre. */
class Place(val description: String, val radius: Double, val latitude: Double, val longitude: Double)

/** The app's in-process data the geofence screens share. */
object AppData {
    /** The place the user is in now, or null when none is known. */
    var currentPlace: Place? = null
}
