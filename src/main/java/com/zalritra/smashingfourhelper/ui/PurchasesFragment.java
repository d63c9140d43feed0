/*
 * Shows the in-app products that can be bought and runs their purchase flow through the Google
 * Play Billing client. Each onStart builds a client with this fragment as the purchase listener,
 * connects, and queries details for the four product IDs. It then fills and reveals the row of
 * each product that the Utils flags mark as not yet owned. Tapping a row launches the billing flow
 * for the captured details. The outcome arrives in onPurchasesUpdated, which acknowledges
 * completed purchases, sets the matching Utils flags, hides the row and removes the activity's
 * banner.
 */
package com.zalritra.smashingfourhelper.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.zalritra.smashingfourhelper.R;
import com.zalritra.smashingfourhelper.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PurchasesFragment extends Fragment implements PurchasesUpdatedListener {

    /**
     * Product IDs that are both requested in requestItems and searched for in each purchase's
     * JSON.
     */
    public static final String NO_ADS_ID = "no_ads_id";
    public static final String GOOD_JOB_ID = "good_job_id";
    public static final String GREAT_JOB_ID = "great_job_id";
    public static final String EXCELLENT_JOB_ID = "excellent_job_id";

    @BindView(R.id.no_ads_title)
    TextView noAdsTitle;
    @BindView(R.id.price_no_ads)
    TextView noAdsPrice;
    @BindView(R.id.description_no_ads)
    TextView noAdsDescr;
    @BindView(R.id.buy_no_ads)
    LinearLayout noAdsLayout;

    @BindView(R.id.good_job_title)
    TextView goodJobTitle;
    @BindView(R.id.price_good_job)
    TextView goodJobPrice;
    @BindView(R.id.description_good_job)
    TextView goodJobDescr;
    @BindView(R.id.buy_good_job)
    LinearLayout goodJobLayout;

    @BindView(R.id.great_job_title)
    TextView greatJobTitle;
    @BindView(R.id.price_great_job)
    TextView greatJobPrice;
    @BindView(R.id.description_great_job)
    TextView greatJobDescr;
    @BindView(R.id.great_job_layout)
    LinearLayout greatJobLayout;

    @BindView(R.id.excellent_job_title)
    TextView excellentJobTitle;
    @BindView(R.id.price_excellent_job)
    TextView excellentJobPrice;
    @BindView(R.id.description_excellent_job)
    TextView excellentJobDescr;
    @BindView(R.id.excellent_job_layout)
    LinearLayout excellentJobLayout;

    /**
     * A new client is built on every onStart, and onDestroy ends whichever one is current at that
     * time.
     */
    private BillingClient mBillingClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchases, container, false);

        // Fills the @BindView fields from the inflated view. init and the asynchronous billing
        // callbacks depend on them being set.
        ButterKnife.bind(this, view);

        init();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Reports this screen by its class name to the analytics instance held statically by
            // MainActivity. The null check skips it while the fragment is detached.
            MainActivity.mFirebaseAnalytics.setCurrentScreen(getActivity(), this.getClass().getSimpleName(), this.getClass().getSimpleName());
        }
    }

    public void init() {
        // Requires the host to be an AppCompatActivity whose layout contains R.id.toolbar.
        // Otherwise the cast or the action-bar calls below fail.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.help_project));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);

        // Needed for onCreateOptionsMenu to be called, where the menu is cleared so this screen
        // shows no toolbar actions.
        setHasOptionsMenu(true);

        // The up arrow routes through the activity's back handling, which in MainActivity swaps
        // back to the cards screen.
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so product details are re-queried whenever the screen becomes
        // visible again.
        requestItems();
    }

    private void queryPurchase(final SkuDetails skuDetails) {

        // The details object comes from querySkuDetailsAsync and is captured by each row's click
        // listener.
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();
        // The result is delivered to onPurchasesUpdated because the client was built with this
        // fragment as its listener.
        mBillingClient.launchBillingFlow(getActivity(), flowParams);
    }

    private void requestItems() {

        mBillingClient = BillingClient.newBuilder(getContext())
                .setListener(this)
                .enablePendingPurchases()
                .build();

        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any non-OK setup result leaves all rows untouched, and a disconnect is not
                // retried.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    List<String> skuList = new ArrayList<>();
                    skuList.add(NO_ADS_ID);
                    skuList.add(GOOD_JOB_ID);
                    skuList.add(GREAT_JOB_ID);
                    skuList.add(EXCELLENT_JOB_ID);

                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    // Queries the four IDs as one-time in-app products rather than subscriptions.
                    params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                    mBillingClient.querySkuDetailsAsync(params.build(),
                            (billingResult1, skuDetailsList) -> {
                                // A failed or null result leaves the rows as they were. Only IDs
                                // that come back in the list are ever shown.
                                if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                                    for (SkuDetails skuDetails : skuDetailsList) {
                                        String sku = skuDetails.getSku();
                                        String price = skuDetails.getPrice();
                                        String descr = skuDetails.getDescription();
                                        // Replaces the parenthesised app-name suffix in the store
                                        // title with two spaces before display.
                                        String title = skuDetails.getTitle().replace(" (Smashing Four Helper)", "  ");

                                        // Each row is filled and made visible only here, and only
                                        // while its Utils flag says the product is not owned. For
                                        // no-ads, adsEnabled being true means it is still
                                        // purchasable.
                                        if (NO_ADS_ID.equals(sku) && Utils.adsEnabled) {
                                            noAdsTitle.setText(title);
                                            noAdsPrice.setText(price);
                                            noAdsDescr.setText(descr);
                                            noAdsLayout.setVisibility(View.VISIBLE);
                                            // Clicking starts the billing flow with the details
                                            // captured for this particular row.
                                            noAdsLayout.setOnClickListener(v -> queryPurchase(skuDetails));
                                        }

                                        if (GOOD_JOB_ID.equals(sku) && !Utils.goodJobed) {
                                            goodJobTitle.setText(title);
                                            goodJobPrice.setText(price);
                                            goodJobDescr.setText(descr);
                                            goodJobLayout.setVisibility(View.VISIBLE);
                                            goodJobLayout.setOnClickListener(v -> queryPurchase(skuDetails));
                                        }

                                        if (GREAT_JOB_ID.equals(sku) && !Utils.greatJobed) {
                                            greatJobTitle.setText(title);
                                            greatJobPrice.setText(price);
                                            greatJobDescr.setText(descr);
                                            greatJobLayout.setVisibility(View.VISIBLE);
                                            greatJobLayout.setOnClickListener(v -> queryPurchase(skuDetails));
                                        }

                                        if (EXCELLENT_JOB_ID.equals(sku) && !Utils.excellentJobed) {
                                            excellentJobTitle.setText(title);
                                            excellentJobPrice.setText(price);
                                            excellentJobDescr.setText(descr);
                                            excellentJobLayout.setVisibility(View.VISIBLE);
                                            excellentJobLayout.setOnClickListener(v -> queryPurchase(skuDetails));
                                        }
                                    }
                                }
                            }
                    );
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancelled or failed result, or a null list, changes nothing.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {


                // Pending purchases are neither acknowledged nor granted here.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                    continue;
                }

                // Acknowledgement runs asynchronously and its result is ignored. The product is
                // then found by a substring search of the purchase JSON, in the order no-ads,
                // good, great, excellent. Only the first match is granted per purchase, and every
                // one of the four turns ads off.
                acknowledgePurchase(purchase);

                //hide layout and disable ads
                if (purchase.getOriginalJson().contains(NO_ADS_ID)) {
                    Utils.adsEnabled = false;
                    noAdsLayout.setVisibility(View.GONE);
                    disableBanner();
                } else if (purchase.getOriginalJson().contains(GOOD_JOB_ID)) {
                    Utils.adsEnabled = false;
                    Utils.goodJobed = true;
                    goodJobLayout.setVisibility(View.GONE);
                    disableBanner();
                } else if (purchase.getOriginalJson().contains(GREAT_JOB_ID)) {
                    Utils.adsEnabled = false;
                    Utils.greatJobed = true;
                    greatJobLayout.setVisibility(View.GONE);
                    disableBanner();
                } else if (purchase.getOriginalJson().contains(EXCELLENT_JOB_ID)) {
                    Utils.adsEnabled = false;
                    Utils.excellentJobed = true;
                    excellentJobLayout.setVisibility(View.GONE);
                    disableBanner();
                }
            }
        }
    }

    /**
     * The null check covers the static field before MainActivity.onCreate has assigned it.
     * Removing the child views drops the banner content as well as hiding it.
     */
    private void disableBanner() {
        if (MainActivity.bannerLayout != null) {
            MainActivity.bannerLayout.setVisibility(View.GONE);
            MainActivity.bannerLayout.removeAllViews();
        }
    }

    private void acknowledgePurchase(Purchase purchase) {
        // Only unacknowledged purchases are sent, identified by their purchase token.
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = billingResult -> {

            };

            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            mBillingClient.acknowledgePurchase(acknowledgePurchaseParams,
                    acknowledgePurchaseResponseListener);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears every item, including ones the activity added, while this fragment is shown.
        menu.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Assumes onStart has run, since mBillingClient is first assigned there.
        mBillingClient.endConnection();
    }
}
