/*
 * Hosts the app's single content container and swaps screen fragments into it from the navigation
 * drawer, falling back to the cards screen on back. onCreate binds views and exposes the drawer
 * and banner container through static fields. It then wires the drawer, creates the analytics
 * instance and starts a purchase-history lookup. Other screens read these statics, so they are
 * valid only after this activity's onCreate has run. onResume compares a version code stored in
 * private preferences with the current one and shows the what's-new dialog once per change.
 */
package com.zalritra.smashingfourhelper.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalritra.smashingfourhelper.R;
import com.zalritra.smashingfourhelper.ui.cards.CardsFragment;
import com.zalritra.smashingfourhelper.ui.comparator.HeroesComparatorFragment;
import com.zalritra.smashingfourhelper.ui.orbs.OrbsFragment;
import com.zalritra.smashingfourhelper.ui.setups.SetupsFragment;
import com.zalritra.smashingfourhelper.ui.tips.TipsFragment;
import com.zalritra.smashingfourhelper.ui.upgrades.UpgradeCalculatorFragment;
import com.zalritra.smashingfourhelper.ui.upgrades.UpgradesFragment;
import com.zalritra.smashingfourhelper.utils.BillingUtils;
import com.zalritra.smashingfourhelper.utils.DialogFactoryClass;
import com.zalritra.smashingfourhelper.utils.Utils;

public class MainActivity extends AppCompatActivity {

    /**
     * Set in firstInit during onCreate. Fragments such as PurchasesFragment call it from their
     * onResume, which relies on onCreate having run first.
     */
    public static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Banner container that PurchasesFragment hides and empties after a purchase. It is null until
     * onCreate assigns it.
     */
    public static LinearLayout bannerLayout;
    public static NavigationView navigationView;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Binds drawerLayout, which the drawer listener set up next closes on every item tap.
        ButterKnife.bind(this);

        navigationView = findViewById(R.id.nav_view);
        bannerLayout = findViewById(R.id.banner_layout);

        setupNavigationDrawer();

        firstInit();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fresh install reads 0, so the dialog appears. Afterwards it appears only when the
        // stored code differs from Utils.CURRENT_VERSION_CODE: for example, stored 12 against
        // current 13 shows it once, then 13 is stored.
        if (isFirstTimeLaunch() != Utils.CURRENT_VERSION_CODE) {
            DialogFactoryClass.showWhatsNewDialog(this);
            updateFirstLaunch();
        }
    }

    private void setupNavigationDrawer() {

        navigationView.setNavigationItemSelectedListener(
                item -> {
                    // Closes the drawer before the swap so the new screen is not left covered.
                    drawerLayout.closeDrawers();

                    // Swap the fragment for the selected drawer item
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                    // An id with no case leaves the transaction empty. It is still committed, and
                    // the item is still reported as handled.
                    switch (item.getItemId()) {
                        case R.id.item_cards:
                            ft.replace(R.id.parent_container, new CardsFragment());
                            break;
                        case R.id.item_upgrades:
                            ft.replace(R.id.parent_container, new UpgradesFragment());
                            break;
                        case R.id.item_upgrade_calculator:
                            ft.replace(R.id.parent_container, new UpgradeCalculatorFragment());
                            break;
                        case R.id.item_heroes_comparator:
                            ft.replace(R.id.parent_container, new HeroesComparatorFragment());
                            break;
                        case R.id.item_orbs:
                            ft.replace(R.id.parent_container, new OrbsFragment());
                            break;
                        case R.id.item_setups:
                            ft.replace(R.id.parent_container, new SetupsFragment());
                            break;
                        case R.id.item_tips:
                            ft.replace(R.id.parent_container, new TipsFragment());
                            break;
                        case R.id.item_purchases:
                            ft.replace(R.id.parent_container, new PurchasesFragment());
                            break;

                    }

                    // Allows committing even after the activity's state has been saved, at the
                    // cost that this change may not be restored.
                    ft.commitAllowingStateLoss();

                    // Returning true marks the tapped item as selected in the drawer.
                    return true;
                });
    }

    private void firstInit() {
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        BillingUtils utils = new BillingUtils(getApplicationContext(), this);
        utils.getPurchaseHistory();
    }

    /**
     * Returns the version code stored at the last update, or 0 when none has been stored yet.
     * Despite the name, it is not a boolean.
     */
    public int isFirstTimeLaunch() {
        SharedPreferences prefs = getSharedPreferences(Utils.APP_PREFERENCES, Context.MODE_PRIVATE);
        if (!prefs.contains("first_launch")) {
            return 0;
        }
        return prefs.getInt("first_launch", 0);
    }

    public void updateFirstLaunch() {
        // apply writes in the background, but later reads through SharedPreferences already see
        // the new value.
        SharedPreferences.Editor editor = getSharedPreferences(Utils.APP_PREFERENCES, Context.MODE_PRIVATE).edit();
        editor.putInt("first_launch", Utils.CURRENT_VERSION_CODE);

        editor.apply();
    }

    /**
     * Performs the same replacement as the back handler and is public, so callers outside the
     * activity can return to the cards screen.
     */
    public void showMainFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.parent_container, new CardsFragment()).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {

        // No back stack is used. From any screen other than cards, back replaces it with a new
        // CardsFragment, and only from cards does the default handling run. A null current
        // fragment also takes the replace branch.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.parent_container);
        if (currentFragment instanceof CardsFragment) {
            super.onBackPressed();
        } else {
            CardsFragment fragment = new CardsFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.parent_container, fragment).commitAllowingStateLoss();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
