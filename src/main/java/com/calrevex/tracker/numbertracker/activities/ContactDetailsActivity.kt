/*
 * Shows one contact's name, initial and number, all taken from the launching intent's extras, and
 * turns taps into calls or messages to that number. Both call buttons send the number to
 * openDialer, and both SMS controls send it to openSMSApp. openSMSApp falls back to openChooser
 * when no app handles the direct SMS intent. Failures in either path show a toast instead of
 * crashing.
 */
package com.calrevex.tracker.numbertracker.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.databinding.ActivityContactDetailsBinding
import com.calrevex.tracker.numbertracker.utils.setSafeOnClickListener
import com.calrevex.tracker.numbertracker.utils.showToast

class ContactDetailsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityContactDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Either extra may be absent; a missing name keeps the layout text, a missing number is empty.
        val name = intent.getStringExtra("name")
        val number = intent.getStringExtra("number") ?: ""

        binding.ivBack.setSafeOnClickListener {
            finish()
        }

        name?.let {
            // Uses the first character as the avatar letter, e.g. "Ann" shows "A"; an empty name
            // gives an empty letter.
            binding.tvAlphabet.text = it.take(1)
            binding.tvName.text = it
        }

        // number is already non-null, so this always runs and shows an empty string when the extra
        // is missing.
        number?.let {
            binding.tvNumber.text = it
        }

        binding.ivCall.setSafeOnClickListener {
            openDialer(number)
        }

        binding.ivCallPhone.setSafeOnClickListener{
            openDialer(number)
        }

        binding.ivSms.setSafeOnClickListener {
            openSMSApp(number)
        }
        binding.clSms.setSafeOnClickListener {
            openSMSApp(number)
        }
    }


    private fun openDialer(number: String?) {
        try {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                // An empty number yields just "tel:", which opens the dialer with no digits.
                data = Uri.parse("tel:$number")
            }
            startActivity(intent)
        } catch (e: Exception) {
            showToast(this, getString(R.string.something_went_wrong_please_try_again))
        }
    }

    private fun openSMSApp(number: String?) {
        try {
            val smsIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("smsto:$number")
            }

            // A null result means no installed activity matches this SENDTO intent.
            if (smsIntent.resolveActivity(packageManager) != null) {
                startActivity(smsIntent)
                return
            }
            // No app handles the intent directly, let the user pick one
            openChooser(number)

        } catch (e: Exception) {
            showToast(this, getString(R.string.error))
        }
    }

    /**
     * Called only inside openSMSApp's try, so any exception here ends in the generic error toast.
     */
    private fun openChooser(number: String?) {
        val fallbackIntent = Intent(Intent.ACTION_SEND).apply {
            // Sets data and type together, because setting them separately would make the second
            // call clear the first.
            setDataAndType(Uri.parse("smsto:$number"), "text/plain")
        }
        startActivity(Intent.createChooser(fallbackIntent, "Choose App"))
    }
}
