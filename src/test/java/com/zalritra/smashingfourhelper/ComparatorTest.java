/*
 * Robolectric tests of the heroes comparator. It has four hero slots, each with its own level,
 * damage and health, plus a global level and buttons that fill every slot with the strongest
 * heroes. Expected numbers come from per-hero arrays named hero + _damage or _health, which stats
 * looks up by name. strongest rebuilds the ranking the screen must show. openComparator sets the
 * activity field, so every test calls it before any helper that reads activity.
 */
package com.zalritra.smashingfourhelper;

import static com.zalritra.smashingfourhelper.TestApp.item;
import static com.zalritra.smashingfourhelper.TestApp.open;
import static com.zalritra.smashingfourhelper.TestApp.screen;
import static com.zalritra.smashingfourhelper.TestApp.start;
import static com.zalritra.smashingfourhelper.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.zalritra.smashingfourhelper.ui.MainActivity;
import com.zalritra.smashingfourhelper.ui.comparator.HeroesComparatorFragment;
import com.zalritra.smashingfourhelper.ui.comparator.HeroesListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ComparatorTest {

    /**
     * Slot indexes 0 to 3 map to these container ids in screen order.
     */
    private static final int[] SLOTS = {R.id.first_hero, R.id.second_hero, R.id.third_hero, R.id.fourth_hero};

    private MainActivity activity;

    private String text(int slot, int id) {
        return ((TextView) activity.findViewById(SLOTS[slot]).findViewById(id)).getText().toString();
    }

    private String[] stats(String hero, String type) {
        Resources res = activity.getResources();
        // Resolves the array by name, so archer with _damage gives archer_damage. An unknown name
        // gives id 0, and getStringArray then throws.
        return res.getStringArray(res.getIdentifier(hero + type, "array", activity.getPackageName()));
    }

    /** Every hero's damage at this level (20 entries less the levels it lacks), strongest first. */
    private List<String[]> strongest(int level) {
        List<String[]> heroes = new ArrayList<>();
        // The icon arrays hold the names that the stat arrays are built from.
        for (int rarity : new int[]{R.array.common_icos, R.array.rare_icos, R.array.epic_icos}) {
            for (String hero : activity.getResources().getStringArray(rarity)) {
                String[] damage = stats(hero, "_damage");
                // Every array ends at level 20, and shorter arrays lack the lowest levels, so the
                // index shifts by 20 - length. For example, an epic with 16 entries at level 4
                // gives 4 - 1 - 4 = -1 and is left out; at level 20 it gives 15, its last entry.
                int index = level - 1 - (20 - damage.length);
                if (index >= 0) {
                    heroes.add(new String[]{hero, damage[index]});
                }
            }
        }
        // A stable sort keeps the earlier hero first among equals
        heroes.sort(Comparator.comparingInt((String[] h) -> Integer.parseInt(h[1])).reversed());
        return heroes;
    }

    private HeroesComparatorFragment openComparator() {
        activity = start();
        return (HeroesComparatorFragment) open(activity, R.id.item_heroes_comparator);
    }

    @Test
    public void pickedHeroFillsItsSlotAndTopFourFillAllSlots() {
        HeroesComparatorFragment comparator = openComparator();
        // Heroes the slots hold before any pick, each at level 1.
        String[] first = {"archer", "goblin", "golem", "barbarian"};
        for (int slot = 0; slot < 4; slot++) {
            assertEquals("1", text(slot, R.id.lvl_text));
            assertEquals(stats(first[slot], "_damage")[0], text(slot, R.id.damage_value));
            assertEquals(stats(first[slot], "_health")[0], text(slot, R.id.health_value));
        }

        tap(activity.findViewById(R.id.second_hero).findViewById(R.id.hero_image));
        assertTrue(screen(activity) instanceof HeroesListFragment);
        // Picking epic hero 0 returns to the same comparator instance, with the slot at that
        // hero's first level, 5.
        tap(item(activity.findViewById(R.id.epic_list), 0));
        assertEquals(comparator, screen(activity));
        assertEquals("5", text(1, R.id.lvl_text));
        assertEquals(stats("vampire", "_damage")[0], text(1, R.id.damage_value));

        tap(activity.findViewById(R.id.highest_damage_button));
        // The button fills all slots at level 20, so each hero's health is checked against its
        // last entry.
        List<String[]> top = strongest(20);
        for (int slot = 0; slot < 4; slot++) {
            assertEquals("20", text(slot, R.id.lvl_text));
            // Slot n must hold the n-th ranked hero, so ties only match if the screen also keeps
            // resource order.
            assertEquals(top.get(slot)[1], text(slot, R.id.damage_value));
            String[] health = stats(top.get(slot)[0], "_health");
            assertEquals(health[health.length - 1], text(slot, R.id.health_value));
        }
    }

    @Test
    public void levelsStayWithinTheHerosLevels() {
        openComparator();
        View slot = activity.findViewById(R.id.first_hero);
        // Stepping down from the first level leaves the slot at 1.
        tap(slot.findViewById(R.id.lvl_down));
        assertEquals("1", text(0, R.id.lvl_text));
        // 25 taps are more than the 19 steps from 1 to 20, which checks the upper bound.
        for (int i = 0; i < 25; i++) {
            tap(slot.findViewById(R.id.lvl_up));
        }
        assertEquals("20", text(0, R.id.lvl_text));
        assertEquals(stats("archer", "_damage")[19], text(0, R.id.damage_value));
        // One step down from 20 is level 19, whose health is at index 18.
        tap(slot.findViewById(R.id.lvl_down));
        assertEquals(stats("archer", "_health")[18], text(0, R.id.health_value));

        TextView global = activity.findViewById(R.id.global_lvl_text);
        // The global level is bounded the same way: 25 taps each way end at 20 and then at 1.
        for (int i = 0; i < 25; i++) {
            tap(activity.findViewById(R.id.global_lvl_up));
        }
        assertEquals("20", global.getText().toString());
        for (int i = 0; i < 25; i++) {
            tap(activity.findViewById(R.id.global_lvl_down));
        }
        assertEquals("1", global.getText().toString());
    }

    @Test
    public void heroesWithoutTheGlobalLevelAreLeftOut() {
        openComparator();
        TextView global = activity.findViewById(R.id.global_lvl_text);
        // Epic heroes start at level 5: at 4 they are not ranked
        global.setText("4");
        tap(activity.findViewById(R.id.highest_damage_for_lvl_button));
        // At level 4 the index is 3 - (20 - length), so only arrays with at least 17 entries are
        // ranked; 16-entry epics drop out.
        List<String[]> top = strongest(4);
        for (int slot = 0; slot < 4; slot++) {
            assertEquals("4", text(slot, R.id.lvl_text));
            assertEquals(top.get(slot)[1], text(slot, R.id.damage_value));
        }
    }
}
