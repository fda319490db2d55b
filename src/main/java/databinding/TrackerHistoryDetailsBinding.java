/*
 * Binds the history details screen. Its toolbar is an included layout, exposed as a nested
 * HistoryDetailsToolbarBinding rather than a raw view. bind finds the include under R.id.toolbar
 * and binds it through HistoryDetailsToolbarBinding.bind. It then looks up the action button and
 * the map view, and the result wraps all three with the ConstraintLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevex.tracker.numbertracker.R;
import com.mapbox.maps.MapView;

public final class TrackerHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A full binding for the included toolbar, so callers reach its back button and title through
   * toolbar.backButton and toolbar.titleView.
   */
  @NonNull
  public final HistoryDetailsToolbarBinding toolbar;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final MapView mapView;

  private TrackerHistoryDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull HistoryDetailsToolbarBinding toolbar, @NonNull Button actionButton, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackerHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackerHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tracker_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackerHistoryDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the remaining lookups. A missing backButton or titleView
      // therefore throws from the nested bind, naming that id, before actionButton or mapView is
      // checked; that exception is not caught here.
      HistoryDetailsToolbarBinding binding_toolbar = HistoryDetailsToolbarBinding.bind(toolbar);

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Reached only after the toolbar and both direct lookups succeed. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new TrackerHistoryDetailsBinding((ConstraintLayout) rootView, binding_toolbar, actionButton, mapView);
    }
    // Only direct lookups reach this point; a failure inside the nested toolbar bind has already
    // thrown with its own message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

