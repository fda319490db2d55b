/*
 * Shows the signed-in user's tracked devices in a list, newest first. onCreate sets up the
 * edge-to-edge layout and an insets listener, then runs initialization. initialization wires the
 * back and later buttons to ClickAction handlers, titles the screen with the user's name, and
 * fills a RecyclerView from AppState.user's devices.
 */
package com.calrevex.tracker.numbertracker.activities

import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.calrevex.tracker.numbertracker.R
import listeners.ClickAction
import listeners.InsetsListener
import adapters.DeviceAdapter
import state.AppState
import databinding.ActivityTrackerHistoryBinding
import models.TrackedDevice
import utils.UiHelper
import io.realm.RealmList
import org.slf4j.helpers.TrackerHelper

class TrackerHistoryActivity() : AppCompatActivity() {

    private val binding by lazy {
        ActivityTrackerHistoryBinding.inflate(layoutInflater)
    }

    private lateinit var adapter: DeviceAdapter

    /**
     * Backing list for the adapter. It is filled once in initialization and then reversed from the
     * order that TrackerHelper.trackedDevices returns.
     */
    private val devices = RealmList<TrackedDevice>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListener(this, 1)) // <-- "this" refers to the activity instance
        initialization()
    }

    private fun initialization() {
        UiHelper.setOnClick(binding.incBack.ivBack, ClickAction(this, 0))
        // If AppState.user is null, the title reads "null" before the history label, because
        // string templates print null as text.
        binding.incBack.tvTitle.text = "${AppState.user?.name} ${getString(R.string.s_history)}"

        devices.apply {
            try {
            // A null AppState.user throws here and is caught below. That leaves the list empty and
            // the RecyclerView with no adapter or layout manager, which is the same outcome as
            // when no devices come back.
            devices.addAll(TrackerHelper.trackedDevices(AppState.user!!.devices))
                if (devices.isNotEmpty()){
                    devices.reverse()
            adapter = DeviceAdapter().apply {
                items = devices
                onItemClick=ClickAction(this@TrackerHistoryActivity, 2)
            }
            binding.rvDevices.layoutManager = LinearLayoutManager(this@TrackerHistoryActivity)
            binding.rvDevices.adapter = adapter
                }
            } catch (e: Exception) {
                Log.e("TAG", "initAdapterForDevices: ${e.message}")
            }
        }

        UiHelper.setOnClick(binding.btnLater, ClickAction(this, 1))
    }

}
