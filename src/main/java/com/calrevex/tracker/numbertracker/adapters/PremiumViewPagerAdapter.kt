/*
 * A ViewPager adapter that shows four premium plan pages, each styled from fixed arrays indexed by
 * page position. instantiateItem inflates a page, sets its background, crown and person images,
 * price, duration label and button color for that position, then attaches it to the container.
 * destroyItem detaches the same view, and isViewFromObject treats that view as the page's key.
 * Tapping the page or its button calls the onClick callback.
 */
package com.calrevex.tracker.numbertracker.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.utils.setSafeOnClickListener

class PremiumViewPagerAdapter(
    var context: Context,
    var pricesList: ArrayList<String>,
    var onClick: () -> Unit
) : PagerAdapter() {
    var layoutInflater: LayoutInflater? = null
    private val TAG = this.javaClass.simpleName

    /**
     * imagesBg, imagesOffers, imagesCrown, imagesPerson, colorList and textDuration each hold four
     * entries, and page position 0 to 3 indexes each of them.
     */
    var imagesBg = intArrayOf(
        R.drawable.gradient_sky_blue_vertical,
        R.drawable.gradient_orange_vertical,
        R.drawable.gradient_blue_vertical,
        R.drawable.bg_purple)
    var imagesOffers = intArrayOf(R.drawable.ic_tag_popular, R.drawable.ic_tag_off, R.drawable.ic_tag_best, R.drawable.ic_tag_recommended)
    var imagesCrown = intArrayOf(R.drawable.ic_premium_1, R.drawable.ic_premium_2, R.drawable.ic_premium_3, R.drawable.ic_premium_4)
    /**
     * The colors are looked up once, when the adapter is built, from the context passed to the
     * constructor.
     */
    var colorList = intArrayOf(context.resources.getColor(R.color.red_premium),
        context.resources.getColor(R.color.green_premium), context.resources.getColor(R.color.blue_premium), context.resources.getColor(R.color.orange))
    var imagesPerson = intArrayOf(R.drawable.ic_opinion_1, R.drawable.ic_opinion_2, R.drawable.ic_opinion_3, R.drawable.ic_opinion_4)
    var textDuration: ArrayList<String> = arrayListOf("Per Week", "Per Month", "Per Quarter", "Per Year")


    /**
     * The count is fixed at 4 to match the arrays, so raising it without lengthening every array
     * would throw an index error on the new pages.
     */
    override fun getCount(): Int {
        return 4
    }

    /**
     * The object is the view returned by instantiateItem, so this cast needs the inflated layout's
     * root to be a ConstraintLayout.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object` as ConstraintLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = layoutInflater!!.inflate(R.layout.itemview_premium, container, false)
        val tvPrice: TextView = view.findViewById(R.id.tv_price)!!
        val tvDuration: TextView = view.findViewById(R.id.tv_duration)!!
        val btnBuy: Button = view.findViewById(R.id.btn_upgrade)!!
        val bg: ConstraintLayout = view.findViewById(R.id.bg)!!
        val ivCrown: ImageView = view.findViewById(R.id.iv_crown)!!
        val ivPerson: ImageView = view.findViewById(R.id.iv_person)!!
        // If a background or image load throws, the error is logged and the page still gets its
        // text and button.
        try {
            bg.setBackgroundResource(imagesBg[position])
            Glide.with(context).load(imagesCrown[position]).into(ivCrown)
            Glide.with(context).load(imagesPerson[position]).into(ivPerson)
        } catch (e: Exception) {
            Log.e(TAG, "instantiateItem: $e")
        }
        // Before prices arrive, the price view keeps the layout's default text. Once they arrive,
        // page 1 shows pricesList[1], for example.
        if (pricesList.isNotEmpty())
            tvPrice.text = pricesList[position]
        tvDuration.text = textDuration[position]
        btnBuy.setTextColor(colorList[position])
        // The button and the whole page run the same callback.
        btnBuy.setSafeOnClickListener {
            onClick.invoke()
        }
        view.setSafeOnClickListener {
            onClick.invoke()
        }
        // The pager keys the page by the returned view, so that view must be added to the
        // container before it is returned.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as ConstraintLayout)
    }
}
