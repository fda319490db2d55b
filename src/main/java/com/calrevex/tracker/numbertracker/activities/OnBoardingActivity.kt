/*
 * Walks the user through the pages of ViewPagerAdapter. Next advances one page at a time and
 * finishes on the last page, while Skip finishes from any page. Finishing saves IS_INTRO_DONE
 * before leaving, so the flag is set whichever way the intro ends.
 */
package com.calrevex.tracker.numbertracker.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.adapters.ViewPagerAdapter
import com.calrevex.tracker.numbertracker.constants.Constants
import com.calrevex.tracker.numbertracker.database.SharedPreferencesClass
import com.calrevex.tracker.numbertracker.databinding.ActivityOnBoardingBinding
import com.calrevex.tracker.numbertracker.utils.setSafeOnClickListener

/** The first-run intro pages. Finishing or skipping marks the intro done and moves on as the launcher would. */
class OnBoardingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityOnBoardingBinding
    private lateinit var adapter: ViewPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adapter = ViewPagerAdapter(this)
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The label follows the current page, so swiping to the last page shows the
                // get-started text as well as tapping Next does.
                binding.btnNext.setText(if (position == adapter.count - 1) R.string.txt_get_started else R.string.txt_next)
            }
        })

        binding.btnNext.setSafeOnClickListener {
            // Example with three pages: on pages 0 and 1 Next moves on; on page 2 it finishes the
            // intro.
            if (binding.viewPager.currentItem < adapter.count - 1)
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            else
                introDone()
        }
        binding.tvSkip.setSafeOnClickListener {
            introDone()
        }
    }

    private fun introDone() {
        SharedPreferencesClass.editBooleanPreferences(SharedPreferencesClass.IS_INTRO_DONE, true, this)
        if (Constants.isSubscribed)
            startActivity(Intent(this, DashboardActivity::class.java))
        else
            startActivity(Intent(this, SubscriptionActivity::class.java))
        // Finished so that back from the next screen does not reopen the intro.
        finish()
    }
}
