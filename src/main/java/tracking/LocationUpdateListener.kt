package tracking

import android.app.Service
import android.location.Location
import android.location.LocationListener
import prefs.Prefs
import repository.TrackerRepository

/**
 * The location service's GPS updates: each position is kept as this phone's last one ("latitude",
 * "longitude") and written to its own tracker record, where the devices tracking it read it.
 */
class LocationUpdateListener(private val service: Service) : LocationListener {
    override fun onLocationChanged(location: Location) {
        val latitude = location.latitude.toString()
        val longitude = location.longitude.toString()
        Prefs.putString(service, "latitude", latitude)
        Prefs.putString(service, "longitude", longitude)
        val code = Prefs.getString(service, "userTrackerCode", "").orEmpty()
        if (code.isEmpty()) return
        TrackerRepository.fetchTracker(code) { tracker ->
            TrackerRepository.save(tracker.copyOfBuilder().latitude(latitude).longitude(longitude).build()) {}
        }
    }
}
