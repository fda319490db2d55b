/*
 * Holds typed references to all seventeen child views of the activity_number_authentication
 * layout, fixed at construction and never reassigned. inflate turns the layout resource into a
 * view tree and passes the root to bind. bind looks up the ids one after another and returns a
 * binding only when every one is present. Otherwise it throws a NullPointerException naming the
 * first id it failed to find. The binding only exposes the views: it does not show, hide or fill
 * any of them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevex.tracker.numbertracker.R;
import com.hbb20.CountryCodePicker;

public final class ActivityNumberAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout layoutNumber;

  /**
   * findChildViewById is generic, so the view with this id must be a CountryCodePicker or a
   * subclass; any other widget type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CountryCodePicker numberCarrierView;

  @NonNull
  public final EditText edtMobileNumber;

  @NonNull
  public final LinearLayout layoutVerification;

  /**
   * codeInput1 to codeInput6 are six separate EditText fields. Nothing here groups them; their
   * only order is their names and the order in which bind looks them up.
   */
  @NonNull
  public final EditText codeInput1;

  @NonNull
  public final EditText codeInput2;

  @NonNull
  public final EditText codeInput3;

  @NonNull
  public final EditText codeInput4;

  @NonNull
  public final EditText codeInput5;

  @NonNull
  public final EditText codeInput6;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvChangeNumber;

  @NonNull
  public final Button btContinue;

  /**
   * Private: bind is the only caller, and it passes arguments only after each lookup has returned
   * non-null.
   */
  private ActivityNumberAuthenticationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView subtitle, @NonNull LinearLayout layoutNumber, @NonNull CountryCodePicker numberCarrierView, @NonNull EditText edtMobileNumber, @NonNull LinearLayout layoutVerification, @NonNull EditText codeInput1, @NonNull EditText codeInput2, @NonNull EditText codeInput3, @NonNull EditText codeInput4, @NonNull EditText codeInput5, @NonNull EditText codeInput6, @NonNull TextView tvResendCode, @NonNull TextView tvChangeNumber, @NonNull Button btContinue) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.layoutNumber = layoutNumber;
    this.numberCarrierView = numberCarrierView;
    this.edtMobileNumber = edtMobileNumber;
    this.layoutVerification = layoutVerification;
    this.codeInput1 = codeInput1;
    this.codeInput2 = codeInput2;
    this.codeInput3 = codeInput3;
    this.codeInput4 = codeInput4;
    this.codeInput5 = codeInput5;
    this.codeInput6 = codeInput6;
    this.tvResendCode = tvResendCode;
    this.tvChangeNumber = tvChangeNumber;
    this.btContinue = btContinue;
  }

  /**
   * Covariant override of ViewBinding.getRoot, returning the same root that bind cast to
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent; the LayoutInflater then has no container against which to
   * resolve the root element's layout_ attributes.
   */
  @NonNull
  public static ActivityNumberAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params without adding the view.
    // The addView below does that, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_number_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberAuthenticationBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id that was not found.
    int id;
    // The labeled block ends at the first missing id. For example, if codeInput3 is absent,
    // codeInput4 through btContinue are never searched, and the message names codeInput3.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.layoutNumber;
      LinearLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.numberCarrierView;
      CountryCodePicker numberCarrierView = ViewBindings.findChildViewById(rootView, id);
      if (numberCarrierView == null) {
        break missingId;
      }

      id = R.id.edtMobileNumber;
      EditText edtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNumber == null) {
        break missingId;
      }

      id = R.id.layoutVerification;
      LinearLayout layoutVerification = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerification == null) {
        break missingId;
      }

      id = R.id.codeInput1;
      EditText codeInput1 = ViewBindings.findChildViewById(rootView, id);
      if (codeInput1 == null) {
        break missingId;
      }

      id = R.id.codeInput2;
      EditText codeInput2 = ViewBindings.findChildViewById(rootView, id);
      if (codeInput2 == null) {
        break missingId;
      }

      id = R.id.codeInput3;
      EditText codeInput3 = ViewBindings.findChildViewById(rootView, id);
      if (codeInput3 == null) {
        break missingId;
      }

      id = R.id.codeInput4;
      EditText codeInput4 = ViewBindings.findChildViewById(rootView, id);
      if (codeInput4 == null) {
        break missingId;
      }

      id = R.id.codeInput5;
      EditText codeInput5 = ViewBindings.findChildViewById(rootView, id);
      if (codeInput5 == null) {
        break missingId;
      }

      id = R.id.codeInput6;
      EditText codeInput6 = ViewBindings.findChildViewById(rootView, id);
      if (codeInput6 == null) {
        break missingId;
      }

      id = R.id.tvResendCode;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tvChangeNumber;
      TextView tvChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNumber == null) {
        break missingId;
      }

      id = R.id.btContinue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast assumes the root element is a
      // LinearLayout; a different root throws ClassCastException rather than the missing-view
      // error.
      return new ActivityNumberAuthenticationBinding((LinearLayout) rootView, ivBack, icon, title, subtitle, layoutNumber, numberCarrierView, edtMobileNumber, layoutVerification, codeInput1, codeInput2, codeInput3, codeInput4, codeInput5, codeInput6, tvResendCode, tvChangeNumber, btContinue);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message ends in
    // id/codeInput3 rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

