/*
 * Sets up the home screen in one pass: the banner is hidden for subscribers and loaded for
 * everyone else, the pager gets a one-page adapter, and each card starts its activity on top of
 * this one, so finishing that activity returns here. The three premium controls all go through
 * openSubscription, so the paywall always receives the same from extra.
 */
package com.calrevex.tracker.numbertracker.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.calrevex.tracker.numbertracker.ads.AdsManagerAdmob
import com.calrevex.tracker.numbertracker.constants.Constants
import com.calrevex.tracker.numbertracker.databinding.ActivityDashboardBinding
import com.calrevex.tracker.numbertracker.fragments.NumberLocatorFragment
import com.calrevex.tracker.numbertracker.utils.gone
import com.calrevex.tracker.numbertracker.utils.setSafeOnClickListener

/**
 * The home. Its view pager shows NumberLocatorFragment, and each feature card starts its screen.
 * The premium controls open the paywall, from which back returns here.
 */
class DashboardActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDashboardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (Constants.isSubscribed())
            binding.bannerLayout.gone()
        else
            AdsManagerAdmob.showAdMobBannerAd(this, binding.bannerLayout)

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; with a
        // count of one that is always NumberLocatorFragment.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 1
            // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment
            // for the position yet, so a fresh instance is not made on every visit.
            override fun getItem(position: Int): Fragment = NumberLocatorFragment()
        }
        // The locator card opens no screen; it scrolls the outer scroll view down to the pager's
        // top.
        binding.clLocator.setSafeOnClickListener { binding.scrollView3.smoothScrollTo(0, binding.viewPager.top) }

        binding.btnSubs.setSafeOnClickListener { openSubscription() }
        binding.ivPremium.setSafeOnClickListener { openSubscription() }
        binding.tvGoPremium.setSafeOnClickListener { openSubscription() }
        binding.clCallerId.setSafeOnClickListener { startActivity(Intent(this, CallerIDActivity::class.java)) }
        binding.clIp.setSafeOnClickListener { startActivity(Intent(this, IPSearchActivity::class.java)) }
        binding.llHistory.setSafeOnClickListener { startActivity(Intent(this, HistoryActivity::class.java)) }
        binding.clIsd.setSafeOnClickListener { startActivity(Intent(this, ISDActivity::class.java)) }
        binding.clContacts.setSafeOnClickListener { startActivity(Intent(this, ContactsBackupDashboard::class.java)) }
    }

    private fun openSubscription() {
        // The from extra tells SubscriptionActivity that it was opened from the dashboard.
        startActivity(Intent(this, SubscriptionActivity::class.java).putExtra("from", "dashboard"))
    }
}
