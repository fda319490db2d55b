/*
 * Binds the dialog_internet layout to typed fields: a RelativeLayout root and four RelativeLayout
 * children that have the same IDs as those bound for dialog_gps. inflate inflates the layout and
 * passes the root to bind. bind resolves the children by ID in field order and throws naming the
 * first one missing, so a returned binding never has a null field.
 */
package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.tracker.numbertracker.R;

public final class DialogInternetBinding implements ViewBinding {
  /**
   * Root kept private; getRoot is its only accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout exitlLayout;

  @NonNull
  public final RelativeLayout row1;

  @NonNull
  public final RelativeLayout row3;

  @NonNull
  public final RelativeLayout yesLayout;

  /**
   * Private so that instances exist only after bind has checked all four children.
   */
  private DialogInternetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout exitlLayout, @NonNull RelativeLayout row1,
      @NonNull RelativeLayout row3, @NonNull RelativeLayout yesLayout) {
    this.rootView = rootView;
    this.exitlLayout = exitlLayout;
    this.row1 = row1;
    this.row3 = row3;
    this.yesLayout = yesLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root, not parent, is returned, while parent still shapes the
    // layout params.
    View root = inflater.inflate(R.layout.dialog_internet, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pair them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInternetBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // Because id is set just before each lookup, a break leaves it at the failing ID; if
    // exitlLayout and yesLayout are both absent, exitlLayout is reported.
    missingId: {
      id = R.id.exitlLayout;
      RelativeLayout exitlLayout = ViewBindings.findChildViewById(rootView, id);
      if (exitlLayout == null) {
        break missingId;
      }

      id = R.id.row1;
      RelativeLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row3;
      RelativeLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.yesLayout;
      RelativeLayout yesLayout = ViewBindings.findChildViewById(rootView, id);
      if (yesLayout == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; otherwise ClassCastException is thrown after the
      // four lookups succeed.
      return new DialogInternetBinding((RelativeLayout) rootView, exitlLayout, row1, row3,
          yesLayout);
    }
    // Converts the int ID to its resource name so the message reads, for example, as the prefix
    // plus a name ending in id/yesLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
