/*
 * Checks the upgrade tables and the upgrade calculator against the string arrays upgrade_gold and
 * upgrade_cards_common, _rare and _epic, so every expected figure is derived from resources and
 * none is written as a fixed number. The helpers read a table cell by row and column, read a
 * TextView by id, and sum an array from an index to its end. The calculator tests call setText and
 * read the results with no idle in between, so they pass only if the fragment updates its views
 * within the text change itself. The last test runs the activity through a pause-and-resume cycle
 * and checks both the input and the number of text watchers.
 */
package com.zalritra.smashingfourhelper;

import static com.zalritra.smashingfourhelper.TestApp.idle;
import static com.zalritra.smashingfourhelper.TestApp.open;
import static com.zalritra.smashingfourhelper.TestApp.start;
import static com.zalritra.smashingfourhelper.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalritra.smashingfourhelper.ui.MainActivity;
import com.zalritra.smashingfourhelper.ui.upgrades.UpgradeCalculatorFragment;
import com.zalritra.smashingfourhelper.ui.upgrades.UpgradesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UpgradesTest {

    /**
     * Each child of the table is a LinearLayout row of TextViews. Row 1 holds the first step, and
     * column 0 is the target level, column 1 the cards and column 2 the gold. Any other kind of
     * child throws a ClassCastException.
     */
    private static String cell(ConstraintLayout table, int row, int column) {
        return ((TextView) ((LinearLayout) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Adds values[from] through the last entry, so sum(gold, 4) skips the first four steps.
     * Integer.parseInt throws on any entry that is not a plain integer.
     */
    private static int sum(String[] values, int from) {
        int total = 0;
        for (int i = from; i < values.length; i++) {
            total += Integer.parseInt(values[i]);
        }
        return total;
    }

    @Test
    public void tablesShowEachStepAndTheTotals() {
        MainActivity activity = start();
        assertTrue(open(activity, R.id.item_upgrades) instanceof UpgradesFragment);
        Resources res = activity.getResources();
        String[] gold = res.getStringArray(R.array.upgrade_gold);
        String[] common = res.getStringArray(R.array.upgrade_cards_common);
        String[] rare = res.getStringArray(R.array.upgrade_cards_rare);
        String[] epic = res.getStringArray(R.array.upgrade_cards_epic);

        ConstraintLayout table = activity.findViewById(R.id.common_table);
        // The first common step is 1 -> 2, priced at common[0] and gold[0].
        assertEquals("2", cell(table, 1, 0));
        assertEquals(common[0], cell(table, 1, 1));
        assertEquals(gold[0], cell(table, 1, 2));
        // Row 20 holds the common totals, after the 19 step rows that run up to level 20. Both
        // totals cover the whole array.
        assertEquals("Total", cell(table, 20, 0));
        assertEquals(String.valueOf(sum(common, 0)), cell(table, 20, 1));
        assertEquals(String.valueOf(sum(gold, 0)), cell(table, 20, 2));

        // Rare steps start at 3 -> 4, which pairs with the gold of that step
        table = activity.findViewById(R.id.rare_table);
        // The gold index is the target level minus 2: 4 -> gold[2] here and 6 -> gold[4] for epic.
        assertEquals("4", cell(table, 1, 0));
        assertEquals(rare[0], cell(table, 1, 1));
        assertEquals(gold[2], cell(table, 1, 2));

        table = activity.findViewById(R.id.epic_table);
        assertEquals("6", cell(table, 1, 0));
        assertEquals(epic[0], cell(table, 1, 1));
        assertEquals(gold[4], cell(table, 1, 2));
        // Epic runs from 5 -> 6 to 19 -> 20, which is 15 step rows, so its total sits in row 16
        // and its gold total starts at gold[4].
        assertEquals("Total", cell(table, 16, 0));
        assertEquals(String.valueOf(sum(gold, 4)), cell(table, 16, 2));
        // Row 17 exists in the epic table but is hidden.
        assertEquals(View.GONE, table.getChildAt(17).getVisibility());
    }

    @Test
    public void calculatorShowsCardsAndGoldToTheNextLevelAndToMax() {
        MainActivity activity = start();
        assertTrue(open(activity, R.id.item_upgrade_calculator) instanceof UpgradeCalculatorFragment);
        Resources res = activity.getResources();
        String[] gold = res.getStringArray(R.array.upgrade_gold);
        String[] cards = res.getStringArray(R.array.upgrade_cards_common);
        EditText level = activity.findViewById(R.id.lvl_text);
        EditText amount = activity.findViewById(R.id.cards_amount);
        View page = activity.findViewById(R.id.parent_container);

        // Level 7 with the cost of 7 -> 8 and 10 more: one level up, 10 cards left at level 8
        int cost = Integer.parseInt(cards[6]);
        // Common card costs are indexed by the current level minus 1: cards[6] buys 7 -> 8. With
        // cost + 10 cards the card rises one level and keeps 10.
        level.setText("7");
        amount.setText(String.valueOf(cost + 10));
        View next = activity.findViewById(R.id.next_card);
        assertEquals("Level 8", text(next, R.id.level_text));
        assertEquals("10", text(next, R.id.current_cards));
        // The next card shows the cost of 8 -> 9, which is cards[7].
        assertEquals(cards[7], text(next, R.id.next_lvl_cards_needed));
        assertEquals(gold[6], text(page, R.id.gold_upgrade_amount));
        // The missing-cards figure is hidden once the cards cover the next level.
        assertEquals(View.GONE, activity.findViewById(R.id.cards_upgrade_amount).getVisibility());
        // The cards needed to reach max are the steps from 7 -> 8 on, minus the cards held:
        // sum(cards, 6) - (cost + 10).
        assertEquals(String.valueOf(sum(cards, 6) - cost - 10), text(page, R.id.cards_upgrade_to_max_amount));
        // The gold needed to reach max is not reduced by the cards held.
        assertEquals(String.valueOf(sum(gold, 6)), text(page, R.id.gold_upgrade_to_max_amount));

        // Too few cards: what is missing to the next level, and that step's gold
        amount.setText("1");
        // With 1 card, the missing amount is cost - 1 and the gold stays at gold[6].
        assertEquals(String.valueOf(cost - 1), text(page, R.id.cards_upgrade_amount));
        assertEquals(gold[6], text(page, R.id.gold_upgrade_amount));
        assertEquals("Level 8", text(next, R.id.level_text));
        assertEquals("0", text(next, R.id.current_cards));
    }

    @Test
    public void levelAndCardFieldsAreKeptInRange() {
        MainActivity activity = start();
        open(activity, R.id.item_upgrade_calculator);
        EditText level = activity.findViewById(R.id.lvl_text);
        EditText amount = activity.findViewById(R.id.cards_amount);

        // Clearing the field writes "1" back into it during the same setText call.
        level.setText("");
        assertEquals("1", level.getText().toString());
        // Levels below 1 are raised to 1.
        level.setText("0");
        assertEquals("1", level.getText().toString());
        // Tapping lvl_down at level 1 leaves the level at 1.
        tap(activity.findViewById(R.id.lvl_down));
        assertEquals("1", level.getText().toString());
        // Levels above 20 are lowered to 20, the max.
        level.setText("25");
        assertEquals("20", level.getText().toString());
        tap(activity.findViewById(R.id.lvl_up));
        assertEquals("20", level.getText().toString());
        // At level 20 the next card reads MAX and the gold-to-max figure is hidden.
        assertEquals("MAX", text(activity.findViewById(R.id.next_card), R.id.level_text));
        assertEquals(View.GONE, activity.findViewById(R.id.gold_upgrade_to_max_amount).getVisibility());

        // An empty card count becomes "0".
        amount.setText("");
        assertEquals("0", amount.getText().toString());
        // A leading zero leaves "0" in the field, so "07" is not read as 7.
        amount.setText("07");
        assertEquals("0", amount.getText().toString());
        // Card counts are capped at 30000.
        amount.setText("40000");
        assertEquals("30000", amount.getText().toString());

        // A rarer card raises the level to its lowest one
        level.setText("2");
        Spinner rarity = activity.findViewById(R.id.rarity_spinner);
        // Entry 1 is the rare rarity, whose table starts at 3 -> 4. The idle is needed because the
        // spinner's selection listener runs from the main looper, not from inside setSelection.
        rarity.setSelection(1);
        idle();
        assertEquals("3", level.getText().toString());
        // Once rare is picked, levels below 3 are raised to 3.
        level.setText("1");
        assertEquals("3", level.getText().toString());
    }

    @Test
    public void calculatorKeepsItsInputWhenTheAppComesBack() {
        // Keeps the controller, unlike TestApp.start, so the lifecycle can be driven afterwards.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = app.get();
        idle();
        open(activity, R.id.item_upgrade_calculator);
        EditText level = activity.findViewById(R.id.lvl_text);
        EditText amount = activity.findViewById(R.id.cards_amount);
        level.setText("9");
        amount.setText("12");

        // The user switches to another app and back: same fields, same figures, no extra watchers
        app.pause().stop().restart().resume();
        // Runs whatever the restart and resume posted before the fields are read.
        idle();
        assertEquals("9", level.getText().toString());
        assertEquals("12", amount.getText().toString());
        String[] cards = activity.getResources().getStringArray(R.array.upgrade_cards_common);
        // At level 9 with 12 cards, the missing amount is cards[8] (9 -> 10) minus 12.
        assertEquals(String.valueOf(Integer.parseInt(cards[8]) - 12), text(activity.findViewById(R.id.parent_container), R.id.cards_upgrade_amount));
        // Exactly one watcher per field means the resume added no second listener. A second one
        // would run every change twice.
        assertEquals(1, shadowOf(amount).getWatchers().size());
        assertEquals(1, shadowOf(level).getWatchers().size());
    }
}
