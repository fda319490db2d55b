/*
 * Gives the geofence notification screen typed access to its views. inflate builds the
 * LinearLayout-rooted layout, and bind fetches each of the seven children by id into final fields.
 * bind returns only once all seven are found; the first missing one, in the order the fields are
 * declared, stops it with a NullPointerException naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevex.tracker.numbertracker.R;
import com.mapbox.maps.MapView;

/**
 * Binds R.layout.activity_geo_fencing_notification: the fence's icon, name, place texts, close
 * button and map.
 */
public final class ActivityGeoFencingNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivZone;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLocality;

  @NonNull
  public final TextView txtDescription;

  /**
   * The constructor is private, so bindings come only from bind, which has already checked every
   * view for null.
   */
  private ActivityGeoFencingNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose, @NonNull ImageView ivZone, @NonNull MapView mapView, @NonNull TextView textView, @NonNull TextView tvAddress, @NonNull TextView tvLocality, @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.ivZone = ivZone;
    this.mapView = mapView;
    this.textView = textView;
    this.tvAddress = tvAddress;
    this.tvLocality = tvLocality;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeoFencingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeoFencingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is kept unattached here so inflate returns the layout's root; with attachToParent
    // true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_geo_fencing_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeoFencingNotificationBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view so the exception can name it.
    int id;
    // Breaking out skips the constructor call at the end of the block and goes straight to the
    // throw.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ivZone;
      ImageView ivZone = ViewBindings.findChildViewById(rootView, id);
      if (ivZone == null) {
        break missingId;
      }

      id = R.id.mapView;
      // MapView is looked up like any other child; a view with this id of another type fails the
      // implicit cast.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvLocality;
      TextView tvLocality = ViewBindings.findChildViewById(rootView, id);
      if (tvLocality == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityGeoFencingNotificationBinding((LinearLayout) rootView, imgClose, ivZone, mapView, textView, tvAddress, tvLocality, txtDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
