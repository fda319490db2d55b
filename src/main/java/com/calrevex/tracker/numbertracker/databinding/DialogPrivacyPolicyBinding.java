package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.tracker.numbertracker.R;
import com.calrevex.tracker.numbertracker.utils.MyTextViewJustified;

/**
 * Class for binding XML layout `dialog_privacy_policy.xml` to a Java object.
 *
 */
@SuppressWarnings("unused")
public final class DialogPrivacyPolicyBinding implements ViewBinding {

    /** Root RelativeLayout. */
    @NonNull
    private final RelativeLayout rootView;

    /** RelativeLayout references */
    @NonNull
    public final RelativeLayout btnLayout;

    /** RelativeLayout references */
    @NonNull
    public final RelativeLayout row2;
    /** RelativeLayout references */
    @NonNull
    public final RelativeLayout row3;
    /** RelativeLayout references */
    @NonNull
    public final RelativeLayout yesLayout;

    /** MyTextViewJustified references */
    @NonNull
    public final MyTextViewJustified tvPrivacyText;

    /**
     * Returns the RelativeLayout root itself. btnLayout, row2, row3 and yesLayout are separate
     * children.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Four arguments share the RelativeLayout type, so the compiler cannot catch a swap. The order
     * must match the one used in bind: btnLayout, row2, row3, tvPrivacyText, then yesLayout.
     */
    private DialogPrivacyPolicyBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnLayout,
                                       @NonNull RelativeLayout row2, @NonNull RelativeLayout row3,
                                       @NonNull MyTextViewJustified tvPrivacyText, @NonNull RelativeLayout yesLayout) {
        this.rootView = rootView;
        this.btnLayout = btnLayout;
        this.row2 = row2;
        this.row3 = row3;
        this.tvPrivacyText = tvPrivacyText;
        this.yesLayout = yesLayout;
    }

    /**
     * Inflates the layout and returns a binding object.
     *
     * @param inflater Layout inflater.
     * @return A newly created binding object.
     */
    @NonNull
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching is done separately so bind sees one
        // root either way.
        View view = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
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
    public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so the exception below names the first of the five views
        // that is absent.
        missingId:
        {
            id = R.id.btnLayout;
            RelativeLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
            if (btnLayout != null) {
                id = R.id.row2;
                RelativeLayout row2 = ViewBindings.findChildViewById(rootView, id);
                if (row2 != null) {
                    id = R.id.row3;
                    RelativeLayout row3 = ViewBindings.findChildViewById(rootView, id);
                    if (row3 != null) {
                        id = R.id.tvPrivacyText;
                        // The generic result is cast to the declared type at this assignment. A
                        // view of another class under this ID throws ClassCastException here
                        // instead of being reported as missing.
                        MyTextViewJustified tvPrivacyText = ViewBindings.findChildViewById(rootView, id);
                        if (tvPrivacyText != null) {
                            id = R.id.yesLayout;
                            RelativeLayout yesLayout = ViewBindings.findChildViewById(rootView, id);
                            if (yesLayout != null) {
                                // The cast requires the layout root to be a RelativeLayout.
                                return new DialogPrivacyPolicyBinding((RelativeLayout) rootView, btnLayout, row2, row3,
                                        tvPrivacyText, yesLayout);
                            }
                        }
                    }
                }
            }
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
