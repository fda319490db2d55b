/*
 * Shows a map screen that registers this device as a trackable entry and lists the devices saved
 * locally for tracking. On first open it asks for a user name. Once a name exists,
 * showSosNotification posts an ongoing notification, builds the list adapter and subscribes to
 * location updates, whose callback runs updateUi. updateUi reloads the saved device list, starts
 * LocationService when that list has entries, and makes sure a tracker code exists, generating and
 * saving one through TrackerRepository when none is stored. Tapping a listed device fetches its
 * stored coordinates and centres the map on them, while location permission results and EventBus
 * string events loop back into startLocationService and updateUi.
 */
package com.calrevex.tracker.numbertracker.activities

import adapters.TrackerAdapter

import android.animation.ValueAnimator
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RemoteViews
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.amplifyframework.datastore.generated.model.NumberLocatorTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.services.LocationService

import com.calrevex.tracker.numbertracker.constants.Constants

import databinding.ActivityPhoneBeLocatedBinding

import java.util.concurrent.atomic.AtomicBoolean

import listeners.BottomSheetStateCallback

import location.LocationHelper

import models.TrackedDevice

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.osmdroid.config.Configuration

import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapController
import org.osmdroid.views.overlay.Marker

import overlays.MarkerClickListener

import prefs.PreferenceUtils

import repository.TrackerRepository

import utils.CodeGenerator
import utils.ViewUtils

/**
 * Keeps screen state in mutable fields shared by click handlers, repository callbacks and the
 * permission flow; binding and bottomSheetBehavior are set in onCreate and adapter only in
 * showSosNotification, so code that can run earlier checks isInitialized first.
 */
class PhoneBeLocatedActivity : AppCompatActivity() {
    val logTag = "PhoneBeLocatedActivity"
    lateinit var binding: ActivityPhoneBeLocatedBinding
    lateinit var adapter: TrackerAdapter
    /**
     * Written by the device-list click handler with the coordinates fetched for the chosen device,
     * and read by registerTracker when it saves this device's tracker and by the ivMyLocation
     * button; 0.0 in either field is treated as no location.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Holds the most recent dialog built by showDetailsDialog, so its close button dismisses that
     * instance.
     */
    var infoDialog: Dialog? = null
    lateinit var permissionDialog: Dialog
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Click count for the map-layers button, choosing tile sources 1 to 5; onCreate shows how it
     * wraps back round.
     */
    var counter = 0
    /**
     * Last point shown for a device or by ivMyLocation, reused by the last-location button; stays
     * null until one has been shown.
     */
    var geoPoint: GeoPoint? = null
    /**
     * Same list instance handed to TrackerAdapter, so updateUi refills it in place and only needs
     * notifyDataSetChanged rather than a new adapter.
     */
    val dataList = ArrayList<TrackedDevice>()
    /**
     * Code of this device's own tracker, filled from preferences or inside the saveTracker
     * callback; showDetailsDialog displays and copies it.
     */
    var trackerCode = ""
    var userName = ""
    private val isFCMTokenFetched = AtomicBoolean(false)
    /**
     * Index 0 feeds the tvMapStyle picker and indices 1 to 3 feed the ivMapStyle picker, so
     * reordering this list changes both menus.
     */
    val mapStyles = arrayListOf(
        "mapbox://styles/mapbox/satellite-v9",
        "mapbox://styles/mapbox/outdoors-v12",
        "mapbox://styles/mapbox/dark-v11",
        "mapbox://styles/mapbox/streets-v12"
    )

