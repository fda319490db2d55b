/*
 * Checks that ContactDetailsActivity, given a name and a number as extras, shows the name's first
 * letter and passes the number on unchanged. The call icon starts ACTION_DIAL with a tel: URI. The
 * test covers both SMS cases. With no activity answering SENDTO on smsto:, the screen starts a
 * chooser wrapping the smsto: intent. Once such an activity is registered in the package manager,
 * the click starts SENDTO directly.
 */
package com.calrevex.tracker.numbertracker.activities

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import com.calrevex.tracker.numbertracker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactDetailsActivityTest {
    @Test
    fun callAndSmsCarryTheNumber() {
        val intent = Intent().putExtra("name", "Ada").putExtra("number", "+447911123456")
        val activity = Robolectric.buildActivity(ContactDetailsActivity::class.java, intent).setup().get()
        // The avatar shows the first character of the name: "Ada" gives "A".
        assertEquals("A", activity.findViewById<TextView>(R.id.tv_alphabet)!!.text.toString())

        activity.findViewById<View>(R.id.iv_call)!!.performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:+447911123456"), listOf(dial.action, dial.dataString))

        // With no messaging app the chooser is offered, still for this number.
        activity.findViewById<View>(R.id.iv_sms)!!.performClick()
        // The chooser carries the wrapped intent in EXTRA_INTENT. This typed getParcelableExtra
        // overload exists from API 33.
        val chooser = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("smsto:+447911123456", chooser.dataString)

        // Registers a messaging activity for SENDTO on smsto:. The filter needs the DEFAULT
        // category, because implicit startActivity intents only resolve to activities that declare
        // it.
        val sms = ComponentName("org.example.sms", "org.example.sms.Compose")
        shadowOf(activity.packageManager).addActivityIfNotPresent(sms)
        shadowOf(activity.packageManager).addIntentFilterForActivity(sms,
            IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("smsto") })
        // The second click is on the SMS row container rather than the icon, and it still sends
        // the same number.
        activity.findViewById<View>(R.id.cl_sms)!!.performClick()
        val direct = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_SENDTO, "smsto:+447911123456"), listOf(direct.action, direct.dataString))
    }
}
