/*
 * Reads the user's owned in-app purchases at startup and sets the ad and tier flags in Utils. It
 * then shows a banner if ads remain enabled and asks MainActivity to show its main fragment. The
 * constructor builds the client, and getPurchaseHistory starts the connection.
 * onBillingSetupFinished then queries purchases, acknowledges them, ends the connection and
 * releases the activity and context. The activity passed in must be a MainActivity.
 */
package com.zalritra.smashingfourhelper.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zalritra.smashingfourhelper.ui.MainActivity;

import java.util.List;

public class BillingUtils implements PurchasesUpdatedListener, BillingClientStateListener {

    private Activity activity;
    private Context context;

    private BillingClient mBillingClient;

    public BillingUtils(Context context, Activity activity){
        this.activity = activity;
        this.context = context;
        // The Billing Library requires pending purchases to be enabled before the client is built.
        mBillingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
    }

    /**
     * The return value carries no outcome. The real result arrives later in
     * onBillingSetupFinished.
     */
    public boolean getPurchaseHistory(){
        mBillingClient.startConnection(this);
        return true;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // If setup fails, the Utils flags keep whatever values they already had.
        if(billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK){
            Purchase.PurchasesResult queryPurchases= mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
            List<Purchase> mPurchases = queryPurchases.getPurchasesList();
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && mPurchases != null) {
                // Ads are switched on by default once the query succeeds. Only an owned product
                // matched below switches them off again.
                Utils.adsEnabled = true;
                for (Purchase purchase : mPurchases) {
                    // Pending or other non-purchased entries are neither acknowledged nor counted.
                    if(purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED){
                        continue;
                    }
                    acknowledgePurchase(purchase);
                    // Products are recognised by a substring of the raw purchase JSON. Each of the
                    // four ids disables ads, and the three job ids also set their tier flag.
                    if (purchase.getOriginalJson().contains("no_ads_id")) {
                        Utils.adsEnabled = false;
                    } else if (purchase.getOriginalJson().contains("good_job_id")) {
                        Utils.adsEnabled = false;
                        Utils.goodJobed = true;
                    } else if (purchase.getOriginalJson().contains("great_job_id")) {
                        Utils.adsEnabled = false;
                        Utils.greatJobed = true;
                    } else if (purchase.getOriginalJson().contains("excellent_job_id")) {
                        Utils.adsEnabled = false;
                        Utils.excellentJobed = true;
                    }
                }
            }
        }
        // The steps from here run whether or not setup succeeded, so the main fragment is shown in
        // both cases.
        mBillingClient.endConnection();
        loadBanner(context, activity);
        ((MainActivity)activity).showMainFragment();
        // References are released once the startup work is done.
        activity = null;
        context = null;
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    /**
     * Does nothing while ads are disabled. Otherwise it adds a new banner to
     * MainActivity.bannerLayout and makes that layout visible.
     */
    public static void loadBanner(Context context, Activity activity){
        if (Utils.adsEnabled) {
            AdRequest adRequest = new AdRequest.Builder().build();
            AdView mAdView = new AdView(context);
            mAdView.setAdSize(getAdSize(context, activity));
            mAdView.setAdUnitId(AdsUtils.ADMOB_BANNER_ID);
            mAdView.loadAd(adRequest);
            MainActivity.bannerLayout.addView(mAdView);
            MainActivity.bannerLayout.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult,  List<Purchase> list) {}

    private static AdSize getAdSize(Context context, Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to dp for the adaptive banner. For example, 1080
        // px at density 2.75 gives 392 dp after truncation.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    private void acknowledgePurchase(Purchase purchase) {
        // Only unacknowledged purchases are sent, and the acknowledgement response is ignored.
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseResponseListener mAck = billingResult -> {};
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, mAck);
        }
    }
}
