/*
 * Supplies the four intro pages to a ViewPager. Each page is inflated from one layout and filled
 * by position from three parallel arrays of image, heading and detail resources. The pager calls
 * instantiateItem to build a page and add it to the container, pairs it with its key through
 * isViewFromObject, and calls destroyItem to take it out again.
 */
package com.calrevex.tracker.numbertracker.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.calrevex.tracker.numbertracker.R;

public class ViewPagerAdapter extends PagerAdapter {
    Context context;
    /**
     * The three arrays must keep the same length and order. getCount uses headingText's length, so
     * a shorter images or detailsText array throws ArrayIndexOutOfBoundsException.
     */
    int[] images = {R.drawable.intro_1, R.drawable.intro_2, R.drawable.intro_3, R.drawable.intro_4};
    int[] headingText = {R.string.intro_1, R.string.intro_2, R.string.intro_3, R.string.intro_4};
    int[] detailsText = {R.string.intro_1_detail, R.string.intro_2_detail, R.string.intro_3_detail, R.string.intro_4_detail};
    LayoutInflater layoutInflater;

    public ViewPagerAdapter(Context ctx) {
        this.context = ctx;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return this.headingText.length;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object object) {
        // The key object is the page's root view itself, so the cast requires itemview_viewpager's
        // root to be a ConstraintLayout.
        return view == ((ConstraintLayout) object);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup container, int position) {
        this.layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false because the view is added to the container explicitly
        // below.
        View view = this.layoutInflater.inflate(R.layout.itemview_viewpager, container, false);
        ImageView imageView = view.findViewById(R.id.iv_intro);
        TextView heading = view.findViewById(R.id.tv_heading);
        TextView details = view.findViewById(R.id.tv_details);
        try {
            Glide.with(this.context).load(this.images[position]).into(imageView);
        } catch (OutOfMemoryError e) {
            Log.e("TAG", "instantiateItem: " + e);
        }
        heading.setText(this.headingText[position]);
        details.setText(this.detailsText[position]);
        container.addView(view);
        // The view doubles as the page key that isViewFromObject and destroyItem receive.
        return view;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ConstraintLayout) object);
    }
}
