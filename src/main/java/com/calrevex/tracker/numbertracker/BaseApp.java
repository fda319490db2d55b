/*
 * Sets up process-wide state once the application starts: mConstants gets the application, each
 * secondary process gets its own WebView data directory on Android P and later, Realm is
 * initialised, and Amplify gets its plugins and is then configured. attachBaseContext runs before
 * onCreate, so MultiDex is installed before any of this setup runs.
 */
package com.calrevex.tracker.numbertracker;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.datastore.AWSDataStorePlugin;
import com.amplifyframework.datastore.generated.model.NumberLocatorTracker;
import com.amplifyframework.datastore.model.SimpleModelProvider;
import com.amplifyframework.storage.s3.AWSS3StoragePlugin;
import com.calrevex.tracker.numbertracker.constants.mConstants;

import io.realm.Realm;

public class BaseApp extends Application {
    public static final String TAG = "BASE_APP";
    /**
     * Set in onCreate and cleared in onTerminate; only onCreate reads it, to get the package name.
     */
    private Context appContext = null;

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        this.appContext = this;
        mConstants.init(this);
        // WebView.setDataDirectorySuffix exists only from API 28, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            // Secondary processes need their own WebView data directory
            if (!this.appContext.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // The Realm store that MyDatabase and TrackerHelper keep their lists in.
        Realm.init(this);
        // Amplify: DataStore keeps the trackers in its local store (no API plugin, so it does not
        // sync); Storage keeps the contacts backups, as res/raw/amplifyconfiguration.json sets it.
        try {
            // Plugins have to be added before Amplify.configure. The model provider registers only
            // NumberLocatorTracker, under version "1".
            Amplify.addPlugin(new AWSDataStorePlugin(SimpleModelProvider.instance("1", NumberLocatorTracker.class)));
            Amplify.addPlugin(new AWSS3StoragePlugin());
            Amplify.configure(getApplicationContext());
        } catch (AmplifyException e) {
            // A failure is only logged, so the app keeps starting without Amplify configured.
            Log.e(TAG, "Amplify: " + e.getMessage());
        }
    }

    @Override // android.app.Application
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override // android.app.Application
    public void onTerminate() {
        super.onTerminate();
        if (this.appContext != null) {
            this.appContext = null;
        }
    }

    /**
     * Scans the running processes for the entry whose pid equals this process's pid and returns
     * its name. Returns null for a null context or when no entry matches.
     */
    private String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (int i = 0; i < manager.getRunningAppProcesses().size(); i++) {
            if (manager.getRunningAppProcesses().get(i).pid == android.os.Process.myPid()) {
                return manager.getRunningAppProcesses().get(i).processName;
            }
        }
        return null;
    }
}
