/*
 * Gives typed access to three required views of the fragment_number_locator layout, whose root
 * here is a LinearLayout rather than a ConstraintLayout. inflate produces the tree, and bind
 * resolves each id in order and builds the binding. bind throws on the first absent view.
 */
package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.tracker.numbertracker.R;
import com.hbb20.CountryCodePicker;

/** Binds R.layout.fragment_number_locator: the country picker, the number field and the search button. */
public final class FragmentNumberLocatorBinding implements ViewBinding {
  /**
   * The layout root as passed to bind; getRoot hands it out as the view to display.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText edNumber;

  @NonNull
  public final Button btnSearch;

  private FragmentNumberLocatorBinding(@NonNull LinearLayout rootView, @NonNull CountryCodePicker ccp,
      @NonNull EditText edNumber, @NonNull Button btnSearch) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.edNumber = edNumber;
    this.btnSearch = btnSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumberLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Passing a container with attachToParent false gives the root correct
    // layout params without adding it to that container.
    View root = inflater.inflate(R.layout.fragment_number_locator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumberLocatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ccp;
      // The picker class comes from the com.hbb20 library. A view with this id but of another
      // class throws ClassCastException here.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.edNumber;
      EditText edNumber = ViewBindings.findChildViewById(rootView, id);
      if (edNumber == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; rootView must be a LinearLayout for this
      // cast.
      return new FragmentNumberLocatorBinding((LinearLayout) rootView, ccp, edNumber, btnSearch);
    }
    // For example, a missing edNumber leaves id at R.id.edNumber, and its resource name goes into
    // the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
