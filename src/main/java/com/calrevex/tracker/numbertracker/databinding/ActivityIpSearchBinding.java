/*
 * Gives typed access to the required children of the activity_ip_search layout: a button, an
 * EditText, an image view, two text views, a plain View and a nested TopLayoutBinding for
 * top_layout. inflate creates the tree, and bind resolves each child by id in field order. The
 * first id not found produces a NullPointerException carrying its resource name. Otherwise the
 * private constructor stores the children as final fields beside the ConstraintLayout root that
 * getRoot returns.
 */
package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.tracker.numbertracker.R;

public final class ActivityIpSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText edAddress;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TopLayoutBinding topLayout;

  @NonNull
  public final View view;

  /**
   * Parameter order matches bind's call; textView4 and textView5 share a type, so swapping them
   * would compile and bind each field to the other view.
   */
  private ActivityIpSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerLayout, @NonNull Button btnSearch, @NonNull EditText edAddress,
      @NonNull ImageView imageView9, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TopLayoutBinding topLayout, @NonNull View view) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.btnSearch = btnSearch;
    this.edAddress = edAddress;
    this.imageView9 = imageView9;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.topLayout = topLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root itself because attachToRoot is false; the root joins
    // the parent only through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ip_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner_layout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.ed_address;
      // Typed EditText, so a view of an unrelated class under ed_address fails with
      // ClassCastException at this assignment rather than with the missing-view message.
      EditText edAddress = ViewBindings.findChildViewById(rootView, id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // Built as soon as top_layout is found and before view is checked, so if view is missing the
      // exception is thrown after this nested binding already exists.
      TopLayoutBinding binding_topLayout = TopLayoutBinding.bind(topLayout);

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityIpSearchBinding((ConstraintLayout) rootView, bannerLayout, btnSearch,
          edAddress, imageView9, textView4, textView5, binding_topLayout, view);
    }
    // If only view is absent, id is R.id.view here and the message ends in :id/view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
