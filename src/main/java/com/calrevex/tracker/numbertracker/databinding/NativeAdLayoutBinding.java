/*
 * Wraps the native ad layout, whose root LinearLayout doubles as the ad unit container, so bind
 * does no child lookups and simply stores the root twice.
 */
package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrevex.tracker.numbertracker.R;

import java.util.Objects;

public final class NativeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adUnit;

  private NativeAdLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adUnit) {
    this.rootView = rootView;
    this.adUnit = adUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is sized with parent's layout params and attached only when asked. attachToParent
    // true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.native_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLayoutBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before the cast. After
    // this, the only remaining failure is a root that is not a LinearLayout.
    Objects.requireNonNull(rootView, "rootView");

    // adUnit and rootView end up as the same object, so getRoot and adUnit can be used
    // interchangeably.
    LinearLayout adUnit = (LinearLayout) rootView;

    return new NativeAdLayoutBinding((LinearLayout) rootView, adUnit);
  }
}
