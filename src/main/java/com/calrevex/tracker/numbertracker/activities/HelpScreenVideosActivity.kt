/*
 * Shows a help screen whose toolbar title is the access_device_lock string and whose back icon
 * closes the activity. The layout is drawn edge to edge, and the root view's padding follows the
 * system bar insets.
 */
package com.calrevex.tracker.numbertracker.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.calrevex.tracker.numbertracker.R

import databinding.ActivityHelpScreenVideosBinding

class HelpScreenVideosActivity : AppCompatActivity() {
    private lateinit var binding: ActivityHelpScreenVideosBinding;

    @SuppressLint("EnableEdgeToEdge")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before setContentView, which needs binding.root; reading a lateinit property
        // before this assignment throws.
        binding = ActivityHelpScreenVideosBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

         // bString groups the title and back views set up below.
         binding.bString.run {
             textViewTitle.text = getString(R.string.access_device_lock)
             com.calrevex.tracker.numbertracker.utils.AppUtils.setSafeClickListener(imgBack, View.OnClickListener {
                 finish()
             })
        }
    }
}
