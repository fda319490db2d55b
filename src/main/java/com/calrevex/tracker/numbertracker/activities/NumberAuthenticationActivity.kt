/*
 * Verifies the user's phone number with an SMS code through Firebase, then stores it with an
 * expiry time. The screen has two steps in one layout: layoutNumber collects the number, and
 * layoutVerification holds six one-digit boxes. The label on btContinue records the step,
 * "CONTINUE" for the number and "verify" for the code, and its click handler branches on it.
 * showOTPInputUI requests the SMS and callbacks keeps the returned verificationId. validateOtp
 * turns that id and the six digits into a credential and signs in, and saveNumberWithValidity
 * writes an AddMyNumber on a background coroutine and reports the outcome on the main thread.
 */
package com.calrevex.tracker.numbertracker.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.calrevex.tracker.numbertracker.R

import databinding.ActivityNumberAuthenticationBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import models.AddMyNumber
import models.LatLng

import java.util.Calendar
import java.util.concurrent.TimeUnit

class NumberAuthenticationActivity : AppCompatActivity() {
    private val TAG = "NumberAuthenticationActivity"
    private val binding: ActivityNumberAuthenticationBinding by lazy {
        ActivityNumberAuthenticationBinding.inflate(layoutInflater)
    }
    private lateinit var auth: FirebaseAuth // Handles Firebase Authentication
    private var verificationId: String? = null // Stores the Firebase verification ID sent via SMS


