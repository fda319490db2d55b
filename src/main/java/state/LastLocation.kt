package state

/** The last position the SOS screen knows for this phone (0.0, 0.0 until one is known). */
object LastLocation {
    var latitude = 0.0
    var longitude = 0.0
}
