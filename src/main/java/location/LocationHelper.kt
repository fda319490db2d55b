package location

import android.Manifest
import android.annotation.SuppressLint
<<<<<<< HEAD
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import androidx.activity.ComponentActivity
=======
import android.app.Activity
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
>>>>>>> issue9
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

<<<<<<< HEAD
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
=======
/**
 * This phone's position for a screen: once the location permission is held (checked on each
 * resume, so a grant made meanwhile counts), the last known position and then each new one (every
 * 10 s or 10 m) go to the listener, until the screen is destroyed.
 */
object LocationHelper {

    fun listen(activity: Activity, listener: LocationListener) {
        val manager = activity.getSystemService(LocationManager::class.java)
        (activity as LifecycleOwner).lifecycle.addObserver(object : DefaultLifecycleObserver {
            private var listening = false

            @SuppressLint("MissingPermission")
            override fun onResume(owner: LifecycleOwner) {
                if (listening || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
                val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
                    .firstOrNull { manager.isProviderEnabled(it) } ?: return
                listening = true
                manager.getLastKnownLocation(provider)?.let { listener.onLocationChanged(it) }
                manager.requestLocationUpdates(provider, 10_000L, 10f, listener, Looper.getMainLooper())
            }

>>>>>>> issue9
            override fun onDestroy(owner: LifecycleOwner) {
                manager.removeUpdates(listener)
            }
        })
    }
}
