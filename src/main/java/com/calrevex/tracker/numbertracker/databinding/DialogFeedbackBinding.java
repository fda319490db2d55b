/*
 * Wraps the views of the dialog_feedback layout so callers reach its children through typed fields
 * instead of repeated lookups. Callers usually start with inflate, which inflates the layout and
 * hands the root to bind; bind can also be called directly on a root that is already inflated.
 * bind resolves each child by ID in a fixed order. It either builds the binding with every
 * reference set or throws naming the first ID it could not find, so a returned instance never
 * holds a null field.
 */
package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.tracker.numbertracker.R;

public final class DialogFeedbackBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is a descendant of the root found by ID in bind, assigned once by the
   * constructor and never null.
   */
  @NonNull
  public final ConstraintLayout boxView;

  @NonNull
  public final TextView dialogTxt;

  @NonNull
  public final ConstraintLayout dialogTxtLayout;

  @NonNull
  public final EditText ed;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatButton noBtn;

  @NonNull
  public final View view;

  @NonNull
  public final TextView warningTxt;

  @NonNull
  public final AppCompatButton yesBtn;

  /**
   * Private so that instances come only from bind, after every reference has passed its null
   * check.
   */
  private DialogFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxView, @NonNull TextView dialogTxt,
      @NonNull ConstraintLayout dialogTxtLayout, @NonNull EditText ed,
      @NonNull ImageView imageView, @NonNull AppCompatButton noBtn, @NonNull View view,
      @NonNull TextView warningTxt, @NonNull AppCompatButton yesBtn) {
    this.rootView = rootView;
    this.boxView = boxView;
    this.dialogTxt = dialogTxt;
    this.dialogTxtLayout = dialogTxtLayout;
    this.ed = ed;
    this.imageView = imageView;
    this.noBtn = noBtn;
    this.view = view;
    this.warningTxt = warningTxt;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params suited
    // to parent but still return the root itself rather than parent; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed;
    // lookups follow field order, so if both ed and yesBtn are absent the error names ed.
    missingId: {
      id = R.id.box_view;
      ConstraintLayout boxView = ViewBindings.findChildViewById(rootView, id);
      if (boxView == null) {
        break missingId;
      }

      id = R.id.dialogTxt;
      TextView dialogTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogTxt == null) {
        break missingId;
      }

      id = R.id.dialogTxtLayout;
      ConstraintLayout dialogTxtLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogTxtLayout == null) {
        break missingId;
      }

      id = R.id.ed;
      EditText ed = ViewBindings.findChildViewById(rootView, id);
      if (ed == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.noBtn;
      AppCompatButton noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.warningTxt;
      TextView warningTxt = ViewBindings.findChildViewById(rootView, id);
      if (warningTxt == null) {
        break missingId;
      }

      id = R.id.yesBtn;
      AppCompatButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, and only after all nine child lookups succeed.
      return new DialogFeedbackBinding((ConstraintLayout) rootView, boxView, dialogTxt,
          dialogTxtLayout, ed, imageView, noBtn, view, warningTxt, yesBtn);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so a missing
    // ed yields the message prefix followed by a name ending in id/ed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
