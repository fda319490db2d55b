/*
 * Binds the contacts-backup dashboard layout to typed fields. inflate builds the view tree and
 * passes it to bind, which looks up each required child by id, binds the included top bar through
 * TopLayoutBinding, and hands every view to the private constructor. A screen then reaches the
 * root through getRoot and the children through the public final fields, which are set once and
 * are never null. If any id is absent, bind throws instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevex.tracker.numbertracker.R;
import com.calrevex.tracker.numbertracker.databinding.TopLayoutBinding;

public final class ActivityContactsBackupDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAd;

  /**
   * The included top bar is held as its own binding rather than a raw View, so its children are
   * reached as fields of tb.
   */
  @NonNull
  public final TopLayoutBinding tb;

  @NonNull
  public final TextView viewContacts;

  @NonNull
  public final TextView backup;

  @NonNull
  public final ImageView ivRestore;

  @NonNull
  public final TextView restore;

  @NonNull
  public final TextView vcf;

  @NonNull
  public final ImageView info;

  @NonNull
  public final ImageView profileImage;

  private ActivityContactsBackupDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerAd, @NonNull TopLayoutBinding tb, @NonNull TextView viewContacts, @NonNull TextView backup, @NonNull ImageView ivRestore, @NonNull TextView restore, @NonNull TextView vcf, @NonNull ImageView info, @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.tb = tb;
    this.viewContacts = viewContacts;
    this.backup = backup;
    this.ivRestore = ivRestore;
    this.restore = restore;
    this.vcf = vcf;
    this.info = info;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsBackupDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container and is not attached, so the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsBackupDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false even when attaching, so inflate returns the
    // layout's own root rather than the parent while still taking layout params from parent. The
    // addView call below attaches it, and passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_contacts_backup_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsBackupDashboardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a failed lookup that breaks out of this labelled block
    // leaves it holding the missing id. For example, a layout without viewContacts leaves id at
    // R.id.viewContacts, and the exception message names that resource.
    missingId: {
      id = R.id.bannerAd;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.tb;
      View tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }
      // Binding the include checks its own children as well, so a top bar missing one of its views
      // throws from TopLayoutBinding.bind before the later lookups run.
      TopLayoutBinding binding_tb = TopLayoutBinding.bind(tb);

      id = R.id.viewContacts;
      TextView viewContacts = ViewBindings.findChildViewById(rootView, id);
      if (viewContacts == null) {
        break missingId;
      }

      id = R.id.backup;
      TextView backup = ViewBindings.findChildViewById(rootView, id);
      if (backup == null) {
        break missingId;
      }

      id = R.id.ivRestore;
      ImageView ivRestore = ViewBindings.findChildViewById(rootView, id);
      if (ivRestore == null) {
        break missingId;
      }

      id = R.id.restore;
      TextView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.vcf;
      TextView vcf = ViewBindings.findChildViewById(rootView, id);
      if (vcf == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityContactsBackupDashboardBinding((ConstraintLayout) rootView, bannerAd, binding_tb, viewContacts, backup, ivRestore, restore, vcf, info, profileImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

