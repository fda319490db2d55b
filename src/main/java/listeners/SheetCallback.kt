/*
 * Resets the tracker list's scroll whenever its bottom sheet settles collapsed; other states and
 * sliding change nothing.
 */
package listeners

import android.view.View
import com.calrevex.tracker.numbertracker.activities.PhoneTrackerActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.ActivityPhoneTrackerBinding

/** 1: the tracker sheet; collapsed, it shows the top of the list again. */
class SheetCallback(private val index: Int, private val activity: PhoneTrackerActivity, private val binding: ActivityPhoneTrackerBinding) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            // scrollToPosition jumps without animation, so the next expand starts at the first
            // tracker.
            binding.rvTrackers.scrollToPosition(0)
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
