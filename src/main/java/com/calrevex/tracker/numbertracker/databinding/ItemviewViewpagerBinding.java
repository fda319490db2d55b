/*
 * Gives typed access to a pager page layout with one image and two text views. inflate builds the
 * tree from the layout resource and passes the root to bind. bind resolves each child by id below
 * the root and builds a holder whose fields are final. Any child it cannot find stops binding with
 * an exception that names the first missing id, so callers can fill the page without null checks
 * on these fields.
 */
package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.tracker.numbertracker.R;

public final class ItemviewViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvHeading;

  private ItemviewViewpagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIntro,
      @NonNull TextView tvDetails, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.ivIntro = ivIntro;
    this.tvDetails = tvDetails;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params keeps the attach under the caller's control. When
    // attachToParent is set, parent must not be null.
    View root = inflater.inflate(R.layout.itemview_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewViewpagerBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view so the exception can name it.
    int id;
    // The block is left with id set to whichever of iv_intro, tv_details and tv_heading was first
    // found absent, checked in that order. If only tv_heading is missing, the first two lookups
    // succeed and id ends as R.id.tv_heading.
    missingId: {
      id = R.id.iv_intro;
      ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // Getting here means all three children exist. A root of a type other than ConstraintLayout
      // still fails at this cast.
      return new ItemviewViewpagerBinding((ConstraintLayout) rootView, ivIntro, tvDetails,
          tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
