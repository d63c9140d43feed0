/*
 * Holds AdMob identifiers. BillingUtils.loadBanner reads the banner unit id.
 */
package com.zalritra.smashingfourhelper.utils;

public class AdsUtils {

    public static final String ADMOB_ID = "ca-app-pub-0000000000000000~0000000000";

    public static final String ADMOB_APP_OPEN_ID = "ca-app-pub-0000000000000000/0000000000";

    public static final String ADMOB_BANNER_ID = "ca-app-pub-0000000000000000/1111111111";
}
