package com.calrevex.tracker.numbertracker.constants;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.calrevex.tracker.numbertracker.models.PhoneJsonModel;
import com.calrevex.tracker.numbertracker.utils.CountryEnum;

/**
 * Process-wide state of the current app. Java, so that Kotlin callers can read the subscription
 * both as the field Constants.isSubscribed and as the method Constants.isSubscribed().
 * isSubscribed and isCallerIdSubscribed are set only by BillingClientHelper from the billing
 * service's answer. The server settings are system properties whose defaults point at loopback.
 */
public class Constants {
    public static boolean isSubscribed = false;
    public static boolean isCallerIdSubscribed = false;
    public static boolean hasMoveToNext = false;
    public static boolean isAdShowing = false;
    public static boolean canShowInterstitialOnSearchAgain = false;
    public static boolean interstitialLoaded = false;
    public static CountryEnum countryEnum = null;
    public static String previousPurchaseToken = "";
    public static String fcmToken = "";
    /** The last number lookup. */
    public static PhoneJsonModel mResponse = null;
    /** The last IP lookup (a models.IPinformation). */
    private static Object mIPResponse = null;

    public static boolean isSubscribed() {
        return isSubscribed;
    }

    public static boolean isCallerIdSubscribed() {
        return isCallerIdSubscribed;
    }

    public static void setMIPResponse(Object response) {
        mIPResponse = response;
    }

    public static String getBaseURL_IPCheck() {
        return System.getProperty("numbertracker.ip_base_url", "http://127.0.0.1:8092/");
    }

    public static String getIPfindKey() {
        return System.getProperty("numbertracker.ip_key", "local");
    }

    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
