/*
 * Boots MainActivity through TestApp.start, then checks that none of the three purchase flags in
 * Utils is set, that a CardsFragment fills parent_container, the action bar title, and the last
 * screen that was reported to analytics. For each of the three rarity lists it waits for every
 * bound item's image, gathers the shown names and checks the name at position 0. It then draws the
 * whole decor view into an ARGB_8888 bitmap and writes it as a PNG.
 */
package com.zalritra.smashingfourhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritra.smashingfourhelper.ui.MainActivity;
import com.zalritra.smashingfourhelper.ui.cards.CardsFragment;
import com.zalritra.smashingfourhelper.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android does and checks its first screen, the cards list. It also prints what
 * that screen shows and saves it as target/first-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startQueriesBillingAndShowsTheCardsList() throws Exception {
        MainActivity activity = TestApp.start();
        // Billing is unavailable without a Play Store: nothing is bought
        assertFalse(Utils.goodJobed || Utils.greatJobed || Utils.excellentJobed);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.parent_container) instanceof CardsFragment);
        assertEquals("Cards", activity.getSupportActionBar().getTitle());
        // The FirebaseAnalytics shown here stores the class override when one is given and the
        // screen name otherwise, so this passes only if the cards screen made the last report.
        assertEquals("CardsFragment", MainActivity.mFirebaseAnalytics.getCurrentScreen());

        // The two arrays are paired by index: common_list opens with Goblin, rare_list with
        // Assassin and epic_list with Vampire.
        int[] lists = {R.id.common_list, R.id.rare_list, R.id.epic_list};
        String[] first = {"Goblin", "Assassin", "Vampire"};
        System.out.println("First screen: " + activity.getSupportActionBar().getTitle());
        for (int i = 0; i < 3; i++) {
            RecyclerView list = activity.findViewById(lists[i]);
            StringBuilder shown = new StringBuilder();
            // getChildCount counts only the item views that are laid out, so only the visible part
            // of each list is checked and printed.
            for (int j = 0; j < list.getChildCount(); j++) {
                ImageView image = list.getChildAt(j).findViewById(R.id.item_image);
                // imageOf gives null if no drawable arrives within 200 idles of 10 ms, so a
                // stalled image load fails here.
                assertNotNull(TestApp.imageOf(image));
                shown.append(((TextView) list.getChildAt(j).findViewById(R.id.item_name)).getText()).append(", ");
            }
            // findViewByPosition gives null when position 0 is not laid out, and the next line
            // would then throw a NullPointerException.
            View item = list.getLayoutManager().findViewByPosition(0);
            assertEquals(first[i], ((TextView) item.findViewById(R.id.item_name)).getText().toString());
            System.out.println("  " + shown);
        }

        View screen = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view was never measured, because its width or height
        // would be 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException when no target folder exists there.
        try (FileOutputStream out = new FileOutputStream("target/first-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
