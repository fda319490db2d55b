/*
 * Reacts to phone-state broadcasts by showing caller lookup overlays, but only while the caller ID
 * preference is on. When the phone rings, the incoming number is formatted to E.164 and looked up
 * through PhoneInfoResponse. The result is stored in Constants.mResponse, and a draggable overlay
 * card is then added. That overlay view is kept in the companion object, so a later broadcast can
 * remove it when the call is answered or ends. When the phone goes idle, a second overlay with
 * call, SMS, add-contact and block actions is built from the same stored lookup, provided its
 * number matches. The context field is assigned at the start of onReceive, and every helper and
 * the lookup callback depend on it.
 */
package com.calrevex.tracker.numbertracker.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.constants.Constants
import com.calrevex.tracker.numbertracker.database.SharedPreferencesClass
import com.calrevex.tracker.numbertracker.interfaces.ResponseListener
import com.calrevex.tracker.numbertracker.models.PhoneJsonModel
import com.calrevex.tracker.numbertracker.utils.PhoneInfoResponse
import com.calrevex.tracker.numbertracker.utils.Utils
import com.calrevex.tracker.numbertracker.utils.setSafeOnClickListener
import com.calrevex.tracker.numbertracker.utils.visible
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import java.util.Locale

class CallReceiver : BroadcastReceiver() {

    /**
     * Assigned at the start of each handled broadcast; every helper below and the asynchronous
     * lookup callback read it, so it must be set before any of them run.
     */
    lateinit var context: Context
    private val TAG = this::class.java.simpleName

    override fun onReceive(context: Context, intent: Intent) {


        // While the caller ID preference is false, nothing is done for any state, not even
        // removing an overlay.
        if (SharedPreferencesClass.getBooleanPreferences(SharedPreferencesClass.CALLER_ID, context)) {
            this.context = context
            val state = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
            Log.e(TAG, "onReceive: State: $state")

            if (state == TelephonyManager.EXTRA_STATE_RINGING) {
                val incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
                Log.d(TAG, "Incoming call detected: $incomingNumber")
                // formatNumber returns an empty string when parsing fails, and fetchDetails then
                // skips the lookup.
                if (!incomingNumber.isNullOrEmpty()) {
                    val formattedNumber = formatNumber(incomingNumber)
                    fetchDetails(formattedNumber)
                }
            } else if (state == TelephonyManager.EXTRA_STATE_OFFHOOK) {
                // Answering removes only the ringing card; the lookup in Constants.mResponse stays
                // for the end-of-call dialog.
                removeRingingOverlay()
            } else if (state == TelephonyManager.EXTRA_STATE_IDLE) {
                removeRingingOverlay()
                val callEndedNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
                // The end dialog is tried only when the idle broadcast carries a number, formatted
                // the same way as on ringing so it can match the stored lookup.
                if (callEndedNumber !=null) {
                    Log.e(TAG, "onReceive: Call End $callEndedNumber")
                    showCallEndDialog(formatNumber(callEndedNumber))
                }
            }
        }
    }

    private fun showOverlayDialog() {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_callerid, null)


        // TYPE_APPLICATION_OVERLAY is the overlay type apps use from API 26; both types need the
        // draw-over-apps permission. FLAG_NOT_FOCUSABLE keeps key focus with the call screen and
        // lets touches outside the card reach the windows behind.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        params.x = 0
        params.y = 0
        // With CENTER gravity, x and y are offsets from the screen centre, so 0,0 starts the card
        // centred and the drag handler moves it relative to that point.
        params.gravity = Gravity.CENTER

        val tvName = dialogView.findViewById<TextView>(R.id.tv_name)!!
        val tvNumber = dialogView.findViewById<TextView>(R.id.tv_number)!!
        val tvCountry = dialogView.findViewById<TextView>(R.id.tv_country)!!
        val tvCarrier = dialogView.findViewById<TextView>(R.id.tv_carrier)!!
        val ivCancel = dialogView.findViewById<ImageView>(R.id.iv_close)!!

        // Reads the lookup that fetchDetails stored just before calling this method.
        val responseModel = Constants.mResponse
        if (responseModel != null) {
            tvName.text = responseModel.userName
            tvNumber.text = responseModel.phoneNumber
            tvCountry.text = responseModel.countryName
            tvCarrier.text = Utils.getCarrierNameFromJson(responseModel.phoneNumber.toString(), context)
        }

        windowManager.addView(dialogView, params)
        // Kept in the companion so a later receiver instance handling OFFHOOK or IDLE can remove
        // this exact view.
        ringingOverlay = dialogView

        ivCancel.setSafeOnClickListener {
            removeRingingOverlay()
        }

