/*
 * Binds a small layout of one ImageView and one TextView under a LinearLayout root. inflate builds
 * the tree and passes it to bind. bind finds the two ids in order and builds the binding, or
 * throws, naming whichever was missing first.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevex.tracker.numbertracker.R;

/**
 * Binds R.layout.circle_header: the map screens' header (circle and history), a back icon and a title.
 */
public final class CircleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBackPress;

  @NonNull
  public final TextView btnTitle;

  /**
   * Private; bind creates every instance once both views are found.
   */
  private CircleHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBackPress, @NonNull TextView btnTitle) {
    this.rootView = rootView;
    this.btnBackPress = btnBackPress;
    this.btnTitle = btnTitle;
  }

  /**
   * Returns the root narrowed to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. The addView below attaches the view and needs a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static CircleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleHeaderBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view so the exception can name it.
    int id;
    missingId: {
      id = R.id.btnBackPress;
      ImageView btnBackPress = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPress == null) {
        break missingId;
      }

      // Searched only if btnBackPress was found; if both are missing, the message names
      // btnBackPress.
      id = R.id.btnTitle;
      TextView btnTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout; any other root throws
      // ClassCastException.
      return new CircleHeaderBinding((LinearLayout) rootView, btnBackPress, btnTitle);
    }
    // getResourceName gives the package:id/name form, so a missing btnTitle yields a message
    // ending in id/btnTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
