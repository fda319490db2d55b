package model

/** A geofence circle as the create/edit screen reads it from its "circle" extra (Gson): name, radius in feet, members. */
class Circle {
    var name: String = ""
    var radius: Double = 0.0
    var members: ArrayList<Contact> = ArrayList()
}
