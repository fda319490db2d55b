/*
 * Binds R.layout.events_offer_details and exposes seven child views typed only as View, so the
 * layout may use any widget class for them. inflate builds the tree and forwards it to bind. bind
 * checks the seven ids in order from first to seventh, then wraps the views with the
 * ConstraintLayout root in a binding whose fields never change, or throws naming the first id it
 * cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevex.tracker.numbertracker.R;

public final class EventsOfferDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the seven click views is a plain View: callers can set listeners or visibility
   * directly but must cast for anything widget-specific.
   */
  @NonNull
  public final View firstClickView;

  @NonNull
  public final View secondClickView;

  @NonNull
  public final View thirdClickView;

  @NonNull
  public final View fourthClickView;

  @NonNull
  public final View fifthClickView;

  @NonNull
  public final View sixthClickView;

  @NonNull
  public final View seventhClickView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private EventsOfferDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View firstClickView, @NonNull View secondClickView, @NonNull View thirdClickView, @NonNull View fourthClickView, @NonNull View fifthClickView, @NonNull View sixthClickView, @NonNull View seventhClickView) {
    this.rootView = rootView;
    this.firstClickView = firstClickView;
    this.secondClickView = secondClickView;
    this.thirdClickView = thirdClickView;
    this.fourthClickView = fourthClickView;
    this.fifthClickView = fifthClickView;
    this.sixthClickView = sixthClickView;
    this.seventhClickView = seventhClickView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to give the root its layout params. The attaching happens below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.events_offer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsOfferDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, and the first null breaks out of this block. If
    // fourthClickView is missing, for example, the first three are found, id holds
    // R.id.fourthClickView, and fifth to seventh are never searched.
    missingId: {
      id = R.id.firstClickView;
      View firstClickView = ViewBindings.findChildViewById(rootView, id);
      if (firstClickView == null) {
        break missingId;
      }

      id = R.id.secondClickView;
      View secondClickView = ViewBindings.findChildViewById(rootView, id);
      if (secondClickView == null) {
        break missingId;
      }

      id = R.id.thirdClickView;
      View thirdClickView = ViewBindings.findChildViewById(rootView, id);
      if (thirdClickView == null) {
        break missingId;
      }

      id = R.id.fourthClickView;
      View fourthClickView = ViewBindings.findChildViewById(rootView, id);
      if (fourthClickView == null) {
        break missingId;
      }

      id = R.id.fifthClickView;
      View fifthClickView = ViewBindings.findChildViewById(rootView, id);
      if (fifthClickView == null) {
        break missingId;
      }

      id = R.id.sixthClickView;
      View sixthClickView = ViewBindings.findChildViewById(rootView, id);
      if (sixthClickView == null) {
        break missingId;
      }

      id = R.id.seventhClickView;
      View seventhClickView = ViewBindings.findChildViewById(rootView, id);
      if (seventhClickView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new EventsOfferDetailsBinding((ConstraintLayout) rootView, firstClickView, secondClickView, thirdClickView, fourthClickView, fifthClickView, sixthClickView, seventhClickView);
    }
    // Converts the remembered id into its resource name for the message; an id with no resource
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

