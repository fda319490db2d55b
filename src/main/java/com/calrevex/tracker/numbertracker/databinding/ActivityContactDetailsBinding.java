/*
 * Gives typed access to eight child views of the activity_contact_details layout, whose root must
 * be a ConstraintLayout. inflate creates the view tree and passes it to bind. bind resolves each
 * required id in field order and either returns a binding with all of them set or throws, naming
 * the first one it could not find. The fields are final and public, so callers read views directly
 * without further lookups.
 */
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
 * Class for binding XML layout `activity_contact_details.xml` to a Java object.
 *
 */
@SuppressWarnings("unused")
public final class ActivityContactDetailsBinding implements ViewBinding {

    /** Root ConstraintLayout. */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * clSms is a child ConstraintLayout, separate from rootView, which is the layout's root.
     */
    @NonNull
    public final ConstraintLayout clSms;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCall;

    @NonNull
    public final ImageView ivCallPhone;

    @NonNull
    public final ImageView ivSms;

    @NonNull
    public final TextView tvAlphabet;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Takes the root plus each found view, and only bind calls it, after every lookup has passed.
     */
    private ActivityContactDetailsBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout clSms, @NonNull ImageView ivBack,
                                          @NonNull ImageView ivCall, @NonNull ImageView ivCallPhone,
                                          @NonNull ImageView ivSms, @NonNull TextView tvAlphabet,
                                          @NonNull TextView tvName, @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.clSms = clSms;
        this.ivBack = ivBack;
        this.ivCall = ivCall;
        this.ivCallPhone = ivCallPhone;
        this.ivSms = ivSms;
        this.tvAlphabet = tvAlphabet;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
    }

    @NonNull
    public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, leaving the caller to place getRoot() on screen.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent but attachToParent false, the inflated root only borrows layout params
        // from parent, and the caller adds it later.
        View view = inflater.inflate(R.layout.activity_contact_details, parent, false);
        if (attachToParent) {
            // Added by hand so that the returned binding wraps the inflated layout root in either
            // case.
            parent.addView(view);
        }
        return bind(view);
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public static ActivityContactDetailsBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that the error path below can report which id was
        // missing.
        int id;
        missingId:
        {
            id = R.id.cl_sms;
            // Searches below rootView; a null result means the layout has no view with this id.
            ConstraintLayout clSms = ViewBindings.findChildViewById(rootView, id);
            if (clSms == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_call;
            ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
            if (ivCall == null) {
                break missingId;
            }

            id = R.id.iv_call_phone;
            ImageView ivCallPhone = ViewBindings.findChildViewById(rootView, id);
            if (ivCallPhone == null) {
                break missingId;
            }

            id = R.id.iv_sms;
            ImageView ivSms = ViewBindings.findChildViewById(rootView, id);
            if (ivSms == null) {
                break missingId;
            }

            id = R.id.tv_alphabet;
            TextView tvAlphabet = ViewBindings.findChildViewById(rootView, id);
            if (tvAlphabet == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new ActivityContactDetailsBinding((ConstraintLayout) rootView, clSms, ivBack, ivCall,
                    ivCallPhone, ivSms, tvAlphabet, tvName, tvNumber);
        }
        // For example, a layout lacking iv_sms passes the first four lookups and leaves id at
        // R.id.iv_sms. It then ends in a NullPointerException whose message carries that id's
        // resource name.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
