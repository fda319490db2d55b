package helpers

import android.content.res.ColorStateList
import android.view.View
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.activities.EmergencyActivity
import com.calrevex.tracker.numbertracker.utils.gone
import com.calrevex.tracker.numbertracker.utils.visible
import databinding.EmergencyBinding

/**
 * The SOS button (index 4): arms the hold. The idle view gives way to the countdown and its hint,
 * and the touch area that takes the hold is laid over the screen.
 */
class HoldClickListener(
    private val index: Int,
    private val activity: EmergencyActivity,
    private val binding: EmergencyBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        binding.backButton.gone()
        binding.idleView.gone()
        binding.activeView.visible()
        binding.countdownText.visible()
        binding.activeHint.visible()
        binding.touchArea.visible()
        binding.holdButton.isEnabled = false
        binding.holdButton.backgroundTintList =
            ColorStateList.valueOf(activity.resources.getColor(R.color.hold_active_bg, null))
    }
}
