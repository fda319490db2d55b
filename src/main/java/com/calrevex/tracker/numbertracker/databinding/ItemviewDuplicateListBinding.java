/*
 * Gives typed access to a selectable duplicate-list row holding a checkbox and two text views.
 * inflate builds the tree from the layout resource and passes the root to bind. bind resolves each
 * child by id below the root, in a fixed order, and builds a holder with final fields. The first
 * id that cannot be found is turned into an exception carrying its full resource name, so a row
 * with a missing view is caught when it is bound rather than when a field is used.
 */
package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.tracker.numbertracker.R;

public final class ItemviewDuplicateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private ItemviewDuplicateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewDuplicateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewDuplicateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params. The optional
    // addView is the only attach, so the view is never added twice.
    View root = inflater.inflate(R.layout.itemview_duplicate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewDuplicateListBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view so the exception can name it.
    int id;
    // Lookups run in the order checkbox, tv_name, tv_number, and that order decides which id is
    // reported. If both checkbox and tv_number are absent, only checkbox is named, because the
    // block is left at the first failure.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // All three children were found here. The root cast still throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemviewDuplicateListBinding((ConstraintLayout) rootView, checkbox, tvName,
          tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
