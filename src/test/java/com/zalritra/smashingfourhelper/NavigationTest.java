/*
 * Robolectric tests of moving between screens. They cover the toolbar button opening the drawer,
 * each drawer item opening its fragment and reporting its name to analytics, back and the toolbar
 * arrow returning to the cards, the one-time what's-new dialog, and the two text pages. The
 * drawer's motion only advances as time passes and the views are drawn, so the tests call settle
 * around toolbar taps before checking the drawer's state.
 */
package com.zalritra.smashingfourhelper;

import static com.zalritra.smashingfourhelper.TestApp.idle;
import static com.zalritra.smashingfourhelper.TestApp.open;
import static com.zalritra.smashingfourhelper.TestApp.screen;
import static com.zalritra.smashingfourhelper.TestApp.start;
import static com.zalritra.smashingfourhelper.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.zalritra.smashingfourhelper.ui.MainActivity;
import com.zalritra.smashingfourhelper.ui.PurchasesFragment;
import com.zalritra.smashingfourhelper.ui.cards.CardsFragment;
import com.zalritra.smashingfourhelper.ui.comparator.HeroesComparatorFragment;
import com.zalritra.smashingfourhelper.ui.orbs.OrbsFragment;
import com.zalritra.smashingfourhelper.ui.setups.SetupsFragment;
import com.zalritra.smashingfourhelper.ui.tips.TipsFragment;
import com.zalritra.smashingfourhelper.ui.upgrades.UpgradeCalculatorFragment;
import com.zalritra.smashingfourhelper.ui.upgrades.UpgradesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /** Lets the toolbar prepare its menu, taps its button and waits for the drawer to move. */
    private static void tapToolbarButton(MainActivity activity) {
        settle(activity);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The first ImageButton child is the navigation button: the menu icon on the cards and
            // the back arrow on text pages.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                tap(toolbar.getChildAt(i));
                settle(activity);
                return;
            }
        }
        // Reached when the toolbar has no ImageButton child, for example before its navigation
        // icon is set.
        throw new AssertionError("no toolbar button");
    }

    /** The drawer slides as it is drawn: lets time pass and draws the screen. */
    private static void settle(MainActivity activity) {
        for (int i = 0; i < 3; i++) {
            // Three rounds let a slide that spans several frames finish. The 320 by 480 bitmap is
            // only a target to draw into and is then dropped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)));
        }
    }

    @Test
    public void everyDrawerItemOpensItsScreenAndBackReturnsToTheCards() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        tapToolbarButton(activity);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // items and screens are parallel arrays: item i must open a fragment of class screens[i].
        int[] items = {R.id.item_upgrades, R.id.item_upgrade_calculator, R.id.item_heroes_comparator,
                R.id.item_orbs, R.id.item_setups, R.id.item_tips, R.id.item_purchases};
        Class<?>[] screens = {UpgradesFragment.class, UpgradeCalculatorFragment.class, HeroesComparatorFragment.class,
                OrbsFragment.class, SetupsFragment.class, TipsFragment.class, PurchasesFragment.class};
        for (int i = 0; i < items.length; i++) {
            Fragment shown = open(activity, items[i]);
            assertEquals(screens[i], shown.getClass());
            // Passes only if that screen's onResume reported its simple name.
            assertEquals(screens[i].getSimpleName(), MainActivity.mFirebaseAnalytics.getCurrentScreen());
            // Back from any drawer screen must land on CardsFragment and keep the activity open.
            activity.onBackPressed();
            idle();
            assertTrue(screen(activity) instanceof CardsFragment);
            assertFalse(activity.isFinishing());
        }
        settle(activity);
        // The drawer ends up closed after items are picked from it.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // The toolbar's arrow goes back as well
        open(activity, R.id.item_tips);
        // On a text page this button is the back arrow set by TextPageFragment, which calls
        // onBackPressed.
        tapToolbarButton(activity);
        assertTrue(screen(activity) instanceof CardsFragment);

        open(activity, R.id.item_setups);
        // Choosing Cards from the drawer while on Setups returns to the cards, after which back
        // finishes the activity instead of reopening Setups.
        assertTrue(open(activity, R.id.item_cards) instanceof CardsFragment);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void whatsNewShowsOnTheFirstStartOnly() {
        MainActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The first start stores 20 under first_launch in the preferences file.
        assertEquals(20, activity.getSharedPreferences("preferences", Context.MODE_PRIVATE).getInt("first_launch", 0));
        dialog.dismiss();

        start();
        // The latest dialog is still the first one, so the second start showed no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void orbsAndTipsPagesShowTheirTitleAndText() {
        MainActivity activity = start();
        open(activity, R.id.item_orbs);
        assertEquals("Orbs", activity.getSupportActionBar().getTitle());
        String orbs = ((TextView) activity.findViewById(R.id.page_text)).getText().toString();
        assertEquals(activity.getString(R.string.orbs_text), orbs);

        open(activity, R.id.item_tips);
        assertEquals("Tips", activity.getSupportActionBar().getTitle());
        String tips = ((TextView) activity.findViewById(R.id.page_text)).getText().toString();
        assertEquals(activity.getString(R.string.tips_text), tips);
        // Different texts show that each subclass passes its own resources.
        assertNotEquals(orbs, tips);
    }
}
