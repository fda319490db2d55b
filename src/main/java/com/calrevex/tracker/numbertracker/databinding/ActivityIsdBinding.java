/*
 * Gives typed access to the required children of the activity_isd layout: an EditText, a
 * RecyclerView, a ProgressBar, a LinearLayout, a plain View and a nested TopLayoutBinding. bind
 * looks up each one below the given root in field order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.tracker.numbertracker.R;

public final class ActivityIsdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView isdList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TopLayoutBinding topLayout;

  /**
   * Declared as plain View, so any view class under the id view satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ActivityIsdBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bannerLayout,
      @NonNull EditText etSearch, @NonNull RecyclerView isdList, @NonNull ProgressBar progressBar,
      @NonNull TopLayoutBinding topLayout, @NonNull View view) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.etSearch = etSearch;
    this.isdList = isdList;
    this.progressBar = progressBar;
    this.topLayout = topLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs. A true
    // attachToParent then relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_isd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIsdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner_layout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.isdList;
      RecyclerView isdList = ViewBindings.findChildViewById(rootView, id);
      if (isdList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // Created before view is checked; any exception from TopLayoutBinding.bind propagates
      // directly rather than through the missing-id path.
      TopLayoutBinding binding_topLayout = TopLayoutBinding.bind(topLayout);

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must also be a ConstraintLayout, or
      // the cast throws.
      return new ActivityIsdBinding((ConstraintLayout) rootView, bannerLayout, etSearch, isdList,
          progressBar, binding_topLayout, view);
    }
    // For a layout without et_search, the lookups stop after banner_layout, and the message ends
    // in :id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
