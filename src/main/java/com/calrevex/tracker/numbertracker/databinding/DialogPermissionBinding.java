package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.tracker.numbertracker.R;

/**
 * Class for binding XML layout `dialog_permission.xml` to a Java object.
 *
 */
@SuppressWarnings("unused")
public final class DialogPermissionBinding implements ViewBinding {

    /** Root ConstraintLayout. */
    @NonNull
    private final ConstraintLayout rootView;

    /** TextView references */
    @NonNull
    public final TextView textView3;

    /** TextView references */
    @NonNull
    public final TextView tvAllow;
    /** TextView references */
    @NonNull
    public final TextView tvSkip;

    /**
     * Returns the same ConstraintLayout that bind received. The dialog content is this root, not
     * any of the bound TextViews.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind, which first confirms that all three views exist.
     */
    private DialogPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView
            textView3, @NonNull TextView tvAllow, @NonNull TextView tvSkip) {
        this.rootView = rootView;
        this.textView3 = textView3;
        this.tvAllow = tvAllow;
        this.tvSkip = tvSkip;
    }

    /**
     * Inflates the layout and returns a binding object.
     *
     * @param inflater Layout inflater.
     * @return A newly created binding object.
     */
    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and returns a binding object.
     *
     * @param inflater Layout inflater.
     * @param parent   Parent view.
     * @param attachToParent Whether to attach to the parent.
     * @return A newly created binding object.
     */
    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it, and false keeps the view
        // detached. Any attaching happens below, so bind gets the same root either way.
        View view = inflater.inflate(R.layout.dialog_permission, parent, false);
        // When attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the layout and views and returns a new binding object.
     *
     * @param rootView Root view.
     * @return A new binding object.
     */
    @SuppressWarnings("ConstantConditions")
    @NonNull
    public static DialogPermissionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so a missing view leaves id holding that view's
        // ID. The later lookups are skipped.
        missingId:
        {
            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 != null) {
                id = R.id.tv_allow;
                TextView btnAllow = ViewBindings.findChildViewById(rootView, id);
                if (btnAllow != null) {
                    id = R.id.tv_skip;
                    TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
                    if (btnSkip != null) {
                        // The cast throws ClassCastException if the layout root is not a
                        // ConstraintLayout. The tvAllow field gets the view found under
                        // R.id.tv_allow.
                        return new DialogPermissionBinding((ConstraintLayout) rootView, textView3, btnAllow, btnSkip);
                    }
                }
            }
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
