package location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.location.Location
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * This phone's position for a screen: once the location permission is held (checked on each
 * resume, so a grant made meanwhile counts), the last known position and then each new one (every
 * 10 s or 10 m) go to the listener, until the screen is destroyed.
 */
object LocationHelper {

    /** As below, and onLocation is also called at once: the last known GPS position, or null. */
    @SuppressLint("MissingPermission")
    fun listen(activity: Activity, onLocation: (Location?) -> Unit) {
        val granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        val manager = activity.getSystemService(LocationManager::class.java)
        onLocation(if (granted) manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) else null)
        listen(activity, LocationListener { onLocation(it) })
    }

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

            override fun onDestroy(owner: LifecycleOwner) {
                manager.removeUpdates(listener)
            }
        })
    }
}
