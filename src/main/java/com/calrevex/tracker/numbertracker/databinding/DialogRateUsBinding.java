/*
 * Wraps the inflated rate-us dialog layout so callers reach its two inner ConstraintLayouts,
 * image, rating bar, plain View and two text views through typed final fields. Both inflate
 * overloads build the tree and pass it to bind. bind resolves the seven children by id one after
 * another and builds the binding only when none is null. A failed lookup leaves its id behind, and
 * bind throws naming it. The root itself must be a ConstraintLayout.
 */
package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.tracker.numbertracker.R;

/**
 * Class for binding XML layout `dialog_rate_us.xml` to a Java object.
 *
 */
@SuppressWarnings("unused")
public final class DialogRateUsBinding implements ViewBinding {

    /** Root ConstraintLayout. */
    @NonNull
    private final ConstraintLayout rootView;

    /** ConstraintLayout references */
    @NonNull
    public final ConstraintLayout boxView;

    /** ConstraintLayout references */
    @NonNull
    public final ConstraintLayout dialogTxtLayout;

    /** ImageView references */
    @NonNull
    public final ImageView imageView;

    /** RatingBar references */
    @NonNull
    public final RatingBar ratingBar;

    /** TextView references */
    @NonNull
    public final TextView dialogTxt;
    /** TextView references */
    @NonNull
    public final TextView warningTxt;

    /** View references */
    @NonNull
    public final View view;

    /**
     * Returns the root passed to bind, already cast to ConstraintLayout.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Parameter names differ from the fields they fill: relativeLayout goes to boxView, textView
     * to dialogTxt, controlsLayout to dialogTxtLayout, btnMenu to imageView and textView1 to
     * warningTxt, matching the order bind passes them.
     */
    private DialogRateUsBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout relativeLayout, @NonNull TextView textView,
                                @NonNull ConstraintLayout controlsLayout,
                                @NonNull ImageView btnMenu, @NonNull RatingBar ratingBar, @NonNull View view, @NonNull TextView textView1) {
        this.rootView = rootView;
        this.boxView = relativeLayout;
        this.dialogTxt = textView;
        this.dialogTxtLayout = controlsLayout;
        this.imageView = btnMenu;
        this.ratingBar = ratingBar;
        this.view = view;
        this.warningTxt = textView1;
    }

    /**
     * Inflates the layout and returns a binding object.
     *
     * @param inflater Layout inflater.
     * @return A newly created binding object.
     */
    @NonNull
    public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout attributes are not turned into layout params and
        // the caller attaches the view.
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
    public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; the parent, if any, only supplies layout params for the
        // root.
        View view = inflater.inflate(R.layout.dialog_rate_us, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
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
    public static DialogRateUsBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress, so the throw after the block reports the first
        // missing view.
        int id;
        missingId:
        {
            id = R.id.box_view;
            ConstraintLayout boxView = ViewBindings.findChildViewById(view, id);
            if (boxView != null) {
                id = R.id.dialogTxt;
                TextView dialogTxt = ViewBindings.findChildViewById(view, id);
                if (dialogTxt != null) {
                    id = R.id.dialogTxtLayout;
                    ConstraintLayout dialogTxtLayout = ViewBindings.findChildViewById(view, id);
                    if (dialogTxtLayout != null) {
                        id = R.id.imageView;
                        ImageView imageView = ViewBindings.findChildViewById(view, id);
                        if (imageView != null) {
                            id = R.id.ratingBar;
                            RatingBar ratingBar = ViewBindings.findChildViewById(view, id);
                            if (ratingBar != null) {
                                // This child's id is R.id.view; it is kept in childView because
                                // the parameter view already names the root being searched.
                                id = R.id.view;
                                View childView = ViewBindings.findChildViewById(view, id);
                                if (childView != null) {
                                    id = R.id.warningTxt;
                                    TextView warningTxt = ViewBindings.findChildViewById(view, id);
                                    if (warningTxt != null) {
                                        // Argument order must match the constructor's parameters;
                                        // a root that is not a ConstraintLayout fails this cast
                                        // with ClassCastException.
                                        return new DialogRateUsBinding((ConstraintLayout) view, boxView, dialogTxt, dialogTxtLayout, imageView, ratingBar, childView, warningTxt);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if only warningTxt is absent, all six earlier lookups succeed, id is left at
        // R.id.warningTxt, and the message ends with that name.
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
