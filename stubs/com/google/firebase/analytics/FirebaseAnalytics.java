// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which is not to be had
// here as a usable Maven artifact. There is no analytics backend: events are written to the log.
// Only the members the app calls.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FA", "event " + name + " " + params);
    }
}
