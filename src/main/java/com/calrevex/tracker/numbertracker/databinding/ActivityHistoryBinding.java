/*
 * Gives typed access to the three required children of the activity_history layout, one of which
 * is itself a binding. inflate builds the tree and passes its root to bind. bind looks up each
 * child by id, wraps the top_layout view with TopLayoutBinding.bind, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.calrevex.tracker.numbertracker.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout historyFrameLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A nested binding rather than a view, built in bind from the view with id top_layout, so the
   * included layout's views are reached through it and not through this class.
   */
  @NonNull
  public final TopLayoutBinding topLayout;

  private ActivityHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout historyFrameLayout, @NonNull TabLayout tabLayout,
      @NonNull TopLayoutBinding topLayout) {
    this.rootView = rootView;
    this.historyFrameLayout = historyFrameLayout;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts; when
    // attaching is requested, addView is called on the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.history_frame_layout;
      FrameLayout historyFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyFrameLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // Runs only after top_layout is found; any exception from TopLayoutBinding.bind leaves this
      // method directly instead of going through the missing-id message.
      TopLayoutBinding binding_topLayout = TopLayoutBinding.bind(topLayout);

      return new ActivityHistoryBinding((ConstraintLayout) rootView, historyFrameLayout, tabLayout,
          binding_topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
