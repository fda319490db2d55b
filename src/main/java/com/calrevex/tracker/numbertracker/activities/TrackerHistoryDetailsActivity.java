package com.calrevex.tracker.numbertracker.activities;

import logging.LogUtils;

import handlers.TrackerHistoryClickHandler;
import handlers.StyleLoadedHandler;
import handlers.TrackerHistoryInsetsHandler;

import databinding.TrackerHistoryDetailsBinding;

import async.DispatchersHolder;
import async.Coroutines;

import dispatch.EventDispatcher;

import util.LazyFactory;

import view.InsetsCompatHelper;
import view.ViewStateRegistry;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrevex.tracker.numbertracker.R;

import presenters.TrackerPresenter;
import presenters.TrackerHelper;

import base.BaseActivity;

import di.AppModule;

import extensions.ViewExtensions;

import providers.BindingProvider;

import scheduling.IoScheduler;
import scheduling.SharedScheduler;

import tasks.ActivityTask;

import java.util.WeakHashMap;

import lazy.LazyValue;

public final class TrackerHistoryDetailsActivity extends BaseActivity {

    public TrackerPresenter presenter;
    public TrackerHelper helper;

    /**
     * A tag string to use for logging purposes.
     */
    public final String tag = "TrackerHistoryDetailsActivity";

    /**
     * Every access goes through getBinding. The root given to setContentView and the one given the
     * insets listener must be one view.
     */
    public final LazyValue binding = LazyFactory.create(new BindingProvider(this, 17));

    public static final int DEFAULT_VALUE = 0;

    public final EventDispatcher dispatcher = AppModule.dispatcher;

    /**
     * These start as empty strings, not null, so they can be shown or concatenated before anything
     * assigns them.
     */
    public String title = "";
    public String subtitle = "";
    public String description = "";
    public final String placeholder = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(getBinding().root);
        ConstraintLayout constraintLayout = getBinding().root;
        TrackerHistoryInsetsHandler insetsHandler = new TrackerHistoryInsetsHandler(this, 2);
        WeakHashMap weakHashMap = ViewStateRegistry.registry;
        InsetsCompatHelper.setOnApplyWindowInsetsListener(constraintLayout, insetsHandler);

        TrackerHistoryDetailsBinding binding = getBinding();

        // The handler index selects the action: 0 for the toolbar back button, 1 for the action
        // button.
        ViewExtensions.setOnClick((ImageView) binding.toolbar.backButton, new TrackerHistoryClickHandler(this, 0));
        ((TextView) binding.toolbar.titleView).setText(getString(R.string.history_details));

        ViewExtensions.setOnClick(binding.actionButton, new TrackerHistoryClickHandler(this, 1));

        // A failure while requesting the map style is logged under this activity's tag with an
        // "initMap: " prefix, and onCreate carries on. The click handlers are already attached,
        // and the background task below still starts.
        try {

            getBinding().mapView.getMapboxMapDeprecated().loadStyleUri(
                    "mapbox://styles/mapbox/streets-v12",
                    new StyleLoadedHandler(this,4)
            );

        } catch (Exception e) {
            LogUtils.logError(e, new StringBuilder("initMap: "),tag);
        }

        SharedScheduler defaultScheduler = DispatchersHolder.defaultScheduler;
        // Launched last, after the binding, click handlers and style request are set up. It runs
        // in a scope built from the IO scheduler.
        Coroutines.launch(Coroutines.scopeOf(IoScheduler.instance), null, null, new ActivityTask(this, null, 5), 3);
    }

    public final TrackerHistoryDetailsBinding getBinding() {
        return (TrackerHistoryDetailsBinding) binding.getValue();
    }
}
