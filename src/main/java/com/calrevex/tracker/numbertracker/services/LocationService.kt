/*
 * Runs a foreground GPS tracking service that is controlled by start intents. The "Start" action
 * does two things: when no matching PendingIntent exists, it posts an ongoing silent notification
 * with a custom layout and calls startForeground; it then registers the location listener. The
 * "Close" action only logs. The low-battery receiver registered in onCreate and the location
 * listener are both released in onDestroy, so every start request falls between those two calls.
 * Both helpers receive the service itself.
 */
package com.calrevex.tracker.numbertracker.services

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationListener
import android.location.LocationManager
import android.os.IBinder
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.google.gson.Gson
import com.calrevex.tracker.numbertracker.R

import io.realm.RealmList

import tracking.BatteryLowReceiver
import tracking.LocationUpdateListener

class LocationService : Service() {

    private var remoteViews: RemoteViews? = null
    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var count = 0
    private val tag = "LocationService"
    private val locations: ArrayList<*> = ArrayList<Any?>()
    private val gson = Gson()
    private val locationManager by lazy {
        getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }
    /**
     * Minimum distance in metres between updates; it is converted to Float because
     * requestLocationUpdates takes a float distance.
     */
    private val minDistance: Long = 10

    private val realm: RealmList<Any> = RealmList()
    private val locationListener: LocationListener = LocationUpdateListener(this)

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private val batteryReceiver = BatteryLowReceiver(this)

    override fun onCreate() {
        super.onCreate()
        val batteryLowFilter = IntentFilter(Intent.ACTION_BATTERY_LOW)
        // onDestroy unregisters this same receiver object; unregistering one that was never
        // registered throws IllegalArgumentException.
        registerReceiver(batteryReceiver, batteryLowFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(batteryReceiver)
        // Without this, the LocationManager keeps delivering GPS callbacks to this listener after
        // the service has ended.
        locationManager.removeUpdates(locationListener)
    }

    /**
     * The annotation only silences the lint check; a missing location permission surfaces as the
     * SecurityException caught below.
     */
    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null && intent.action != null) {
            if (intent.action == "Start") {
                Log.e(tag, "onStartCommand:Started")
                // FLAG_NO_CREATE returns an existing matching PendingIntent, or null, and never
                // creates one, so the notification and startForeground run only when null comes
                // back.
                val pendingIntent =
                    PendingIntent.getActivity(
                        this,
                        1000,
                        Intent(this, LocationService::class.java),
                        PendingIntent.FLAG_NO_CREATE.or(PendingIntent.FLAG_IMMUTABLE)
                    )
                if (pendingIntent == null) {
                    remoteViews = RemoteViews(
                        packageName,
                        R.layout.layout_custom_location_service_notification
                    )
                    notificationBuilder =
                        NotificationCompat.Builder(this, "LocationService")
                    notificationManager =
                        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val id = "LocationService"
                    notificationBuilder!!.apply {
                        setSmallIcon(R.mipmap.ic_launcher)
                        // The custom layout is set on the notification and on the builder
                        setContent(remoteViews)
                        setCustomBigContentView(remoteViews)
                        setSilent(true)
                        // Ongoing and not cancelled on tap
                        setOngoing(true)
                        setAutoCancel(false)
                        priority = NotificationCompat.PRIORITY_DEFAULT
                        // On Android 8.0+ the channel must exist before startForeground, and its
                        // id equals the channel string passed to the builder above. Creating an
                        // existing channel again does not change its importance.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            val notificationChannel =
                                NotificationChannel(id, "Channel Name", NotificationManager.IMPORTANCE_DEFAULT)
                            notificationManager!!.createNotificationChannel(notificationChannel)
                        }
                    }
                    // startForeground requires a non-zero notification id; 1000 is also the id
                    // this service's notification is posted under.
                    startForeground(1000, notificationBuilder!!.build())
                }
                try {
                    Log.e(tag, "requestLocationUpdates:StartedLocation ")
                    // Uses the GPS provider with at least 2500 ms and 10 m between updates; a
                    // second Start registers the same listener again, which replaces its earlier
                    // request.
                    locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        2500,
                        minDistance.toFloat(),
                        locationListener
                    )
                } catch (e: SecurityException) {
                    Log.e(tag, "requestLocationUpdates Exception: " + e.message)
                    e.printStackTrace()
                }
            } else if (intent.action == "Close") {
                // Close only logs here; location updates stay active until onDestroy.
                Log.e(tag, "onStartCommand:Close")
            }
        }
        // After the system kills the service, START_STICKY recreates it and may call
        // onStartCommand with a null intent, which the first check turns into a no-op.
        return START_STICKY
    }
}
