package helpers

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.calrevex.tracker.numbertracker.activities.EmergencyActivity
import databinding.EmergencyBinding
import utils.invisible

/**
 * The hold on the SOS touch area: pressing starts the 10-second countdown; lifting the finger
 * before it ends resets the screen, so nothing is sent.
 */
class HoldTouchListener(
    private val activity: EmergencyActivity,
    private val binding: EmergencyBinding
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> if (!activity.isHolding) {
                activity.isHolding = true
                binding.activeHint.invisible()
                activity.vibrate(50)
                activity.timer = EmergencyCountDownTimer(activity, binding).also { it.start() }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (activity.isHolding) activity.resetUi()
        }
        return true
    }
}
