/*
 * Binds the activity_view_vcf layout: an included toolbar, a ListView and a TextView under a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind resolves the three ids in
 * order, wraps the toolbar include in its own binding, and either constructs the result or throws,
 * naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevex.tracker.numbertracker.R;

public final class ActivityViewVcfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, so the toolbar's inner views are reached through this field rather than
   * directly.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final ListView lvVcf;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private; instances come only from bind, after each view has been found.
   */
  private ActivityViewVcfBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarLayoutBinding toolbar, @NonNull ListView lvVcf, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.lvVcf = lvVcf;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewVcfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false at the inflater; the view is attached by the addView below, which
   * requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityViewVcfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_vcf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewVcfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // Found as a plain View because it is an include; ToolbarLayoutBinding.bind then resolves
      // its contents.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.lvVcf;
      ListView lvVcf = ViewBindings.findChildViewById(rootView, id);
      if (lvVcf == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or ClassCastException is thrown here.
      return new ActivityViewVcfBinding((ConstraintLayout) rootView, binding_toolbar, lvVcf, tvEmpty);
    }
    // id holds the lookup that failed; a missing lvVcf, for example, gives a message ending in
    // id/lvVcf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

