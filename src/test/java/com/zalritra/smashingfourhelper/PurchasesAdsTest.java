/*
 * Robolectric tests of the paid and ad-supported paths: the adaptive banner, purchases handed to
 * PurchasesFragment.onPurchasesUpdated, and the app-open ad. The flags in Utils are static and
 * shared by the whole run, so unpaidAgain resets them after every test. Purchases are built from
 * JSON written in the test and passed in directly with an OK result, so no billing service is
 * needed.
 */
package com.zalritra.smashingfourhelper;

import static com.zalritra.smashingfourhelper.TestApp.open;
import static com.zalritra.smashingfourhelper.TestApp.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zalritra.smashingfourhelper.ui.MainActivity;
import com.zalritra.smashingfourhelper.ui.PurchasesFragment;
import com.zalritra.smashingfourhelper.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PurchasesAdsTest {

    @After
    public void unpaidAgain() {
        // Without this reset, adsEnabled = true set by one test would carry into the next.
        Utils.adsEnabled = false;
        Utils.goodJobed = false;
        Utils.greatJobed = false;
        Utils.excellentJobed = false;
    }

    private static Purchase purchase(String product, int state) throws Exception {
        // purchaseState takes the number passed in. Below, 4 gives a pending purchase and 1 a
        // completed one.
        return new Purchase("{\"productId\":\"" + product + "\",\"purchaseToken\":\"token-" + product
                + "\",\"purchaseState\":" + state + ",\"acknowledged\":false}", "signature");
    }

    private static void update(PurchasesFragment fragment, Purchase purchase) {
        // An OK response code, so the fragment treats the list as a real update.
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        fragment.onPurchasesUpdated(ok, Collections.singletonList(purchase));
    }

    @Test
    public void startWithAdsEnabledShowsAnAdaptiveBanner() {
        Utils.adsEnabled = true;
        MainActivity activity = start();
        View banner = activity.findViewById(R.id.banner_layout);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, MainActivity.bannerLayout.getChildCount());
        AdView ad = (AdView) MainActivity.bannerLayout.getChildAt(0);
        float density = activity.getResources().getDisplayMetrics().density;
        // The banner width in dp is the screen width in pixels divided by density and truncated;
        // for example, 480 px at density 1.5 gives 320.
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels / density), ad.getAdSize().getWidth());
    }

    @Test
    public void purchaseSetsItsFlagHidesItsRowAndRemovesTheBanner() throws Exception {
        Utils.adsEnabled = true;
        MainActivity activity = start();
        PurchasesFragment purchases = (PurchasesFragment) open(activity, R.id.item_purchases);
        assertEquals("Help the project", activity.getSupportActionBar().getTitle());
        // Billing is unavailable here, so no product is offered
        View row = activity.findViewById(R.id.buy_good_job);
        assertEquals(View.GONE, row.getVisibility());
        // Forced visible so the test can see the row hidden again after the completed purchase.
        row.setVisibility(View.VISIBLE);

        // A pending purchase changes nothing
        update(purchases, purchase(PurchasesFragment.GOOD_JOB_ID, 4));
        assertFalse(Utils.goodJobed);
        assertTrue(Utils.adsEnabled);
        assertEquals(View.VISIBLE, row.getVisibility());
        // The banner stays while the purchase is pending.
        assertEquals(1, MainActivity.bannerLayout.getChildCount());

        update(purchases, purchase(PurchasesFragment.GOOD_JOB_ID, 1));
        assertTrue(Utils.goodJobed);
        // Only the bought product's flag is set, and ads are turned off.
        assertFalse(Utils.adsEnabled || Utils.greatJobed || Utils.excellentJobed);
        assertEquals(View.GONE, row.getVisibility());
        // The banner view is removed and its container hidden.
        assertEquals(0, MainActivity.bannerLayout.getChildCount());
        assertEquals(View.GONE, MainActivity.bannerLayout.getVisibility());
    }

    @Test
    public void appOpenAdShowsOnForegroundOnlyWithAdsEnabled() {
        // Starts the process lifecycle provider, so that ProcessLifecycleOwner sends onStart to
        // AppOpenManager in this test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = app.get();

        app.pause().stop();
        // ProcessLifecycleOwner delays its stop event, so the looper runs for a second before the
        // restart; otherwise the restart would not count as a new start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.restart().resume();
        // With ads off this foreground shows nothing, and AppOpenManager starts a load instead.
        assertNotSame(activity, AppOpenAd.getLastShownIn());

        Utils.adsEnabled = true;
        app.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.restart().resume();
        // With ads on, the ad loaded during the earlier foreground is now shown in this activity.
        assertSame(activity, AppOpenAd.getLastShownIn());
    }
}
