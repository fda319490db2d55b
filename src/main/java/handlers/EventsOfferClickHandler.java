package handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calrevex.tracker.numbertracker.activities.SubscriptionActivity;

/**
 * The clicks of the offer screen's seven views. As in the offer dialogs beside it, one control
 * closes (index 0, the first view) and the others are the offer, which opens the paywall.
 */
public final class EventsOfferClickHandler implements View.OnClickListener {
    private final Activity activity;
    private final int index;

    public EventsOfferClickHandler(Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 0) {
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, SubscriptionActivity.class).putExtra("from", "events_offer"));
        }
    }
}
