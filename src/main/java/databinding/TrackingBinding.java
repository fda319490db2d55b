/*
 * Binds the tracking screen: a Mapbox MapView, an included header exposed as a nested
 * TrackingHeaderBinding, a title, an avatar and a button. bind looks them up in field order. It
 * binds the header through TrackingHeaderBinding.bind as soon as the header view is found. The
 * instance is returned only when every lookup, including the nested one, succeeds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevex.tracker.numbertracker.R;
import com.mapbox.maps.MapView;

public final class TrackingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView mapView;

  /**
   * The included header's own binding; its backIcon and title are reached through this field
   * rather than as direct fields here.
   */
  @NonNull
  public final TrackingHeaderBinding header;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final Button button;

  private TrackingBinding(@NonNull ConstraintLayout rootView, @NonNull MapView mapView, @NonNull TrackingHeaderBinding header, @NonNull TextView titleText, @NonNull ImageView avatar, @NonNull Button button) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.header = header;
    this.titleText = titleText;
    this.avatar = avatar;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives the root its layout params; the addView below attaches it, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before titleText, avatar and button are looked up. A header missing its backIcon or
      // title throws from the nested bind, naming that id, and the later lookups never happen.
      TrackingHeaderBinding binding_header = TrackingHeaderBinding.bind(header);

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Built only after all five lookups pass. The cast requires the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new TrackingBinding((ConstraintLayout) rootView, mapView, binding_header, titleText, avatar, button);
    }
    // Covers only direct lookups; failures inside the nested header bind have already thrown with
    // their own message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

