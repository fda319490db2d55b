package com.calrevex.tracker.numbertracker.constants;

import android.content.Context;

import com.calrevex.tracker.numbertracker.R;

/**
 * Settings of the older screens (sign-up, number search). The add-number endpoint and its key are
 * the settings add_number_base_url and add_number_api_key: a system property of that name, or else
 * the string resource (res/values/strings_older.xml, pointing at stubs/server/AddNumberServer.java
 * on loopback). BaseApp reads them through init when the app starts.
 */
public class mConstants {
    public static String addNumber_BaseURL;
    public static String api_key_amzn;
    public static String PARENT_NODE_NAME = "numbers";
    public static String PARENT_NODE_NAME_NEW = "numbersNew";

    public static void init(Context context) {
        addNumber_BaseURL = System.getProperty("add_number_base_url", context.getString(R.string.add_number_base_url));
        api_key_amzn = System.getProperty("add_number_api_key", context.getString(R.string.add_number_api_key));
    }

    public static boolean isConnectedToInternet(Context context) {
        return Constants.isConnectedToInternet(context);
    }
}
