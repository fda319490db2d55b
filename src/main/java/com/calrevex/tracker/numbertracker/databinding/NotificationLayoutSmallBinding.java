/*
 * Gives typed access to the compact notification layout with three LinearLayout sections. inflate
 * builds the tree from the layout resource and passes the root to bind. bind finds each section by
 * id below the root and keeps them with the root in final fields. Unlike NotificationLayoutBinding
 * it requires no tv_locate, so a tree holding only the three sections binds successfully.
 */
package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.tracker.numbertracker.R;

public final class NotificationLayoutSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCallerId;

  @NonNull
  public final LinearLayout llIp;

  @NonNull
  public final LinearLayout llLocator;

  private NotificationLayoutSmallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCallerId, @NonNull LinearLayout llIp,
      @NonNull LinearLayout llLocator) {
    this.rootView = rootView;
    this.llCallerId = llCallerId;
    this.llIp = llIp;
    this.llLocator = llLocator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is given layout params from parent but left unattached unless attachToParent is
    // true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.notification_layout_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutSmallBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view so the exception can name it.
    int id;
    // Lookups go ll_caller_id, ll_ip, then ll_locator, and the block is left at the first one not
    // found. For example, if only ll_locator is absent, the first two succeed and id ends as
    // R.id.ll_locator.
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

      // Reaching this return means all three sections exist. A root that is not a LinearLayout
      // throws ClassCastException at the cast.
      return new NotificationLayoutSmallBinding((LinearLayout) rootView, llCallerId, llIp,
          llLocator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
