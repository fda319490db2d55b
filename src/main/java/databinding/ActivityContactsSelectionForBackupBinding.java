/*
 * Binds the layout where contacts are picked for backup. bind looks up the RecyclerView and the
 * next TextView by id and keeps them in final fields beside the root. inflate builds the tree and
 * calls bind, so both views exist whenever a binding is returned; otherwise bind throws, naming
 * the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevex.tracker.numbertracker.R;

public final class ActivityContactsSelectionForBackupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView next;

  private ActivityContactsSelectionForBackupBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList, @NonNull TextView next) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.next = next;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsSelectionForBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsSelectionForBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attaching is done separately by addView,
    // so the returned view is this layout's root.
    View root = inflater.inflate(R.layout.activity_contacts_selection_for_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsSelectionForBackupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rvList is looked up first, so if both views are missing the message names rvList.
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityContactsSelectionForBackupBinding((ConstraintLayout) rootView, rvList, next);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

