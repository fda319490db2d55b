/*
 * Gives typed access to a notification layout with three LinearLayout sections and a text view.
 * inflate builds the tree from the layout resource and hands the root to bind. bind resolves all
 * four children by id below the root and stores them with the root in final fields. If any child
 * is absent it throws, naming the first id missing in lookup order, so no section reference can be
 * null once an instance exists.
 */
package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.tracker.numbertracker.R;

public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCallerId;

  @NonNull
  public final LinearLayout llIp;

  @NonNull
  public final LinearLayout llLocator;

  @NonNull
  public final TextView tvLocate;

  private NotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCallerId, @NonNull LinearLayout llIp,
      @NonNull LinearLayout llLocator, @NonNull TextView tvLocate) {
    this.rootView = rootView;
    this.llCallerId = llCallerId;
    this.llIp = llIp;
    this.llLocator = llLocator;
    this.tvLocate = tvLocate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching is a separate, optional step that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view so the exception can name it.
    int id;
    // Children are checked in the order ll_caller_id, ll_ip, ll_locator, tv_locate, and a failure
    // at any step skips the rest. For example, if ll_ip and tv_locate are both absent, the message
    // names ll_ip only.
    missingId: {
      id = R.id.ll_caller_id;
      LinearLayout llCallerId = ViewBindings.findChildViewById(rootView, id);
      if (llCallerId == null) {
        break missingId;
      }

      id = R.id.ll_ip;
      LinearLayout llIp = ViewBindings.findChildViewById(rootView, id);
      if (llIp == null) {
        break missingId;
      }

      id = R.id.ll_locator;
      LinearLayout llLocator = ViewBindings.findChildViewById(rootView, id);
      if (llLocator == null) {
        break missingId;
      }

      id = R.id.tv_locate;
      TextView tvLocate = ViewBindings.findChildViewById(rootView, id);
      if (tvLocate == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here even though
      // all four children were found.
      return new NotificationLayoutBinding((LinearLayout) rootView, llCallerId, llIp, llLocator,
          tvLocate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