    // Callback to handle verification events
    private val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
        }

        // A failure is only logged; the screen stays on the code step and verificationId keeps its
        // previous value.
        override fun onVerificationFailed(e: FirebaseException) {
            Log.e(TAG, "onVerificationFailed: ${e.localizedMessage}")
        }

        // Each send or resend replaces the id, so validateOtp always pairs the digits with the
        // latest SMS.
        override fun onCodeSent(id: String, token: PhoneAuthProvider.ForceResendingToken) {
            verificationId = id
        }
    }

    /**
     * Requests the SMS for phoneNumber; it is called from showOTPInputUI and from the resend link.
     * The 60-second timeout bounds automatic code retrieval, and setActivity ties the request to
     * this activity.
     */
    private fun startPhoneVerification(phoneNumber: String) {
        val options = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(phoneNumber)
            .setTimeout(60L, TimeUnit.SECONDS)
            .setActivity(this)
            .setCallbacks(callbacks)
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    /**
     * Number the last SMS was requested for; the resend link and saveNumberWithValidity reuse it
     * rather than reading the picker again.
     */
    private var phoneNumber: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        auth = FirebaseAuth.getInstance()
        // Links the country picker to the number field so that fullNumberWithPlus can combine the
        // two.
        binding.numberCarrierView.registerCarrierNumberEditText(binding.edtMobileNumber)

        val codeInputs = arrayOf(
            binding.codeInput1,
            binding.codeInput2,
            binding.codeInput3,
            binding.codeInput4,
            binding.codeInput5,
            binding.codeInput6
        )


        // Each box captures its own index i, which moves focus forward after a digit and backward
        // on delete. Example: pressing DEL in empty box 3 (i = 2) focuses box 2, and returning
        // true consumes the key; returning false lets a non-empty box delete normally.
        for (i in codeInputs.indices) {
            codeInputs[i].addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Move to the next box once a digit is entered
                    if (s?.length == 1 && i < codeInputs.size - 1) {
                        codeInputs[i + 1].requestFocus()
                    }
                }
            })
            codeInputs[i].setOnKeyListener { _, keyCode, event ->
                // Move back to the previous box when deleting from an empty one
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && codeInputs[i].text.isEmpty() && i > 0) {
                    codeInputs[i - 1].requestFocus()
                    true
                } else {
                    false
                }
            }
        }
        // Starting state: the number step is visible and the code step is hidden.
        binding.layoutVerification.setVisibility(View.GONE)
        binding.layoutNumber.setVisibility(View.VISIBLE)
        binding.title.setText("Create Your Account")
        binding.subtitle.setText("Secure your access in seconds.")
        binding.icon.setImageResource(R.drawable.profile_icon)



        binding.btContinue.setOnClickListener {
            // Authenticated users on the code step must fill all six boxes before validateOtp
            // runs. Everyone else goes to showOTPInputUI when the label is CONTINUE and to
            // validateOtp otherwise, without the box check. Example: a new user who taps "verify"
            // with three digits entered still reaches validateOtp.
            if (com.calrevex.tracker.numbertracker.utils.AppUtils.isAuthenticatedUser(this@NumberAuthenticationActivity) && !binding.btContinue.text.toString().equals("CONTINUE", ignoreCase = true)) {
                if (binding.codeInput1.text.isNotEmpty() && binding.codeInput2.text.isNotEmpty() && binding.codeInput3.text.isNotEmpty() && binding.codeInput4.text.isNotEmpty() && binding.codeInput5.text.isNotEmpty() && binding.codeInput6.text.isNotEmpty()) {
                    validateOtp()
                } else {

                    com.calrevex.tracker.numbertracker.utils.AppUtils.showAlertDialog(
                        this@NumberAuthenticationActivity,
                        "Invalid Code",
                        "Please enter a valid 6-digit code."
                    )
                }
            } else {
                if (binding.btContinue.text.toString().equals("CONTINUE", ignoreCase = true)) {
                    showOTPInputUI()
                } else {
                    validateOtp()
                }
            }

        }

        binding.ivBack.setOnClickListener {
            // Authenticated users leave directly. Others on the code step go back to the number
            // step with the label reset, so the next tap sends a fresh SMS. On the number step a
            // dialog asks first, and the activity finishes only when its callback reports
            // confirmed as false.
            if (com.calrevex.tracker.numbertracker.utils.AppUtils.isAuthenticatedUser(this@NumberAuthenticationActivity)) {
                finish()
            } else {
                if (binding.layoutVerification.visibility == View.VISIBLE) {
                    binding.layoutVerification.visibility = View.GONE
                    binding.layoutNumber.visibility = View.VISIBLE
                    binding.btContinue.text = "CONTINUE"
                } else {
                    com.calrevex.tracker.numbertracker.utils.AppUtils.showAlertDialog(
                        this@NumberAuthenticationActivity,
                        "Are You Sure!",
                        "Stay where you are and keep moving forward. Continue your setup if that's what you choose.",
                        "Abort Setup",
                        "Continue"
                    ) { confirmed, index ->
                        if (!confirmed) {
                            finish()
                        }
                    }
                }
            }

        }

        // Resends to the stored phoneNumber, not to whatever is currently typed in the number
        // field.
        binding.tvResendCode.setOnClickListener {
            startPhoneVerification(phoneNumber)
        }

        // Same reset as the back button's code-step branch; no SMS is sent until Continue is
        // tapped again.
        binding.tvChangeNumber.setOnClickListener {
            binding.layoutVerification.visibility = View.GONE
            binding.layoutNumber.visibility = View.VISIBLE
            binding.btContinue.text = "CONTINUE"
        }

    }

    private fun showOTPInputUI() {
        binding.layoutNumber.visibility = View.GONE
        binding.layoutVerification.visibility = View.VISIBLE
        // This label is what sends the next btContinue click to validateOtp.
        binding.btContinue.text = "verify"
        // Firebase expects E.164 form: "+", the picker's country code and the digits entered.
        phoneNumber = binding.numberCarrierView.fullNumberWithPlus
        startPhoneVerification(phoneNumber)
    }

    /**
     * Builds the credential from the latest verificationId and the six boxes joined in order, so
     * boxes holding 1 to 6 give "123456", then signs in. If onCodeSent has not run yet the id is
     * null, and only an alert is shown.
     */
    private fun validateOtp() {

        verificationId?.let {
            val credential = PhoneAuthProvider.getCredential(
                it,
                "${binding.codeInput1.text}${binding.codeInput2.text}${binding.codeInput3.text}${binding.codeInput4.text}${binding.codeInput5.text}${binding.codeInput6.text}"
            )
            // Hidden at the top of the completion listener, so it closes on both success and
            // failure.
            com.calrevex.tracker.numbertracker.utils.AppUtils.showLoadingDialog(
                this,
                "Your mobile number is being verified, please wait."
            )
            // The listener is bound to this activity, so it is removed once the activity stops.
            auth.signInWithCredential(credential) // Sign in with the credential
                .addOnCompleteListener(
                    this@NumberAuthenticationActivity,
                    OnCompleteListener<AuthResult> { task ->
                        com.calrevex.tracker.numbertracker.utils.AppUtils.hideLoadingDialog()
                        if (task.isSuccessful) {
                            saveNumberWithValidity(phoneNumber)
                        } else {
                            com.calrevex.tracker.numbertracker.utils.AppUtils.showAlertDialog(
                                this@NumberAuthenticationActivity,
                                "Alert",
                                "OTP verification is failed."
                            )
                        }
                    })
        } ?: run {
            com.calrevex.tracker.numbertracker.utils.AppUtils.showAlertDialog(
                this@NumberAuthenticationActivity,
                "Alert",
                "OTP verification is failed. Please go Back and then try again by requesting OTP again."
            )
        }
    }

    /**
     * Stores the verified number with an expiry worked out from the profile's free-days setting. A
     * zero or negative setting shows an alert and saves nothing.
     */
    private fun saveNumberWithValidity(phoneNumber: String) {
        val calendarValidity = Calendar.getInstance()

        // Get the current date and time
        // Get the number of free subscription days from the profile
        val daysValidity =
            com.calrevex.tracker.numbertracker.utils.AppPreferences.getInstance().getProfileDetails().days_subscribe_free_number

        // Check if the value is zero
        if (daysValidity <= 0L) {
            com.calrevex.tracker.numbertracker.utils.AppUtils.showAlertDialog(
                this,
                "Alert",
                "Date validity is zero or not set properly. Please configure the validity period."
            )
            return
        }

        // Example: 7 days gives 7 × 86,400,000 = 604,800,000 ms, which is added to the current
        // time.
        val validityTimestamp = daysValidity * 24 * 60 * 60 * 1000 // Convert days to milliseconds
        val currentTimestamp = calendarValidity.timeInMillis // Get the current timestamp
        val expiryTimestamp =
            currentTimestamp + validityTimestamp // Calculate the expiry timestamp

        // Log the days and timestamps for debugging
        Log.d(TAG, "saveNumberWithValidity: Days = $daysValidity")
        Log.d(TAG, "saveNumberWithValidity: Current Timestamp = $currentTimestamp")
        Log.d(TAG, "saveNumberWithValidity: Expiry Timestamp = $expiryTimestamp")

        // Round-trips the expiry through a Calendar; calendarExpiry.timeInMillis equals
        // expiryTimestamp.
        val calendarExpiry = Calendar.getInstance().apply {
            timeInMillis =
                expiryTimestamp // Set the calendar to the expiry timestamp (validity date + days)
        }

        // Create an instance of AddMyNumber for the user to add
        val addMyNumber = AddMyNumber().setData(
            phoneNumber,
            "mobile",
            mutableListOf<LatLng>(),
            currentTimestamp,
            calendarExpiry.timeInMillis
        )

        // Save asynchronously on a background coroutine
        CoroutineScope(Dispatchers.IO).launch {
            // saveNumber runs on the IO dispatcher, and every dialog, for success, failure or
            // error, is shown after switching to Main.
            try {
                val success = org.slf4j.helpers.TrackerHelper.saveNumber(addMyNumber)
                withContext(Dispatchers.Main) {
                    if (success) {
                        com.calrevex.tracker.numbertracker.utils.AppUtils.showAlertDialog(this@NumberAuthenticationActivity,
                            false,
                            "Success",
                            addMyNumber.phoneNumber +
                                    " has been successfully added.",
                            "Okay"
                        ) { confirmed, _ ->
                            if (confirmed) {

                                // Leaves the screen through the back dispatcher once the user
                                // confirms the success dialog.
                                onBackPressedDispatcher.onBackPressed()
                            }
                        }
                    } else {
                        com.calrevex.tracker.numbertracker.utils.AppUtils.showAlertDialog(
                            this@NumberAuthenticationActivity,
                            "Alert",
                            "Failed to save number."
                        )
                    }
                }
            } catch (e: Exception) {
                // A thrown exception is shown in a dialog with its message and also logged, while
                // a false result from saveNumber only shows the generic failure alert.
                withContext(Dispatchers.Main) {
                    com.calrevex.tracker.numbertracker.utils.AppUtils.showAlertDialog(
                        this@NumberAuthenticationActivity,
                        "Error",
                        "Error saving number: ${e.localizedMessage}"
                    )
                    Log.e(
                        "Alert",
                        "Realm transaction failed: ${e.localizedMessage}"
                    )
                }
            }
        }
    }
}
