/*
 * Wraps the inflated premium dialog layout so callers reach its two buttons, two images and four
 * text views through typed final fields. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by id in a fixed order and calls the private constructor only
 * after all eight are found. The first failed lookup ends the chain and bind throws, so a binding
 * never holds a null view. The root must be a CardView, which getRoot returns unchanged.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.tracker.numbertracker.R;

/**
 * Class for binding XML layout `dialog_premium.xml` to a Java object.
 *
 */
@SuppressWarnings("unused")
public final class DialogPremiumBinding implements ViewBinding {

    /** Root CardView. */
    @NonNull
    private final CardView rootView;

    /** Button references */
    @NonNull
    public final AppCompatButton btnAds;

    /** Button references */
    @NonNull
    public final AppCompatButton btnPremium;

    /** ImageView references */
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView ivClose;

    /** TextView references */
    @NonNull
    public final TextView textView15;
    @NonNull
    public final TextView textView16;
    @NonNull
    public final TextView textView17;
    @NonNull
    public final TextView textView18;

    /**
     * Returns the same view bind received, already cast to CardView.
     */
    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Called only from bind once every lookup has succeeded; arguments fill fields by position.
     */
    private DialogPremiumBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnAds,
                                 @NonNull AppCompatButton btnPremium, @NonNull ImageView imageView,
                                 @NonNull ImageView ivClose, @NonNull TextView textView15, @NonNull TextView textView16,
                                 @NonNull TextView textView17, @NonNull TextView textView18) {
        this.rootView = rootView;
        this.btnAds = btnAds;
        this.btnPremium = btnPremium;
        this.imageView = imageView;
        this.ivClose = ivClose;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
    }

    /**
     * Inflates the layout and returns a binding object.
     *
     * @param inflater Layout inflater.
     * @return A newly created binding object.
     */
    @NonNull
    public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not turned into layout params, and the
        // caller must attach the view itself.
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
    public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The third argument is always false; a given parent only supplies layout params, and
        // attaching is done below so bind sees the same root either way.
        View view = inflater.inflate(R.layout.dialog_premium, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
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
    public static DialogPremiumBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a null result it still names the view that was
        // missing.
        int id;
        missingId:
        {
            id = R.id.btn_ads;
            // The generic result takes the local variable's type, so a child with this id but
            // another class fails with ClassCastException instead of returning null.
            AppCompatButton btnAds = ViewBindings.findChildViewById(rootView, id);
            if (btnAds != null) {
                id = R.id.btn_premium;
                AppCompatButton btnPremium = ViewBindings.findChildViewById(rootView, id);
                if (btnPremium != null) {
                    // Example: if btn_ads and btn_premium resolve but no child has id imageView,
                    // id stays R.id.imageView, the later lookups are skipped, and the exception
                    // names imageView.
                    id = R.id.imageView;
                    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                    if (imageView != null) {
                        id = R.id.iv_close;
                        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                        if (ivClose != null) {
                            id = R.id.textView15;
                            TextView textView15 = ViewBindings.findChildViewById(rootView, id);
                            if (textView15 != null) {
                                id = R.id.textView16;
                                TextView textView16 = ViewBindings.findChildViewById(rootView, id);
                                if (textView16 != null) {
                                    id = R.id.textView17;
                                    TextView textView17 = ViewBindings.findChildViewById(rootView, id);
                                    if (textView17 != null) {
                                        id = R.id.textView18;
                                        TextView textView18 = ViewBindings.findChildViewById(rootView, id);
                                        if (textView18 != null) {
                                            // Reached only when all eight lookups succeed; a root
                                            // that is not a CardView fails this cast with
                                            // ClassCastException.
                                            return new DialogPremiumBinding((CardView) rootView, btnAds, btnPremium, imageView, ivClose,
                                                    textView15, textView16, textView17, textView18);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form. For example, a missing close icon
        // reports "com.calrevex.tracker.numbertracker:id/iv_close".
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
