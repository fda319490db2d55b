/*
 * Binds the children of the activity_subscription layout to typed, final fields, so code that uses
 * this screen reaches each view through one object instead of repeated ID lookups. The two inflate
 * methods build the view tree from R.layout.activity_subscription and pass its root to bind. bind
 * looks up every required child by resource ID beneath that root, in a fixed order. It stops with
 * an exception at the first one that is absent; otherwise it hands the root and all children to
 * the private constructor. A binding object therefore exists only when every listed child was
 * found with its expected type, and getRoot returns the top ConstraintLayout of that tree.
 */
package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calrevex.tracker.numbertracker.R;

/**
 * Implementing ViewBinding lets generic code ask for the root view without knowing this class.
 * Because the constructor is private, instances come only from inflate or bind. Every field is
 * final, so one binding always refers to the single view tree it was built from; to reach views of
 * a newly inflated tree, a caller must obtain a new binding rather than reuse the old one.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to ConstraintLayout there. It stays private and is
   * exposed only through getRoot, whose narrowed return type lets callers use ConstraintLayout
   * methods without a cast of their own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is guaranteed non-null once the binding exists, because bind throws before
   * construction if any lookup returns null. Each one is a descendant of the root found by the
   * resource ID used in bind. If the layout element with that ID has a different class than the
   * field type, the assignment in bind fails with a ClassCastException instead of producing a
   * binding.
   */
  @NonNull
  public final TextView autoRenew1M;

  @NonNull
  public final TextView autoRenew1Y;

  @NonNull
  public final TextView autoRenew6M;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * btnSubscribe is the only field typed as AppCompatButton. Fields such as continueBtn and
   * continueWithAdsBtn are plain TextViews, so any listener or styling code works on them through
   * the TextView API.
   */
  @NonNull
  public final AppCompatButton btnSubscribe;

  @NonNull
  public final ConstraintLayout clMonthly;

  @NonNull
  public final ConstraintLayout clQuarterly;

  @NonNull
  public final ConstraintLayout clWeekly;

  @NonNull
  public final ConstraintLayout clYearly;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final TextView continueWithAdsBtn;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final TextView duration1M;

  @NonNull
  public final TextView duration1Y;

  @NonNull
  public final TextView duration6M;

  /**
   * Typed as Lottie's animation view rather than ImageView, so callers can drive animation
   * playback on it directly; it still accepts ordinary image calls because that class extends
   * ImageView.
   */
  @NonNull
  public final LottieAnimationView image;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout nameAndDescription1MLayout;

  @NonNull
  public final LinearLayout nameAndDescription1YLayout;

  @NonNull
  public final LinearLayout nameAndDescriptionLayout6M;

  @NonNull
  public final TextView oneMonthPriceTV;

  @NonNull
  public final TextView oneMonthTV;

  @NonNull
  public final TextView oneYearPriceTV;

  @NonNull
  public final TextView oneYearTV;

  @NonNull
  public final ConstraintLayout pkgOneMonth;

  @NonNull
  public final ConstraintLayout pkgOneYear;

  @NonNull
  public final ConstraintLayout pkgSixMonths;

  @NonNull
  public final LinearLayout priceAndDuration1MLayout;

  @NonNull
  public final LinearLayout priceAndDuration1YLayout;

  @NonNull
  public final LinearLayout priceAndDuration6MLayout;

  @NonNull
  public final ConstraintLayout pricesLayout;

  /**
   * Bound from the ID prices_layout, while pricesLayout is bound from the ID pricesLayout. Both
   * IDs turn into the same camel-case name, so this one carries the suffix 1 to keep the two
   * fields apart. Renaming either ID in the layout changes which view each field reaches.
   */
  @NonNull
  public final ConstraintLayout pricesLayout1;

  @NonNull
  public final RadioButton radioMonthly;

  @NonNull
  public final RadioButton radioQuarterly;

  @NonNull
  public final RadioButton radioWeekly;

  @NonNull
  public final RadioButton radioYearly;

  @NonNull
  public final TextView sixMonthsPriceTV;

  @NonNull
  public final TextView sixMonthsTV;

  @NonNull
  public final TextView subTitleTV;

  @NonNull
  public final TextView termsOfServiceText;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvCancelSubs;

  @NonNull
  public final TextView tvContinueAds;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvMonthlyOff;

  @NonNull
  public final TextView tvPerMonth;

  @NonNull
  public final TextView tvPerQuarterly;

  @NonNull
  public final TextView tvPerWeek;

  @NonNull
  public final TextView tvPerYearly;

  @NonNull
  public final TextView tvPp;

  @NonNull
  public final TextView tvPriceMonthly;

  @NonNull
  public final TextView tvPriceQuarterly;

  @NonNull
  public final TextView tvPriceWeekly;

  @NonNull
  public final TextView tvPriceYearly;

  @NonNull
  public final TextView tvQuarterly;

  @NonNull
  public final TextView tvQuarterlyOff;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvWeekly;

  @NonNull
  public final TextView tvWeeklyOff;

  @NonNull
  public final TextView tvYearly;

  @NonNull
  public final TextView tvYearlyOff;

  /**
   * Called only from bind, after every lookup has succeeded. The parameters follow the same order
   * as the fields and as the argument list in bind. Because the list is long and positional,
   * adding or removing a view means changing the field, this signature and the call in bind
   * together; a mismatch between two views of the same type would compile but swap them silently.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoRenew1M, @NonNull TextView autoRenew1Y, @NonNull TextView autoRenew6M,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatButton btnSubscribe,
      @NonNull ConstraintLayout clMonthly, @NonNull ConstraintLayout clQuarterly,
      @NonNull ConstraintLayout clWeekly, @NonNull ConstraintLayout clYearly,
      @NonNull ConstraintLayout constraintLayout6, @NonNull TextView continueBtn,
      @NonNull TextView continueWithAdsBtn, @NonNull ImageView crossIcon,
      @NonNull TextView duration1M, @NonNull TextView duration1Y, @NonNull TextView duration6M,
      @NonNull LottieAnimationView image, @NonNull ImageView imageView15,
      @NonNull ImageView imageView16, @NonNull ImageView imageView17, @NonNull ImageView ivClose,
      @NonNull LinearLayout nameAndDescription1MLayout,
      @NonNull LinearLayout nameAndDescription1YLayout,
      @NonNull LinearLayout nameAndDescriptionLayout6M, @NonNull TextView oneMonthPriceTV,
      @NonNull TextView oneMonthTV, @NonNull TextView oneYearPriceTV, @NonNull TextView oneYearTV,
      @NonNull ConstraintLayout pkgOneMonth, @NonNull ConstraintLayout pkgOneYear,
      @NonNull ConstraintLayout pkgSixMonths, @NonNull LinearLayout priceAndDuration1MLayout,
      @NonNull LinearLayout priceAndDuration1YLayout,
      @NonNull LinearLayout priceAndDuration6MLayout, @NonNull ConstraintLayout pricesLayout,
      @NonNull ConstraintLayout pricesLayout1, @NonNull RadioButton radioMonthly,
      @NonNull RadioButton radioQuarterly, @NonNull RadioButton radioWeekly,
      @NonNull RadioButton radioYearly, @NonNull TextView sixMonthsPriceTV,
      @NonNull TextView sixMonthsTV, @NonNull TextView subTitleTV,
      @NonNull TextView termsOfServiceText, @NonNull TextView textView19,
      @NonNull TextView textView20, @NonNull TextView textView21, @NonNull TextView titleTV,
      @NonNull TextView tvAuto, @NonNull TextView tvCancelSubs, @NonNull TextView tvContinueAds,
      @NonNull TextView tvFree, @NonNull TextView tvMonthly, @NonNull TextView tvMonthlyOff,
      @NonNull TextView tvPerMonth, @NonNull TextView tvPerQuarterly, @NonNull TextView tvPerWeek,
      @NonNull TextView tvPerYearly, @NonNull TextView tvPp, @NonNull TextView tvPriceMonthly,
      @NonNull TextView tvPriceQuarterly, @NonNull TextView tvPriceWeekly,
      @NonNull TextView tvPriceYearly, @NonNull TextView tvQuarterly,
      @NonNull TextView tvQuarterlyOff, @NonNull TextView tvTerms, @NonNull TextView tvWeekly,
      @NonNull TextView tvWeeklyOff, @NonNull TextView tvYearly, @NonNull TextView tvYearlyOff) {
    // Stores the references as given: the fields point at the live views in the inflated tree. Any
    // change made through a field therefore shows in the displayed layout, and nothing here checks
    // the arguments again.
    this.rootView = rootView;
    this.autoRenew1M = autoRenew1M;
    this.autoRenew1Y = autoRenew1Y;
    this.autoRenew6M = autoRenew6M;
    this.bottomLayout = bottomLayout;
    this.btnSubscribe = btnSubscribe;
    this.clMonthly = clMonthly;
    this.clQuarterly = clQuarterly;
    this.clWeekly = clWeekly;
    this.clYearly = clYearly;
    this.constraintLayout6 = constraintLayout6;
    this.continueBtn = continueBtn;
    this.continueWithAdsBtn = continueWithAdsBtn;
    this.crossIcon = crossIcon;
    this.duration1M = duration1M;
    this.duration1Y = duration1Y;
    this.duration6M = duration6M;
    this.image = image;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.ivClose = ivClose;
    this.nameAndDescription1MLayout = nameAndDescription1MLayout;
    this.nameAndDescription1YLayout = nameAndDescription1YLayout;
    this.nameAndDescriptionLayout6M = nameAndDescriptionLayout6M;
    this.oneMonthPriceTV = oneMonthPriceTV;
    this.oneMonthTV = oneMonthTV;
    this.oneYearPriceTV = oneYearPriceTV;
    this.oneYearTV = oneYearTV;
    this.pkgOneMonth = pkgOneMonth;
    this.pkgOneYear = pkgOneYear;
    this.pkgSixMonths = pkgSixMonths;
    this.priceAndDuration1MLayout = priceAndDuration1MLayout;
    this.priceAndDuration1YLayout = priceAndDuration1YLayout;
    this.priceAndDuration6MLayout = priceAndDuration6MLayout;
    this.pricesLayout = pricesLayout;
    this.pricesLayout1 = pricesLayout1;
    this.radioMonthly = radioMonthly;
    this.radioQuarterly = radioQuarterly;
    this.radioWeekly = radioWeekly;
    this.radioYearly = radioYearly;
    this.sixMonthsPriceTV = sixMonthsPriceTV;
    this.sixMonthsTV = sixMonthsTV;
    this.subTitleTV = subTitleTV;
    this.termsOfServiceText = termsOfServiceText;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.titleTV = titleTV;
    this.tvAuto = tvAuto;
    this.tvCancelSubs = tvCancelSubs;
    this.tvContinueAds = tvContinueAds;
    this.tvFree = tvFree;
    this.tvMonthly = tvMonthly;
    this.tvMonthlyOff = tvMonthlyOff;
    this.tvPerMonth = tvPerMonth;
    this.tvPerQuarterly = tvPerQuarterly;
    this.tvPerWeek = tvPerWeek;
    this.tvPerYearly = tvPerYearly;
    this.tvPp = tvPp;
    this.tvPriceMonthly = tvPriceMonthly;
    this.tvPriceQuarterly = tvPriceQuarterly;
    this.tvPriceWeekly = tvPriceWeekly;
    this.tvPriceYearly = tvPriceYearly;
    this.tvQuarterly = tvQuarterly;
    this.tvQuarterlyOff = tvQuarterlyOff;
    this.tvTerms = tvTerms;
    this.tvWeekly = tvWeekly;
    this.tvWeeklyOff = tvWeeklyOff;
    this.tvYearly = tvYearly;
    this.tvYearlyOff = tvYearlyOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for inflating without a parent. Passing null means the inflater has no parent
   * to build layout parameters from, so the layout_ attributes on the root element are not applied
   * until the root is later placed in some container.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the other inflate overload's addView
    // branch never runs on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the inflater's attach flag, even when the caller asked to attach.
    // With true the inflater would return the parent instead of the inflated root, and bind needs
    // the root itself. Passing the parent still lets the inflater create layout parameters that
    // match the parent's type.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    // A null parent with attachToParent true fails at addView with a NullPointerException, before
    // bind runs. For example, inflate(inflater, null, true) throws here and returns nothing. When
    // attaching does succeed, the root is already inside the parent before bind checks its
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the fresh root to bind, so inflate returns either a complete binding or an exception
    // from bind. If bind throws after an attachment, the parent still holds the added root.
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break. After a failed
    // lookup it still holds the ID that was missing, and the exception message is built from it.
    int id;
    // Every lookup inside this block leaves it with break on a null result. The only normal exit
    // is the return at its end. Any code reached after the block therefore means a required view
    // was not found.
    missingId: {
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // ID. Its generic result is cast to the local variable's type, so a view of the wrong class
      // raises a ClassCastException here rather than a null.
      id = R.id.autoRenew1M;
      TextView autoRenew1M = ViewBindings.findChildViewById(rootView, id);
      if (autoRenew1M == null) {
        break missingId;
      }

      id = R.id.autoRenew1Y;
      TextView autoRenew1Y = ViewBindings.findChildViewById(rootView, id);
      if (autoRenew1Y == null) {
        break missingId;
      }

      id = R.id.autoRenew6M;
      TextView autoRenew6M = ViewBindings.findChildViewById(rootView, id);
      if (autoRenew6M == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Resource IDs are used exactly as written in the layout, underscores included, while the
      // local and field names are their camel-case form. Renaming the ID in the layout without
      // updating this line would make the lookup fail or stop compiling.
      id = R.id.btn_subscribe;
      AppCompatButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.cl_monthly;
      ConstraintLayout clMonthly = ViewBindings.findChildViewById(rootView, id);
      if (clMonthly == null) {
        break missingId;
      }

      id = R.id.cl_quarterly;
      ConstraintLayout clQuarterly = ViewBindings.findChildViewById(rootView, id);
      if (clQuarterly == null) {
        break missingId;
      }

      id = R.id.cl_weekly;
      ConstraintLayout clWeekly = ViewBindings.findChildViewById(rootView, id);
      if (clWeekly == null) {
        break missingId;
      }

      id = R.id.cl_yearly;
      ConstraintLayout clYearly = ViewBindings.findChildViewById(rootView, id);
      if (clYearly == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      TextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.continueWithAdsBtn;
      TextView continueWithAdsBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueWithAdsBtn == null) {
        break missingId;
      }

      id = R.id.crossIcon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.duration1M;
      TextView duration1M = ViewBindings.findChildViewById(rootView, id);
      if (duration1M == null) {
        break missingId;
      }

      id = R.id.duration1Y;
      TextView duration1Y = ViewBindings.findChildViewById(rootView, id);
      if (duration1Y == null) {
        break missingId;
      }

      id = R.id.duration6M;
      TextView duration6M = ViewBindings.findChildViewById(rootView, id);
      if (duration6M == null) {
        break missingId;
      }

      // Requires the element with ID image to be a Lottie animation view. A plain ImageView under
      // that ID would pass the null check but fail on the cast.
      id = R.id.image;
      LottieAnimationView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.nameAndDescription1MLayout;
      LinearLayout nameAndDescription1MLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameAndDescription1MLayout == null) {
        break missingId;
      }

      id = R.id.nameAndDescription1YLayout;
      LinearLayout nameAndDescription1YLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameAndDescription1YLayout == null) {
        break missingId;
      }

      id = R.id.nameAndDescriptionLayout6M;
      LinearLayout nameAndDescriptionLayout6M = ViewBindings.findChildViewById(rootView, id);
      if (nameAndDescriptionLayout6M == null) {
        break missingId;
      }

      id = R.id.oneMonthPriceTV;
      TextView oneMonthPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthPriceTV == null) {
        break missingId;
      }

      id = R.id.oneMonthTV;
      TextView oneMonthTV = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthTV == null) {
        break missingId;
      }

      id = R.id.oneYearPriceTV;
      TextView oneYearPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (oneYearPriceTV == null) {
        break missingId;
      }

      id = R.id.oneYearTV;
      TextView oneYearTV = ViewBindings.findChildViewById(rootView, id);
      if (oneYearTV == null) {
        break missingId;
      }

      id = R.id.pkgOneMonth;
      ConstraintLayout pkgOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (pkgOneMonth == null) {
        break missingId;
      }

      id = R.id.pkgOneYear;
      ConstraintLayout pkgOneYear = ViewBindings.findChildViewById(rootView, id);
      if (pkgOneYear == null) {
        break missingId;
      }

      id = R.id.pkgSixMonths;
      ConstraintLayout pkgSixMonths = ViewBindings.findChildViewById(rootView, id);
      if (pkgSixMonths == null) {
        break missingId;
      }

      id = R.id.priceAndDuration1MLayout;
      LinearLayout priceAndDuration1MLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceAndDuration1MLayout == null) {
        break missingId;
      }

      id = R.id.priceAndDuration1YLayout;
      LinearLayout priceAndDuration1YLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceAndDuration1YLayout == null) {
        break missingId;
      }

      id = R.id.priceAndDuration6MLayout;
      LinearLayout priceAndDuration6MLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceAndDuration6MLayout == null) {
        break missingId;
      }

      id = R.id.pricesLayout;
      ConstraintLayout pricesLayout = ViewBindings.findChildViewById(rootView, id);
      if (pricesLayout == null) {
        break missingId;
      }

      // This lookup fills pricesLayout1 from prices_layout. It is distinct from the pricesLayout
      // lookup just above, so both IDs must be present in the layout.
      id = R.id.prices_layout;
      ConstraintLayout pricesLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (pricesLayout1 == null) {
        break missingId;
      }

      // The four radio buttons are looked up one by one like any other child. Each becomes a
      // separate field, and nothing in this binding ties their checked states together.
      id = R.id.radio_monthly;
      RadioButton radioMonthly = ViewBindings.findChildViewById(rootView, id);
      if (radioMonthly == null) {
        break missingId;
      }

      id = R.id.radio_quarterly;
      RadioButton radioQuarterly = ViewBindings.findChildViewById(rootView, id);
      if (radioQuarterly == null) {
        break missingId;
      }

      id = R.id.radio_weekly;
      RadioButton radioWeekly = ViewBindings.findChildViewById(rootView, id);
      if (radioWeekly == null) {
        break missingId;
      }

      id = R.id.radio_yearly;
      RadioButton radioYearly = ViewBindings.findChildViewById(rootView, id);
      if (radioYearly == null) {
        break missingId;
      }

      id = R.id.sixMonthsPriceTV;
      TextView sixMonthsPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthsPriceTV == null) {
        break missingId;
      }

      id = R.id.sixMonthsTV;
      TextView sixMonthsTV = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthsTV == null) {
        break missingId;
      }

      id = R.id.subTitleTV;
      TextView subTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTV == null) {
        break missingId;
      }

      id = R.id.termsOfServiceText;
      TextView termsOfServiceText = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceText == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_cancel_subs;
      TextView tvCancelSubs = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSubs == null) {
        break missingId;
      }

      id = R.id.tv_continue_ads;
      TextView tvContinueAds = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueAds == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_monthly;
      TextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tv_monthly_off;
      TextView tvMonthlyOff = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyOff == null) {
        break missingId;
      }

      id = R.id.tv_per_month;
      TextView tvPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPerMonth == null) {
        break missingId;
      }

      id = R.id.tv_per_quarterly;
      TextView tvPerQuarterly = ViewBindings.findChildViewById(rootView, id);
      if (tvPerQuarterly == null) {
        break missingId;
      }

      id = R.id.tv_per_week;
      TextView tvPerWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPerWeek == null) {
        break missingId;
      }

      id = R.id.tv_per_yearly;
      TextView tvPerYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvPerYearly == null) {
        break missingId;
      }

      // Lookups run in this fixed order, and the first null ends the search. For example, if both
      // tv_pp and tv_terms were absent, this check fails first, id keeps R.id.tv_pp, the message
      // names tv_pp, and tv_terms is never examined.
      id = R.id.tv_pp;
      TextView tvPp = ViewBindings.findChildViewById(rootView, id);
      if (tvPp == null) {
        break missingId;
      }

      id = R.id.tv_price_monthly;
      TextView tvPriceMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMonthly == null) {
        break missingId;
      }

      id = R.id.tv_price_quarterly;
      TextView tvPriceQuarterly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceQuarterly == null) {
        break missingId;
      }

      id = R.id.tv_price_weekly;
      TextView tvPriceWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWeekly == null) {
        break missingId;
      }

      id = R.id.tv_price_yearly;
      TextView tvPriceYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYearly == null) {
        break missingId;
      }

      id = R.id.tv_quarterly;
      TextView tvQuarterly = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterly == null) {
        break missingId;
      }

      id = R.id.tv_quarterly_off;
      TextView tvQuarterlyOff = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterlyOff == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_weekly;
      TextView tvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekly == null) {
        break missingId;
      }

      id = R.id.tv_weekly_off;
      TextView tvWeeklyOff = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyOff == null) {
        break missingId;
      }

      id = R.id.tv_yearly;
      TextView tvYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvYearly == null) {
        break missingId;
      }

      // This is the final required lookup. Only when it passes does control reach the constructor
      // call, which means every earlier view was found.
      id = R.id.tv_yearly_off;
      TextView tvYearlyOff = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyOff == null) {
        break missingId;
      }

      // The root is cast only here, after all child lookups. A root of another class that still
      // contains every child ID therefore fails at this point with a ClassCastException, not with
      // the missing-view exception below.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, autoRenew1M, autoRenew1Y,
          autoRenew6M, bottomLayout, btnSubscribe, clMonthly, clQuarterly, clWeekly, clYearly,
          constraintLayout6, continueBtn, continueWithAdsBtn, crossIcon, duration1M, duration1Y,
          duration6M, image, imageView15, imageView16, imageView17, ivClose,
          nameAndDescription1MLayout, nameAndDescription1YLayout, nameAndDescriptionLayout6M,
          oneMonthPriceTV, oneMonthTV, oneYearPriceTV, oneYearTV, pkgOneMonth, pkgOneYear,
          pkgSixMonths, priceAndDuration1MLayout, priceAndDuration1YLayout, priceAndDuration6MLayout,
          pricesLayout, pricesLayout1, radioMonthly, radioQuarterly, radioWeekly, radioYearly,
          sixMonthsPriceTV, sixMonthsTV, subTitleTV, termsOfServiceText, textView19, textView20,
          textView21, titleTV, tvAuto, tvCancelSubs, tvContinueAds, tvFree, tvMonthly, tvMonthlyOff,
          tvPerMonth, tvPerQuarterly, tvPerWeek, tvPerYearly, tvPp, tvPriceMonthly,
          tvPriceQuarterly, tvPriceWeekly, tvPriceYearly, tvQuarterly, tvQuarterlyOff, tvTerms,
          tvWeekly, tvWeeklyOff, tvYearly, tvYearlyOff);
    }
    // Reached only by a break from the block above. getResourceName turns the numeric ID into its
    // full resource name, which includes the package, the type id and the entry name, such as
    // tv_pp. The name rather than a bare integer is what identifies the absent view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with an unchecked NullPointerException. Neither inflate overload
    // catches it, so it propagates to whoever asked for the binding, and no partially filled
    // binding object is ever created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
