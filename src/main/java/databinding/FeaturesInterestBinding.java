/*
 * Binds R.layout.features_interest: five pairs, each a row LinearLayout and its RadioButton,
 * followed by a continue Button and a skip TextView. The inflate overloads build the tree and pass
 * its root to bind. bind looks up all twelve ids in field order and returns an instance only when
 * every one is present. The fields are independent references; nothing here links a row to its
 * radio button or keeps only one button checked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevex.tracker.numbertracker.R;

public final class FeaturesInterestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each ...Layout field is followed by the ...Radio field of the same feature. Any connection
   * between a row and its button, such as a row click checking the radio, has to be wired by the
   * caller.
   */
  @NonNull
  public final LinearLayout numberLookupLayout;

  @NonNull
  public final RadioButton numberLookupRadio;

  @NonNull
  public final LinearLayout phoneTrackerLayout;

  @NonNull
  public final RadioButton phoneTrackerRadio;

  @NonNull
  public final LinearLayout callerIdLayout;

  @NonNull
  public final RadioButton callerIdRadio;

  @NonNull
  public final LinearLayout ipTrackerLayout;

  @NonNull
  public final RadioButton ipTrackerRadio;

  @NonNull
  public final LinearLayout contactsBackupLayout;

  @NonNull
  public final RadioButton contactsBackupRadio;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView skipText;

  /**
   * Private; bind is the only caller and passes views it has already checked for null, so each
   * field holds a real child of rootView.
   */
  private FeaturesInterestBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout numberLookupLayout, @NonNull RadioButton numberLookupRadio, @NonNull LinearLayout phoneTrackerLayout, @NonNull RadioButton phoneTrackerRadio, @NonNull LinearLayout callerIdLayout, @NonNull RadioButton callerIdRadio, @NonNull LinearLayout ipTrackerLayout, @NonNull RadioButton ipTrackerRadio, @NonNull LinearLayout contactsBackupLayout, @NonNull RadioButton contactsBackupRadio, @NonNull Button continueButton, @NonNull TextView skipText) {
    this.rootView = rootView;
    this.numberLookupLayout = numberLookupLayout;
    this.numberLookupRadio = numberLookupRadio;
    this.phoneTrackerLayout = phoneTrackerLayout;
    this.phoneTrackerRadio = phoneTrackerRadio;
    this.callerIdLayout = callerIdLayout;
    this.callerIdRadio = callerIdRadio;
    this.ipTrackerLayout = ipTrackerLayout;
    this.ipTrackerRadio = ipTrackerRadio;
    this.contactsBackupLayout = contactsBackupLayout;
    this.contactsBackupRadio = contactsBackupRadio;
    this.continueButton = continueButton;
    this.skipText = skipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturesInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturesInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; parent only supplies
    // layout params. The manual addView below then needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.features_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturesInterestBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups in a fixed order, each breaking out on null. With skipText missing, for
    // example, the first eleven views are found, id ends at R.id.skipText, and the exception names
    // it.
    missingId: {
      id = R.id.numberLookupLayout;
      LinearLayout numberLookupLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLookupLayout == null) {
        break missingId;
      }

      id = R.id.numberLookupRadio;
      RadioButton numberLookupRadio = ViewBindings.findChildViewById(rootView, id);
      if (numberLookupRadio == null) {
        break missingId;
      }

      id = R.id.phoneTrackerLayout;
      LinearLayout phoneTrackerLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneTrackerLayout == null) {
        break missingId;
      }

      id = R.id.phoneTrackerRadio;
      RadioButton phoneTrackerRadio = ViewBindings.findChildViewById(rootView, id);
      if (phoneTrackerRadio == null) {
        break missingId;
      }

      id = R.id.callerIdLayout;
      LinearLayout callerIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (callerIdLayout == null) {
        break missingId;
      }

      id = R.id.callerIdRadio;
      RadioButton callerIdRadio = ViewBindings.findChildViewById(rootView, id);
      if (callerIdRadio == null) {
        break missingId;
      }

      id = R.id.ipTrackerLayout;
      LinearLayout ipTrackerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ipTrackerLayout == null) {
        break missingId;
      }

      id = R.id.ipTrackerRadio;
      RadioButton ipTrackerRadio = ViewBindings.findChildViewById(rootView, id);
      if (ipTrackerRadio == null) {
        break missingId;
      }

      id = R.id.contactsBackupLayout;
      LinearLayout contactsBackupLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactsBackupLayout == null) {
        break missingId;
      }

      id = R.id.contactsBackupRadio;
      RadioButton contactsBackupRadio = ViewBindings.findChildViewById(rootView, id);
      if (contactsBackupRadio == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.skipText;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      // Reached only if all twelve lookups succeed. The cast to ConstraintLayout fails with
      // ClassCastException for any other root type.
      return new FeaturesInterestBinding((ConstraintLayout) rootView, numberLookupLayout, numberLookupRadio, phoneTrackerLayout, phoneTrackerRadio, callerIdLayout, callerIdRadio, ipTrackerLayout, ipTrackerRadio, contactsBackupLayout, contactsBackupRadio, continueButton, skipText);
    }
    // Turns the id of the first missing view into its resource name. The method throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

