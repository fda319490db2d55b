/*
 * Holds typed references to eight child views of the activity_caller_id layout and to its
 * ConstraintLayout root. Both inflate overloads end in bind, which looks each view up by id in a
 * fixed order and stops at the first one that is absent. The private constructor is reached only
 * from bind, so any instance returned has every field non-null.
 */
package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.tracker.numbertracker.R;

/**
 * Class for binding XML layout `activity_caller_id.xml` to a Java object.
 *
 */
@SuppressWarnings("unused")
public final class ActivityCallerIdBinding implements ViewBinding {

    /** Root ConstraintLayout. */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnSubscribe;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivGif;

    @NonNull
    public final SwitchCompat switchCallerId;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvEnableCallerId;

    @NonNull
    public final TextView tvPp;

    @NonNull
    public final TextView tvTerms;

    /**
     * Returns the view that bind was given, which a caller puts on screen, for example with
     * setContentView.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Private so that bind, after checking every lookup, is the only way to build an instance.
     */
    private ActivityCallerIdBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppCompatButton btnSubscribe, @NonNull ImageView ivClose,
                                    @NonNull ImageView ivGif, @NonNull SwitchCompat switchCallerId,
                                    @NonNull TextView tvCancel, @NonNull TextView tvEnableCallerId,
                                    @NonNull TextView tvPp, @NonNull TextView tvTerms) {
        this.rootView = rootView;
        this.btnSubscribe = btnSubscribe;
        this.ivClose = ivClose;
        this.ivGif = ivGif;
        this.switchCallerId = switchCallerId;
        this.tvCancel = tvCancel;
        this.tvEnableCallerId = tvEnableCallerId;
        this.tvPp = tvPp;
        this.tvTerms = tvTerms;
    }

    @NonNull
    public static ActivityCallerIdBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallerIdBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching. parent only supplies layout params here, and adding
        // the view by hand below makes bind receive the layout's own root rather than parent.
        View view = inflater.inflate(R.layout.activity_caller_id, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public static ActivityCallerIdBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup just tried, so after a break it names the view that
        // was not found.
        int id;
        missingId:
        {
            id = R.id.btn_subscribe;
            // The result is cast to the declared type, so a view with this id but of another class
            // throws ClassCastException instead of breaking out.
            AppCompatButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (btnSubscribe == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_gif;
            ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
            if (ivGif == null) {
                break missingId;
            }

            id = R.id.switch_caller_id;
            SwitchCompat switchCallerId = ViewBindings.findChildViewById(rootView, id);
            if (switchCallerId == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_enable_caller_id;
            TextView tvEnableCallerId = ViewBindings.findChildViewById(rootView, id);
            if (tvEnableCallerId == null) {
                break missingId;
            }

            id = R.id.tv_pp;
            TextView tvPp = ViewBindings.findChildViewById(rootView, id);
            if (tvPp == null) {
                break missingId;
            }

            id = R.id.tv_terms;
            TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
            if (tvTerms == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the cast needs the layout root to be a
            // ConstraintLayout.
            return new ActivityCallerIdBinding((ConstraintLayout) rootView, btnSubscribe, ivClose, ivGif,
                    switchCallerId, tvCancel, tvEnableCallerId, tvPp, tvTerms);
        }
        // For example, if tv_pp is absent, the first six lookups pass and id is R.id.tv_pp. Its
        // full resource name, ending in id/tv_pp, then goes into the message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