    // Initialize permission launcher
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        }

    /**
     * Called from updateUi only when preferences hold no userTrackerCode; the code is persisted
     * later, inside the saveTracker callback in registerTracker.
     */
    fun generateTrackerCode() {
        val code = CodeGenerator.generateCode()
        // registerTracker runs only from inside this callback, so the generated code is registered
        // only when no tracker has it yet.
        TrackerRepository.whenFree(code) {
            registerTracker(code)
        }
    }

    /**
     * Needs an FCM token before building the record: with none cached it deletes the current
     * token, fetches a fresh one, stores it in Constants.fcmToken and calls itself again with the
     * same code, returning at once so nothing is saved in the first pass; if the token task fails,
     * no tracker is registered.
     */
    fun registerTracker(uniqueID: String) {
        if (Constants.fcmToken.isEmpty()) {
            FirebaseMessaging.getInstance().deleteToken()
                .continueWithTask { FirebaseMessaging.getInstance().token }
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Token received, create tracker
                        Constants.fcmToken = task.result.toString()
                        registerTracker(uniqueID)
                    }
                }
            return
        }
        // The saved coordinates are the current field values, so a tracker registered before any
        // device row is tapped carries 0.0, 0.0.
        PreferenceUtils.putString(this@PhoneBeLocatedActivity, "latitude", "${latitude}")
        PreferenceUtils.putString(this@PhoneBeLocatedActivity, "longitude", "${longitude}")
        val numberLocatorTracker = NumberLocatorTracker.builder()
                .userName(userName)
                .id(uniqueID)
                .latitude("$latitude")
                .longitude("$longitude")
                .allowToTrack(true)
                .fcmToken(Constants.fcmToken)
                .build()
            // userTrackerCode is written only inside this callback, so until it runs updateUi
            // still sees no saved code.
            TrackerRepository.saveTracker(numberLocatorTracker) {
                PreferenceUtils.putString(this@PhoneBeLocatedActivity, "userTrackerCode", uniqueID)
                trackerCode = uniqueID
            }
    }

    /**
     * Shows a non-cancellable dialog only while the app is still subject to battery optimization;
     * OK dismisses it and opens the system battery optimization settings list, Cancel only
     * dismisses it.
     */
    fun showBatteryOptimizationDialog() {
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
            val openBatterySettings = {
                startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
            }
            val dialog: Dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.battery_optimization_dialog)
            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Copies the current window attributes before resizing so the other attributes
                // stay as they are, then stretches the dialog to full width with a height that
                // fits its content.
                val layoutParams: WindowManager.LayoutParams =
                    WindowManager.LayoutParams()
                layoutParams.copyFrom(window.attributes)
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = layoutParams
            }
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val btnOk = dialog.findViewById<View>(R.id.btn_ok_battery)
            val btnCancel = dialog.findViewById<View>(R.id.btn_cancel_battery)
            ViewUtils.setSafeOnClickListener(btnOk) {
                dialog.dismiss()
                openBatterySettings()
            }
            ViewUtils.setSafeOnClickListener(btnCancel) { dialog.dismiss() }
            dialog.show()
        }
    }

    /**
     * Rebuilds dataList from JSON stored under TrackingDeviceARNList in the app's private
     * preferences, then updates the empty-state view, starts LocationService when devices exist
     * and resolves this device's tracker code. It also points PreferenceUtils at that same
     * preferences file before the PreferenceUtils lookups further down.
     */
    fun updateUi() {
        dataList.clear()
        val gson = Gson()
        val preferences = getSharedPreferences(
            resources.getString(R.string.app_internal_shared_preferences),
            MODE_PRIVATE
        )
        PreferenceUtils.sharedPreferences = preferences
        val jsonArrayString = preferences
            .getString("TrackingDeviceARNList", "")
        // A missing key yields an empty string, which Gson parses to null, so the list ends up
        // empty and tvNoData is shown.
        val items: ArrayList<TrackedDevice>? = gson.fromJson(
            jsonArrayString,
            object : TypeToken<ArrayList<TrackedDevice>>() {}.type
        )
        dataList.addAll(items ?: ArrayList())
        // updateUi can run from an EventBus event before showSosNotification has created the
        // adapter, so the notify is skipped in that case.
        if (this::adapter.isInitialized) {
            adapter.notifyDataSetChanged()
        }
        Log.e(logTag, "Calling Update UI from RV")
        // Any progress dialog left open by ViewUtils is closed once the data is loaded; an
        // exception while dismissing is logged and ignored.
        if (ViewUtils.isActivityAlive(this)) {
            try {
                ViewUtils.progressDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
            } catch (ex: Exception) {
                Log.e("TAG", "dismissDialog: ${ex.message}")
            }
        }
        // startLocationService returns early when the service is already listed as running, so
        // calling it on every refresh does not start a second instance.
        if (dataList.isNotEmpty()) {
            ViewUtils.hide(binding.tvNoData)
            // Start the LocationService
            startLocationService()
        } else {
            ViewUtils.show(binding.tvNoData)
        }
        // No saved code triggers generation, while a stored but blank code leaves trackerCode
        // unchanged and does not generate a new one.
        if (!PreferenceUtils.contains(this, "userTrackerCode")) {
           generateTrackerCode()
        } else {
            val savedCode =
                PreferenceUtils.getValue(this, "userTrackerCode", "").toString()
            if (savedCode.length > 0) {
                trackerCode = savedCode
            }
        }
    }

    /**
     * Zooms to level 18, the maximum set in onCreate, centres on the point and adds a marker
     * there; each call adds another marker overlay, and this method removes none.
     */
    fun showLocationOnMap(geoPoint: GeoPoint) {
        if (!this::binding.isInitialized) return
        val mapController = binding.mapView.controller as MapController
        mapController.setZoom(18.0)
        mapController.setCenter(geoPoint)

        // Add marker
        val icon =
            getDrawable(R.drawable.marker_pink_48dp)!!
        // A NullPointerException while building the marker ends the call quietly, leaving the map
        // centred but without the new marker.
        if (ViewUtils.isActivityAlive(this)) {
            try {
                val marker = Marker(binding.mapView)
                marker.setPosition(geoPoint)
                marker.setIcon(icon)
                marker.setOnMarkerClickListener(MarkerClickListener(17))
                binding.mapView.overlays.add(marker)
                (binding.mapView.controller as MapController)
                    .setCenter(geoPoint)
            } catch (e: NullPointerException) {
                return
            }
        }
    }

    /**
     * Runs once a user name is known, either from onCreate or after the name dialog is confirmed.
     * It may show the battery dialog, records sos_notification in preferences and posts
     * notification 1 as a silent, ongoing notification with custom collapsed and expanded views.
     * It then asks for notification permission, creates the device list adapter and starts
     * listening for location updates.
     */
    fun showSosNotification() {
        // On Android 10 and later the battery dialog appears only once the first entry of
        // ViewUtils.locationPermissions is granted; on older versions it is shown directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val permissionsNeeded = mutableListOf<String>()
            val permissions = ViewUtils.locationPermissions
            if (ContextCompat.checkSelfPermission(
                    this@PhoneBeLocatedActivity,
                    permissions[0]
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsNeeded.add(permissions[0])
            }
            if (permissionsNeeded.isEmpty()) {
                showBatteryOptimizationDialog()
            }
        } else {
            showBatteryOptimizationDialog()
        }
            val appPreferences = getSharedPreferences(
                resources.getString(R.string.app_internal_shared_preferences),
                MODE_PRIVATE
            )
            PreferenceUtils.sharedPreferences = appPreferences
            appPreferences
                .edit().putBoolean("sos_notification", true)
                .apply()


            val collapsedViews =
                RemoteViews(packageName, R.layout.notification_facebook)
            val expandedViews = RemoteViews(
                packageName,
                R.layout.notification_expanded_facebook
            )
            val mainIntent = Intent(
                this@PhoneBeLocatedActivity,
                LauncherActivity::class.java
            )
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val callLogIntent = Intent(
                this@PhoneBeLocatedActivity,
                LauncherActivity::class.java
            )
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    val emergencyIntent = Intent(
                this@PhoneBeLocatedActivity,
                EmergencyActivity::class.java
            )
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    // Both pending intents use request code 0 but target different activities, so
                    // they are distinct and neither replaces the other.
                    val callLogPendingIntent =
                PendingIntent.getActivity(
                    this@PhoneBeLocatedActivity,
                    0,
                    callLogIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                    val emergencyPendingIntent =
                PendingIntent.getActivity(
                    this@PhoneBeLocatedActivity,
                    0,
                    emergencyIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            // Taps on the root and the app name open LauncherActivity in a cleared task, and the
            // locator text opens EmergencyActivity the same way.
            collapsedViews.setOnClickPendingIntent(R.id.root_collapsed, callLogPendingIntent)
            collapsedViews.setOnClickPendingIntent(R.id.tvAppName_collapsed, callLogPendingIntent)
            collapsedViews.setOnClickPendingIntent(
                R.id.tvNumberLocator_collapsed,
                emergencyPendingIntent
            )
            collapsedViews.setImageViewResource(
                R.id.appIcon_collapsed,
                R.drawable.icon_number_tracker0
            )
            expandedViews.setOnClickPendingIntent(R.id.root_collapsed, callLogPendingIntent)
            expandedViews.setOnClickPendingIntent(R.id.tvAppName_collapsed, callLogPendingIntent)
            expandedViews.setOnClickPendingIntent(
                R.id.tvNumberLocator_collapsed,
                emergencyPendingIntent
            )
            // Only the expanded view has its alert text set here.
            expandedViews.setTextViewText(R.id.tvAlertMessage_expanded, "SOS")
            expandedViews.setImageViewResource(
                R.id.appIcon_collapsed,
                R.drawable.icon_number_tracker0
            )
            // The same id string names the builder's channel and the channel created below on
            // Android 8 and later, which is what ties the notification to that channel.
            val id = "id"
            val builder = NotificationCompat.Builder(this, id)
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            builder.setSmallIcon(R.drawable.ic_sos_notification)
                    builder.setContentIntent(callLogPendingIntent)
            builder.setContent(collapsedViews)
                    builder.setCustomBigContentView(expandedViews)
                    // Silent, ongoing and not auto-cancelled, so tapping it opens LauncherActivity
                    // without clearing the notification.
                    builder.setSilent(true)
                    builder.setAutoCancel(false)
                    builder.setOngoing(true)
                    builder.priority = NotificationCompat.PRIORITY_DEFAULT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel = NotificationChannel(id, "Channel Name", importance)

                notificationManager.createNotificationChannel(channel)
            }
            // The fixed id 1 means each call replaces the earlier notification rather than adding
            // another one.
            notificationManager.notify(
                1,
                builder.build()
            )
            ViewUtils.requestNotificationPermission( this@PhoneBeLocatedActivity )

            adapter = TrackerAdapter(dataList) { position ->
                if (ViewUtils.isActivityAlive(this)) {
                    val trackingDeviceArn = dataList[position].code.toString()
                    TrackerRepository.fetchTracker(trackingDeviceArn) { tracker ->
                        latitude = tracker.latitude.toDouble()
                        longitude = tracker.longitude.toDouble()
                        if (latitude != 0.0 && longitude != 0.0) {
                            geoPoint = GeoPoint(latitude, longitude)
                            showLocationOnMap(geoPoint!!)
                        }
                    }
                }
            }
            binding.rvTrackers.layoutManager = LinearLayoutManager(this@PhoneBeLocatedActivity)
            binding.rvTrackers.adapter = adapter
            // From here on, each location callback reloads the list through updateUi.
            LocationHelper.listen(this) {
                updateUi()
            }
        }

    /**
     * Builds a cancellable dialog that shows trackerCode one character per inflated TextView, with
     * buttons to close it or copy the whole code to the clipboard.
     */
    fun showDetailsDialog() {
        val dialog = Dialog(this)
        infoDialog = dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.setContentView(R.layout.bottom_sheet_tracker)
        // The dialog is shown before its views are looked up and filled, so the character views
        // appear as they are attached.
        if (!dialog.isShowing) dialog.show()
        val container = dialog.findViewById<View>(R.id.tracker_list_container) as LinearLayout
        // For "AB12" the split gives "", "A", "B", "1", "2", "" and dropping trailing empties
        // leaves five items, so the loop below creates four views; an empty trackerCode splits to
        // two empties that are both dropped, so no views are added.
        val codeCharacters = trackerCode.split("".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // Splitting on an empty pattern yields a leading empty string, so start at the first character
        for (index in 1 until codeCharacters.size) {
            val textView = LayoutInflater.from(this@PhoneBeLocatedActivity)
                .inflate(R.layout.item_tracker_code, null) as TextView
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textView.setLayoutParams(layoutParams)
            textView.gravity = Gravity.CENTER
            textView.text = codeCharacters[index]
            val marginLayoutParams =
                textView.layoutParams as LinearLayout.LayoutParams

            // Set left and right margins
            marginLayoutParams.setMargins(8, 0, 8, 0) // left, top, right, bottom
            textView.layoutParams = marginLayoutParams
            container.addView(textView)
        }
        val btnClose = dialog.findViewById<View>(R.id.btn_close_track)

        ViewUtils.setSafeOnClickListener(btnClose) {
            infoDialog?.dismiss()
        }
        val btnCopy = dialog.findViewById<View>(R.id.btn_copy_all)
        // Copies the whole trackerCode string as it is at click time, not the per-character views.
        ViewUtils.setSafeOnClickListener(btnCopy) {
            Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT)
                .show()
            val clipboard = getSystemService(
                CLIPBOARD_SERVICE
            ) as ClipboardManager
            val clip = ClipData.newPlainText("code", trackerCode)
            clipboard.setPrimaryClip(clip)
        }

    }

    /**
     * Sets up the map configuration, layout, insets and EventBus. It then either uses the saved
     * user name or asks for one before going on to showSosNotification, and wires all the map and
     * bottom-sheet controls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map library reads its configuration from the default shared preferences here, before
        // the binding inflates the MapView.
        Configuration.getInstance().load(
            this,
            PreferenceManager.getDefaultSharedPreferences(this)
        )
        binding = ActivityPhoneBeLocatedBinding.inflate(
            layoutInflater
        )
        enableEdgeToEdge()
        setContentView(binding.root)
        // Only the status bar height is applied, as top padding on the root; all insets are passed
        // on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root
        ) { v: View, insets: WindowInsetsCompat ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(0, statusBarHeight, 0, 0)
            insets
        }
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        permissionDialog = Dialog(this)

        val appPreferences = getSharedPreferences(
            resources.getString(R.string.app_internal_shared_preferences),
            MODE_PRIVATE
        )
        PreferenceUtils.sharedPreferences = appPreferences
        // With a stored name the screen goes on at once; otherwise showSosNotification waits until
        // the name dialog is confirmed with a non-empty entry.
        if (appPreferences.contains("userName")) {
            userName = appPreferences.getString("userName", "")!!
            showSosNotification()
        } else {
            val dialog = Dialog(
                this
            )
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(true)
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            dialog.setContentView(R.layout.info_dialog)
            if (!dialog.isShowing()) dialog.show()
            dialog.setOnCancelListener { // When user presses back in dialog this function will be triggered.
                // Backing out of the name dialog closes the whole screen, since without a name
                // showSosNotification never runs.
                finish()
            }
            // If a view is missing from the dialog layout, the exception is caught and logged
            // here, leaving the dialog open without a working OK button.
            try {
                // Find the name field of the dialog
                val etUsername = dialog.findViewById<EditText>(R.id.etUsername)!!
                // Prefill the name with the device model.
                etUsername.setText(Build.MODEL.toString())
                val btnOk = dialog.findViewById<View>(R.id.btn_ok_name)
                ViewUtils.setSafeOnClickListener(btnOk) {
                    val name = etUsername.getText().toString()
                    if (name.isEmpty()) {
                        Toast.makeText(
                            this@PhoneBeLocatedActivity,
                            "Please enter name",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setSafeOnClickListener
                    }
                    // The name is kept in memory and saved under userName, so the next launch
                    // skips this dialog.
                    userName = name
                    PreferenceUtils.putString(this, "userName", name)
                    dialog.dismiss()
                    showSosNotification()
                }
            } catch (e: java.lang.Exception) {
                Log.e(logTag, "showUserNameDialog: ${e.message}")
            }
        }
        ViewUtils.setSafeOnClickListener(binding.ivMapLayers) {
            // Clicks 1 to 5 select MAPNIK, WIKIMEDIA, OpenTopo, USGS_TOPO and OPEN_SEAMAP; the
            // sixth click only resets counter to 0 and keeps the current source, so the seventh
            // click returns to MAPNIK.
            counter++
            when (counter) {
                1 -> binding.mapView.setTileSource(TileSourceFactory.MAPNIK)
                2 -> binding.mapView.setTileSource(TileSourceFactory.WIKIMEDIA)
                3 -> binding.mapView.setTileSource(TileSourceFactory.OpenTopo)
                4 -> binding.mapView.setTileSource(TileSourceFactory.USGS_TOPO)
                5 -> binding.mapView.setTileSource(TileSourceFactory.OPEN_SEAMAP)
                else -> counter = 0
            }
        }
        // Set up the bottom sheet
        bottomSheetBehavior =
            BottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.bottomSheet)!!)
        // The peek height is 35% of the screen height in pixels, e.g. 2400 px gives 840 px; with
        // hiding disabled, the sheet starts collapsed at that height.
        val screenHeight = resources.displayMetrics.heightPixels
        val peekHeight = (screenHeight * 0.35).toInt()
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.peekHeight = peekHeight
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        val bottomSheetCallback = BottomSheetStateCallback(0, binding, this)
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        ViewUtils.setSafeOnClickListener(binding.tvShowCode) { showDetailsDialog() }

        // displays map layer style picker
        ViewUtils.setSafeOnClickListener(binding.ivMapStyle) {
            // subList is a view over indices 1 to 3 of mapStyles, copied into an array for the
            // dialog items.
            val restrictedMapStyles = mapStyles.subList(1, mapStyles.size)
            AlertDialog.Builder(this@PhoneBeLocatedActivity)
                .setTitle("Select web map style")
                .setItems(restrictedMapStyles.toTypedArray(), null)
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        ViewUtils.setSafeOnClickListener(binding.tvMapStyle) {
            // open up mapbox map layer picker
            val mapboxMapStyles = mapStyles.subList(0, 1)
            AlertDialog.Builder(this@PhoneBeLocatedActivity)
                .setTitle("Select web map style")
                .setItems(mapboxMapStyles.toTypedArray(), null)
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        // Reuses the last point shown, and does nothing until a device tap or ivMyLocation has set
        // geoPoint.
        ViewUtils.setSafeOnClickListener(binding.ivLastLocation) { // return user's last known location
            if (geoPoint != null)
                showLocationOnMap(geoPoint!!)
        }

        // Hidden and expanded both collapse, collapsed expands, and a tap during any other state,
        // such as dragging or settling, is ignored.
        ViewUtils.setSafeOnClickListener(binding.toggleSheetLayout) {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // recenter map to us and display the user marker
        ViewUtils.setSafeOnClickListener(binding.ivMyLocation) {
            // These fields are set only by the device-list click, so this recentres on the last
            // fetched device; with no non-zero coordinates the button just spins as feedback.
            if (latitude != 0.0 && longitude != 0.0) {
                geoPoint = GeoPoint(latitude, longitude)
                showLocationOnMap(geoPoint!!)
                return@setSafeOnClickListener
            }
            // The icon turns from 30 to 360 degrees over 2200 ms, and the delayed reset at 2300 ms
            // runs after the animation ends, so the final rotation is set back to 0.
            val animator =
                ValueAnimator.ofFloat(30.0f, 360.0f)
            animator.setInterpolator(LinearInterpolator())
            animator.duration = 2200L
            animator.addUpdateListener { animation ->
                binding.ivMyLocation.setRotation(
                    animation.animatedValue as Float
                )
            }
            Handler(mainLooper).postDelayed(
                {
                    binding.ivMyLocation.setRotation(0.0f)
                }, 2300
            )
            animator.start()
        }
        // Zoom is limited to levels 3 through 18, with pinch zoom on and the built-in zoom buttons
        // hidden.
        binding.mapView.setMultiTouchControls(true)
        binding.mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        binding.mapView.setMinZoomLevel(3.0)
        binding.mapView.setMaxZoomLevel(18.0)

    }

    /**
     * Unregisters from EventBus so events stop reaching this activity once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives any String posted to the default EventBus; the refresh moves to the UI thread
     * because delivery happens on the posting thread by default.
     */
    @Subscribe
    fun onEvent(event: String) {
        Log.e(logTag, "onEvent: BE Located: $event")
        runOnUiThread { updateUi() }
    }

    /**
     * The MapView needs these lifecycle calls, here and in onResume, to pause and resume its own
     * work.
     */
    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        requestedPermissions: Array<String>,
        grantResults: IntArray
    ) {
        // 1133 is the request code startLocationService uses for its location permission request.
        super.onRequestPermissionsResult(requestCode, requestedPermissions, grantResults)
        // handle no location opt-in
        if (requestCode == 1133) {
            // Only denied permissions go into this map, keyed by permission name.
            val deniedPermissions: MutableMap<String, Int> =
                HashMap<String, Int>()
            var denyCount = 0

            // Collects only the denied permissions; any denial, or a request answered with nothing
            // (one asked while another was pending), skips the service start.
            for (i in grantResults.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    deniedPermissions[requestedPermissions[i]] = grantResults[i]
                    ++denyCount
                }
            }

            // After a full grant the service start is retried and, on Android 10 and later, the
            // battery dialog follows once the first location permission is confirmed as granted.
            if (denyCount == 0 && grantResults.isNotEmpty()) {
                // we have all that we need!
                if (permissionDialog.isShowing()) permissionDialog.dismiss()
                // Start the LocationService
                startLocationService()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val permissionsNeeded = mutableListOf<String>()
                    val permissions = ViewUtils.locationPermissions
                    if (ContextCompat.checkSelfPermission(
                            this@PhoneBeLocatedActivity,
                            permissions[0]
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        permissionsNeeded.add(permissions[0])
                    }
                    if (permissionsNeeded.isEmpty()) {
                        showBatteryOptimizationDialog()
                    }
                    return
                } else {
                    return
                }
            } else {
                // Because of the break, only the first denied entry is acted on, so one settings
                // dialog appears per result; HashMap order decides which entry that is, and an
                // empty map shows none.
                for (entry in deniedPermissions.entries) {
                    val permName = entry.key
                    val permResult = entry.value
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            permName
                        )
                    ) {
                        ViewUtils.showPermissionSettingsDialog(this) {
                        }
                    } else {
                        ViewUtils.showPermissionSettingsDialog(this) {
                        }
                    }
                    break
                }
            }
        } else if (requestCode == 2233) {
            // For 2233 the same denial counting runs; any denial shows the settings dialog once,
            // while a full grant, including an empty result, opens the code details dialog.
            val permissionResultMap: MutableMap<String, Int> =
                HashMap<String, Int>()
            var denyCount = 0

            for (i in grantResults.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    permissionResultMap[requestedPermissions[i]] = grantResults[i]
                    ++denyCount
                }
            }

            if (denyCount != 0) {
                for (entry in permissionResultMap.entries) {
                    val permName = entry.key
                    val permResult = entry.value

                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            permName
                        )
                    ) {
                        ViewUtils.showPermissionSettingsDialog(this) { }
                    } else {
                        ViewUtils.showPermissionSettingsDialog(this) { }
                    }

                    break
                }
            } else {
                showDetailsDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    /**
     * On Android 10 and later it first checks the first entry of ViewUtils.locationPermissions
     * and, if that is missing, requests the whole array with code 1133 and returns;
     * onRequestPermissionsResult calls back here after a full grant. Once permission is present,
     * or on older versions, it starts LocationService with action Start unless a service with that
     * class name is already listed as running.
     */
    fun startLocationService() {
        // Start the LocationService
        val serviceIntent = Intent(this, LocationService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val permissionsNeeded = mutableListOf<String>()
            val permissions = ViewUtils.locationPermissions
            if (ContextCompat.checkSelfPermission(
                    this@PhoneBeLocatedActivity,
                    permissions[0]
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsNeeded.add(permissions[0])
            }
            if (!permissionsNeeded.isEmpty()) {
                // The request is posted to the UI thread, so it is made there whichever thread
                // calls this method.
                runOnUiThread {
                    ActivityCompat.requestPermissions(
                        this@PhoneBeLocatedActivity,
                        ViewUtils.locationPermissions,
                        1133
                    )
                }
                return
            }

            val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // On Android 8 and later getRunningServices still reports the caller's own services,
            // which is all this check needs.
            for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                if (LocationService::class.java.getName() == service.service.className) {
                    // service already running
                    return
                }
            }
            serviceIntent.action = "Start"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A service started with startForegroundService must call startForeground shortly
                // after it starts.
                startForegroundService(serviceIntent)
            } else {
                startService(serviceIntent)
            }
        } else {
            val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                if (LocationService::class.java.getName() == service.service.className) {
                    // Service is already running
                    return
                }
            }
            serviceIntent.action = "Start"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(serviceIntent)
            } else {
                startService(serviceIntent)
            }
        }
    }
}
