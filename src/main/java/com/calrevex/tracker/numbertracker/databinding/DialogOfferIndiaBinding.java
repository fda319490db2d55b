/*
 * Binds the dialog_offer_india layout, whose root is a ConstraintLayout, to twenty typed child
 * fields. inflate inflates the layout and passes the root to bind; bind can also be used on a root
 * inflated elsewhere. bind looks up each child by ID in field order. It either returns a binding
 * with every field set or throws a NullPointerException naming the first ID it could not find, so
 * callers never need null checks on the fields.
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

public final class DialogOfferIndiaBinding implements ViewBinding {
  /**
   * Root kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set exactly once by the constructor and is non-null, because bind refuses
   * to build an instance otherwise.
   */
  @NonNull
  public final AppCompatButton btnPremium;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  /**
   * day, hour, min and sec are bound separately from tvDay, tvHrs, tvMins and tvSecs; the layout
   * must contain both sets, or bind throws.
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

  /**
   * Only textView22 and textView26 through textView29 are bound here; a layout change that renames
   * any of them makes bind throw.
   */
  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHrs;

  @NonNull
  public final TextView tvMins;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSecs;

  /**
   * Takes the root plus twenty children, seventeen of them TextView; argument order must match the
   * call in bind, since swapping two TextView arguments would still compile yet bind the wrong
   * views.
   */
  private DialogOfferIndiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPremium, @NonNull ConstraintLayout constraintLayout7,
      @NonNull TextView day, @NonNull TextView hour, @NonNull ImageView ivClose,
      @NonNull TextView min, @NonNull TextView sec, @NonNull TextView textView22,
      @NonNull TextView textView26, @NonNull TextView textView27, @NonNull TextView textView28,
      @NonNull TextView textView29, @NonNull TextView tvDay, @NonNull TextView tvHrs,
      @NonNull TextView tvMins, @NonNull TextView tvNewPrice, @NonNull TextView tvNow,
      @NonNull TextView tvOldPrice, @NonNull TextView tvSale, @NonNull TextView tvSecs) {
    this.rootView = rootView;
    this.btnPremium = btnPremium;
    this.constraintLayout7 = constraintLayout7;
    this.day = day;
    this.hour = hour;
    this.ivClose = ivClose;
    this.min = min;
    this.sec = sec;
    this.textView22 = textView22;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.tvDay = tvDay;
    this.tvHrs = tvHrs;
    this.tvMins = tvMins;
    this.tvNewPrice = tvNewPrice;
    this.tvNow = tvNow;
    this.tvOldPrice = tvOldPrice;
    this.tvSale = tvSale;
    this.tvSecs = tvSecs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfferIndiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfferIndiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the inflated root itself, while a non-null parent still
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.dialog_offer_india, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the tree before the binding is handed back, so a layout missing a child fails
    // here, not at first use.
    return bind(root);
  }

  @NonNull
  public static DialogOfferIndiaBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // id always holds the ID currently being looked up, so a break reports exactly that one; with
    // both btn_premium and tv_secs missing, btn_premium is named because it comes first.
    missingId: {
      id = R.id.btn_premium;
      AppCompatButton btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      // constraintLayout7 is a child ConstraintLayout found by ID, separate from the root.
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

      // ivClose is the only ImageView in this binding.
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

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      // From here on the tv_ IDs are checked; each is required, so one missing label fails the
      // whole bind.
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

      id = R.id.tv_mins;
      TextView tvMins = ViewBindings.findChildViewById(rootView, id);
      if (tvMins == null) {
        break missingId;
      }

      // tv_new_price and tv_old_price are looked up as two distinct views, so both must exist.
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

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_secs;
      TextView tvSecs = ViewBindings.findChildViewById(rootView, id);
      if (tvSecs == null) {
        break missingId;
      }

      // The arguments follow the constructor order: root, btnPremium, constraintLayout7, the four
      // short-named TextViews, the five numbered ones, then the eight tv_ views; the cast throws
      // ClassCastException unless the root is a ConstraintLayout.
      return new DialogOfferIndiaBinding((ConstraintLayout) rootView, btnPremium, constraintLayout7,
          day, hour, ivClose, min, sec, textView22, textView26, textView27, textView28, textView29,
          tvDay, tvHrs, tvMins, tvNewPrice, tvNow, tvOldPrice, tvSale, tvSecs);
    }
    // Reached only through a break; getResourceName turns the int ID into a name such as one
    // ending in id/tv_sale for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
