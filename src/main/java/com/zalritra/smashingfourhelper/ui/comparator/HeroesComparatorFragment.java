/*
 * Shows four hero slots side by side and lets the user compare them. Each slot has an image, a
 * level, and the damage and health read from string-array resources named after the hero. The user
 * can step each level, swap a slot's hero through a list screen, or fill all four slots with the
 * top heroes for one stat. A slot's level lives only in its lvl_text view and is parsed back
 * whenever stats are recomputed, while the four *HeroRes fields hold each slot's resource name. A
 * pick made in HeroesListFragment comes back through selectNewHero.
 */
package com.zalritra.smashingfourhelper.ui.comparator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalritra.smashingfourhelper.R;
import com.zalritra.smashingfourhelper.ui.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HeroesComparatorFragment extends Fragment {

    // Heroes
    @BindView(R.id.first_hero) LinearLayout firstHeroLayout;
    @BindView(R.id.second_hero) LinearLayout secondHeroLayout;
    @BindView(R.id.third_hero) LinearLayout thirdHeroLayout;
    @BindView(R.id.fourth_hero) LinearLayout fourthHeroLayout;

    // Highest parameters for selected heroes
    @BindView(R.id.highest_damage_button) Button bHighestDamage;
    @BindView(R.id.highest_health_button) Button bHighestHealth;
    @BindView(R.id.highest_damage_for_lvl_button) Button bHighestDamageForLvl;
    @BindView(R.id.highest_health_for_lvl_button) Button bHighestHealthForLvl;

    // Global level selector
    @BindView(R.id.global_lvl_down) ImageView bGlobalLvlDown;
    @BindView(R.id.global_lvl_up) ImageView bGlobalLvlUp;
    @BindView(R.id.global_lvl_text) TextView bGlobalLvl;

    /**
     * Resource-name prefixes of the heroes in the four slots: they name the drawable and, with
     * "_damage" or "_health" appended, the stat arrays. The click lambdas read these fields when
     * clicked, not when registered, so a later swap or ranking is picked up without re-registering
     * listeners.
     */
    private String firstHeroRes = "archer";
    private String secondHeroRes = "goblin";
    private String thirdHeroRes = "golem";
    private String fourthHeroRes = "barbarian";

    /**
     * Passed with setTargetFragment when the hero list is opened, so the list can call back into
     * this fragment.
     */
    private int SELECT_HERO_REQUEST_CODE = 148;
    /**
     * Upper bound for slot levels and the global level, the level recorded for every hero by the
     * max-level ranking, and the length against which locked levels are counted in
     * fillListForSelectedLvl.
     */
    private int MAX_LVL = 20;

    //----------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_heroes_comparator, container, false);
        // Binding must happen before firstInit, which dereferences every bound field.
        ButterKnife.bind(this, v);
        firstInit();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics object is a static on MainActivity; the screen is reported only while the
        // fragment is attached to an activity.
        if (getActivity() != null) {
            MainActivity.mFirebaseAnalytics.setCurrentScreen(getActivity(), getClass().getSimpleName(), getClass().getSimpleName());
        }
    }
    //==============================================================================================

    //----------------------------------------------------------------------------------------------
    private void firstInit() {
        initToolbar();

        // The second argument 0 ranks every hero by its last array entry; 1 ranks by the level in
        // the global selector.
        bHighestDamage.setOnClickListener(view -> onHighestStatsClick("_damage", 0));
        bHighestHealth.setOnClickListener(view -> onHighestStatsClick("_health", 0));
        bHighestDamageForLvl.setOnClickListener(view -> onHighestStatsClick("_damage", 1));
        bHighestHealthForLvl.setOnClickListener(view -> onHighestStatsClick("_health", 1));
        bGlobalLvlUp.setOnClickListener(view -> onIncreaseGlobalLvlClick());
        bGlobalLvlDown.setOnClickListener(view -> onDecreaseGlobalLvlClick());
        // The slot index 0–3 travels to HeroesListFragment and comes back as heroContainerID in
        // selectNewHero.
        firstHeroLayout.findViewById(R.id.hero_image).setOnClickListener(view -> showHeroesFragment(0));
        secondHeroLayout.findViewById(R.id.hero_image).setOnClickListener(view -> showHeroesFragment(1));
        thirdHeroLayout.findViewById(R.id.hero_image).setOnClickListener(view -> showHeroesFragment(2));
        fourthHeroLayout.findViewById(R.id.hero_image).setOnClickListener(view -> showHeroesFragment(3));
        firstHeroLayout.findViewById(R.id.lvl_down).setOnClickListener(view -> onDecreaseLvlClick(firstHeroLayout, firstHeroRes));
        secondHeroLayout.findViewById(R.id.lvl_down).setOnClickListener(view -> onDecreaseLvlClick(secondHeroLayout, secondHeroRes));
        thirdHeroLayout.findViewById(R.id.lvl_down).setOnClickListener(view -> onDecreaseLvlClick(thirdHeroLayout, thirdHeroRes));
        fourthHeroLayout.findViewById(R.id.lvl_down).setOnClickListener(view -> onDecreaseLvlClick(fourthHeroLayout, fourthHeroRes));
        firstHeroLayout.findViewById(R.id.lvl_up).setOnClickListener(view -> onIncreaseLvlClick(firstHeroLayout, firstHeroRes));
        secondHeroLayout.findViewById(R.id.lvl_up).setOnClickListener(view -> onIncreaseLvlClick(secondHeroLayout, secondHeroRes));
        thirdHeroLayout.findViewById(R.id.lvl_up).setOnClickListener(view -> onIncreaseLvlClick(thirdHeroLayout, thirdHeroRes));
        fourthHeroLayout.findViewById(R.id.lvl_up).setOnClickListener(view -> onIncreaseLvlClick(fourthHeroLayout, fourthHeroRes));

        // -1 keeps whatever level text the layout already holds and only raises it to the hero's
        // minimum level.
        setupHeroViews(firstHeroLayout, firstHeroRes, -1);
        setupHeroViews(secondHeroLayout, secondHeroRes, -1);
        setupHeroViews(thirdHeroLayout, thirdHeroRes, -1);
        setupHeroViews(fourthHeroLayout, fourthHeroRes, -1);
    }

    private void initToolbar() {
        // Assumes the host is an AppCompatActivity whose layout contains R.id.toolbar; otherwise
        // the cast or the later toolbar calls fail.
        Toolbar mToolbar = getActivity().findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.heroes_comparator));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        setHasOptionsMenu(true);

        mToolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
    }

    /**
     * Level must be set first: setupHeroDamage and setupHeroHealth both parse lvl_text to pick
     * their array index.
     */
    private void setupHeroViews(LinearLayout layout, String hero_name, int forSetLvl) {
        setupHeroImage(layout, hero_name);
        setupHeroLvl(layout, hero_name, forSetLvl);
        setupHeroDamage(layout, hero_name);
        setupHeroHealth(layout, hero_name);
    }

    private void setupHeroImage(LinearLayout layout, String hero_name) {
        int resID = getResources().getIdentifier(hero_name, "drawable", getActivity().getPackageName());
        layout.findViewById(R.id.hero_image).setBackgroundResource(resID);
    }

    private void setupHeroLvl(LinearLayout layout, String hero_name, int forSetLvl){
        int resID = getResources().getIdentifier(hero_name + "_health", "array", getActivity().getPackageName());
        // Lowest level a hero has stats for. The stat array covers only the top levels, so its
        // shortfall against the gold table shifts the start. For example, 19 gold entries and 16
        // stat entries give 19 - 16 + 2 = 5, so level 5 reads index 0.
        int minLvl = getResources().getStringArray(R.array.upgrade_gold).length - getResources().getStringArray(resID).length + 2;

        // -1 means keep the level currently shown. Either way the result is clamped up to minLvl,
        // so swapping in a hero with a higher minimum raises the slot's level instead of indexing
        // below 0.
        int selectedLvl = (forSetLvl == -1) ? Integer.parseInt(((TextView)layout.findViewById(R.id.lvl_text)).getText().toString()) : forSetLvl;
        if (selectedLvl < minLvl)
            ((TextView)layout.findViewById(R.id.lvl_text)).setText(String.valueOf(minLvl));
        else
            ((TextView)layout.findViewById(R.id.lvl_text)).setText(String.valueOf(selectedLvl));
    }

    private void setupHeroDamage(LinearLayout layout, String hero_name){
        int resID = getResources().getIdentifier(hero_name + "_damage", "array", getActivity().getPackageName());
        int lvl = Integer.parseInt(((TextView)layout.findViewById(R.id.lvl_text)).getText().toString());
        int minLvl = getResources().getStringArray(R.array.upgrade_gold).length - getResources().getStringArray(resID).length + 2;
        // Converts level to array index. With minLvl 5, level 5 reads index 0 and level 8 reads
        // index 3.
        String damage = getResources().getStringArray(resID)[lvl - minLvl];

        ((TextView)layout.findViewById(R.id.damage_value)).setText(damage);
    }

    private void setupHeroHealth(LinearLayout layout, String hero_name){
        int resID = getResources().getIdentifier(hero_name +"_health", "array", getActivity().getPackageName());
        int lvl = Integer.parseInt(((TextView)layout.findViewById(R.id.lvl_text)).getText().toString());
        int minLvl = getResources().getStringArray(R.array.upgrade_gold).length - getResources().getStringArray(resID).length + 2;
        String health = getResources().getStringArray(resID)[lvl - minLvl];

        ((TextView)layout.findViewById(R.id.health_value)).setText(health);
    }

    private void onDecreaseLvlClick(LinearLayout layout, String hero_name){
        int resID = getResources().getIdentifier(hero_name +"_health", "array", getActivity().getPackageName());

        int currentLvl = Integer.parseInt(((TextView)layout.findViewById(R.id.lvl_text)).getText().toString());
        // The same minimum as in setupHeroLvl, computed from the health array; going lower would
        // give a negative index in the stat lookups.
        if (currentLvl > (getResources().getStringArray(R.array.upgrade_gold).length - getResources().getStringArray(resID).length + 2)) {
            ((TextView) layout.findViewById(R.id.lvl_text)).setText(String.valueOf(currentLvl - 1));
            setupHeroDamage(layout, hero_name);
            setupHeroHealth(layout, hero_name);
        }
    }

    private void onIncreaseLvlClick(LinearLayout layout, String hero_name){
        int currentLvl = Integer.parseInt(((TextView)layout.findViewById(R.id.lvl_text)).getText().toString());
        // Caps at MAX_LVL regardless of hero; damage and health are refreshed from the new level
        // text.
        if (currentLvl < MAX_LVL) {
            ((TextView) layout.findViewById(R.id.lvl_text)).setText(String.valueOf(currentLvl + 1));
            setupHeroDamage(layout, hero_name);
            setupHeroHealth(layout, hero_name);
        }
    }

    private void onDecreaseGlobalLvlClick(){
        int currentLvl = Integer.parseInt(bGlobalLvl.getText().toString());
        // Keeps the global level in 1..MAX_LVL; it is read only when a "for level" ranking button
        // is pressed.
        if (currentLvl > 1) {
            bGlobalLvl.setText(String.valueOf(currentLvl - 1));
        }
    }

    private void onIncreaseGlobalLvlClick(){
        int currentLvl = Integer.parseInt(bGlobalLvl.getText().toString());
        if (currentLvl < MAX_LVL) {
            bGlobalLvl.setText(String.valueOf(currentLvl + 1));
        }
    }

    /**
     * The list is added on top rather than replacing this fragment, so this fragment keeps its
     * views and slot state. The back-stack entry is what HeroesListFragment pops after a pick.
     */
    private void showHeroesFragment(int heroIndex) {
        Fragment fragment = HeroesListFragment.newInstance(heroIndex);
        fragment.setTargetFragment(HeroesComparatorFragment.this, SELECT_HERO_REQUEST_CODE);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.parent_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Builds three parallel lists where index i of heroes, stats and heroesLvls describe the same
     * hero. It then runs four passes of a linear max search, each filling the next slot and
     * removing the winner. Strict comparison makes ties go to the earliest hero.
     */
    private void onHighestStatsClick(String statsType, int forLvl) {
        List<Integer> stats = new ArrayList<>();
        List<String> heroes = new ArrayList<>();
        List<Integer> heroesLvls = new ArrayList<>();
        int max;
        int maxIndex;

        // Fill heroes array
        heroes.addAll(Arrays.asList(getResources().getStringArray(R.array.common_icos)));
        heroes.addAll(Arrays.asList(getResources().getStringArray(R.array.rare_icos)));
        heroes.addAll(Arrays.asList(getResources().getStringArray(R.array.epic_icos)));

        if (forLvl == 0)
            fillListForMaxLvl(stats, heroes, heroesLvls, statsType);
        else
            fillListForSelectedLvl(stats, heroes, heroesLvls, statsType);

        // Find the four heroes with the highest stats and put them in the views
        for (int i = 0; i < 4; i++) {
            // Starting at 0 means that if no remaining stat is positive, the first remaining hero
            // is taken.
            maxIndex = 0;
            max = 0;

            // search max among elements in array
            for (int j = 0; j < stats.size(); j++) {
                if (max < stats.get(j)) {
                    max = stats.get(j);
                    maxIndex = j;
                }
            }

            // put in views
            switch (i) {
                case 0:
                    firstHeroRes = heroes.get(maxIndex);
                    setupHeroViews(firstHeroLayout, firstHeroRes, heroesLvls.get(maxIndex));
                    break;

                case 1:
                    secondHeroRes = heroes.get(maxIndex);
                    setupHeroViews(secondHeroLayout, secondHeroRes, heroesLvls.get(maxIndex));
                    break;

                case 2:
                    thirdHeroRes = heroes.get(maxIndex);
                    setupHeroViews(thirdHeroLayout, thirdHeroRes, heroesLvls.get(maxIndex));
                    break;

                case 3:
                    fourthHeroRes = heroes.get(maxIndex);
                    setupHeroViews(fourthHeroLayout, fourthHeroRes, heroesLvls.get(maxIndex));
                    break;
            }

            // remove passed parameters and start again
            stats.remove(maxIndex);
            heroes.remove(maxIndex);
            heroesLvls.remove(maxIndex);
        }
    }

    /**
     * The last array entry is taken as each hero's top value, and the level is recorded as MAX_LVL
     * so setupHeroLvl shows that level.
     */
    private void fillListForMaxLvl(List<Integer> stats, List<String> heroes, List<Integer> heroesLvls, String statsType){
        int resID;
        String[] rawInfo;

        // Fill stats array with max value for heroes
        for (String hero : heroes) {
            resID = getResources().getIdentifier(hero + statsType, "array", getActivity().getPackageName());
            rawInfo = getResources().getStringArray(resID);
            stats.add(Integer.parseInt(rawInfo[rawInfo.length - 1]));
            heroesLvls.add(MAX_LVL);
        }
    }

    private void fillListForSelectedLvl(List<Integer> stats, List<String> heroes, List<Integer> heroesLvls, String statsType){
        // Fill stats array with values for selected lvl
        int resID;
        String[] rawInfo;
        int numOfLocks;
        int forselectedLvl = Integer.parseInt(bGlobalLvl.getText().toString()) - 1;     // minus 1 need because array start from 0, but lvls start from 1

        for (int i = 0; i < heroes.size(); i++) {
            resID = getResources().getIdentifier(heroes.get(i) + statsType, "array", getActivity().getPackageName());
            rawInfo = getResources().getStringArray(resID);

            // Levels below the array's reach are locked. For example, a 16-entry array gives 20 -
            // 16 = 4 locks; global level 3 (index 2) drops the hero, while global level 10 (index
            // 9) reads entry 9 - 4 = 5.
            numOfLocks = MAX_LVL - rawInfo.length;
            if (forselectedLvl < numOfLocks) {
                // A hero with no value at this level is dropped from heroes too, so the three
                // lists stay index-aligned. Decrementing i keeps the element that shifted into
                // position i from being skipped.
                heroes.remove(i);
                i--;
            } else {
                stats.add(Integer.parseInt(rawInfo[forselectedLvl - numOfLocks]));
                heroesLvls.add(forselectedLvl + 1);
            }
        }
    }
    //==============================================================================================

    //----------------------------------------------------------------------------------------------
    public void selectNewHero(String heroRes, int heroContainerID) {
        // Called from HeroesListFragment with the slot index it was opened for; indices outside
        // 0–3 change nothing. -1 keeps the slot's current level, raised to the new hero's minimum
        // if needed.
        switch (heroContainerID) {
            case 0:
                firstHeroRes = heroRes;
                setupHeroViews(firstHeroLayout, firstHeroRes, -1);
                break;

            case 1:
                secondHeroRes = heroRes;
                setupHeroViews(secondHeroLayout, secondHeroRes, -1);
                break;

            case 2:
                thirdHeroRes = heroRes;
                setupHeroViews(thirdHeroLayout, thirdHeroRes, -1);
                break;

            case 3:
                fourthHeroRes = heroRes;
                setupHeroViews(fourthHeroLayout, fourthHeroRes, -1);
                break;
        }
    }
    //==============================================================================================
}
