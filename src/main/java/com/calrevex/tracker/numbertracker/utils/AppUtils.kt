package com.calrevex.tracker.numbertracker.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.calrevex.tracker.numbertracker.R
import com.google.firebase.auth.FirebaseAuth
import java.util.Locale

/**
 * The screens' shared view, dialog and check helpers (the com.calrevex name and the bare
 * utils.AppUtils name are this one object). The click helpers are debounced clicks
 * (setSafeOnClickListener).
 */
object AppUtils {

    /** The permission the tracker screens ask for before the code dialog (notifications). */
    @JvmStatic
    val permissions: Array<String> get() = AppPermissions.notification_Permission

    /** The loading dialog of showLoading/showLoadingDialog, until hideLoadingDialog. */
    private var loadingDialog: Dialog? = null

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = Utils.isNetworkAvailable(context)

    /** A user signed in with an account of their own (not the anonymous start-up sign-in). */
    @JvmStatic
    fun isAuthenticatedUser(context: Context): Boolean {
        val user = FirebaseAuth.getInstance().currentUser
        return user != null && !user.isAnonymous
    }

    @JvmStatic
    fun setOnClick(view: View, onClick: (View) -> Unit) {
        view.setSafeOnClickListener(onClick)
    }

    @JvmStatic
    fun setSafeClickListener(view: View, listener: View.OnClickListener) {
        view.setSafeOnClickListener { listener.onClick(it) }
    }

    @JvmStatic
    fun setOnSingleClickListener(view: View, listener: View.OnClickListener) {
        view.setSafeOnClickListener { listener.onClick(it) }
    }

    @JvmStatic
    fun visible(view: View) = view.visible()

    @JvmStatic
    fun show(view: View) = view.visible()

    @JvmStatic
    fun gone(view: View) = view.gone()

    @JvmStatic
    fun hide(view: View) = view.gone()

    /** Asks for the location permissions when they are not held yet. */
    @JvmStatic
    fun setupLocation(activity: Activity) {
        val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (ContextCompat.checkSelfPermission(activity, location[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, location, AppPermissions.PERMISSION_REQUEST_CODE)
        }
    }

    private fun permissionDialog(activity: Activity, message: String, allowText: String): Dialog {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_permission)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.findViewById<TextView>(R.id.textView3)!!.text = message
        dialog.findViewById<TextView>(R.id.tv_allow)!!.text = allowText
        dialog.findViewById<TextView>(R.id.tv_skip)!!.text = activity.getString(R.string.txt_skip)
        return dialog
    }

    /** The message with Allow and Skip; each closes the dialog, then runs its listener. */
    @JvmStatic
    fun showPermissionDialog(activity: Activity, message: String, onAllow: View.OnClickListener, onSkip: View.OnClickListener) {
        val dialog = permissionDialog(activity, message, activity.getString(R.string.txt_allow))
        dialog.findViewById<View>(R.id.tv_allow)!!.setSafeOnClickListener { dialog.dismiss(); onAllow.onClick(it) }
        dialog.findViewById<View>(R.id.tv_skip)!!.setSafeOnClickListener { dialog.dismiss(); onSkip.onClick(it) }
        if (activity.isActivityActive()) dialog.show()
    }

    /** Asks again for a denied permission; the result is true for Allow, false for Skip. */
    @JvmStatic
    fun showPermissionDialog(activity: Activity, onResult: (Boolean) -> Unit) {
        val dialog = permissionDialog(activity, activity.getString(R.string.txt_permission_needed), activity.getString(R.string.txt_allow))
        dialog.findViewById<View>(R.id.tv_allow)!!.setSafeOnClickListener { dialog.dismiss(); onResult(true) }
        dialog.findViewById<View>(R.id.tv_skip)!!.setSafeOnClickListener { dialog.dismiss(); onResult(false) }
        if (activity.isActivityActive()) dialog.show()
    }

    /** For a permission denied for good: Settings closes the dialog and runs the listener. */
    @JvmStatic
    fun showSettingsDialog(activity: Activity, onSettings: View.OnClickListener) {
        val dialog = permissionDialog(activity, activity.getString(R.string.txt_permission_settings), activity.getString(R.string.txt_settings))
        dialog.findViewById<View>(R.id.tv_allow)!!.setSafeOnClickListener { dialog.dismiss(); onSettings.onClick(it) }
        dialog.findViewById<View>(R.id.tv_skip)!!.setSafeOnClickListener { dialog.dismiss() }
        if (activity.isActivityActive()) dialog.show()
    }

    @JvmStatic
    fun showLoading(activity: Activity) {
        showLoadingDialog(activity, activity.getString(R.string.please_wait))
    }

    @JvmStatic
    fun showLoadingDialog(activity: Activity, message: String) {
        hideLoadingDialog()
        if (!activity.isActivityActive()) return
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_progress)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.findViewById<TextView>(R.id.textView)!!.text = message
        dialog.show()
        loadingDialog = dialog
    }

    @JvmStatic
    fun hideLoadingDialog() {
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
        loadingDialog = null
    }

    /** A message with OK. */
    @JvmStatic
    fun showAlertDialog(activity: Activity, title: String, message: String) {
        if (!activity.isActivityActive()) return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * Two buttons: the result is (true, which) for the positive one and (false, which) for the
     * negative one, `which` being DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    @JvmStatic
    fun showAlertDialog(
        activity: Activity, title: String, message: String, negativeText: String, positiveText: String,
        onResult: (Boolean, Int) -> Unit
    ) {
        if (!activity.isActivityActive()) return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setNegativeButton(negativeText) { _, which -> onResult(false, which) }
            .setPositiveButton(positiveText) { _, which -> onResult(true, which) }
            .show()
    }

    /** One button, whose press gives (true, DialogInterface.BUTTON_POSITIVE). */
    @JvmStatic
    fun showAlertDialog(
        activity: Activity, cancelable: Boolean, title: String, message: String, buttonText: String,
        onResult: (Boolean, Int) -> Unit
    ) {
        if (!activity.isActivityActive()) return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(buttonText) { _, which -> onResult(true, which) }
            .show()
    }

    /**
     * Looks up the address at the point off the main thread and hands (address line, locality,
     * country) to onAddress on the main thread; nothing is handed over when no address is found.
     */
    @JvmStatic
    fun fetchAddress(context: Context, latitude: Double, longitude: Double, onAddress: (String, String, String) -> Unit) {
        Thread {
            val address = try {
                @Suppress("DEPRECATION")
                Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)?.firstOrNull()
            } catch (e: Exception) {
                null
            }
            if (address != null) {
                Handler(Looper.getMainLooper()).post {
                    onAddress(address.getAddressLine(0).orEmpty(), address.locality.orEmpty(), address.countryName.orEmpty())
                }
            }
        }.start()
    }
}
