/*
 * Holds typed references to the geofence-circle screen's views so the screen never calls
 * findViewById. The static inflate methods build the layout, and bind collects each view into a
 * final field, wrapping the included header in CircleHeaderBinding. The fields are set once in the
 * private constructor and are all non-null, since bind either finds every view or throws. getRoot
 * returns the root with its LinearLayout type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevex.tracker.numbertracker.R;
import com.mapbox.maps.MapView;

/**
 * Binds R.layout.activity_create_geo_fence_circle: the header, the map with its layers and location
 * buttons, the member list, the radius seek bar with its label and slider button, and Save.
 */
public final class ActivityCreateGeoFenceCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCurrentLocation;

  @NonNull
  public final ImageView btnLayers;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CircleHeaderBinding header;

  @NonNull
  public final MapView map;

  @NonNull
  public final SeekBar pb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView slider;

  @NonNull
  public final TextView tv3;

  /**
   * The constructor is private so a binding only comes from bind, which has checked every argument
   * for null.
   */
  private ActivityCreateGeoFenceCircleBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCurrentLocation, @NonNull ImageView btnLayers, @NonNull Button btnSave, @NonNull CircleHeaderBinding header, @NonNull MapView map, @NonNull SeekBar pb, @NonNull RecyclerView recyclerView, @NonNull ImageView slider, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.btnCurrentLocation = btnCurrentLocation;
    this.btnLayers = btnLayers;
    this.btnSave = btnSave;
    this.header = header;
    this.map = map;
    this.pb = pb;
    this.recyclerView = recyclerView;
    this.slider = slider;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGeoFenceCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root neither gets layout params from a container
    // nor is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGeoFenceCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate returning the layout's root instead of the parent. addView below
    // attaches it only when attachToParent is set, and a null parent with true would throw there.
    View root = inflater.inflate(R.layout.activity_create_geo_fence_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGeoFenceCircleBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view so the exception can name it.
    int id;
    // Every failed lookup breaks out of this block, skipping the constructor and falling through
    // to the throw below.
    missingId: {
      id = R.id.btnCurrentLocation;
      ImageView btnCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentLocation == null) {
        break missingId;
      }

      id = R.id.btnLayers;
      ImageView btnLayers = ViewBindings.findChildViewById(rootView, id);
      if (btnLayers == null) {
        break missingId;
      }

      id = R.id.btnSave;
      // The lookup's type comes from the variable, so a view with this id that is not a Button
      // fails with ClassCastException here rather than returning null.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header is an include; its own bind checks the header's children and may throw before
      // the map and the rest are looked up.
      CircleHeaderBinding header = CircleHeaderBinding.bind(headerView);

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.pb;
      SeekBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.slider;
      ImageView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      return new ActivityCreateGeoFenceCircleBinding((LinearLayout) rootView, btnCurrentLocation, btnLayers, btnSave, header, map, pb, recyclerView, slider, tv3);
    }
    // getResourceName turns the stored id into its full resource name for the message, for example
    // the name of R.id.pb when the seek bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
