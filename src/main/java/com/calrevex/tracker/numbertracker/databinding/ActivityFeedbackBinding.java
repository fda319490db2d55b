/*
 * Holds typed references to every view the activity_feedback layout must contain, so callers use
 * fields instead of repeated lookups. Either inflate overload builds the layout tree and passes
 * its root to bind. bind finds each required child by id and stops at the first absent one with a
 * NullPointerException naming it; otherwise it passes all of them to the private constructor.
 * Instances come only from bind and every field is final, so a binding always refers to one fixed
 * tree, whose root getRoot returns.
 */
package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.tracker.numbertracker.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires; it is
   * the very object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * averageIV, averageLayout and averageTV are the first of five parallel ImageView, LinearLayout
   * and TextView triples; bad, excellent, good and poor repeat the pattern below, and bind looks
   * up each member of each triple by its own id.
   */
  @NonNull
  public final ImageView averageIV;

  @NonNull
  public final LinearLayout averageLayout;

  @NonNull
  public final TextView averageTV;

  @NonNull
  public final ImageView badIV;

  @NonNull
  public final LinearLayout badLayout;

  @NonNull
  public final TextView badTV;

  /**
   * A ConstraintLayout nested inside the root, never the root itself: findChildViewById only
   * searches the children of the view passed to bind, so it cannot return rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView contactTV;

  @NonNull
  public final ImageView excellentIV;

  @NonNull
  public final LinearLayout excellentLayout;

  @NonNull
  public final TextView excellentTV;

  /**
   * The one EditText in this binding, and so the only field here through which text typed into the
   * layout can be read.
   */
  @NonNull
  public final EditText feedBackET;

  @NonNull
  public final TextView feedBackTV;

  @NonNull
  public final ImageView goodIV;

  @NonNull
  public final LinearLayout goodLayout;

  @NonNull
  public final TextView goodTV;

  @NonNull
  public final TextView ipTrackerTV;

  @NonNull
  public final TextView isdCodesTV;

  /**
   * The field name comes from the id iv_close; snake_case ids such as average_layout and
   * submit_btn map to camelCase fields, so search the layout by the id shown in bind, not by the
   * field name.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView likeTV;

  @NonNull
  public final ImageView mainIV;

  @NonNull
  public final TextView mainTV;

  @NonNull
  public final TextView numberLocatorTV;

  @NonNull
  public final TextView othersTV;

  @NonNull
  public final ImageView poorIV;

  @NonNull
  public final LinearLayout poorLayout;

  @NonNull
  public final TextView poorTV;

  @NonNull
  public final TextView subTV;

  @NonNull
  public final AppCompatButton submitBtn;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView averageIV,
      @NonNull LinearLayout averageLayout, @NonNull TextView averageTV, @NonNull ImageView badIV,
      @NonNull LinearLayout badLayout, @NonNull TextView badTV,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView contactTV,
      @NonNull ImageView excellentIV, @NonNull LinearLayout excellentLayout,
      @NonNull TextView excellentTV, @NonNull EditText feedBackET, @NonNull TextView feedBackTV,
      @NonNull ImageView goodIV, @NonNull LinearLayout goodLayout, @NonNull TextView goodTV,
      @NonNull TextView ipTrackerTV, @NonNull TextView isdCodesTV, @NonNull ImageView ivClose,
      @NonNull TextView likeTV, @NonNull ImageView mainIV, @NonNull TextView mainTV,
      @NonNull TextView numberLocatorTV, @NonNull TextView othersTV, @NonNull ImageView poorIV,
      @NonNull LinearLayout poorLayout, @NonNull TextView poorTV, @NonNull TextView subTV,
      @NonNull AppCompatButton submitBtn) {
    this.rootView = rootView;
    this.averageIV = averageIV;
    this.averageLayout = averageLayout;
    this.averageTV = averageTV;
    this.badIV = badIV;
    this.badLayout = badLayout;
    this.badTV = badTV;
    this.constraintLayout = constraintLayout;
    this.contactTV = contactTV;
    this.excellentIV = excellentIV;
    this.excellentLayout = excellentLayout;
    this.excellentTV = excellentTV;
    this.feedBackET = feedBackET;
    this.feedBackTV = feedBackTV;
    this.goodIV = goodIV;
    this.goodLayout = goodLayout;
    this.goodTV = goodTV;
    this.ipTrackerTV = ipTrackerTV;
    this.isdCodesTV = isdCodesTV;
    this.ivClose = ivClose;
    this.likeTV = likeTV;
    this.mainIV = mainIV;
    this.mainTV = mainTV;
    this.numberLocatorTV = numberLocatorTV;
    this.othersTV = othersTV;
    this.poorIV = poorIV;
    this.poorLayout = poorLayout;
    this.poorTV = poorTV;
    this.subTV = subTV;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns exactly the view given to bind; after inflate this is the freshly inflated layout
    // root, already added to the parent when attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root has no parent until something adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested: with false the inflater returns the
    // layout's own root, not the parent, and that root is what bind casts to ConstraintLayout. The
    // parent is still passed so the inflater can build layout params from it.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly; the
    // root is added before bind runs, so if bind throws, the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the layout lacks badTV, the lookups from averageIV through badLayout succeed. id
   * is then set to R.id.badTV, the lookup returns null, and control breaks out of the block. The
   * exception names badTV's resource, and no binding is created for a partly found tree.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label and the String declared after the block are both called missingId; Java keeps
    // labels and variables in separate namespaces, so they do not clash.
    missingId: {
      // Each step assigns id before the lookup, so at any break id still holds the id that failed;
      // if the lookup came first, the message would name the previous view.
      id = R.id.averageIV;
      // findChildViewById returns null when rootView is not a ViewGroup, so a non-container root
      // fails here on the first id. Because the result is assigned to a concrete type, a view of
      // an incompatible class under an id raises ClassCastException at that assignment instead of
      // the missing-view message.
      ImageView averageIV = ViewBindings.findChildViewById(rootView, id);
      if (averageIV == null) {
        break missingId;
      }

      id = R.id.average_layout;
      LinearLayout averageLayout = ViewBindings.findChildViewById(rootView, id);
      if (averageLayout == null) {
        break missingId;
      }

      id = R.id.averageTV;
      TextView averageTV = ViewBindings.findChildViewById(rootView, id);
      if (averageTV == null) {
        break missingId;
      }

      id = R.id.badIV;
      ImageView badIV = ViewBindings.findChildViewById(rootView, id);
      if (badIV == null) {
        break missingId;
      }

      id = R.id.bad_layout;
      LinearLayout badLayout = ViewBindings.findChildViewById(rootView, id);
      if (badLayout == null) {
        break missingId;
      }

      id = R.id.badTV;
      TextView badTV = ViewBindings.findChildViewById(rootView, id);
      if (badTV == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.contactTV;
      TextView contactTV = ViewBindings.findChildViewById(rootView, id);
      if (contactTV == null) {
        break missingId;
      }

      id = R.id.excellentIV;
      ImageView excellentIV = ViewBindings.findChildViewById(rootView, id);
      if (excellentIV == null) {
        break missingId;
      }

      id = R.id.excellent_layout;
      LinearLayout excellentLayout = ViewBindings.findChildViewById(rootView, id);
      if (excellentLayout == null) {
        break missingId;
      }

      id = R.id.excellentTV;
      TextView excellentTV = ViewBindings.findChildViewById(rootView, id);
      if (excellentTV == null) {
        break missingId;
      }

      id = R.id.feedBackET;
      EditText feedBackET = ViewBindings.findChildViewById(rootView, id);
      if (feedBackET == null) {
        break missingId;
      }

      id = R.id.feedBackTV;
      TextView feedBackTV = ViewBindings.findChildViewById(rootView, id);
      if (feedBackTV == null) {
        break missingId;
      }

      id = R.id.goodIV;
      ImageView goodIV = ViewBindings.findChildViewById(rootView, id);
      if (goodIV == null) {
        break missingId;
      }

      id = R.id.good_layout;
      LinearLayout goodLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodLayout == null) {
        break missingId;
      }

      id = R.id.goodTV;
      TextView goodTV = ViewBindings.findChildViewById(rootView, id);
      if (goodTV == null) {
        break missingId;
      }

      id = R.id.ipTrackerTV;
      TextView ipTrackerTV = ViewBindings.findChildViewById(rootView, id);
      if (ipTrackerTV == null) {
        break missingId;
      }

      id = R.id.isdCodesTV;
      TextView isdCodesTV = ViewBindings.findChildViewById(rootView, id);
      if (isdCodesTV == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.likeTV;
      TextView likeTV = ViewBindings.findChildViewById(rootView, id);
      if (likeTV == null) {
        break missingId;
      }

      id = R.id.mainIV;
      ImageView mainIV = ViewBindings.findChildViewById(rootView, id);
      if (mainIV == null) {
        break missingId;
      }

      id = R.id.mainTV;
      TextView mainTV = ViewBindings.findChildViewById(rootView, id);
      if (mainTV == null) {
        break missingId;
      }

      id = R.id.numberLocatorTV;
      TextView numberLocatorTV = ViewBindings.findChildViewById(rootView, id);
      if (numberLocatorTV == null) {
        break missingId;
      }

      id = R.id.othersTV;
      TextView othersTV = ViewBindings.findChildViewById(rootView, id);
      if (othersTV == null) {
        break missingId;
      }

      id = R.id.poorIV;
      ImageView poorIV = ViewBindings.findChildViewById(rootView, id);
      if (poorIV == null) {
        break missingId;
      }

      id = R.id.poor_layout;
      LinearLayout poorLayout = ViewBindings.findChildViewById(rootView, id);
      if (poorLayout == null) {
        break missingId;
      }

      id = R.id.poorTV;
      TextView poorTV = ViewBindings.findChildViewById(rootView, id);
      if (poorTV == null) {
        break missingId;
      }

      id = R.id.subTV;
      TextView subTV = ViewBindings.findChildViewById(rootView, id);
      if (subTV == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      // Last required lookup; reaching the return below means every earlier lookup found its view.
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all child lookups have passed. Arguments must stay in
      // constructor order.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, averageIV, averageLayout,
          averageTV, badIV, badLayout, badTV, constraintLayout, contactTV, excellentIV,
          excellentLayout, excellentTV, feedBackET, feedBackTV, goodIV, goodLayout, goodTV,
          ipTrackerTV, isdCodesTV, ivClose, likeTV, mainIV, mainTV, numberLocatorTV, othersTV,
          poorIV, poorLayout, poorTV, subTV, submitBtn);
    }
    // Turns the numeric id into its package:type/entry name, so a missing badTV yields a message
    // ending in :id/badTV.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so an absent view surfaces here and no field of a constructed binding
    // is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
