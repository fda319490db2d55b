/*
 * Gives typed access to a language choice row with a name text view and a selection image. inflate
 * builds the tree from the layout resource and passes the root to bind. bind looks both children
 * up by id below the root and keeps them with the root in final fields. If either child is absent,
 * binding fails with an exception naming the first missing id.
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

public final class RvLanguageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView langugeName;

  @NonNull
  public final ImageView selectedLanguage;

  private RvLanguageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView langugeName,
      @NonNull ImageView selectedLanguage) {
    this.rootView = rootView;
    this.langugeName = langugeName;
    this.selectedLanguage = selectedLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives correct layout params. attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.rv_language_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvLanguageLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view so the exception can name it.
    int id;
    // The name view is looked up before the selection image, so if both are absent the message
    // names langugeName. If only selectedLanguage is absent, id holds R.id.selectedLanguage when
    // the block is left.
    missingId: {
      id = R.id.langugeName;
      TextView langugeName = ViewBindings.findChildViewById(rootView, id);
      if (langugeName == null) {
        break missingId;
      }

      id = R.id.selectedLanguage;
      ImageView selectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (selectedLanguage == null) {
        break missingId;
      }

      // All children were found at this point. The root must still be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new RvLanguageLayoutBinding((ConstraintLayout) rootView, langugeName,
          selectedLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
