/*
 * Gives typed access to an upgrade offer item: a button, two images and two text views laid over a
 * ConstraintLayout that is itself exposed as bg. inflate builds the tree from the layout resource
 * and passes the root to bind. bind takes bg from the root directly, then resolves five children
 * by id in a fixed order. It either returns a holder whose final fields are all set or throws
 * naming the first id it could not find.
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

public final class ItemviewPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object that getRoot returns, since bind uses the root itself for it instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final AppCompatButton btnUpgrade;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPrice;

  private ItemviewPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bg,
      @NonNull AppCompatButton btnUpgrade, @NonNull ImageView ivCrown, @NonNull ImageView ivPerson,
      @NonNull TextView tvDuration, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnUpgrade = btnUpgrade;
    this.ivCrown = ivCrown;
    this.ivPerson = ivPerson;
    this.tvDuration = tvDuration;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached. With attachToParent true a
    // null parent makes addView fail.
    View root = inflater.inflate(R.layout.itemview_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewPremiumBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view so the exception can name it.
    int id;
    missingId: {
      // bg is cast from the root before any id is checked, so a root that is not a
      // ConstraintLayout throws ClassCastException and no missing-id message is ever built for it.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      // The five lookups run button, crown image, person image, duration, then price. When several
      // are missing, only the earliest in this order is reported. For example, with iv_person and
      // tv_price both absent, id holds R.id.iv_person when the block is left.
      id = R.id.btn_upgrade;
      AppCompatButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.iv_person;
      ImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // rootView and bg are passed the same object here. Changing bg's appearance therefore
      // changes the root.
      return new ItemviewPremiumBinding((ConstraintLayout) rootView, bg, btnUpgrade, ivCrown,
          ivPerson, tvDuration, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
