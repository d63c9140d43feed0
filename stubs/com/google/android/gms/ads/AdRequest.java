/*
 * Stand-in for the Mobile Ads SDK's AdRequest (not served by any registry here). A request holds
 * nothing: the stand-in ads load no real content.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
