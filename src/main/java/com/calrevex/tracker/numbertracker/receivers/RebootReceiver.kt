/*
 * After the device boots, restarts LocationService if any tracked devices are saved. onReceive
 * points PrefsHelper.prefs at the app's named preferences and decodes the saved device list. When
 * that list is non-empty, it starts the service with action Start unless ActivityManager already
 * lists it as running. On Android 10 and above, it also requires the permission at
 * UiHelper.permissions[0] to be granted.
 */
package com.calrevex.tracker.numbertracker.receivers

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.services.LocationService
import models.TrackedDevice
import utils.UiHelper
import helpers.PrefsHelper

class RebootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.e("TAG", "onReceive: ${intent?.action}")
        // A null intent or action throws here. Actions other than BOOT_COMPLETED fall through the
        // when and do nothing.
        when (intent?.action!!) {
            Intent.ACTION_BOOT_COMPLETED -> {

                val gson = Gson()
                // Sets the shared PrefsHelper.prefs itself before the read below uses it with !!.
                PrefsHelper.prefs = context!!.getSharedPreferences(
                    context.resources.getString(R.string.isPref),
                    Context.MODE_PRIVATE
                )

                val savedDevicesJson =
                    PrefsHelper.prefs!!.getString("TrackingDeviceARNList", "")

                val token = object : TypeToken<java.util.ArrayList<TrackedDevice?>?>() {
                }.type

                // Retrieve the list of tracked devices from SharedPreferences.
                // If none exist, initialize an empty list.
                val previousAddedDeviceList =
                    gson.fromJson<java.util.ArrayList<TrackedDevice?>?>(
                        savedDevicesJson, token
                    ) ?: java.util.ArrayList()

                val trackedDevices = java.util.ArrayList<TrackedDevice>()
                // Null entries are dropped, so only real devices count toward the non-empty check.
                trackedDevices.addAll(previousAddedDeviceList.filterNotNull())

                // With no saved devices, the service is not started at all.
                if (trackedDevices.isNotEmpty()) {
                    val serviceIntent = Intent(context, LocationService::class.java)

                        when {
                        // Below API 29 no permission check is done here; only the running-service
                        // check gates the start.
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                            // Below API 29, use ActivityManager to check service running state
                            val manager =
                                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                            val isServiceRunning =
                                manager.getRunningServices(Integer.MAX_VALUE).any {
                                    LocationService::class.java.name == it.service.className
                                }

                            if (!isServiceRunning) {
                                serviceIntent.action = "Start"
                                // From API 26, a service started from the background needs
                                // startForegroundService; older versions use startService.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    context.startForegroundService(serviceIntent)
                                } else {
                                    context.startService(serviceIntent)
                                }
                            }
                        }
                        // On API 29 and above, only the first entry of UiHelper.permissions is
                        // checked. If it is denied, the list becomes non-empty and the service is
                        // not started.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                            val requestMultiplePermissions = ArrayList<String>()

                            //check if the first requested permission is granted
                            //if not granted, add it to the list named "requestMultiplePermissions"
                            if (ContextCompat.checkSelfPermission(
                                    context, UiHelper.permissions[0]
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                requestMultiplePermissions.add(UiHelper.permissions[0])
                            }

                            //if the permission is granted, then start the service
                            if (requestMultiplePermissions.isEmpty()) {
                                // Use ActivityManager to check service running state
                                val manager =
                                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                                val isServiceRunning =
                                    manager.getRunningServices(Integer.MAX_VALUE).any {
                                        LocationService::class.java.name == it.service.className
                                    }

                                // Uses the same running check as the branch below API 29, so the
                                // service is not started when it is already listed.
                                if (!isServiceRunning) {
                                    serviceIntent.action = "Start"
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        context.startForegroundService(serviceIntent)
                                    } else {
                                        context.startService(serviceIntent)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
