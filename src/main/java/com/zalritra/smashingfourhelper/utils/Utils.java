/*
 * App-wide values, including the purchase-driven ad and tier flags that BillingUtils sets.
 */
package com.zalritra.smashingfourhelper.utils;

public class Utils {

    public static final int CURRENT_VERSION_CODE = 20;
    public static final String APP_PREFERENCES = "preferences";
    public static boolean adsEnabled;
    public static boolean goodJobed;
    public static boolean greatJobed;
    public static boolean excellentJobed;
}
