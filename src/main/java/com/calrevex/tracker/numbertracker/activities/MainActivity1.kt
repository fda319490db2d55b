/*
 * Builds the home screen, where three feature cards open the phone, IP and ISD search screens and
 * two links open the dashboard and history screens. Each card is an included layout that gets its
 * own tint, titles and icon. Below the cards, a ViewPager holds the number-history and IP-history
 * fragments, paired with a TabLayout whose tabs are swapped for inflated custom views. The tab
 * customisation must run after the adapter is attached, because the tabs are only created from the
 * adapter's page titles. Pressing back requests an interstitial ad and opens an exit dialog.
 */
package com.calrevex.tracker.numbertracker.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.ads.AdsManagerSimple
import com.calrevex.tracker.numbertracker.database.MyDatabase
import com.calrevex.tracker.numbertracker.database.SharedPreferencesClass
import com.calrevex.tracker.numbertracker.fragments.IPHistoryFragment2
import com.calrevex.tracker.numbertracker.fragments.NumberHistoryFragment2
import com.calrevex.tracker.numbertracker.models.NumberHistoryModel

class MainActivity1 : AppCompatActivity() {


    /**
     * Containers of the three included card layouts. The children below are looked up inside them
     * rather than on the activity, because every card reuses the same child ids.
     */
    private lateinit var numberLocaterLayout: View
    private lateinit var IPLocatorLayout: View
    private lateinit var IsdCodeLayout: View

    private lateinit var CardViewNumber: CardView
    private lateinit var CardViewIp: CardView
    private lateinit var CardViewIsd: CardView

    private lateinit var iconNumber: View
    private lateinit var iconIp: View
    private lateinit var iconIsd: View


    private lateinit var title1Number: TextView
    private lateinit var title2Number: TextView

    private lateinit var title1Ip: TextView
    private lateinit var title2Ip: TextView

    private lateinit var title1Isd: TextView
    private lateinit var title2Isd: TextView

