/*
 * Holds ad unit id strings, one per ad format, and beside the banner, interstitial, native,
 * app-open and rewarded ids a second id named for testing. Because they are static final String
 * constants, they are inlined into the code that uses them, so a changed value only takes effect
 * once that code is recompiled.
 */
package com.calrevex.tracker.numbertracker.ads;

public class AdIds {
    public static final String AdMobBannerId = "YOUR_ADMOB_BANNER_ID";
    public static final String AdMobBannerIdSecond = "YOUR_ADMOB_BANNER_ID_SECOND";
    public static final String AdMobBannerTestingId = "/6499/example/banner";
    public static final String AdMobInterId = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static final String AdMobInterTestingId = "/6499/example/interstitial";
    public static final String AdMobNativeBannerId = "YOUR_ADMOB_NATIVE_BANNER_ID";
    public static final String AdMobNativeId = "YOUR_ADMOB_NATIVE_ID";
    public static final String AdMobNativeTestingId = "ca-app-pub-3940256099942544/2247696110";
    public static final String AdMobOpenAdId = "YOUR_ADMOB_APP_OPEN_ID";
    public static final String AdMobOpenAdTestingId = "/6499/example/app-open";
    public static final String AdMobRewardedAdId = "YOUR_ADMOB_REWARDED_ID";
    public static final String AdMobRewardedTestingId = "ca-app-pub-3940256099942544/5224354917";
}
