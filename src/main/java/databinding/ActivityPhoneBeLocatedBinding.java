/*
 * Gives the phone-be-located screen typed handles on ten child views, among them an osmdroid
 * MapView and a RecyclerView. inflate builds the tree from activity_phone_be_located and hands the
 * root to bind. bind checks each required id in turn and throws with the resource name of the
 * first one that is absent. The root stays private behind getRoot; every other handle is a public
 * final field set once in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.tracker.numbertracker.R;

import org.osmdroid.views.MapView;

/**
 * Binds R.layout.activity_phone_be_located: the osmdroid map with its buttons, and the bottom
 * sheet (R.id.bottomSheet) with the list of devices tracking this phone.
 */
public final class ActivityPhoneBeLocatedBinding implements ViewBinding {
  /**
   * Declared as CoordinatorLayout because bind casts the root to that class; the layout's root
   * element must match, or binding fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Only looked up here; no map setup such as tile source, zoom or center is done by this class.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView ivMapLayers;

  @NonNull
  public final ImageView ivMapStyle;

  @NonNull
  public final TextView tvMapStyle;

  @NonNull
  public final ImageView ivLastLocation;

  @NonNull
  public final ImageView ivMyLocation;

  @NonNull
  public final ImageView toggleSheetLayout;

  @NonNull
  public final TextView tvShowCode;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final RecyclerView rvTrackers;

  /**
   * Private; bind is the sole way to get an instance, so no field is ever null.
   */
  private ActivityPhoneBeLocatedBinding(@NonNull CoordinatorLayout rootView, @NonNull MapView mapView,
      @NonNull ImageView ivMapLayers, @NonNull ImageView ivMapStyle, @NonNull TextView tvMapStyle,
      @NonNull ImageView ivLastLocation, @NonNull ImageView ivMyLocation,
      @NonNull ImageView toggleSheetLayout, @NonNull TextView tvShowCode, @NonNull TextView tvNoData,
      @NonNull RecyclerView rvTrackers) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.ivMapLayers = ivMapLayers;
    this.ivMapStyle = ivMapStyle;
    this.tvMapStyle = tvMapStyle;
    this.ivLastLocation = ivLastLocation;
    this.ivMyLocation = ivMyLocation;
    this.toggleSheetLayout = toggleSheetLayout;
    this.tvShowCode = tvShowCode;
    this.tvNoData = tvNoData;
    this.rvTrackers = rvTrackers;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent; the root element's layout_ attributes then have no container to be
   * resolved against.
   */
  @NonNull
  public static ActivityPhoneBeLocatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBeLocatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only contributes layout params. The explicit addView
    // afterwards needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_be_located, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBeLocatedBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view so the exception can name it.
    int id;
    // Each lookup writes id first, so a break leaves the id that failed. The checks stop at the
    // first miss: a missing tvShowCode means tvNoData and rvTrackers are never searched.
    missingId: {
      id = R.id.mapView;
      // findChildViewById searches the views below the root and returns null when none carries the
      // id, which the null check relies on. The root itself is not matched.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.ivMapLayers;
      ImageView ivMapLayers = ViewBindings.findChildViewById(rootView, id);
      if (ivMapLayers == null) {
        break missingId;
      }

      id = R.id.ivMapStyle;
      ImageView ivMapStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivMapStyle == null) {
        break missingId;
      }

      id = R.id.tvMapStyle;
      TextView tvMapStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvMapStyle == null) {
        break missingId;
      }

      id = R.id.ivLastLocation;
      ImageView ivLastLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLastLocation == null) {
        break missingId;
      }

      id = R.id.ivMyLocation;
      ImageView ivMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.toggleSheetLayout;
      ImageView toggleSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleSheetLayout == null) {
        break missingId;
      }

      id = R.id.tvShowCode;
      TextView tvShowCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCode == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.rvTrackers;
      RecyclerView rvTrackers = ViewBindings.findChildViewById(rootView, id);
      if (rvTrackers == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views.
      return new ActivityPhoneBeLocatedBinding((CoordinatorLayout) rootView, mapView, ivMapLayers,
          ivMapStyle, tvMapStyle, ivLastLocation, ivMyLocation, toggleSheetLayout, tvShowCode,
          tvNoData, rvTrackers);
    }
    // Converts the numeric id into its package:id/name form, so a missing mapView yields a message
    // ending in id/mapView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
