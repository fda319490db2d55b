package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.tracker.numbertracker.R;

/**
 * Class for binding XML layout `dialog_progress.xml` to a Java object.
 *
 */
@SuppressWarnings("unused")
public final class DialogProgressBinding implements ViewBinding {

    /**
     * Holds the same object as relativeLayout, since both come from the root passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** ProgressBar references */
    @NonNull
    public final ProgressBar progressBar;

    /** ConstraintLayout references */
    @NonNull
    public final ConstraintLayout relativeLayout;

    /** TextView references */
    @NonNull
    public final TextView textView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private DialogProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
                                  @NonNull ConstraintLayout relativeRoot, @NonNull TextView textView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        // relativeLayout is never looked up by ID. It is always the root itself, so it is never
        // null or missing.
        this.relativeLayout = relativeRoot;
        this.textView = textView;
    }

    /**
     * Inflates the layout and returns a binding object.
     *
     * @param inflater Layout inflater.
     * @return A newly created binding object.
     */
    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done separately below.
        View view = inflater.inflate(R.layout.dialog_progress, parent, false);
        // When attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the layout and views and returns a new binding object.
     *
     * @param view Root view.
     * @return A new binding object.
     */
    @SuppressWarnings("ConstantConditions")
    @NonNull
    public static DialogProgressBinding bind(@NonNull View view) {

        int id;
        // Only progressBar and textView are looked up, so only their IDs can appear in the
        // missing-view message.
        missingId:
        {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {


                // The cast happens after progressBar is found. A missing progressBar is therefore
                // reported before a wrong root type, which throws ClassCastException here.
                ConstraintLayout relativeRoot = (ConstraintLayout) view;
                id = R.id.textView;
                TextView textView = ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The root is passed twice, as rootView and as relativeLayout.
                    return new DialogProgressBinding(relativeRoot, progressBar, relativeRoot, textView);
                }
            }
        }
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