    var viewPager: ViewPager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main1)

        // The banner is placed into the activity's banner container as soon as the content view
        // exists.
        AdsManagerSimple.getInstance().showAdMobBannerAd(this,findViewById(R.id.banner_layout_main1))
        val tvSeeAllHistory = findViewById<TextView>(R.id.tvSeeAllHistory)
        val tvSeeAll = findViewById<TextView>(R.id.tvSeeAll)
        numberLocaterLayout = findViewById(R.id.numberLocaterLayout)
        IPLocatorLayout = findViewById(R.id.IPLocatorLayout)
        IsdCodeLayout = findViewById(R.id.IsdCodeLayout)

        tvSeeAll.setOnClickListener {
           startActivity(Intent(this,DashboardActivity::class.java))
        }

        tvSeeAllHistory.setOnClickListener {

            startActivity(Intent(this,HistoryActivity::class.java))

        }

        numberLocaterLayout.setOnClickListener {
            startActivity(Intent(this,PhoneSearchActivity::class.java))

        }

        IPLocatorLayout.setOnClickListener {
            startActivity(Intent(this,IPSearchActivity::class.java))

        }

        IsdCodeLayout.setOnClickListener {

            startActivity(Intent(this,ISDActivity::class.java))
        }


        // Looking up R.id.CardView on the activity would return only one card's view, so each
        // lookup is scoped to its own container.
        CardViewNumber=numberLocaterLayout.findViewById(R.id.CardView)
        iconNumber=numberLocaterLayout.findViewById(R.id.icon)
        title1Number=numberLocaterLayout.findViewById(R.id.title1)
        title2Number=numberLocaterLayout.findViewById(R.id.title2)


        CardViewIp=IPLocatorLayout.findViewById(R.id.CardView)
        iconIp=IPLocatorLayout.findViewById(R.id.icon)
        title1Ip=IPLocatorLayout.findViewById(R.id.title1)
        title2Ip=IPLocatorLayout.findViewById(R.id.title2)


        CardViewIsd=IsdCodeLayout.findViewById(R.id.CardView)
        iconIsd=IsdCodeLayout.findViewById(R.id.icon)
        title1Isd=IsdCodeLayout.findViewById(R.id.title1)
        title2Isd=IsdCodeLayout.findViewById(R.id.title2)

        // Positions 0, 1 and 2 of these three arrays belong to the number, IP and ISD cards,
        // matching the indices used below.
        val colors = arrayOf(
            resources.getColor(R.color.colorNumberTrackerCard),
            resources.getColor(R.color.colorIPTrackerCard),
            resources.getColor(R.color.colorISDCard),
            resources.getColor(R.color.colorShareCard)
        )

        val title1 = arrayOf(
            resources.getString(R.string.txt_numbertracker_title1),
            resources.getString(R.string.txt_iptracker_title1),
            resources.getString(R.string.txt_isd_title1),
            resources.getString(R.string.txt_share_title1)

        )

        val title2 = arrayOf(
            resources.getString(R.string.txt_numbertracker_title2),
            resources.getString(R.string.txt_iptracker_title2),
            resources.getString(R.string.txt_isd_title2),
            resources.getString(R.string.txt_share_title2)
        )

        CardViewNumber.setCardBackgroundColor(colors[0])
        CardViewIp.setCardBackgroundColor(colors[1])
        CardViewIsd.setCardBackgroundColor(colors[2])

        title1Number.setText(title1[0]+"")
        title1Ip.setText(title1[1]+"")
        title1Isd.setText(title1[2]+"")



        title2Number.setText(title2[0]+"")
        title2Ip.setText(title2[1]+"")
        title2Isd.setText(title2[2]+"")


        iconNumber.setBackgroundResource(R.drawable.icon_number_tracker)
        iconIp.setBackgroundResource(R.drawable.icon_ip_tracker)
        iconIsd.setBackgroundResource(R.drawable.icon_isd_search)

        val tabLayout = findViewById<TabLayout>(R.id.tabs)
        viewPager = findViewById(R.id.viewpager)

        // Setting up the TabLayout with the ViewPager
        tabLayout.bringToFront();
        // Tabs stay empty until the adapter is set further down; TabLayout then fills them from
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager)

        // Setting up the viewpager with the fragments
        viewPager!!.offscreenPageLimit = 2
        // The adapter serves fragments in insertion order, so the number history is page 0 and the
        // IP history is page 1.
        val adapter = viewPagerAdapter(supportFragmentManager)
        adapter.addFragment(
            NumberHistoryFragment2(),
            resources.getString(R.string.txt_tab1)
        )
        adapter.addFragment(
            IPHistoryFragment2(),
            resources.getString(R.string.txt_tab2)
        )
        viewPager!!.adapter = adapter

        // Give every tab the custom tab layout, keeping its title
        val count = tabLayout.tabCount
        // Runs once per tab. For example, with two pages, position 0 gets a custom view, index
        // becomes 1, position 1 is handled, and then index 2 reaches count and ends the loop.
        if (count > 0) {
            var initialPosition = 0
            do {
                val index = initialPosition + 1
                val currentTab  = tabLayout.getTabAt(initialPosition)
                val tabView = LayoutInflater.from(this).inflate(R.layout.tab_layout_custome, tabLayout, false) as ConstraintLayout

                val textView = tabView.findViewById<TextView>(R.id.tab_title)
                // Copies the title that setupWithViewPager took from the adapter, since the custom
                // view replaces the default tab text.
                textView.setText(currentTab!!.text)
                currentTab.customView = tabView

                if (index >= count) {
                    break
                }
                initialPosition = index
            } while (true)
        }

    }

    /**
     * Reads the saved-before flag, then stores a NumberHistoryModel whose number and dateTime are
     * both "0".
     */
    fun addNumberToDB(){

        SharedPreferencesClass.getBooleanPreferences(SharedPreferencesClass.IS_NUMBER_SAVED_BEFOR,this)

        val model = NumberHistoryModel()
        model.dateTime="0"

        model.number="0"

        MyDatabase.insertNumberHistoryData(this, model)

    }

    /**
     * Keeps fragments and titles in two parallel lists, so one page's position indexes both.
     */
    class viewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()
        /**
         * Returns the instance added through addFragment; a position outside the list throws
         * IndexOutOfBoundsException.
         */
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }


        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]
        }

        /**
         * Adding to both lists in one call keeps their sizes equal, so getPageTitle never runs
         * past the end of the title list.
         */
        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }
    }
    /**
     * super is not called, so back never finishes the activity directly. Leaving happens only
     * through the exit option in the dialog.
     */
    override fun onBackPressed()
    {
        AdsManagerSimple.getInstance().showInterstitialAd(this)
        exitDialog()


    }
    fun exitDialog(){

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog can be dismissed with the back key but not by tapping outside it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        val window=dialog.window
        // A transparent window background lets the shape of the dialog_exit layout show instead of
        // the default dialog frame.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_exit)
        val yesLayout = dialog.findViewById<RelativeLayout>(R.id.yesLayout)
        val noLayout = dialog.findViewById<RelativeLayout>(R.id.exitlLayout)
        val cancelLayout = dialog.findViewById<RelativeLayout>(R.id.cancelLayout)

        yesLayout.setOnClickListener {
            dialog.dismiss()
            rateUs()
        }
        noLayout.setOnClickListener {
            dialog.dismiss()
            // Terminates the whole process right away, not just this activity.
            System.exit(0);
        }
        cancelLayout.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    fun rateUs() {

        // The market scheme opens the app's store page. startActivity throws
        // ActivityNotFoundException if nothing on the device handles it.
        val uri = "market://details?id=$packageName"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }
}
