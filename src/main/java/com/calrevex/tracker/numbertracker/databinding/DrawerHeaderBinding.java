package com.calrevex.tracker.numbertracker.databinding;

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

/**
 * Class for binding XML layout `drawer_header.xml` to a Java object.
 *
 */
@SuppressWarnings("unused")
public final class DrawerHeaderBinding implements ViewBinding {

    /** Root ConstraintLayout. */
    @NonNull
    private final ConstraintLayout rootView;

    /** ImageView references */
    @NonNull
    public final ImageView imageView;

    /** TextView references */
    @NonNull
    public final TextView textView;

    /**
     * Returns the ConstraintLayout root of the drawer header.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * ivAppIcon is stored in imageView and tvAppName in textView.
     */
    private DrawerHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAppIcon,
                                @NonNull TextView tvAppName) {
        this.rootView = rootView;
        this.imageView = ivAppIcon;
        this.textView = tvAppName;
    }

    /**
     * Inflates the layout and returns a binding object.
     *
     * @param inflater Layout inflater.
     * @return A newly created binding object.
     */
    @NonNull
    public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done separately below.
        View view = inflater.inflate(R.layout.drawer_header, parent, false);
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
    public static DrawerHeaderBinding bind(@NonNull View rootView) {

        int id;
        // The image is looked up first, so if both views are absent the message names
        // R.id.imageView.
        missingId:
        {
            id = R.id.imageView;
            ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon != null) {
                id = R.id.textView;
                TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
                if (tvAppName != null) {
                    // The cast throws ClassCastException if the header root is not a
                    // ConstraintLayout.
                    return new DrawerHeaderBinding((ConstraintLayout) rootView, ivAppIcon, tvAppName);
                }
            }
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
