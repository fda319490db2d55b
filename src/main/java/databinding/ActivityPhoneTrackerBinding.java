/*
 * Exposes the twelve child views of the activity_phone_tracker layout as typed, final fields under
 * a CoordinatorLayout root. inflate creates the tree from the layout resource and delegates to
 * bind. bind resolves each id in the order the fields are declared and builds the binding only
 * when all twelve exist. On the first gap it stops and throws a NullPointerException that carries
 * the missing id's resource name. The class neither configures nor listens to any of these views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevex.tracker.numbertracker.R;
import org.osmdroid.views.MapView;

/**
 * Fields are public and final, so once bind returns, callers read the views directly and cannot
 * swap them.
 */
public final class ActivityPhoneTrackerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rvTrackers;

  @NonNull
  public final TextView tvAddEmpty;

  @NonNull
  public final TextView tvTapHere;

  /**
   * Ids are searched anywhere below the root, so views nested inside this container are still
   * found by bind without going through it.
   */
  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final TextView tvLocations;

  /**
   * Only held as a FrameLayout handle; no content is added to it by the binding.
   */
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddLocation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExit;

  /**
   * Private; the arguments arrive from bind already checked and in declaration order.
   */
  private ActivityPhoneTrackerBinding(@NonNull CoordinatorLayout rootView, @NonNull MapView mapView, @NonNull RecyclerView rvTrackers, @NonNull TextView tvAddEmpty, @NonNull TextView tvTapHere, @NonNull ConstraintLayout clList, @NonNull TextView tvLocations, @NonNull FrameLayout adLayout, @NonNull ImageView ivAdd, @NonNull TextView tvAdd, @NonNull TextView tvAddLocation, @NonNull ImageView ivBack, @NonNull ImageView ivExit) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.rvTrackers = rvTrackers;
    this.tvAddEmpty = tvAddEmpty;
    this.tvTapHere = tvTapHere;
    this.clList = clList;
    this.tvLocations = tvLocations;
    this.adLayout = adLayout;
    this.ivAdd = ivAdd;
    this.tvAdd = tvAdd;
    this.tvAddLocation = tvAddLocation;
    this.ivBack = ivBack;
    this.ivExit = ivExit;
  }

  /**
   * Returns the root narrowed to CoordinatorLayout, the class bind cast it to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root element's layout_ attributes are not applied to any container.
   */
  @NonNull
  public static ActivityPhoneTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is done by addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneTrackerBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup so that, after a break, it names the first id not found.
    int id;
    // The labeled block ends at the first null. For example, if clList is missing, tvLocations
    // through ivExit are skipped and the error names clList.
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rvTrackers;
      RecyclerView rvTrackers = ViewBindings.findChildViewById(rootView, id);
      if (rvTrackers == null) {
        break missingId;
      }

      id = R.id.tvAddEmpty;
      TextView tvAddEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEmpty == null) {
        break missingId;
      }

      id = R.id.tvTapHere;
      TextView tvTapHere = ViewBindings.findChildViewById(rootView, id);
      if (tvTapHere == null) {
        break missingId;
      }

      id = R.id.clList;
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.tvLocations;
      TextView tvLocations = ViewBindings.findChildViewById(rootView, id);
      if (tvLocations == null) {
        break missingId;
      }

      id = R.id.adLayout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvAddLocation;
      TextView tvAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLocation == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the cast requires the layout's root to be a
      // CoordinatorLayout.
      return new ActivityPhoneTrackerBinding((CoordinatorLayout) rootView, mapView, rvTrackers, tvAddEmpty, tvTapHere, clList, tvLocations, adLayout, ivAdd, tvAdd, tvAddLocation, ivBack, ivExit);
    }
    // Reached only via break; getResourceName renders the id as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

