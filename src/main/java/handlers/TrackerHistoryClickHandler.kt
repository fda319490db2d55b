package handlers

import android.app.Activity
import android.content.Intent
import android.view.View
import com.calrevex.tracker.numbertracker.activities.DrawHistoryOnMapActivity

/**
 * The history details screen's clicks: 0, the toolbar's back button, leaves; 1, the action button,
 * opens the selected contact's history on the full map.
 */
class TrackerHistoryClickHandler(private val activity: Activity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (index == 0) {
            activity.finish()
        } else {
            activity.startActivity(Intent(activity, DrawHistoryOnMapActivity::class.java))
        }
    }
}
