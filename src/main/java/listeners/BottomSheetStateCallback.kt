package listeners

import android.app.Activity
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.ActivityPhoneBeLocatedBinding

/** The be-located sheet (index 0): the toggle's arrow points down while the sheet is expanded. */
class BottomSheetStateCallback(
    private val index: Int,
    private val binding: ActivityPhoneBeLocatedBinding,
    private val activity: Activity
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        binding.toggleSheetLayout.rotation = if (newState == BottomSheetBehavior.STATE_EXPANDED) 180f else 0f
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
