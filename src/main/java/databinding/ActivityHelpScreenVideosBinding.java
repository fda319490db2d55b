/*
 * Binds the help-videos layout, whose only bound view is an included toolbar held as bString. bind
 * finds it by id, wraps it in ToolbarLayoutBinding and stores it with the ConstraintLayout root.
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

public final class ActivityHelpScreenVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding bString;

  private ActivityHelpScreenVideosBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarLayoutBinding bString) {
    this.rootView = rootView;
    this.bString = bString;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpScreenVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpScreenVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind gets the layout's own root; addView attaches it
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.activity_help_screen_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpScreenVideosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bString;
      View bString = ViewBindings.findChildViewById(rootView, id);
      if (bString == null) {
        break missingId;
      }
      // The nested bind checks the toolbar's own views, so a missing view inside the include
      // throws from there rather than below.
      ToolbarLayoutBinding binding_bString = ToolbarLayoutBinding.bind(bString);

      return new ActivityHelpScreenVideosBinding((ConstraintLayout) rootView, binding_bString);
    }
    // Reached only when bString is absent, since it is the one view this bind requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

