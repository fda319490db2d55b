package models

/** Posted (sticky) on EventBus when a geofence reports; the geofence screen shows its message. */
class GeoFenceEvent(val message: String)
