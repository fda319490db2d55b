/*
 * Checks and requests runtime permissions for the screens. hasPermissions only reports, while
 * checkAndRequestPermissions also asks for whatever is missing. The two request codes let a result
 * handler tell the caller ID request from the general one.
 */
package com.calrevex.tracker.numbertracker.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object AppPermissions {
    const val PERMISSION_REQUEST_CODE = 100
    const val CALLER_ID_PERMISSION_REQUEST_CODE = 101

    val notification_Permission = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
    val callerIDPermissions = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG)

    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** True when all are held; otherwise asks for the missing ones and returns false. */
    fun checkAndRequestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int = PERMISSION_REQUEST_CODE): Boolean {
        // Only the ungranted ones are requested: with READ_PHONE_STATE granted and READ_CALL_LOG
        // not, only READ_CALL_LOG is asked for.
        val missing = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) return true
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
        return false
    }

    fun checkPermissionsForCallerID(activity: Activity): Boolean =
        checkAndRequestPermissions(activity, callerIDPermissions, CALLER_ID_PERMISSION_REQUEST_CODE)
}
