/*
 * Gives typed access to the alert screen's views, including a Mapbox MapView, after the layout is
 * inflated or when an existing root is handed in. bind resolves seven ids in alphabetical field
 * order. It returns an instance rooted at a LinearLayout, or throws NullPointerException naming
 * the first missing id. The map view is only located here; nothing in this class starts or
 * configures it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Binds R.layout.notification: the alert screen's avatar, title, user name, status and place texts,
 * map and location button.
 */
public final class NotificationBinding implements ViewBinding {
  /**
   * The layout's top element must be a LinearLayout, because bind casts the supplied root to this
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final Button locationButton;

  /**
   * Only found and stored; map setup and any lifecycle calls it needs are left to the code that
   * holds this binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userNameText;

  private NotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText, @NonNull ImageView avatarImage, @NonNull Button locationButton, @NonNull MapView mapView, @NonNull TextView statusText, @NonNull TextView titleText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.avatarImage = avatarImage;
    this.locationButton = locationButton;
    this.mapView = mapView;
    this.statusText = statusText;
    this.titleText = titleText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout params until
    // someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. attachToParent true with a
    // null parent throws at the addView below.
    View root = inflater.inflate(R.layout.notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view so the exception can name it.
    int id;
    // The lookups follow the field order (address, avatar, location button, map, status, title,
    // user name). For example, a missing statusText leaves id at R.id.statusText after the first
    // four are found, and titleText and userNameText are never searched.
    missingId: {
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.locationButton;
      Button locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new NotificationBinding((LinearLayout) rootView, addressText, avatarImage, locationButton, mapView, statusText, titleText, userNameText);
    }
    // Maps the remembered id to its resource name for the message; an id with no resource throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
