package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.tracker.numbertracker.R;

/**
 * Class for binding XML layout `dialog_show_on_top.xml` to a Java object.
 *
 */
@SuppressWarnings("unused")
public final class DialogShowOnTopBinding implements ViewBinding {

    /** Root CardView. */
    @NonNull
    private final CardView rootView;

    /** Button references */
    @NonNull
    public final AppCompatButton btnAllow;

    /**
     * Returns the CardView root. btnAllow is its only bound child.
     */
    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Private, so a binding is built only after bind has found btn_allow.
     */
    private DialogShowOnTopBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnAllow) {
        this.rootView = rootView;
        this.btnAllow = btnAllow;
    }

    /**
     * Inflates the layout and returns a binding object.
     *
     * @param inflater Layout inflater.
     * @return A newly created binding object.
     */
    @NonNull
    public static DialogShowOnTopBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static DialogShowOnTopBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done separately below.
        View view = inflater.inflate(R.layout.dialog_show_on_top, parent, false);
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
    public static DialogShowOnTopBinding bind(@NonNull View rootView) {

        int id;
        // With a single lookup, the only ID the message below can name is R.id.btn_allow.
        missingId:
        {
            id = R.id.btn_allow;
            AppCompatButton btnAllow = ViewBindings.findChildViewById(rootView, id);
            if (btnAllow != null) {


                // The cast throws ClassCastException if the layout root is not a CardView.
                return new DialogShowOnTopBinding((CardView) rootView, btnAllow);
            }
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
