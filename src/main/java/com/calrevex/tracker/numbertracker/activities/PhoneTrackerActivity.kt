/*
 * Drives a map screen where the user registers a display name, views saved tracker entries in a
 * bottom-sheet list and shares their position through a six-digit verification flow. onCreate
 * loads the osmdroid configuration, inflates the binding, registers with EventBus and wires the
 * listeners, each tagged with a numeric code. It then either calls initTrackerSetup directly, when
 * a stored userName exists, or shows a registration dialog first. initTrackerSetup fills dataList
 * through refreshList, which in turn calls updateEmptyState. sendTracker builds a
 * NumberLocatorTracker record from the current latitude, longitude and userName. Events arriving
 * through EventBus are moved onto the main thread before they run.
 */
package com.calrevex.tracker.numbertracker.activities

import listeners.CancelListener
import listeners.CodeKeyListener
import listeners.TokenListener
import listeners.SheetCallback
import listeners.TrackerActions
import listeners.MarkerTask
import listeners.PermissionActions
import listeners.ActivityCallbacks
import listeners.CodeTextWatcher
import listeners.DialogClickListener

import adapters.TrackerAdapter

import com.calrevex.tracker.numbertracker.ads.AdsManagerAdmob as AdHelper

import config.AppConfig

import databinding.ActivityPhoneTrackerBinding

import events.TrackerEvent

import location.LocationHelper

import permissions.PermissionAction

import prefs.PrefManager

import repository.TrackerRepository

import results.SaveResultHandler

import runnables.EventRunnable

import settings.SettingsAction

import com.calrevex.tracker.numbertracker.utils.AppUtils

import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.EditText

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.amplifyframework.datastore.generated.model.NumberLocatorTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.messaging.FirebaseMessaging
import com.calrevex.tracker.numbertracker.R

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapController
import org.slf4j.helpers.TrackerHelper

/**
 * Many helper objects take this activity together with a small integer that selects their
 * behaviour, so the public fields and methods here also serve as shared state for those listeners.
 */
class PhoneTrackerActivity : AppCompatActivity() {

    /**
     * latitude and longitude start at 0.0 and are sent as they stand by sendTracker, so a save
     * before any update stores "0.0" for both.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    val tag: String = "PhoneTrackerActivity"

    lateinit var adapter : TrackerAdapter
    var selectedPoint: GeoPoint? = null
    lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    var adHelper : AdHelper? = null
    var label : String = ""
    var note : String = ""
    var userName : String = ""

    var styles = mutableListOf(
        "mapbox://styles/mapbox/satellite-v9",
        "mapbox://styles/mapbox/outdoors-v12",
        "mapbox://styles/mapbox/dark-v11",
        "mapbox://styles/mapbox/streets-v12",
    )

    companion object {
        // The setter is private, so only onResume (true) and onPause (false) change this flag,
        // while any class can read it.
        var isVisible = false
            private set
    }

    lateinit var binding : ActivityPhoneTrackerBinding

    /**
     * Returns without doing anything when binding is not yet assigned or when AppUtils reports no
     * network, so a marker can be silently skipped offline; otherwise the MarkerTask is queued
     * with post so it runs on the UI thread after pending layout.
     */
    fun addMarker(coordinates : GeoPoint, icon : Drawable, isFlyTo : Boolean) {

        if(!::binding.isInitialized) { return }

        if(AppUtils.isNetworkAvailable(this@PhoneTrackerActivity)) {
            binding.mapView.post(MarkerTask(this, coordinates, icon, isFlyTo))
        }
    }

