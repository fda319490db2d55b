package com.calrevex.tracker.numbertracker.constants;

import android.content.Context;

/**
 * Settings of the older screens (sign-up, number search). The server settings are system
 * properties whose defaults point at loopback.
 */
public class mConstants {
    public static String addNumber_BaseURL = System.getProperty("numbertracker.add_number_url", "http://127.0.0.1:8094/addNumber");
    public static String api_key_amzn = System.getProperty("numbertracker.add_number_key", "local");
    public static String PARENT_NODE_NAME = "numbers";
    public static String PARENT_NODE_NAME_NEW = "numbersNew";

    public static boolean isConnectedToInternet(Context context) {
        return Constants.isConnectedToInternet(context);
    }
}
