/*
 * Preselects the stored language, lets the user move one tick through a fixed list, and stores the
 * choice and the done flag only when Done is pressed; backing out stores nothing. The selected
 * index is shared by the activity and its adapter, which is why the adapter is an inner class.
 * When started with from=splash it also picks the next screen: onboarding while the intro is
 * unfinished, otherwise the dashboard for subscribers and the paywall for everyone else.
 */
package com.calrevex.tracker.numbertracker.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrevex.tracker.numbertracker.constants.Constants
import com.calrevex.tracker.numbertracker.database.SharedPreferencesClass
import com.calrevex.tracker.numbertracker.databinding.ActivityLanguageSelectionBinding
import com.calrevex.tracker.numbertracker.databinding.RvLanguageLayoutBinding
import com.calrevex.tracker.numbertracker.utils.setSafeOnClickListener

/**
 * The first-run language step. The chosen language is kept under SELECTED_LANGUAGE; going on marks
 * the step done and, when opened by the launcher, moves on as the launcher would.
 */
class LanguageSelectionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLanguageSelectionBinding

    /**
     * Pairs of the code kept in preferences and the label shown; this order is the row order, and
     * selected indexes into it.
     */
    private val languages = listOf(
        "en" to "English", "hi" to "हिन्दी (Hindi)", "es" to "Español (Spanish)", "fr" to "Français (French)",
        "de" to "Deutsch (German)", "pt" to "Português (Portuguese)", "ar" to "العربية (Arabic)", "ur" to "اردو (Urdu)"
    )
    /**
     * Index into languages, not a language code.
     */
    private var selected = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val saved = SharedPreferencesClass.getStringPreferences(SELECTED_LANGUAGE, "en", this)
        // A stored code missing from the list makes indexOfFirst return -1, which coerceAtLeast
        // turns into 0, so the first entry, "en", is ticked.
        selected = languages.indexOfFirst { it.first == saved }.coerceAtLeast(0)

        binding.rvLanguages.layoutManager = LinearLayoutManager(this)
        binding.rvLanguages.adapter = LanguageAdapter()

        binding.btnDone.setSafeOnClickListener {
            SharedPreferencesClass.editStringPreferences(SELECTED_LANGUAGE, languages[selected].first, this)
            SharedPreferencesClass.editBooleanPreferences(SharedPreferencesClass.IS_LANGUAGES_DONE, true, this)
            // Without from=splash the screen just closes, going back to whatever opened it.
            if (intent.getStringExtra("from") == "splash") {
                if (!SharedPreferencesClass.getBooleanPreferences(SharedPreferencesClass.IS_INTRO_DONE, this))
                    startActivity(Intent(this, OnBoardingActivity::class.java))
                else if (Constants.isSubscribed)
                    startActivity(Intent(this, DashboardActivity::class.java))
                else
                    startActivity(Intent(this, SubscriptionActivity::class.java))
            }
            // Finishing in both cases keeps this step out of the back stack, so back from the next
            // screen does not return here.
            finish()
        }
    }

    private inner class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.Holder>() {
        inner class Holder(val item: RvLanguageLayoutBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(RvLanguageLayoutBinding.inflate(layoutInflater, parent, false))

        override fun getItemCount() = languages.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.item.langugeName.text = languages[position].second
            // INVISIBLE rather than GONE keeps each row the same size whether or not it is ticked.
            holder.item.selectedLanguage.visibility = if (position == selected) View.VISIBLE else View.INVISIBLE
            holder.item.root.setOnClickListener {
                val previous = selected
                selected = holder.adapterPosition
                // Redrawing both the old row and the new one keeps exactly one tick on screen;
                // tapping the row that is already ticked just redraws it twice.
                notifyItemChanged(previous)
                notifyItemChanged(selected)
            }
        }
    }

    companion object {
        const val SELECTED_LANGUAGE = "selectedLanguage"
    }
}
