/*
 * Shows the details of one hero card, picked by a rarity and by an index into that rarity's
 * resource arrays. onCreate reads both values from the arguments, and onCreateView inflates the
 * layout and binds the view fields. onStart then sets up the toolbar, resolves the hero's icon
 * name, loads the per-hero string arrays, fills the views and gathers the setups that include the
 * hero. The icon name held in icoName is the key for every later lookup, so getAllData has to run
 * before initAllData and initSetups. Tapping the setup title or its arrow toggles the list of
 * related setups.
 */
package com.zalritra.smashingfourhelper.ui.cards;

import static com.zalritra.smashingfourhelper.utils.Constants.COMMON;
import static com.zalritra.smashingfourhelper.utils.Constants.EPIC;
import static com.zalritra.smashingfourhelper.utils.Constants.RARE;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalritra.smashingfourhelper.R;
import com.zalritra.smashingfourhelper.ui.MainActivity;
import com.zalritra.smashingfourhelper.ui.setups.Setup;
import com.zalritra.smashingfourhelper.ui.setups.SetupsAdapter;
import com.zalritra.smashingfourhelper.ui.setups.SetupsFragment;

import java.util.ArrayList;

public class CardDetailsFragment extends Fragment {
    @BindView(R.id.card_image) ImageView cardImage;
    @BindView(R.id.damage_value) TextView damageText;
    @BindView(R.id.health_value) TextView healthText;
    @BindView(R.id.speed_value) TextView speedText;
    @BindView(R.id.weight_value) TextView weightText;
    @BindView(R.id.size_value) TextView sizeText;
    @BindView(R.id.rarity_title) TextView rarityText;
    @BindView(R.id.ability_description) TextView abilityDescription;
    @BindView(R.id.stats_per_lvl_table) ConstraintLayout tableLayout;
    @BindView(R.id.setup_list) RecyclerView recyclerView;
    @BindView(R.id.setup_hide_show) ImageView hideShowButton;
    @BindView(R.id.setup_title) TextView setupTitle;

    /**
     * Per-level values, one entry per row of the stats table. Element 0 also fills the header
     * stats. The table loop runs over damage.length and indexes health and ability by the same
     * position, so those two arrays must be at least as long as damage.
     */
    private String[] damage;
    private String[] health;
    private String[] ability;
    /**
     * Read by position: 0 is speed, 1 is weight and 2 is size.
     */
    private String[] baseStats;
    /**
     * Resource-name stem for this hero, set by getHeroIcoName. The drawable, the arrays, the
     * ability text and the setup matching all depend on it.
     */
    private String icoName;
    private int index;
    private int rarity;
    private SetupsAdapter adapter;

    /**
     * Tracks whether the setup list is shown. Only hideOrShowSetups changes it, so the first tap
     * shows the list.
     */
    private boolean setupsAreShowed = false;

