/*
 * Binds the toolbar layout that holds a back ImageView and a title TextView. Besides being
 * inflated on its own, it is bound as a nested binding by TrackerHistoryDetailsBinding, which
 * passes the view it found under R.id.toolbar as the root. Either way, bind checks backButton,
 * then titleView, and throws naming the first one it cannot find.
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

public final class HistoryDetailsToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleView;

  private HistoryDetailsToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only parent's layout params are used here; attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.history_details_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryDetailsToolbarBinding bind(@NonNull View rootView) {
    int id;
    // On success the return inside this block runs; any null lookup breaks out and leaves id
    // naming the missing view.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast means any root handed in, including the toolbar view that
      // TrackerHistoryDetailsBinding finds, must be a ConstraintLayout.
      return new HistoryDetailsToolbarBinding((ConstraintLayout) rootView, backButton, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

