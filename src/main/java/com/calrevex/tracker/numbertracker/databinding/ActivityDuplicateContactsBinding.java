/*
 * Binds the duplicate-contacts layout: inflate creates R.layout.activity_duplicate_contacts and
 * calls bind, which finds the RecyclerView and the included top layout. bind wraps the top layout
 * with TopLayoutBinding.bind and stores both, and a missing id raises a NullPointerException
 * naming it.
 */
package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.tracker.numbertracker.R;

public final class ActivityDuplicateContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * A nested binding, not a view: callers reach the included layout's children through it.
   */
  @NonNull
  public final TopLayoutBinding topLayout;

  private ActivityDuplicateContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rv, @NonNull TopLayoutBinding topLayout) {
    this.rootView = rootView;
    this.rv = rv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuplicateContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuplicateContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_duplicate_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuplicateContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      // Looked up as a plain View because TopLayoutBinding.bind takes the included root, and that
      // call happens only after this null check.
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      TopLayoutBinding binding_topLayout = TopLayoutBinding.bind(topLayout);

      return new ActivityDuplicateContactsBinding((ConstraintLayout) rootView, rv,
          binding_topLayout);
    }
    // id still names whichever of rv or top_layout was missing; they are checked in that order, so
    // rv is reported if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
