/*
 * Binds the activity_tracker_history layout: an included header, a RecyclerView and a button,
 * under a ConstraintLayout root. inflate creates the tree and calls bind. bind finds each id in
 * turn and wraps the include in its own TopLayoutBinding, then either constructs the binding or
 * throws, naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevex.tracker.numbertracker.R;
import com.calrevex.tracker.numbertracker.databinding.TopLayoutBinding;

public final class ActivityTrackerHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, so the header's own children are reached through incBack.
   */
  @NonNull
  public final TopLayoutBinding incBack;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final Button btnLater;

  /**
   * Private; only bind creates instances, after each view has been found.
   */
  private ActivityTrackerHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TopLayoutBinding incBack, @NonNull RecyclerView rvDevices, @NonNull Button btnLater) {
    this.rootView = rootView;
    this.incBack = incBack;
    this.rvDevices = rvDevices;
    this.btnLater = btnLater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false at the inflater, and addView adds the view afterwards, which needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityTrackerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tracker_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackerHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.incBack;
      // The include is found as a plain View; TopLayoutBinding.bind then resolves the views inside
      // it.
      View incBack = ViewBindings.findChildViewById(rootView, id);
      if (incBack == null) {
        break missingId;
      }
      TopLayoutBinding binding_incBack = TopLayoutBinding.bind(incBack);

      id = R.id.rvDevices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.btnLater;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown here.
      return new ActivityTrackerHistoryBinding((ConstraintLayout) rootView, binding_incBack, rvDevices, btnLater);
    }
    // id still holds the first lookup that returned null, so a missing rvDevices yields a message
    // ending in id/rvDevices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

