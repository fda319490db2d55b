/*
 * Gives typed access to a custom tab view whose root ConstraintLayout is exposed both through
 * getRoot and as relativeLayout3, plus a required title text view. inflate builds the tree from
 * the layout resource and passes the root to bind, which does one lookup.
 */
package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.tracker.numbertracker.R;

public final class TabLayoutCustomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout relativeLayout3;

  @NonNull
  public final TextView tabTitle;

  private TabLayoutCustomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout relativeLayout3, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.relativeLayout3 = relativeLayout3;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutCustomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutCustomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens just when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.tab_layout_custome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutCustomeBinding bind(@NonNull View rootView) {
    // The root cast comes first, so a root that is not a ConstraintLayout throws
    // ClassCastException before tab_title is searched for. relativeLayout3 and rootView then hold
    // the same object.
    ConstraintLayout relativeLayout3 = (ConstraintLayout) rootView;

    TextView tabTitle = ViewBindings.findChildViewById(rootView, R.id.tab_title);
    // With one required child, the id is used directly instead of being tracked in a variable. A
    // missing tab_title throws with its full resource name.
    if (tabTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tab_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TabLayoutCustomeBinding((ConstraintLayout) rootView, relativeLayout3, tabTitle);
  }
}
