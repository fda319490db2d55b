/*
 * Checks that every image-only control shows a drawable of its own, across the dashboard, the
 * geofence circle screen, the contacts backup screen, three inflated layouts and the launcher
 * icon. Each image is reduced to its drawable's constant state, which drawables loaded from the
 * same resource share. All of them go into one list, and comparing the list's size with the size
 * of its set finds any two controls that reuse one resource.
 */
package com.calrevex.tracker.numbertracker.activities

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.calrevex.tracker.numbertracker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ControlIconsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A drawable loaded from one resource keeps that resource's shared state. */
    private fun icons(activity: Activity, vararg ids: Int) = ids.map { activity.requireViewById<ImageView>(it).drawable.constantState }

    /**
     * Inflates the layout with no parent, so no activity has to be started, and returns the
     * constant state of one image in it.
     */
    private fun row(layout: Int, id: Int) =
        LayoutInflater.from(app).inflate(layout, null).requireViewById<ImageView>(id).drawable.constantState

    @Test
    fun eachImageOnlyControlAndFeatureShowsADrawableOfItsOwn() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val circle = Robolectric.buildActivity(CreateGeoFenceCircleActivity::class.java,
            Intent(app, CreateGeoFenceCircleActivity::class.java).putExtra("circleName", "Home")).setup().get()
        val backup = Robolectric.buildActivity(ContactsBackupDashboard::class.java).setup().get()
        // The history icon is taken as the first child of the history container rather than looked
        // up by an id.
        val historyIcon = dashboard.requireViewById<ViewGroup>(R.id.ll_history).getChildAt(0) as ImageView
        val shown = icons(dashboard, R.id.imageView, R.id.iv_ipp, R.id.imageView2, R.id.imageView3, R.id.iv_caller_id,
            R.id.iv_contacts, R.id.iv_blocker, R.id.iv_premium, R.id.imageView4, R.id.iv_more) + historyIcon.drawable.constantState +
            icons(circle, R.id.btnBackPress, R.id.btnLayers, R.id.btnCurrentLocation, R.id.slider) +
            icons(backup, R.id.ivRestore, R.id.info) + row(R.layout.activity_subscription, R.id.iv_close) +
            row(R.layout.history_list_item_full_screen, R.id.deleteBtn) + row(R.layout.isd_list_item, R.id.copyIsdCode) +
            app.getDrawable(R.mipmap.ic_launcher)!!.constantState
        // There are 21 entries: 10 dashboard ids, the history icon, 4 circle ids, 2 backup ids, 3
        // rows and the launcher icon. If one resource were reused, the set would fall to 20 and
        // the sizes would differ.
        assertEquals(shown.size, shown.toSet().size)
    }
}
