/*
 * Shows the events offer details screen. It inflates the layout through a lazily created view
 * binding, draws edge to edge with an insets listener on the root, and attaches one click handler
 * to each of seven views. All the handlers are the same class, told apart only by an integer from
 * 0 to 6 that follows the order of the views.
 */
package com.calrevex.tracker.numbertracker.activities;

import handlers.EventsOfferClickHandler;

import databinding.EventsOfferDetailsBinding;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import kotlin.Lazy;
import kotlin.LazyKt;

import listeners.InsetsListener;

import utils.ViewExtensions;

public final class EventsOfferDetailsActivity extends AppCompatActivity {

    /**
     * Inflation waits for the first getValue call, which happens in onCreate, so the layout
     * inflater is requested only after the activity is attached rather than during construction.
     */
    public final Lazy<EventsOfferDetailsBinding> binding = LazyKt.lazy(() -> EventsOfferDetailsBinding.inflate(getLayoutInflater()));

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        Lazy<EventsOfferDetailsBinding> lazyBinding = this.binding;
        // The same lazy value is read again below, so the root set as content and the root given
        // the insets listener are one view.
        setContentView(lazyBinding.getValue().getRoot());
        ConstraintLayout constraintLayout = lazyBinding.getValue().getRoot();
        InsetsListener insetsHandler = new InsetsListener(this, 16);
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, insetsHandler);

        EventsOfferDetailsBinding binding = lazyBinding.getValue();

        ViewExtensions.setOnClick(binding.firstClickView, new EventsOfferClickHandler(this, 0));
        ViewExtensions.setOnClick(binding.secondClickView, new EventsOfferClickHandler(this, 1));
        ViewExtensions.setOnClick(binding.thirdClickView, new EventsOfferClickHandler(this, 2));
        ViewExtensions.setOnClick(binding.fourthClickView, new EventsOfferClickHandler(this, 3));
        ViewExtensions.setOnClick(binding.fifthClickView, new EventsOfferClickHandler(this, 4));
        ViewExtensions.setOnClick(binding.sixthClickView, new EventsOfferClickHandler(this, 5));
        ViewExtensions.setOnClick(binding.seventhClickView, new EventsOfferClickHandler(this, 6));
    }
}
