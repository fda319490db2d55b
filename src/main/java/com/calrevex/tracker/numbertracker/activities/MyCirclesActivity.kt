/*
 * Circles come from TrackerHelper.myCircles and are shown in a vertical RecyclerView. One
 * RealmList instance is handed to the adapter, and refreshCircles refills it in place, so
 * reloading never replaces the list the adapter holds.
 */
package com.calrevex.tracker.numbertracker.activities

import adapters.MyCirclesAdapter

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import com.calrevex.tracker.numbertracker.R

import databinding.ActivityMyCirclesBinding

import models.MyCircles

/**
 * Lists stored circles, shows the empty view when there are none, and opens CreateGeoFenceCircleActivity to
 * add one.
 */
class MyCirclesActivity : AppCompatActivity() {

    private val binding: ActivityMyCirclesBinding by lazy {
        ActivityMyCirclesBinding.inflate(layoutInflater)
    }
    private lateinit var adapter: MyCirclesAdapter
    /**
     * Shared with MyCirclesAdapter; it is only cleared and refilled, never reassigned.
     */
    private val circles = io.realm.RealmList<MyCircles>()

    /**
     * Reloads circles from TrackerHelper and shows emptyView only when no circle came back; with
     * one or more results the view is hidden.
     */
    private fun refreshCircles() {
        circles.clear()
        circles.addAll(org.slf4j.helpers.TrackerHelper.myCircles())

        if (circles.isEmpty()) {
            com.calrevex.tracker.numbertracker.utils.AppUtils.show(binding.emptyView)
        } else {
            com.calrevex.tracker.numbertracker.utils.AppUtils.hide(binding.emptyView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Runs before the adapter is built, so the adapter starts with the loaded circles.
        refreshCircles()
        // Both click callbacks receive id, name and identifier but take no action on this screen.
        adapter = MyCirclesAdapter(circles, { id, name, identifier ->
        }, { id, name, identifier ->

        })
        binding.recyclerView.layoutManager = LinearLayoutManager(
            /* context = */ null,
            /* orientation = */ LinearLayoutManager.VERTICAL,
            /* reverseLayout = */ false
        )
        binding.recyclerView.adapter = adapter
        binding.toolbar.run {

            com.calrevex.tracker.numbertracker.utils.AppUtils.setSafeClickListener(imgBack, View.OnClickListener {
                finish()
            })
            textViewTitle.text = getString(R.string.my_circles)
        }

        com.calrevex.tracker.numbertracker.utils.AppUtils.setSafeClickListener(binding.btnAddCircle, View.OnClickListener {
            startActivity(Intent(this, CreateGeoFenceCircleActivity::class.java))
        })
    }

    /**
     * Registered as a property so it exists before the activity starts, as
     * registerForActivityResult requires; any result, granted or not, reloads the list.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        refreshCircles()

    }


}
