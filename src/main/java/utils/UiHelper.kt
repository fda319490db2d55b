package utils

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.utils.isActivityActive
import com.calrevex.tracker.numbertracker.utils.setSafeOnClickListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/** The be-located and history screens' view, progress and push helpers. */
object UiHelper {

    /** The location permission the service needs (the first one is the one checked). */
    val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** The dialog of the last showProgress, until the caller dismisses it. */
    var progressDialog: Dialog? = null

    private val client = OkHttpClient()

    fun setOnClick(view: View, listener: View.OnClickListener) {
        view.setSafeOnClickListener { listener.onClick(it) }
    }

    fun isActivityAlive(activity: Activity): Boolean = activity.isActivityActive()

    fun showProgress(activity: Activity) {
        if (!activity.isActivityActive()) return
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_progress)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()
        progressDialog = dialog
    }

    /**
     * Posts {"to": token, "data": json} to the push endpoint (the setting push_base_url: a system
     * property of that name, else the string resource, on loopback). onResult gets true when the
     * endpoint accepted it, false otherwise; it is called on OkHttp's thread.
     */
    fun sendRequest(onResult: (Boolean) -> Unit, context: Context, token: String, json: String) {
        val url = System.getProperty("push_base_url") ?: context.getString(R.string.push_base_url)
        val body = JSONObject().put("to", token).put("data", JSONObject(json)).toString()
        val request = Request.Builder().url(url)
            .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                onResult(false)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use { onResult(it.isSuccessful) }
            }
        })
    }
}
