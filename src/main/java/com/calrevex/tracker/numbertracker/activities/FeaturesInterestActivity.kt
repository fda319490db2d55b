/*
 * Onboarding step where the user picks one feature of interest from five rows that act as a
 * single-choice group. Tapping a row calls selectFeature, which stores the key and checks only the
 * matching radio button. Continue and skip both call finishOnboarding, which saves the done flag
 * and chosen key, opens DashboardActivity and closes this screen.
 */
package com.calrevex.tracker.numbertracker.activities

import helpers.FeatureItem

import databinding.FeaturesInterestBinding

import androidx.core.view.ViewCompat

import android.content.Intent
import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowInsetsCompat

import androidx.appcompat.app.AppCompatActivity

import prefs.Prefs

class FeaturesInterestActivity : AppCompatActivity() {

    lateinit var binding: FeaturesInterestBinding
    var selectedFeature: String? = null

    /**
     * Pairs each row layout and radio button with the key saved to preferences. It must be
     * assigned before selectFeature runs.
     */
    lateinit var featureItems: List<FeatureItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FeaturesInterestBinding.inflate(layoutInflater)

        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        featureItems = listOf(
            FeatureItem(binding.numberLookupLayout, binding.numberLookupRadio, "number_lookup"),
            FeatureItem(binding.phoneTrackerLayout, binding.phoneTrackerRadio, "phone_tracker"),
            FeatureItem(binding.callerIdLayout, binding.callerIdRadio, "caller_id"),
            FeatureItem(binding.ipTrackerLayout, binding.ipTrackerRadio, "ip_tracker"),
            FeatureItem(binding.contactsBackupLayout, binding.contactsBackupRadio, "contacts_backup"),
        )
        // Preselects number_lookup, so a user who skips or continues without tapping still stores
        // that key.
        selectFeature("number_lookup")
        featureItems.forEach { item ->
            item.layout.setOnClickListener {
                selectFeature(item.key)
            }
        }
        binding.continueButton.setOnClickListener {
            finishOnboarding()
        }

        binding.skipText.setOnClickListener {
            finishOnboarding()
        }

    }

    /**
     * A key that matches no item leaves every radio unchecked but is still stored.
     */
    fun selectFeature(feature: String) {
        selectedFeature = feature
        featureItems.forEach { item ->
            item.radioButton.setChecked(item.key == feature)
        }
    }

    fun finishOnboarding() {

        Prefs.setFlag(this, "features_interest_done")
        Prefs.putString(this, "selected_feature", selectedFeature ?: "number_lookup")
        startActivity(Intent(this, DashboardActivity::class.java))

        // Removes this screen from the back stack, so going back from the dashboard does not
        // return here.
        finish()
    }
}
