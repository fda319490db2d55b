/*
 * Stateless Android helpers used across the app: a connectivity check, a short toast, and intents
 * that open the dialer, the SMS app or the contact editor prefilled with a number, plus a direct
 * write to the system blocked-numbers list. Every method takes the caller's Context and keeps
 * nothing between calls, and the carrier lookup is passed straight through to PhoneInfoResponse.
 */
package com.calrevex.tracker.numbertracker.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.BlockedNumberContract
import android.provider.ContactsContract
import android.widget.Toast

object Utils {

    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When the active network's capabilities are unavailable, the device counts as offline.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // Checks only that the network reports internet capability, not that the connection has
        // been validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun getCarrierNameFromJson(number: String, context: Context): String =
        PhoneInfoResponse.getCarrierNameFromJson(number, context)

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    // The callers may hold a receiver's context, so the screens are started in a new task.
    fun openDialer(context: Context, number: String?) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun openSMSApp(context: Context, number: String?) {
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$number")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun saveToContacts(context: Context, name: String, number: String) {
        // The insert action with the raw-contact type opens the contacts editor prefilled with the
        // name and number; nothing is saved until the user confirms there.
        val intent = Intent(ContactsContract.Intents.Insert.ACTION)
            .setType(ContactsContract.RawContacts.CONTENT_TYPE)
            .putExtra(ContactsContract.Intents.Insert.NAME, name)
            .putExtra(ContactsContract.Intents.Insert.PHONE, number)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Only the default dialer or SMS app may write the blocked-numbers list; others get a toast. */
    fun blockNumber(context: Context, number: String) {
        try {
            val values = ContentValues()
            values.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number)
            context.contentResolver.insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values)
            // The toast is shown only when the insert returned without throwing.
            showToast(context, "Number blocked")
        } catch (e: SecurityException) {
            showToast(context, "Only the default phone app can block numbers")
        }
    }
}