        // Each move sets the window offset to its touch-down position plus the finger's travel.
        // For example, x 0 with rawX 300 at touch-down, then rawX 340, gives x 40.
        dialogView.setOnTouchListener(object : View.OnTouchListener {
            private var initialX = 0f
            private var initialY = 0f
            private var touchX = 0f
            private var touchY = 0f

            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Record initial position of the dialog and touch coordinates
                        initialX = params.x.toFloat()
                        initialY = params.y.toFloat()
                        touchX = event.rawX
                        touchY = event.rawY
                        // Consuming the down event is what lets this view receive the following
                        // move events.
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Calculate movement delta
                        params.x = (initialX + (event.rawX - touchX)).toInt()
                        params.y = (initialY + (event.rawY - touchY)).toInt()

                        // Update the view position
                        windowManager.updateViewLayout(dialogView, params)
                        return true
                    }
                }
                // Other actions, such as up, are left unconsumed.
                return false
            }
        })
    }

    /** The ringing overlay is taken off when the call is answered, ends or the user closes it. */
    private fun removeRingingOverlay() {
        // The field is cleared before removeView, so a second call, such as the close button
        // followed by OFFHOOK, finds null and returns.
        val view = ringingOverlay ?: return
        ringingOverlay = null
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(view)
    }

    private fun showCallEndDialog(callEndedNumber: String) {

        // Shows the lookup stored in Constants.mResponse when it is this call's number. Otherwise
        // no dialog is shown.
        val responseModel = Constants.mResponse
        // Compared as plain strings: the stored phoneNumber must equal the E.164 form built by
        // formatNumber, such as "+16502530000", or no dialog appears.
        if(responseModel ==null || responseModel.phoneNumber != callEndedNumber){
            Log.e(TAG, "showCallEndDialog: Response null hai",)
            return
        }

        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_call_end, null)


        // Same window setup as the ringing card, but this view is not stored in ringingOverlay, so
        // OFFHOOK and IDLE never remove it; only its own buttons do.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        params.x = 0
        params.y = 0
        params.gravity = Gravity.CENTER

        val tvName = dialogView.findViewById<TextView>(R.id.tv_name)!!
        val tvNumber = dialogView.findViewById<TextView>(R.id.tv_number)!!
        val tvCountry = dialogView.findViewById<TextView>(R.id.tv_country)!!
        val ivCancel = dialogView.findViewById<ImageView>(R.id.iv_close)!!
        val llCall = dialogView.findViewById<LinearLayout>(R.id.ll_call)!!
        val llSMS = dialogView.findViewById<LinearLayout>(R.id.ll_sms)!!
        val llAdd = dialogView.findViewById<LinearLayout>(R.id.ll_add)!!
        val llBlock = dialogView.findViewById<LinearLayout>(R.id.ll_block)!!
        val tvCarrier = dialogView.findViewById<TextView>(R.id.tv_carrier)!!

        val responseModel2 = Constants.mResponse
        if (responseModel2 != null) {
            Log.e(TAG, "showCallEndDialog: Response")
            val callNumber = responseModel2.phoneNumber
            val userName = responseModel2.userName
            tvName.text = userName
            tvNumber.text = callNumber
            tvCountry.text = responseModel2.countryName
            tvCarrier.text = Utils.getCarrierNameFromJson(responseModel2.phoneNumber.toString(), context)

            // Each action removes the dialog first and then hands the stored number to a Utils
            // helper.
            llCall.setSafeOnClickListener {
                windowManager.removeView(dialogView)
                Utils.openDialer(context, callNumber)
            }

            llSMS.setSafeOnClickListener {
                windowManager.removeView(dialogView)
                Utils.openSMSApp(context, callNumber)
            }

            llAdd.setSafeOnClickListener {
                windowManager.removeView(dialogView)
                Utils.saveToContacts(context, userName ?: "", callNumber!!)
            }
            llBlock.setSafeOnClickListener {
                windowManager.removeView(dialogView)
                // Blocking runs only on API 24 and up, the same level at which the block row is
                // made visible below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && callNumber != null) {
                    Utils.blockNumber(context, callNumber)
                }
            }

            windowManager.addView(dialogView, params)

            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                llBlock.visible()
            }

            ivCancel.setSafeOnClickListener {
                windowManager.removeView(dialogView)
            }
        }

    }

    /**
     * The lookup answers through a callback. A null response shows nothing and leaves any earlier
     * Constants.mResponse in place.
     */
    private fun fetchDetails(number: String) {
        if (number.isNotEmpty()) {

            // The region comes from getCountryIsoCode, which can only find it when the number
            // carries a leading plus, as formatNumber's E.164 output does.
            PhoneInfoResponse.searchNumberFromAWSDb(
                number,
                getCountryIsoCode(number),
                context,
                false,
                object : ResponseListener {
                    override fun onResponse(mResponse: PhoneJsonModel?) {
                        if (mResponse != null) {
                            // Stored globally so the end-of-call dialog, run by a different
                            // receiver instance on IDLE, can reuse it.
                            Constants.mResponse = mResponse
                            showOverlayDialog()
                        }
                    }

                }
            )


        }
    }

    // Formats the number as E.164 using the network country; empty when it cannot be parsed
    private fun formatNumber(mPhoneNumber: String): String {
        var phoneNumber = ""
        val phoneUtil = PhoneNumberUtil.createInstance(context)
        try {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val iso: String = manager.networkCountryIso
            Log.e(TAG, "ISO $iso")
            // For "(650) 253-0000" with network ISO "us", parsing with region "US" and formatting
            // as E.164 gives "+16502530000". A NumberParseException leaves the empty default.
            val parsedNumber = phoneUtil.parse(mPhoneNumber, iso.uppercase(Locale.getDefault()))
            phoneNumber = phoneUtil.format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
            Log.e(TAG, "phone number$phoneNumber")
        } catch (e: NumberParseException) {
            e.printStackTrace()
        }
        return phoneNumber
    }

    private fun getCountryIsoCode(mPhoneNumber: String): String {
        val phoneUtil = PhoneNumberUtil.createInstance(context)
        val parsedNumber: Phonenumber.PhoneNumber
        try {
            // With a null region, parsing relies on the number's own plus prefix: "+16502530000"
            // has country code 1 and gives "US". Any parse failure falls through to the empty
            // string.
            parsedNumber = phoneUtil.parse(mPhoneNumber,null)
            return phoneUtil.getRegionCodeForCountryCode(parsedNumber.countryCode)
        } catch (e: NumberParseException) {

            Log.e(TAG, "error during parsing a number " + e.localizedMessage)
        }
        return ""
    }

    companion object {
        // A new receiver handles each broadcast, so the overlay shown while ringing is kept here.
        private var ringingOverlay: View? = null
    }
}
