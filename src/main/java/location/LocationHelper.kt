package location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** The screens' own position while they are open. */
object LocationHelper {

    /**
     * Calls onLocation at once with the last known GPS position (null when none is known or the
     * location permission is not held), then, while the permission is held, on each GPS update
     * until the activity is destroyed.
     */
    @SuppressLint("MissingPermission")
    fun listen(activity: ComponentActivity, onLocation: (Location?) -> Unit) {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        onLocation(if (granted) manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) else null)
        if (!granted) return
        val listener = LocationListener { onLocation(it) }
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2500, 10f, listener)
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                manager.removeUpdates(listener)
            }
        })
    }
}
