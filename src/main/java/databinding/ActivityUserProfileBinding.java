/*
 * Provides typed access to the twelve children of the activity_user_profile layout, one of them an
 * included layout wrapped in a TopLayoutBinding. inflate builds the tree from the resource and
 * passes the root to bind. bind walks the ids in declaration order and constructs the binding once
 * all are found. If any is missing, it stops there and throws a NullPointerException whose message
 * names that id. The binding fills in no text or images itself.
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
import com.calrevex.tracker.numbertracker.databinding.TopLayoutBinding;
import com.calrevex.tracker.numbertracker.R;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDocId;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvTotalDevices;

  @NonNull
  public final TextView tvSyncedDevices;

  /**
   * The name is kept as spelled because it must match the id R.id.tvUnSycnedDevices that bind
   * looks up.
   */
  @NonNull
  public final TextView tvUnSycnedDevices;

  @NonNull
  public final LinearLayout llSignOut;

  /**
   * A nested binding for an included layout, not a view; its inner views are accessed through it.
   */
  @NonNull
  public final TopLayoutBinding incRem;

  @NonNull
  public final LinearLayout llRemoveAll;

  /**
   * Private: bind is the only caller, and it supplies each argument after a successful lookup.
   */
  private ActivityUserProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivProfile, @NonNull TextView tvTitle, @NonNull TextView tvName, @NonNull TextView tvDocId, @NonNull TextView tvEmail, @NonNull TextView tvTotalDevices, @NonNull TextView tvSyncedDevices, @NonNull TextView tvUnSycnedDevices, @NonNull LinearLayout llSignOut, @NonNull TopLayoutBinding incRem, @NonNull LinearLayout llRemoveAll) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivProfile = ivProfile;
    this.tvTitle = tvTitle;
    this.tvName = tvName;
    this.tvDocId = tvDocId;
    this.tvEmail = tvEmail;
    this.tvTotalDevices = tvTotalDevices;
    this.tvSyncedDevices = tvSyncedDevices;
    this.tvUnSycnedDevices = tvUnSycnedDevices;
    this.llSignOut = llSignOut;
    this.incRem = incRem;
    this.llRemoveAll = llRemoveAll;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout type, matching bind's cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent means the root element's layout_ attributes have no container to
   * apply to.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the addView below attaches the view and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves the id that came back null.
    int id;
    // The checks stop at the first miss. For example, a missing tvEmail means tvTotalDevices
    // through llRemoveAll are not searched, and the message names tvEmail.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvDocId;
      TextView tvDocId = ViewBindings.findChildViewById(rootView, id);
      if (tvDocId == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvTotalDevices;
      TextView tvTotalDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDevices == null) {
        break missingId;
      }

      id = R.id.tvSyncedDevices;
      TextView tvSyncedDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncedDevices == null) {
        break missingId;
      }

      id = R.id.tvUnSycnedDevices;
      TextView tvUnSycnedDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvUnSycnedDevices == null) {
        break missingId;
      }

      id = R.id.llSignOut;
      LinearLayout llSignOut = ViewBindings.findChildViewById(rootView, id);
      if (llSignOut == null) {
        break missingId;
      }

      id = R.id.incRem;
      // The include's root is found as a plain View and handed to TopLayoutBinding.bind. That
      // nested binding is built before llRemoveAll is looked up.
      View incRem = ViewBindings.findChildViewById(rootView, id);
      if (incRem == null) {
        break missingId;
      }
      TopLayoutBinding binding_incRem = TopLayoutBinding.bind(incRem);

      id = R.id.llRemoveAll;
      LinearLayout llRemoveAll = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveAll == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the root element to be a
      // LinearLayout.
      return new ActivityUserProfileBinding((LinearLayout) rootView, ivBack, ivProfile, tvTitle, tvName, tvDocId, tvEmail, tvTotalDevices, tvSyncedDevices, tvUnSycnedDevices, llSignOut, binding_incRem, llRemoveAll);
    }
    // getResourceName renders the id as package:id/name, so the message ends in id/incRem if the
    // include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

