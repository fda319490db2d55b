/*
 * Binds the history-on-map layout: the included circle header, the number text, an image and the
 * map view. bind resolves them by id in that order and returns a binding only when all are found,
 * while inflate builds the tree first and optionally attaches it. Callers read the views through
 * the final fields and getRoot.
 */
package databinding;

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
import com.mapbox.maps.MapView;

public final class ActivityDrawHistoryOnMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleHeaderBinding header;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final ImageView img;

  @NonNull
  public final MapView map;

  private ActivityDrawHistoryOnMapBinding(@NonNull ConstraintLayout rootView, @NonNull CircleHeaderBinding header, @NonNull TextView tvNumber, @NonNull ImageView img, @NonNull MapView map) {
    this.rootView = rootView;
    this.header = header;
    this.tvNumber = tvNumber;
    this.img = img;
    this.map = map;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawHistoryOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawHistoryOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_draw_history_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawHistoryOnMapBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the view that was missing.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's own binding is built before the remaining lookups, so a missing view inside
      // the header surfaces first.
      CircleHeaderBinding binding_header = CircleHeaderBinding.bind(header);

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new ActivityDrawHistoryOnMapBinding((ConstraintLayout) rootView, binding_header, tvNumber, img, map);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

