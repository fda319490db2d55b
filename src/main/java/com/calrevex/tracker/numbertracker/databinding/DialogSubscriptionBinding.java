/*
 * Wraps the inflated subscription dialog layout so callers reach its two buttons, four images, a
 * LinearLayout and two text views through typed final fields. Both inflate overloads build the
 * tree and hand it to bind. bind resolves all nine children by id in a fixed order and calls the
 * private constructor only once each one is found. The first null result stops the chain and bind
 * throws, naming the id it was looking for. The root must be a ConstraintLayout, which getRoot
 * returns.
 */
package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.tracker.numbertracker.R;

/**
 * Class for binding XML layout `dialog_subscription.xml` to a Java object.
 *
 */
@SuppressWarnings("unused")
public final class DialogSubscriptionBinding implements ViewBinding {

    /** Root ConstraintLayout. */
    @NonNull
    private final ConstraintLayout rootView;

    /** Button references */
    @NonNull
    public final Button btnContinue;
    @NonNull
    public final Button btnSubs;

    /** ImageView references */
    @NonNull
    public final ImageView imageView12;
    @NonNull
    public final ImageView imageView13;
    @NonNull
    public final ImageView imageView14;
    @NonNull
    public final ImageView imageView6;

    /** LinearLayout references */
    @NonNull
    public final LinearLayout linearLayout4;

    /** TextView references */
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView tvTop;

    /**
     * Returns the root passed to bind, already cast to ConstraintLayout.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Parameter names differ from the fields they fill; mapping is by position, so btnCancel fills
     * btnContinue, btnContinue fills btnSubs, ivClose, ivPremium, ivStar and ivTop fill
     * imageView12, imageView13, imageView14 and imageView6, ll1 fills linearLayout4 and tvStatus
     * fills textView14.
     */
    private DialogSubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
                                      @NonNull Button btnContinue, @NonNull ImageView ivClose,
                                      @NonNull ImageView ivPremium, @NonNull ImageView ivStar,
                                      @NonNull ImageView ivTop, @NonNull LinearLayout ll1,
                                      @NonNull TextView tvStatus, @NonNull TextView tvTop) {
        this.rootView = rootView;
        this.btnContinue = btnCancel;
        this.btnSubs = btnContinue;
        this.imageView12 = ivClose;
        this.imageView13 = ivPremium;
        this.imageView14 = ivStar;
        this.imageView6 = ivTop;
        this.linearLayout4 = ll1;
        this.textView14 = tvStatus;
        this.tvTop = tvTop;
    }

    /**
     * Inflates the layout and returns a binding object.
     *
     * @param inflater Layout inflater.
     * @return A newly created binding object.
     */
    @NonNull
    public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are not turned into layout params
        // and the caller attaches the view.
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
    public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches; a given parent only supplies layout params, and
        // attaching is done below so bind always gets this root.
        View view = inflater.inflate(R.layout.dialog_subscription, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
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
    public static DialogSubscriptionBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, once one returns null, it still holds the id of the
        // missing view.
        int id;
        missingId:
        {
            id = R.id.btn_continue;
            // Local names follow the constructor parameters, not the ids: btnCancel holds the view
            // with id btn_continue and btnContinue the one with id btn_subs.
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel != null) {
                id = R.id.btn_subs;
                Button btnContinue = ViewBindings.findChildViewById(rootView, id);
                if (btnContinue != null) {
                    id = R.id.imageView12;
                    ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                    if (ivClose != null) {
                        id = R.id.imageView13;
                        ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
                        if (ivPremium != null) {
                            id = R.id.imageView14;
                            ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
                            if (ivStar != null) {
                                id = R.id.imageView6;
                                ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
                                if (ivTop != null) {
                                    // Example: if all six buttons and images resolve but
                                    // linearLayout4 does not, id stays R.id.linearLayout4, the two
                                    // text lookups are skipped, and the exception names
                                    // linearLayout4.
                                    id = R.id.linearLayout4;
                                    LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
                                    if (ll1 != null) {
                                        id = R.id.textView14;
                                        TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
                                        if (tvStatus != null) {
                                            id = R.id.tv_top;
                                            TextView tvTop = ViewBindings.findChildViewById(rootView, id);
                                            if (tvTop != null) {
                                                // Reached only after all nine lookups succeed; a
                                                // root that is not a ConstraintLayout fails this
                                                // cast with ClassCastException.
                                                return new DialogSubscriptionBinding((ConstraintLayout) rootView, btnCancel, btnContinue,
                                                        ivClose, ivPremium, ivStar, ivTop, ll1, tvStatus, tvTop);
                                            }
                                        }
                                    }
                                }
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
