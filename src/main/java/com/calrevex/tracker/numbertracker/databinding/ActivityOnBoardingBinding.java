/*
 * Turns the inflated activity_on_boarding layout into a binding with one final field per required
 * child view. Each inflate overload ends in bind, which checks the three ids in field order and
 * throws on the first absent one. No instance therefore exists without all three views.
 */
package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calrevex.tracker.numbertracker.R;

/** Binds R.layout.activity_on_boarding: the intro pager, its skip link and next button. */
public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * Stores the views that bind found; being private, it cannot be called with nulls from outside.
   */
  private ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager viewPager, @NonNull TextView tvSkip, @NonNull AppCompatButton btnNext) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tvSkip = tvSkip;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only, and attaching happens below, so bind always gets the
    // inflated root.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    // Tracks the id under test for the error message after the labelled block.
    int id;
    missingId: {
      id = R.id.view_pager;
      // A ViewPager is expected here; a view of another class with this id throws
      // ClassCastException on assignment.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      return new ActivityOnBoardingBinding((ConstraintLayout) rootView, viewPager, tvSkip, btnNext);
    }
    // For example, if tv_skip is absent, view_pager has passed and id is R.id.tv_skip. The thrown
    // message then carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