    /**
     * Stores index and rarity in the arguments Bundle so that onCreate can read them back,
     * including when the framework recreates the fragment.
     */
    public static CardDetailsFragment newInstance(int index, int rarity) {
        CardDetailsFragment fragment = new CardDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("rarity", rarity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, index and rarity keep their default value of 0.
        if (getArguments() != null) {
            index = getArguments().getInt("index");
            rarity = getArguments().getInt("rarity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_card_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs on every start, so the views are refilled and the setup adapter is rebuilt each time.
     * getAllData must come before the other two calls because they read icoName and the arrays it
     * loads.
     */
    @Override
    public void onStart() {
        super.onStart();
        initToolbar();
        getAllData();
        initAllData();
        initSetups();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while the fragment is detached. Otherwise it reports the class's simple name as
        // both screen name and class to the shared analytics instance.
        if (getActivity() != null)
            MainActivity.mFirebaseAnalytics.setCurrentScreen(getActivity(), getClass().getSimpleName(), getClass().getSimpleName());
    }

    private void initToolbar(){
        // Uses the activity's toolbar as the action bar, titles it with the hero name and shows
        // the back icon. A navigation tap is passed to the activity's back handling.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getHeroName());
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);

        // Without this call onCreateOptionsMenu below is not invoked, and the menu would not be
        // cleared.
        setHasOptionsMenu(true);
        toolbar.setNavigationOnClickListener((view -> getActivity().onBackPressed()));
    }

    /**
     * Builds resource names from icoName plus a suffix, for example icoName + "_health", and loads
     * each string array. If a name is missing, getIdentifier returns 0 and getStringArray throws
     * Resources.NotFoundException.
     */
    private void getAllData() {
        getHeroIcoName();
        int damageId = getResources().getIdentifier(icoName + "_damage", "array", getActivity().getPackageName());
        damage = getResources().getStringArray(damageId);

        int healthId = getResources().getIdentifier(icoName + "_health", "array", getActivity().getPackageName());
        health = getResources().getStringArray(healthId);

        int abilityId = getResources().getIdentifier(icoName + "_ability", "array", getActivity().getPackageName());
        ability = getResources().getStringArray(abilityId);

        int baseStatsId = getResources().getIdentifier(icoName + "_base_stats", "array", getActivity().getPackageName());
        baseStats = getResources().getStringArray(baseStatsId);
    }

    private void initAllData() {
        // The card image is the drawable whose name is exactly icoName.
        int cardImageId = getResources().getIdentifier(icoName, "drawable", getActivity().getPackageName());
        cardImage.setBackgroundResource(cardImageId);
        damageText.setText(damage[0]);
        healthText.setText(health[0]);
        speedText.setText(baseStats[0]);
        weightText.setText(baseStats[1]);
        sizeText.setText(baseStats[2]);

        // The title and the arrow share one toggle, so tapping either one flips the same state.
        setupTitle.setOnClickListener((v) -> hideOrShowSetups());
        hideShowButton.setOnClickListener((v) -> hideOrShowSetups());

        setupCardRarity();
        setupAbilityDescription();
        setupStatsPerLvlTable();
    }

    /**
     * Scans every setup's hero list for icoName. Each matching setup is added once, because the
     * break stops the inner loop at the first hit. Its name is taken from setup_names at the same
     * position, so that array must line up with SetupsFragment.setups.
     */
    private void initSetups() {
        ArrayList<Setup> relatedSetups = new ArrayList<>();
        for (int i=0; i<SetupsFragment.setups.length; i++) {
            for (String hero : SetupsFragment.setups[i])
                if (hero.equals(icoName)) {
                    Setup setup = new Setup();
                    setup.heroes = SetupsFragment.setups[i];
                    setup.name = getResources().getStringArray(R.array.setup_names)[i];
                    relatedSetups.add(setup);
                    break;
                }
        }

        // With no matches, the title and button keep the visibility set by the layout and adapter
        // stays null.
        if (relatedSetups.size() > 0) {
            setupTitle.setVisibility(View.VISIBLE);
            hideShowButton.setVisibility(View.VISIBLE);

            adapter = new SetupsAdapter(relatedSetups.toArray(new Setup[relatedSetups.size()]), getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Removes any items already in the menu, so this screen shows only the toolbar and back
        // arrow.
        menu.clear();
    }

    /**
     * Any rarity other than RARE or EPIC falls through to the common names. The index must be
     * within the chosen array, or an ArrayIndexOutOfBoundsException is thrown.
     */
    private String getHeroName() {
        String heroName;
        switch (rarity) {
            case RARE:
                heroName = getResources().getStringArray(R.array.rare_names)[index];
                break;
            case EPIC:
                heroName = getResources().getStringArray(R.array.epic_names)[index];
                break;
            default:
                heroName = getResources().getStringArray(R.array.common_names)[index];
                break;
        }

        return heroName;
    }

    /**
     * Uses the same rarity fallback as getHeroName, but reads the *_icos arrays and stores the
     * result in icoName.
     */
    private void getHeroIcoName() {
        switch (rarity) {
            case RARE:
                icoName = getResources().getStringArray(R.array.rare_icos)[index];
                break;
            case EPIC:
                icoName = getResources().getStringArray(R.array.epic_icos)[index];
                break;
            default:
                icoName = getResources().getStringArray(R.array.common_icos)[index];
                break;
        }
    }

    /**
     * Sets the rarity label and its colour, again treating any unmatched rarity as common.
     */
    private void setupCardRarity() {
        switch (rarity) {
            case RARE:
                rarityText.setText(getResources().getString(R.string.rare));
                rarityText.setTextColor(getResources().getColor(R.color.colorRare));
                break;
            case EPIC:
                rarityText.setText(getResources().getString(R.string.epic));
                rarityText.setTextColor(getResources().getColor(R.color.colorEpic));
                break;
            default:
                rarityText.setText(getResources().getString(R.string.common));
                rarityText.setTextColor(getResources().getColor(R.color.colorCommon));
                break;
        }
    }

    /**
     * Loads the string resource icoName + "_ability_description". It then removes slashes two at a
     * time and records where the highlighted runs begin and end.
     */
    private void setupAbilityDescription() {
        int descriptionId = getResources().getIdentifier(icoName + "_ability_description", "string", getActivity().getPackageName());
        String fullDescription = getResources().getString(descriptionId);
        ArrayList<Integer> indexes = new ArrayList<>();
        ArrayList<Integer> lastIndexes = new ArrayList<>();

        // Text between a pair of slashes is highlighted; the slashes themselves are removed
        while (fullDescription.contains("/")) {
            // The start is recorded before the opening slash is removed, so it points at the first
            // highlighted character. The end is measured after that removal and serves as the
            // exclusive end. Example: "a /bc/ d" gives start 2, becomes "a bc/ d", gives end 4,
            // and ends as "a bc d" with "bc" highlighted.
            indexes.add(fullDescription.indexOf("/"));
            fullDescription = fullDescription.replaceFirst("/", "");
            lastIndexes.add(fullDescription.indexOf("/"));
            fullDescription = fullDescription.replaceFirst("/", "");
        }

        // Every recorded position is measured after all earlier slashes are gone, so the positions
        // already match the final string that the spans are applied to.
        Spannable spannable = new SpannableString(fullDescription);
        for (int i=0; i<indexes.size(); i++) {
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlueText)),  indexes.get(i), lastIndexes.get(i), 0);
        }

        abilityDescription.setText(spannable);
    }

    /**
     * Fills one row per level. The level numbers begin at 1 for COMMON, 3 for RARE and 5 for
     * anything else, so row i shows level startIndex + i. For example, rare with i = 2 shows level
     * 5.
     */
    private void setupStatsPerLvlTable() {
        int startIndex;
        switch (rarity) {
            case COMMON: startIndex = 1; break;
            case RARE: startIndex = 3; break;
            default: startIndex = 5; break;
        }

        for (int i=0; i<damage.length; i++) {
            // Child 0 of the table is skipped. The table needs at least damage.length + 1
            // children, each a LinearLayout holding four TextViews. Rows beyond the data keep the
            // visibility set in the layout.
            LinearLayout row = (LinearLayout)tableLayout.getChildAt(i+1);
            row.setVisibility(View.VISIBLE);
            ((TextView)row.getChildAt(0)).setText(String.valueOf(startIndex+i));
            ((TextView)row.getChildAt(1)).setText(damage[i]);
            ((TextView)row.getChildAt(2)).setText(health[i]);
            ((TextView)row.getChildAt(3)).setText(ability[i]);

            // Shades rows where i is even, that is table children 1, 3, 5 and so on, to alternate
            // the row background.
            if (i%2 == 0)
                row.setBackgroundColor(getResources().getColor(R.color.colorNightSkyDisabled));

        }
    }

    /**
     * Swaps the arrow icon and the list visibility together, keeping setupsAreShowed in step with
     * what is on screen.
     */
    private void hideOrShowSetups() {
        if (setupsAreShowed) {
            hideShowButton.setBackgroundResource(R.drawable.ic_expand);
            recyclerView.setVisibility(View.GONE);
            setupsAreShowed = false;
        } else {
            hideShowButton.setBackgroundResource(R.drawable.ic_collapse);
            recyclerView.setVisibility(View.VISIBLE);
            setupsAreShowed = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the adapter reference when the fragment is destroyed.
        adapter = null;
    }
}
