package helpers

import android.os.CountDownTimer
import android.util.Log
import android.widget.Toast
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.activities.EmergencyActivity
import databinding.EmergencyBinding
import org.json.JSONObject
import prefs.Prefs
import state.AppState
import state.LastLocation
import utils.UiHelper

/**
 * The 10-second SOS countdown: each tick shows the seconds left and the held share on the
 * progress bar. At its end the emergency, with this phone's last known position, goes to each
 * device that tracks this phone, and the screen resets.
 */
class EmergencyCountDownTimer(
    private val activity: EmergencyActivity,
    private val binding: EmergencyBinding
) : CountDownTimer(10_000, 100) {

    override fun onTick(millisUntilFinished: Long) {
        activity.holdProgress = (10_000 - millisUntilFinished) / 10_000f
        binding.countdownText.text = ((millisUntilFinished + 999) / 1000).toString()
        binding.progressBar.progress = (activity.holdProgress * 100).toInt()
    }

    override fun onFinish() {
        activity.holdProgress = 1f
        binding.countdownText.text = "0"
        binding.progressBar.progress = 100
        activity.vibrate(500)
        val alert = JSONObject().apply {
            put("notificationType", "Emergency")
            put("senderCode", Prefs.getString(activity, "userTrackerCode", ""))
            put("senderFCMToken", AppState.fcmToken)
            put("senderUserName", Prefs.getString(activity, "userName", ""))
            put("latitude", LastLocation.latitude.toString())
            put("longitude", LastLocation.longitude.toString())
        }.toString()
        for (token in activity.trackingDeviceArns) {
            UiHelper.sendRequest({ sent -> Log.e(activity.TAG, "SOS to $token sent: $sent") }, activity, token, alert)
        }
        Toast.makeText(
            activity,
            if (activity.trackingDeviceArns.isEmpty()) R.string.sos_no_devices else R.string.sos_sent,
            Toast.LENGTH_SHORT
        ).show()
        activity.resetUi()
    }
}
