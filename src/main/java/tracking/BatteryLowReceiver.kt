/*
 * Sends a battery_low push notice. It reads the tracking devices from the preference as Gson JSON,
 * takes the level from the sticky ACTION_BATTERY_CHANGED broadcast and builds one JSON notice from
 * this phone's code, token and user name.
 */
package tracking

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import helpers.PrefsHelper
import models.TrackedDevice
import org.json.JSONObject
import state.AppState
import utils.UiHelper

/**
 * Registered by the location service while it runs: when the battery runs low, each device that
 * tracks this phone is told, with the battery level, since the shared position may soon stop.
 */
class BatteryLowReceiver(private val service: Service) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // An empty preference makes Gson return null, so the list falls back to empty and nothing
        // is sent.
        val devices = Gson().fromJson<List<TrackedDevice>>(
            PrefsHelper.getString(service, "TrackingDeviceARNList", ""),
            object : TypeToken<List<TrackedDevice>>() {}.type
        ) ?: emptyList()
        // Registering a null receiver for this sticky broadcast only returns its last intent and
        // subscribes to nothing.
        val battery = service.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level = battery?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = battery?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        val notice = JSONObject().apply {
            put("notificationType", "battery_low")
            put("senderCode", PrefsHelper.getString(service, "userTrackerCode", ""))
            put("senderFCMToken", AppState.fcmToken)
            put("senderUserName", PrefsHelper.getString(service, "userName", ""))
            // Gives a percentage: level 15 at scale 100 gives 15, and level 30 at scale 200 gives
            // 15. A missing level, or a scale of zero or less, sends -1.
            put("batteryStatus", if (level != -1 && scale > 0) level * 100 / scale else -1)
        }.toString()
        for (device in devices) {
            // Sends one request per device. Each result arrives on OkHttp's thread and is only
            // logged, so a failed send is not retried.
            UiHelper.sendRequest({ sent -> Log.e("BatteryLowReceiver", "battery notice sent: $sent") }, service, device.token.toString(), notice)
        }
    }
}
