/*
 * Holds typed references to the views of R.layout.dd_v2_vcf_info. A caller either inflates the
 * layout through one of the two inflate methods, which both end in bind, or hands an already
 * inflated root straight to bind. bind looks up btnVCFView and then ivLogo below the root and
 * stores them with the root in a new instance whose fields never change, or throws if either view
 * is absent.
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

public final class DdV2VcfInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnVCFView;

  @NonNull
  public final ImageView ivLogo;

  private DdV2VcfInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnVCFView, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.btnVCFView = btnVCFView;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DdV2VcfInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DdV2VcfInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent only lets it build layout params for
    // the root, and the add is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dd_v2_vcf_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DdV2VcfInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnVCFView;
      TextView btnVCFView = ViewBindings.findChildViewById(rootView, id);
      if (btnVCFView == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DdV2VcfInfoBinding((ConstraintLayout) rootView, btnVCFView, ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

