/*
 * Handles notification actions: accepting or rejecting a tracking request, opening the launcher,
 * or removing a saved key. onReceive first loads this user's own code and name from PrefsHelper
 * and the sender's token, name and code from the intent, then branches on the intent action.
 * Accept and reject each build a JSON payload and send it to the sender's FCM token through
 * UiHelper.sendRequest. Whatever the action, a notificationId extra other than -1 cancels that
 * notification afterwards.
 */
package com.calrevex.tracker.numbertracker.receivers

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calrevex.tracker.numbertracker.activities.LauncherActivity
import listeners.ErrorCallback
import listeners.ReceiverCallback
import state.AppState
import models.TrackedDevice
import utils.UiHelper
import helpers.PrefsHelper
import org.json.JSONObject

class NotificationReceiver : BroadcastReceiver() {

    /**
     * The sender's FCM token from the current intent. Every outgoing request is addressed to it,
     * and it is the key used to detect duplicate devices.
     */
    private lateinit var trackerFCMToken: String

    /**
     * Holds this user's own code, read from the userTrackerCode preference, and is sent out as
     * senderCode.
     */
    private lateinit var userIdToTrack: String

    private lateinit var trackerUserName: String

    private var context: Context? = null

    private val logTag = "NotificationReceiver"

    /**
     * Accumulates across calls on the same instance. It is only ever appended to, in
     * request_accepted, and never cleared.
     */
    private val trackedDevices = ArrayList<TrackedDevice>()
    private val gson = Gson()

    override fun onReceive(context: Context?, intent: Intent?) {
        this.context = context

        // context must not be null here; a missing preference gives an empty string.
        userIdToTrack = PrefsHelper.getString(context!!, "userTrackerCode", "")!!
        trackerUserName = PrefsHelper.getString(context, "userName", "")!!

        intent?.let {
            // toString turns a missing extra into the text "null", not a Kotlin null.
            trackerFCMToken = it.getStringExtra("sender_fcm_token").toString()
            val senderUserName = it.getStringExtra("sender_user_name").toString()
            val senderCode = it.getStringExtra("sender_code").toString()
            // -1 marks a missing id and skips the cancel at the end.
            val notificationId = it.getIntExtra("notificationId", -1)

            Log.e(logTag, "onReceive: User Data: $senderUserName and code is: $senderCode")

            it.action?.let { action ->
                when (action) {
                    "request_accepted" -> {

                        val savedDevicesJson =
                            PrefsHelper.getString(context, "TrackingDeviceARNList", "")

                        val token = object : TypeToken<java.util.ArrayList<TrackedDevice?>?>() {
                        }.type

                        // Gson returns null for an empty saved string, so an empty list is used
                        // instead; null entries are dropped below.
                        val previousAddedDeviceList =
                            gson.fromJson<java.util.ArrayList<TrackedDevice?>?>(
                                savedDevicesJson,
                                token
                            )
                                ?: java.util.ArrayList()

                        trackedDevices.addAll(previousAddedDeviceList.filterNotNull())

                        var isAdded = false
                        // A device counts as known when its token equals the sender's. For
                        // example, a second accept from the same token leaves the list size
                        // unchanged.
                        for (i in trackedDevices.indices) {
                            if (trackedDevices[i].token == trackerFCMToken) isAdded = true
                        }
                        if (!isAdded) trackedDevices.add(
                            TrackedDevice(
                                senderUserName,
                                senderCode,
                                trackerFCMToken
                            )
                        )

                        // The merged list is serialized and handed to ReceiverCallback together
                        // with context; this method does not write it back to preferences itself.
                        val jsonString = gson.toJson(trackedDevices)

                        // Location is read as stored strings, each defaulting to "0.0".
                        val latitude = PrefsHelper.getString(
                            context,
                            "latitude",
                            "0.0"
                        ) // Use a default value if not found
                        val longitude = PrefsHelper.getString(
                            context,
                            "longitude",
                            "0.0"
                        ) // Use a default value if not found

                        val userData = JSONObject().apply {
                            put("notificationType", "request_accepted")
                            // The sender fields describe this device: its own code, the current
                            // FCM token from AppState and the stored name.
                            put("senderCode", this@NotificationReceiver.userIdToTrack)
                            put("senderFCMToken", AppState.fcmToken)
                            put("senderUserName", this@NotificationReceiver.trackerUserName)
                            put("latitude", latitude)
                            put("longitude", longitude)

                            // Get Battery Status
                            val batteryStatusIntent =
                                context.registerReceiver(
                                    null,
                                    IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                                )
                            val batteryLevel =
                                batteryStatusIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                                    ?: -1
                            val batteryScale =
                                batteryStatusIntent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                                    ?: -1
                            // The percentage uses integer division, so level 45 of scale 100 gives
                            // 45 and level 1 of scale 3 gives 33. If either extra is missing, the
                            // value is -1.
                            val batteryPercentage = if (batteryLevel != -1 && batteryScale != -1)
                                (batteryLevel * 100 / batteryScale)
                            else
                                -1

                            put("batteryStatus", batteryPercentage)
                        }
                        val jsonUserData = userData.toString()
                        Log.e(logTag, "onReceive: FCM Token: $trackerFCMToken")
                        Log.e(logTag, "onReceive: Code: ${this@NotificationReceiver.userIdToTrack}")
                        Log.e(logTag, "onReceive: Name: ${this@NotificationReceiver.trackerUserName}")
                        Log.e(logTag, "onReceive: latitude: $latitude")
                        Log.e(logTag, "onReceive: longitude: $longitude")
                        // Code 17 and the serialized device list go into ReceiverCallback, which
                        // sendRequest receives along with the target token and the payload.
                        UiHelper.sendRequest(
                            ReceiverCallback(
                                17,
                                jsonString,
                                context
                            ), context, trackerFCMToken, jsonUserData
                        )
                        //using the token to which we want to send request
                        Log.e(logTag, "onReceive: Accepted")
                    }

                    "request_rejected" -> {
                        // The rejection payload carries only identity fields, with no location or
                        // battery.
                        val userData = JSONObject().apply {
                            put("notificationType", "request_rejected")
                            put("senderCode", this@NotificationReceiver.userIdToTrack)
                            put("senderFCMToken", AppState.fcmToken)
                            put("senderUserName", this@NotificationReceiver.trackerUserName)
                        }
                        val jsonUserData = userData.toString()

                        //using the token to which we want to send request
                        UiHelper.sendRequest(
                            ErrorCallback(15),
                            context,
                            trackerFCMToken,
                            jsonUserData
                        )
                        Log.e(logTag, "onReceive: Rejected")
                    }

                    "request_again" -> {

                        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a
                        // receiver's non-activity context.
                        val intent = Intent(this@NotificationReceiver.context, LauncherActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        this@NotificationReceiver.context?.startActivity(intent)

                    }

                    "device_added" -> {
                        // Start the launcher activity
                        val intent = Intent(this@NotificationReceiver.context, LauncherActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        this@NotificationReceiver.context?.startActivity(intent)
                    }

                    "dismiss_notification" -> {
                        // Removes the preference named by the uniqueKey extra; a missing extra
                        // removes the key "null".
                        PrefsHelper.removeKey(context, it.getStringExtra("uniqueKey").toString())
                    }
                }
            }

            // Runs after every branch, including unknown actions and a null action.
            if (notificationId != -1) {
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(notificationId)
            }
        }
    }
}
