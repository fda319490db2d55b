/*
 * Shows the tracker history details screen. After inflating a lazily created binding and setting
 * up edge-to-edge insets, it wires the toolbar back button and an action button to one handler
 * class with codes 0 and 1 and sets the toolbar title. It then asks the map view to load a street
 * style and starts a background task on the IO dispatcher. onCreate returns without waiting for
 * that task.
 */
package com.calrevex.tracker.numbertracker.activities;

import android.util.Log;

import handlers.TrackerHistoryClickHandler;
import handlers.StyleLoadedHandler;
import listeners.InsetsListener;

import databinding.TrackerHistoryDetailsBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.LazyKt;

import androidx.core.view.ViewCompat;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrevex.tracker.numbertracker.R;

import org.slf4j.helpers.TrackerHelper;

import androidx.appcompat.app.AppCompatActivity;

import utils.ViewExtensions;

import tasks.ActivityTask;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;

public final class TrackerHistoryDetailsActivity extends AppCompatActivity {

    public TrackerHelper helper;

    /**
     * A tag string to use for logging purposes.
     */
    public final String tag = "TrackerHistoryDetailsActivity";

    public final Lazy<TrackerHistoryDetailsBinding> binding = LazyKt.lazy(() -> TrackerHistoryDetailsBinding.inflate(getLayoutInflater()));

    public static final int DEFAULT_VALUE = 0;

    public String title = "";
    public String subtitle = "";
    public String description = "";
    public final String placeholder = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(getBinding().getRoot());
        ConstraintLayout constraintLayout = getBinding().getRoot();
        InsetsListener insetsHandler = new InsetsListener(this, 2);
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, insetsHandler);

        TrackerHistoryDetailsBinding binding = getBinding();

        ViewExtensions.setOnClick(binding.toolbar.backButton, new TrackerHistoryClickHandler(this, 0));
        binding.toolbar.titleView.setText(getString(R.string.history_details));

        ViewExtensions.setOnClick(binding.actionButton, new TrackerHistoryClickHandler(this, 1));

        // A failure while starting the style load is logged under the tag and swallowed, so the
        // activity keeps its wired buttons and the background task below still launches.
        try {

            getBinding().mapView.getMapboxMapDeprecated().loadStyleUri(
                    "mapbox://styles/mapbox/streets-v12",
                    new StyleLoadedHandler(this,4)
            );

        } catch (Exception e) {
            Log.e(tag, "initMap: " + e.getMessage());
        }

        // Launched with default start in a new scope on the IO dispatcher, so it is scheduled at
        // once and runs off the main thread. The scope is not kept in any field.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityTask(this, null, 5));
    }

    /**
     * Every call reads the same lazy value, so the binding is inflated once and shared by all
     * callers.
     */
    public final TrackerHistoryDetailsBinding getBinding() {
        return binding.getValue();
    }
}
