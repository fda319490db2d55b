/*
 * Binds the dialog_offer_usa layout, whose root is a ConstraintLayout, to typed fields for the
 * root and nineteen descendants. inflate inflates the layout and passes the root to bind. bind
 * resolves the descendants by ID in field order and throws naming the first one absent. One field,
 * clParent, is not looked up at all; it is the root itself, so it and getRoot refer to the same
 * view.
 */
package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.tracker.numbertracker.R;

public final class DialogOfferUsaBinding implements ViewBinding {
  /**
   * Root kept private and returned by getRoot; the same object is also published as clParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and non-null once built, because bind throws rather than construct
   * a partial binding.
   */
  @NonNull
  public final AppCompatButton btnPremium;

  /**
   * clParent is not a child: bind assigns it from rootView, so changes made through clParent act
   * on the root.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  /**
   * day, hour, min and sec are bound separately from tvDay, tvHrs, tvMins and tvSecs; all eight
   * must be present in the layout.
   */
  @NonNull
  public final TextView day;

  @NonNull
  public final TextView hour;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView min;

  @NonNull
  public final TextView sec;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHrs;

  @NonNull
  public final TextView tvIndependenceDay;

  @NonNull
  public final TextView tvMins;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvOfferEnds;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvSecs;

  /**
   * Takes the root plus twenty views, sixteen of them TextView; bind must pass them in exactly
   * this order, since swapping two TextView arguments still compiles but binds the wrong views.
   */
  private DialogOfferUsaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPremium, @NonNull ConstraintLayout clParent,
      @NonNull ConstraintLayout constraintLayout7, @NonNull TextView day, @NonNull TextView hour,
      @NonNull ImageView ivClose, @NonNull TextView min, @NonNull TextView sec,
      @NonNull TextView tvDate, @NonNull TextView tvDay, @NonNull TextView tvHrs,
      @NonNull TextView tvIndependenceDay, @NonNull TextView tvMins, @NonNull TextView tvNewPrice,
      @NonNull TextView tvNow, @NonNull TextView tvOff, @NonNull TextView tvOfferEnds,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPercent, @NonNull TextView tvSecs) {
    this.rootView = rootView;
    this.btnPremium = btnPremium;
    this.clParent = clParent;
    this.constraintLayout7 = constraintLayout7;
    this.day = day;
    this.hour = hour;
    this.ivClose = ivClose;
    this.min = min;
    this.sec = sec;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvHrs = tvHrs;
    this.tvIndependenceDay = tvIndependenceDay;
    this.tvMins = tvMins;
    this.tvNewPrice = tvNewPrice;
    this.tvNow = tvNow;
    this.tvOff = tvOff;
    this.tvOfferEnds = tvOfferEnds;
    this.tvOldPrice = tvOldPrice;
    this.tvPercent = tvPercent;
    this.tvSecs = tvSecs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfferUsaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfferUsaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root itself comes back, while parent, if given, still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.dialog_offer_usa, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfferUsaBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // id is set before each lookup, so a break reports the failing one; lookups run in field
    // order, so btn_premium is checked before anything else.
    missingId: {
      id = R.id.btn_premium;
      AppCompatButton btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast and reused, so this step cannot break on a
      // missing ID, but it throws ClassCastException before the remaining lookups if the root is
      // not a ConstraintLayout.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // constraintLayout7 is a separate child ConstraintLayout found by ID, unlike clParent.
      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      // ivClose is the only ImageView bound by this class.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.min;
      TextView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.sec;
      TextView sec = ViewBindings.findChildViewById(rootView, id);
      if (sec == null) {
        break missingId;
      }

      // tv_date and tv_independence_day are required like every other child, so a layout without
      // either makes bind throw.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hrs;
      TextView tvHrs = ViewBindings.findChildViewById(rootView, id);
      if (tvHrs == null) {
        break missingId;
      }

      id = R.id.tv_independence_day;
      TextView tvIndependenceDay = ViewBindings.findChildViewById(rootView, id);
      if (tvIndependenceDay == null) {
        break missingId;
      }

      id = R.id.tv_mins;
      TextView tvMins = ViewBindings.findChildViewById(rootView, id);
      if (tvMins == null) {
        break missingId;
      }

      id = R.id.tv_new_price;
      TextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      // tv_off, tv_offer_ends and tv_percent are bound here; none of them is optional.
      id = R.id.tv_off;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_offer_ends;
      TextView tvOfferEnds = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferEnds == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_secs;
      TextView tvSecs = ViewBindings.findChildViewById(rootView, id);
      if (tvSecs == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field; the result is the same object
      // already held in clParent, and the arguments follow the constructor's order.
      return new DialogOfferUsaBinding((ConstraintLayout) rootView, btnPremium, clParent,
          constraintLayout7, day, hour, ivClose, min, sec, tvDate, tvDay, tvHrs, tvIndependenceDay,
          tvMins, tvNewPrice, tvNow, tvOff, tvOfferEnds, tvOldPrice, tvPercent, tvSecs);
    }
    // getResourceName turns the int ID into a readable name, so a missing tv_percent yields the
    // prefix followed by a name ending in id/tv_percent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
