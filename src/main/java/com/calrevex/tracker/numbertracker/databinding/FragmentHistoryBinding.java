package com.calrevex.tracker.numbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevex.tracker.numbertracker.R;

/**
 * Class for binding XML layout `fragment_history.xml` to a Java object.
 *
 */
@SuppressWarnings("unused")
public final class FragmentHistoryBinding implements ViewBinding {

    /** Root ConstraintLayout. */
    @NonNull
    private final ConstraintLayout rootView;

    /** RecyclerView references */
    @NonNull
    public final RecyclerView historyList;

    /** TextView references */
    @NonNull
    public final TextView tvNoHistory;

    /**
     * Returns the ConstraintLayout root. historyList and tvNoHistory are both children of it.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind after both children are confirmed present.
     */
    private FragmentHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView historyList,
                                   @NonNull TextView tvNoHistory) {
        this.rootView = rootView;
        this.historyList = historyList;
        this.tvNoHistory = tvNoHistory;
    }

    /**
     * Inflates the layout and returns a binding object.
     *
     * @param inflater Layout inflater.
     * @return A newly created binding object.
     */
    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done separately below.
        View view = inflater.inflate(R.layout.fragment_history, parent, false);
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
    public static FragmentHistoryBinding bind(@NonNull View rootView) {


        int id;
        // historyList is looked up before tvNoHistory, so it is the one reported when both are
        // missing.
        missingId:
        {
            id = R.id.historyList;
            RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
            if (historyList != null) {
                id = R.id.tvNoHistory;
                TextView tvNoHistory = ViewBindings.findChildViewById(rootView, id);
                if (tvNoHistory != null) {
                    // The cast throws ClassCastException if the fragment root is not a
                    // ConstraintLayout.
                    return new FragmentHistoryBinding((ConstraintLayout) rootView, historyList, tvNoHistory);
                }
            }
        }
        // id holds the lookup that returned null. For example, a missing empty-state text reports
        // "com.calrevex.tracker.numbertracker:id/tvNoHistory".
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
