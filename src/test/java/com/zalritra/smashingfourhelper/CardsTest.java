/*
 * Robolectric tests of the card details and setups screens, run through the real MainActivity with
 * TestApp's static helpers. openDetails starts the app, taps a grid cell and checks that
 * CardDetailsFragment is on screen, so each details test begins on one hero. Expected stats are
 * read from the same string arrays the screens use, so they follow resource edits. Literal names,
 * levels and counts pin the current data.
 */
package com.zalritra.smashingfourhelper;

import static com.zalritra.smashingfourhelper.TestApp.item;
import static com.zalritra.smashingfourhelper.TestApp.open;
import static com.zalritra.smashingfourhelper.TestApp.screen;
import static com.zalritra.smashingfourhelper.TestApp.start;
import static com.zalritra.smashingfourhelper.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritra.smashingfourhelper.ui.MainActivity;
import com.zalritra.smashingfourhelper.ui.cards.CardDetailsFragment;
import com.zalritra.smashingfourhelper.ui.setups.SetupsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    /**
     * Casts to TextView, so the id must name one in the activity's current view tree.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Each row of the table is a LinearLayout child and each column is a TextView child of that
     * row. For example, (1, 0) is the level cell of the first data row.
     */
    private static String cell(ConstraintLayout table, int row, int column) {
        return ((TextView) ((LinearLayout) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    /** Opens the details of the hero at this position of the grid, from the cards list. */
    private static MainActivity openDetails(int listId, int position) {
        MainActivity activity = start();
        tap(item(activity.findViewById(listId), position));
        assertTrue(screen(activity) instanceof CardDetailsFragment);
        return activity;
    }

    @Test
    public void tapOnAHeroShowsItsDetailsTableAndSetups() {
        MainActivity activity = openDetails(R.id.rare_list, 0);
        Resources res = activity.getResources();
        assertEquals("Assassin", activity.getSupportActionBar().getTitle());
        // The headline damage and health are index 0 of the arrays, that is, the hero's lowest
        // level.
        assertEquals(res.getStringArray(R.array.assassin_damage)[0], text(activity, R.id.damage_value));
        assertEquals(res.getStringArray(R.array.assassin_health)[0], text(activity, R.id.health_value));
        assertEquals(res.getStringArray(R.array.assassin_base_stats)[2], text(activity, R.id.size_value));
        TextView rarity = activity.findViewById(R.id.rarity_title);
        assertEquals("Rare", rarity.getText().toString());
        // The rarity title takes the rarity's colour as well as its name.
        assertEquals(res.getColor(R.color.colorRare), rarity.getCurrentTextColor());

        // "/nearest enemy/" loses its slashes and is coloured
        Spanned ability = (Spanned) ((TextView) activity.findViewById(R.id.ability_description)).getText();
        assertEquals("Assassin strikes the nearest enemy for its ability value each turn.", ability.toString());
        ForegroundColorSpan[] marks = ability.getSpans(0, ability.length(), ForegroundColorSpan.class);
        // Two colour spans are expected; only the range of the first one is checked.
        assertEquals(2, marks.length);
        assertEquals("nearest enemy", ability.subSequence(ability.getSpanStart(marks[0]), ability.getSpanEnd(marks[0])).toString());

        // Rare heroes have levels 3 to 20: 18 rows from child 1 on
        ConstraintLayout table = activity.findViewById(R.id.stats_per_lvl_table);
        assertEquals("3", cell(table, 1, 0));
        // Row 18 is level 3 + 18 - 1 = 20. Column 3 holds the ability, and index 17 is the last of
        // the 18 rare entries.
        assertEquals(res.getStringArray(R.array.assassin_ability)[17], cell(table, 18, 3));
        assertEquals("20", cell(table, 18, 0));
        // Row 19 would be level 21, so the table hides the rows a rare hero does not use.
        assertEquals(View.GONE, table.getChildAt(19).getVisibility());

        // The setups holding the assassin show on the first tap and hide on the next
        RecyclerView setups = activity.findViewById(R.id.setup_list);
        assertEquals(View.GONE, setups.getVisibility());
        tap(activity.findViewById(R.id.setup_title));
        assertEquals(View.VISIBLE, setups.getVisibility());
        assertEquals(5, setups.getAdapter().getItemCount());
        // Hiding uses setup_hide_show, a different view from the title that showed the list.
        tap(activity.findViewById(R.id.setup_hide_show));
        assertEquals(View.GONE, setups.getVisibility());
    }

    @Test
    public void levelTableStartsAtTheRaritysLowestLevel() {
        // A common hero starts at level 1 and fills all 20 rows, so row 20 stays visible.
        MainActivity activity = openDetails(R.id.common_list, 1);
        ConstraintLayout table = activity.findViewById(R.id.stats_per_lvl_table);
        assertEquals("1", cell(table, 1, 0));
        assertEquals(View.VISIBLE, table.getChildAt(20).getVisibility());
        assertEquals("Common", text(activity, R.id.rarity_title));

        activity = openDetails(R.id.epic_list, 0);
        table = activity.findViewById(R.id.stats_per_lvl_table);
        assertEquals("5", cell(table, 1, 0));
        // An epic hero covers levels 5 to 20, which is 16 rows numbered 1 to 16, so row 17 is the
        // first hidden row.
        assertEquals(View.GONE, table.getChildAt(17).getVisibility());
        assertEquals("Epic", text(activity, R.id.rarity_title));
    }

    @Test
    public void heroInNoSetupShowsNoSetupsTitle() {
        // setups is a static field that the details screen reads. It is narrowed here to the first
        // setup only, so epic hero 0 must not appear in that setup.
        String[][] all = SetupsFragment.setups;
        SetupsFragment.setups = new String[][]{all[0]};
        try {
            MainActivity activity = openDetails(R.id.epic_list, 0);
            assertEquals(View.GONE, activity.findViewById(R.id.setup_title).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.setup_hide_show).getVisibility());
        } finally {
            // Runs even when an assertion fails, since the static field outlives this test and
            // later tests need the full list.
            SetupsFragment.setups = all;
        }
    }

    @Test
    public void setupsScreenListsEverySetupWithItsNameAndHeroes() {
        MainActivity activity = start();
        assertTrue(open(activity, R.id.item_setups) instanceof SetupsFragment);
        assertEquals("Setups", activity.getSupportActionBar().getTitle());
        RecyclerView list = activity.findViewById(R.id.setup_list);
        // 58 setups in the current data, named Setup 1 to Setup 58.
        assertEquals(58, list.getAdapter().getItemCount());
        View first = item(list, 0);
        assertEquals("Setup 1", ((TextView) first.findViewById(R.id.setup_name)).getText().toString());
        for (int id : new int[]{R.id.first_hero, R.id.second_hero, R.id.third_hero, R.id.fourth_hero}) {
            // Every one of the four hero slots in the first row must carry an image.
            assertNotNull(TestApp.imageOf(first.findViewById(id)));
        }
        // Row 57 is not laid out until the list scrolls to it. Idling lets the RecyclerView lay it
        // out before item(list, 57) looks it up.
        list.scrollToPosition(57);
        TestApp.idle();
        assertEquals("Setup 58", ((TextView) item(list, 57).findViewById(R.id.setup_name)).getText().toString());
    }
}
