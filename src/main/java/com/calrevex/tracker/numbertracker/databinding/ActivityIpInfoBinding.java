/*
 * Gives typed access to the required children of the activity_ip_info layout, including a nested
 * TopLayoutBinding for the top_layout view. inflate produces the tree, and bind looks up each
 * child below the root in a fixed order, wrapping top_layout in its own binding as soon as it is
 * found. The first absent id stops the search and is reported in a NullPointerException. The root
 * is cast to ConstraintLayout and returned by getRoot, while mainLayout is a second
 * ConstraintLayout found beneath it.
 */
package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.tracker.numbertracker.R;

public final class ActivityIpInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final RecyclerView ipInfoList;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RelativeLayout nativeLayoutContainer;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final TopLayoutBinding topLayout;

  @NonNull
  public final TextView tvSignUp;

  /**
   * Typed as plain View, so any view class under the id view satisfies bind and no cast can fail
   * for it.
   */
  @NonNull
  public final View view;

  private ActivityIpInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerLayout, @NonNull RecyclerView ipInfoList,
      @NonNull ConstraintLayout mainLayout, @NonNull RelativeLayout nativeLayoutContainer,
      @NonNull NestedScrollView scrollView2, @NonNull TopLayoutBinding topLayout,
      @NonNull TextView tvSignUp, @NonNull View view) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.ipInfoList = ipInfoList;
    this.mainLayout = mainLayout;
    this.nativeLayoutContainer = nativeLayoutContainer;
    this.scrollView2 = scrollView2;
    this.topLayout = topLayout;
    this.tvSignUp = tvSignUp;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from it while
    // still returning the root itself; the separate addView keeps bind working on that root.
    View root = inflater.inflate(R.layout.activity_ip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner_layout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.ipInfoList;
      RecyclerView ipInfoList = ViewBindings.findChildViewById(rootView, id);
      if (ipInfoList == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nativeLayoutContainer;
      RelativeLayout nativeLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeLayoutContainer == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // Wrapped before tvSignUp and view are checked, so if either of those is missing, the nested
      // binding is built and then discarded when the exception is thrown.
      TopLayoutBinding binding_topLayout = TopLayoutBinding.bind(topLayout);

      id = R.id.tvSignUp;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, the cast throws ClassCastException rather
      // than the missing-view message.
      return new ActivityIpInfoBinding((ConstraintLayout) rootView, bannerLayout, ipInfoList,
          mainLayout, nativeLayoutContainer, scrollView2, binding_topLayout, tvSignUp, view);
    }
    // For a layout lacking tvSignUp, id still holds R.id.tvSignUp here, and the message ends with
    // its resource name in package:id/tvSignUp form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
