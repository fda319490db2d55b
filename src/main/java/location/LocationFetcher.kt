package location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.util.Consumer

/** The SOS screen's one-off position. */
object LocationFetcher {

    /**
     * Asks the GPS provider (the network one when GPS is off) for the current position, handed
     * to onLocation on the main thread (null when none came). Nothing is asked without the
     * location permission.
     */
    @SuppressLint("MissingPermission")
    fun requestCurrentLocation(activity: Activity, onLocation: Consumer<Location?>) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
        ) return
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val provider = if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) LocationManager.GPS_PROVIDER
        else LocationManager.NETWORK_PROVIDER
        val cancel: CancellationSignal? = null
        LocationManagerCompat.getCurrentLocation(manager, provider, cancel, ContextCompat.getMainExecutor(activity), onLocation)
    }
}
