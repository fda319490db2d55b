/*
 * Gives typed, final handles on the views of the activity_my_circles layout. inflate builds the
 * view tree and passes its root to bind. bind can also be called on a tree that already exists. It
 * resolves each id in a fixed order, then either builds the binding or throws, naming the first id
 * it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevex.tracker.numbertracker.R;

/**
 * Binds R.layout.activity_my_circles: the toolbar, the circles list, its empty view and the add button.
 */
public final class ActivityMyCirclesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddCircle;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Private, so each instance comes from bind, after every argument has been found.
   */
  private ActivityMyCirclesBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddCircle, @NonNull TextView emptyView, @NonNull RecyclerView recyclerView, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.btnAddCircle = btnAddCircle;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding's View return type to the root's own class, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false at the inflater, so parent only supplies layout params; the view is
   * added by hand below, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityMyCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_circles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCirclesBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view so the exception can name it.
    int id;
    missingId: {
      id = R.id.btnAddCircle;
      Button btnAddCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCircle == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The include is found as a plain View; the views inside it are resolved by
      // ToolbarLayoutBinding.bind, not here.
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarLayoutBinding toolbar = ToolbarLayoutBinding.bind(toolbarView);

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityMyCirclesBinding((LinearLayout) rootView, btnAddCircle, emptyView, recyclerView, toolbar);
    }
    // Reached only through a break, so id is the first missing one: if emptyView is absent, the
    // message ends in id/emptyView, and later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