    /**
     * On API 33 and later, the dialog from showPermissionDialog appears only if the first entry of
     * AppUtils.permissions is not granted; in every other case the flow goes straight to
     * showVerificationDialog.
     */
    fun checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionsToRequest = ArrayList<String>()
            if (ContextCompat.checkSelfPermission(this@PhoneTrackerActivity, AppUtils.permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(AppUtils.permissions[0])
            }
            if (permissionsToRequest.isNotEmpty()) {
                AppUtils.showPermissionDialog(
                    this@PhoneTrackerActivity,
                    getString(R.string.notification_alert_msg),
                    PermissionActions(this, 0),
                    PermissionActions(this, 1)
                )
            } else {
                showVerificationDialog()
            }
        } else {
            showVerificationDialog()
        }
    }

    /**
     * With no cached FCM token, the current token is deleted and a fresh one is fetched;
     * TokenListener receives the result along with id, and no record is saved on this branch. With
     * a token, the record is saved at once.
     */
    fun sendTracker(id : String) {
        if(AppConfig.fcmToken.isEmpty()) {
            FirebaseMessaging.getInstance().deleteToken()
                .continueWithTask { FirebaseMessaging.getInstance().token }.addOnCompleteListener(TokenListener(1, this, id))
        } else {
            // Coordinates are stored as strings, so latitude 12.5 becomes "12.5"; allowToTrack is
            // always true in records built here.
            val data = NumberLocatorTracker.builder()
                .userName(userName)
                .id(id)
                .latitude(latitude.toString())
                .longitude(longitude.toString())
                .allowToTrack(true)
                .fcmToken(AppConfig.fcmToken).build()
            TrackerRepository.save(data, SaveResultHandler(this, 6))
        }
    }

    fun showVerificationDialog() {
        // The dialog may be cancelled with the back button but not by touching outside it.
        val dialog = Dialog(this)
        // The no-title feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        // The window is non-null only after Dialog construction; the transparent background lets
        // the layout's own shape show.
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        dialog.setContentView(R.layout.reg_id_verification_dialog)
        // The dialog is shown before the views are looked up; findViewById on a Dialog works once
        // setContentView has run.
        if (!dialog.isShowing) {
            dialog.show()
        }
        val et1 = dialog.findViewById<View>(R.id.one) as EditText
        val et2 = dialog.findViewById<View>(R.id.two) as EditText
        val et3 = dialog.findViewById<View>(R.id.three) as EditText
        val et4 = dialog.findViewById<View>(R.id.four) as EditText
        val et5 = dialog.findViewById<View>(R.id.five) as EditText
        val et6 = dialog.findViewById<View>(R.id.six) as EditText
        val listET = listOf(et1, et2, et3, et4, et5, et6)
        // shared with the text watchers and the verify click handler
        val enteredId = Ref.ObjectRef<String>()
        // Starting the shared value at "" means the click handler reads an empty code, not null,
        // if no digits were typed.
        enteredId.element = ""
        // Each field gets its index and the full list, so the watchers and key listeners can move
        // focus between neighbouring boxes.
        for (i in listET.indices) {
            listET[i].addTextChangedListener(CodeTextWatcher(i, listET, enteredId))
            listET[i].setOnKeyListener(CodeKeyListener(listET, i, 1))
        }
        AppUtils.setOnSingleClickListener(
            dialog.findViewById<View>(R.id.save),
            DialogClickListener(this, enteredId, dialog, 4)
        )
    }

    fun refreshList() {

        // Reuses the same list object the adapter holds, so it is cleared and refilled in place
        // rather than replaced. This needs adapter to be assigned already, or the lateinit access
        // throws.
        dataList.clear()
        dataList.addAll(TrackerHelper.getTrackers())    // fetch updated list

        adapter.notifyDataSetChanged()

        updateEmptyState() // update empty state
    }

    /**
     * Registered during construction, because registerForActivityResult must be called before the
     * activity reaches STARTED.
     */
    val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ActivityCallbacks(this)
    )

    fun moveMapTo(coordinates: GeoPoint) {

        if (!::binding.isInitialized) return

        // Zoom 18.0 matches the maximum set in onCreate, so the map jumps to the closest allowed
        // view.
        val mapController = binding.mapView.controller as MapController
        mapController.setZoom(18.0)
        mapController.setCenter(coordinates)

        val drawable = getDrawable(R.drawable.ic_marker)!!

        // isFlyTo is true here; addMarker can still drop the marker when offline, even though the
        // map has already moved.
        addMarker(coordinates, drawable, true)
    }

    /**
     * Handed to TrackerAdapter by reference, so edits to it are what the list displays after
     * notifyDataSetChanged.
     */
    val dataList = ArrayList<Any>()
    var selectedIndex = -1
    
    fun initTrackerSetup() {

        AppUtils.setupLocation(this@PhoneTrackerActivity)

        // Replaces the shared preferences in PrefManager with a private file named after the
        // app_name string, then sets allowToTrack to true on every setup.
        PrefManager.preferences = this@PhoneTrackerActivity.getSharedPreferences(
            resources.getString(R.string.app_name), Context.MODE_PRIVATE
        )
        PrefManager.preferences!!.edit().putBoolean("allowToTrack", true).apply()

        // The adapter must be assigned before refreshList below, which notifies it.
        adapter = TrackerAdapter(this@PhoneTrackerActivity, dataList, TrackerActions(this, 3), TrackerActions(this, 4))
        binding.rvTrackers.layoutManager = LinearLayoutManager(this@PhoneTrackerActivity, LinearLayoutManager.VERTICAL, false)
        binding.rvTrackers.adapter = adapter

        refreshList()

        // Location updates start only after the list exists, so TrackerActions code 8 can rely on
        // the adapter.
        LocationHelper.listen(this@PhoneTrackerActivity, TrackerActions(this, 8))
    }

    fun updateEmptyState() {

        if (dataList.isEmpty()) {

            AppUtils.visible(binding.tvAddEmpty)
            AppUtils.visible(binding.tvTapHere)

            AppUtils.gone(binding.clList)

            // The count label is set in both branches, so an empty list shows "(0)" next to the
            // locations title.
            binding.tvLocations.text = "${getString(R.string.locations)} (${dataList.size})"

        } else {

            AppUtils.gone(binding.tvAddEmpty)
            AppUtils.gone(binding.tvTapHere)

            AppUtils.visible(binding.clList)

            binding.tvLocations.text = "${getString(R.string.locations)} (${dataList.size})"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // osmdroid needs its configuration loaded before the MapView in the layout is inflated by
        // the next step.
        Configuration.getInstance().load(this@PhoneTrackerActivity, PreferenceManager.getDefaultSharedPreferences(this@PhoneTrackerActivity))

        binding = ActivityPhoneTrackerBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ActivityCallbacks(this))

        // The check is needed because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The banner is hidden when the app is purchased or when banners are turned off, and
        // loaded only in the remaining case.
        if(AppConfig.isPurchased || !AppConfig.showBannerAd) {
            AppUtils.gone(binding.adLayout)
        } else {
            TrackerHelper.loadBanner(this@PhoneTrackerActivity,
                binding.adLayout, "ca-app-pub-0000000000000000/0000000000"
            )
        }

        AppUtils.setOnSingleClickListener(binding.ivAdd, TrackerActions(this, 9))

        AppUtils.setOnSingleClickListener(binding.tvAdd, TrackerActions(this, 10))

        bottomSheetBehavior = BottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.bottom_sheet))

        val displayMetrics = resources.displayMetrics
        // The collapsed sheet covers 35 percent of the screen height; for example, 2000 px gives a
        // peek of 700 px.
        val peek = (displayMetrics.heightPixels * 0.35).toInt()

        // Configure the BottomSheetBehavior
        bottomSheetBehavior.setHideable(false)
        bottomSheetBehavior.setPeekHeight(peek)

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)

        bottomSheetBehavior.addBottomSheetCallback(SheetCallback(1, this@PhoneTrackerActivity, binding))

        AppUtils.setOnSingleClickListener(binding.tvAddEmpty, TrackerActions(this, 11))

        AppUtils.setOnSingleClickListener(binding.tvAddLocation, TrackerActions(this, 12))

        AppUtils.setOnSingleClickListener(binding.ivBack, TrackerActions(this, 0))

        AppUtils.setOnSingleClickListener(binding.ivExit, TrackerActions(this, 1))

        // A stored name is used directly, with the device model as the fallback; without one, the
        // registration dialog runs instead, and initTrackerSetup is not called from this branch.
        if(PrefManager.contains(this@PhoneTrackerActivity, "userName")) {
            userName = PrefManager.getString(this@PhoneTrackerActivity, "userName", Build.MODEL.toString())!!

            initTrackerSetup()

        } else {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(true)
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            dialog.setContentView(R.layout.register_on_tracker_dialog)
            if (!dialog.isShowing) {
                dialog.show()
            }
            dialog.setOnCancelListener(CancelListener(this@PhoneTrackerActivity, 1))

            val nameET = dialog.findViewById<EditText>(R.id.name)
            // The name field is prefilled with the device model so the user can accept it
            // unchanged.
            nameET.setText(Build.MODEL.toString())

            AppUtils.setOnSingleClickListener(
                dialog.findViewById<View>(R.id.save),
                DialogClickListener(nameET, this@PhoneTrackerActivity, dialog, 3)
            )
        }

        // Pinch zoom replaces the hidden zoom buttons, and zoom is limited to levels 3 through 18.
        binding.mapView.setMultiTouchControls(true)
        binding.mapView.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        binding.mapView.setMinZoomLevel(3.0)
        binding.mapView.setMaxZoomLevel(18.0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: TrackerEvent) {
        val message = event.message
        // EventBus delivers on the posting thread by default, so the handling is moved to the main
        // thread before it touches views.
        runOnUiThread(EventRunnable(message, this, event, 4))
    }

    override fun onPause() {
        super.onPause()
        // osmdroid's MapView needs the lifecycle calls forwarded to pause and resume its rendering
        // and resources.
        binding.mapView.onPause()
        isVisible = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only results for request code 2233 are handled here; all other codes are ignored after
        // the super call.
        if (requestCode == 2233) {

            val deniedPermissions = HashMap<String, Int>()

            grantResults.forEachIndexed { index, result ->

                if (result == PackageManager.PERMISSION_DENIED) {
                    // Only denied entries are kept, keyed by permission name, so an empty map
                    // means every requested permission was granted.
                    deniedPermissions[permissions[index]] = result
                }
            }

            // Check if all required permissions are granted
            if (deniedPermissions.isEmpty()) {

                showVerificationDialog()
            } else {
                // Only one denied permission is examined, and HashMap iteration order is
                // unspecified, so with several denials which one is checked is arbitrary.
                deniedPermissions.iterator().next().apply {
                    val requestedPermission = key
                    val requestedValue = value

                    // When a rationale should be shown, SettingsAction code 9 handles the dialog;
                    // otherwise PermissionAction code 8 does. Both paths go through
                    // showSettingsDialog.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this@PhoneTrackerActivity, requestedPermission)) {
                        // Show rationale
                        AppUtils.showSettingsDialog(this@PhoneTrackerActivity, SettingsAction(this@PhoneTrackerActivity, 9))
                    } else {
                        AppUtils.showSettingsDialog(this@PhoneTrackerActivity, PermissionAction(this@PhoneTrackerActivity, 8))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        isVisible = true
    }

}
