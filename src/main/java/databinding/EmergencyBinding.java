/*
 * Exposes the SOS layout's nine named child views through final fields, so callers need no
 * repeated lookups. Both inflate overloads create the view tree and pass its root to bind. bind
 * resolves the children in field order and checks each one for null before moving on. A complete
 * set yields a binding around the FrameLayout root; the first absent id stops the search and
 * becomes the exception message.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.tracker.numbertracker.R;

/**
 * Binds R.layout.emergency: the SOS screen, its idle view with the hold button, the active view
 * with the countdown, and the touch area laid over the screen while a hold is armed.
 */
public final class EmergencyBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the supplied root to FrameLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView greetingText;

  @NonNull
  public final LinearLayout idleView;

  @NonNull
  public final Button holdButton;

  @NonNull
  public final LinearLayout activeView;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView activeHint;

  /**
   * Typed as a plain View, so the lookup accepts whatever widget carries this id, and callers must
   * cast to reach widget-specific methods.
   */
  @NonNull
  public final View touchArea;

  private EmergencyBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView greetingText, @NonNull LinearLayout idleView, @NonNull Button holdButton,
      @NonNull LinearLayout activeView, @NonNull TextView countdownText,
      @NonNull ProgressBar progressBar, @NonNull TextView activeHint, @NonNull View touchArea) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.greetingText = greetingText;
    this.idleView = idleView;
    this.holdButton = holdButton;
    this.activeView = activeView;
    this.countdownText = countdownText;
    this.progressBar = progressBar;
    this.activeHint = activeHint;
    this.touchArea = touchArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a standalone root: with no parent, the inflated root gets no layout params
    // from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the manual addView below does the attaching
    // instead. As a result, attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmergencyBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view so the exception can name it.
    int id;
    // Labeled block: each null check breaks out to the throw below and skips the remaining
    // lookups; only a full pass reaches the return inside it. For example, if holdButton is
    // absent, backButton, greetingText and idleView are found first, id stays at R.id.holdButton,
    // and the message names that resource.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.greetingText;
      TextView greetingText = ViewBindings.findChildViewById(rootView, id);
      if (greetingText == null) {
        break missingId;
      }

      id = R.id.idleView;
      LinearLayout idleView = ViewBindings.findChildViewById(rootView, id);
      if (idleView == null) {
        break missingId;
      }

      id = R.id.holdButton;
      Button holdButton = ViewBindings.findChildViewById(rootView, id);
      if (holdButton == null) {
        break missingId;
      }

      id = R.id.activeView;
      LinearLayout activeView = ViewBindings.findChildViewById(rootView, id);
      if (activeView == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.activeHint;
      TextView activeHint = ViewBindings.findChildViewById(rootView, id);
      if (activeHint == null) {
        break missingId;
      }

      id = R.id.touchArea;
      View touchArea = ViewBindings.findChildViewById(rootView, id);
      if (touchArea == null) {
        break missingId;
      }

      return new EmergencyBinding((FrameLayout) rootView, backButton, greetingText, idleView,
          holdButton, activeView, countdownText, progressBar, activeHint, touchArea);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
