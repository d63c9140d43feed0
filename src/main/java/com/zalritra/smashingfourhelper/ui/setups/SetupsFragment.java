/*
 * Lists the predefined hero setups in a scrolling list and sets up the host activity's toolbar
 * with a back arrow. Hero lineups come from the static setups table and display names from the
 * setup_names string array; the two are paired by index into Setup objects that are handed to
 * SetupsAdapter. Views are bound in onCreateView, while the toolbar and list are built in onStart,
 * so both are rebuilt each time the fragment starts. onResume reports the screen to analytics.
 */
package com.zalritra.smashingfourhelper.ui.setups;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalritra.smashingfourhelper.R;
import com.zalritra.smashingfourhelper.ui.MainActivity;

public class SetupsFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and null until then, so initRecyclerView must run
     * after the view is created.
     */
    @BindView(R.id.setup_list)
    RecyclerView recyclerView;
    private SetupsAdapter adapter;

    /**
     * Each row is one setup of four hero names, and each name must match a drawable resource name
     * because the adapter resolves images by name. Row order matters, since row i is paired with
     * entry i of the setup_names string array. The rows are passed by reference into Setup
     * objects, so they are shared with the adapter.
     */
    public static String[][] setups = new String[][]{
            new String[]{"treant", "goblin", "assassin", "cultist"},
            new String[]{"treant", "assassin", "giant", "blacksmith"},
            new String[]{"treant", "goblin", "giant", "blacksmith"},
            new String[]{"treant", "enchantress", "sorceress", "satyr"},
            new String[]{"treant", "enchantress", "sorceress", "berserker"},
            new String[]{"treant", "enchantress", "sorceress", "barbarian"},
            new String[]{"skeleton", "phoenix", "vampire", "paladin"},
            new String[]{"skeleton", "phoenix", "pirate", "vampire"},
            new String[]{"pirate", "vampire", "paladin", "priest"},
            new String[]{"treant", "goblin", "banshee", "cultist"},
            new String[]{"kong", "priest", "frog_mystic", "paladin"},
            new String[]{"blacksmith", "knight", "paladin", "shaman"},
            new String[]{"druid", "ice_queen", "golem", "sorceress"},
            new String[]{"striker", "naga", "sorceress", "treant"},
            new String[]{"striker", "zombie", "naga", "wraith"},
            new String[]{"treant", "enchantress", "sorceress", "wraith"},
            new String[]{"treant", "banshee", "sorceress", "wraith"},
            new String[]{"armadillo", "robot", "bomber", "sorceress"},
            new String[]{"genie", "wizard", "warrior", "striker"},
            new String[]{"yeti", "goblin", "banshee", "treant"},
            new String[]{"wraith", "rocketeer", "sentinel", "sorceress"},
            new String[]{"frost_fox", "zombie", "paladin", "vampire"},
            new String[]{"striker", "thunder_idol", "sorceress", "naga"},
            new String[]{"banshee", "sorceress", "treant", "thunder_idol"},
            new String[]{"giant", "ice_queen", "golem", "druid"},
            new String[]{"archer", "berserker", "barbarian", "orc"},
            new String[]{"rocketeer", "goblin", "cultist", "yeti"},
            new String[]{"sentinel", "goblin", "cultist", "yeti"},
            new String[]{"priest", "pirate", "frog_mystic", "paladin"},
            new String[]{"goblin", "naga", "sorceress", "treant"},
            new String[]{"orc", "kong", "paladin", "priest"},
            new String[]{"striker", "archer", "sorceress", "naga"},
            new String[]{"assassin", "goblin", "banshee", "yeti"},
            new String[]{"wizard", "sorceress", "striker", "thunder_idol"},
            new String[]{"wizard", "genie", "sorceress", "blacksmith"},
            new String[]{"naga", "yeti", "sorceress", "goblin"},
            new String[]{"armadillo", "yeti", "treant", "golem"},
            new String[]{"armadillo", "bomber", "golem", "robot"},
            new String[]{"giant", "blacksmith", "yeti", "treant"},
            new String[]{"puppet_master", "skeleton", "phoenix", "treant"},
            new String[]{"puppet_master", "enchantress", "treant", "striker"},
            new String[]{"puppet_master", "assassin", "cultist", "goblin"},
            new String[]{"puppet_master", "skeleton", "phoenix", "paladin"},
            new String[]{"knight", "blacksmith", "shaman", "rocketeer"},
            new String[]{"wizard", "genie", "warrior", "treant"},
            new String[]{"sorceress", "mice_bandits", "striker", "naga"},
            new String[]{"striker", "mice_bandits", "treant", "blacksmith"},
            new String[]{"mice_bandits", "golem", "ice_queen", "zombie"},
            new String[]{"sorceress", "mice_bandits", "golem", "ice_queen"},
            new String[]{"treant", "mice_bandits", "assassin", "goblin"},
            new String[]{"golem", "sorceress", "striker", "mice_bandits"},
            new String[]{"enchantress", "treant", "sorceress", "mice_bandits"},
            new String[]{"enchantress", "treant", "paladin", "jaguar"},
            new String[]{"enchantress", "treant", "sorceress", "jaguar"},
            new String[]{"striker", "jaguar", "treant", "enchantress"},
            new String[]{"sorceress", "treant", "naga", "jaguar"},
            new String[]{"drakeling", "blacksmith", "giant", "paladin"},
            new String[]{"banshee", "drakeling", "cultist", "goblin"}
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setups, container, false);
        // Binding here, before onStart, makes recyclerView available when initRecyclerView runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        initToolbar();
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity can be null when the fragment is detached. The simple class name serves as
        // both the screen name and the class override.
        if (getActivity() != null){
            MainActivity.mFirebaseAnalytics.setCurrentScreen(getActivity(),
                    this.getClass().getSimpleName(), this.getClass().getSimpleName());
        }
    }

    private void initRecyclerView() {
        // Builds one Setup per table row: for i = 0 the heroes are treant, goblin, assassin and
        // cultist, and the name is the first entry of setup_names. That array needs at least
        // setups.length entries, or the lookup throws ArrayIndexOutOfBoundsException.
        Setup[] array = new Setup[setups.length];
        for (int i = 0; i < setups.length; i++){
            array[i] = new Setup();
            array[i].heroes = setups[i];
            array[i].name = getResources().getStringArray(R.array.setup_names)[i];
        }
        // A new adapter is made on every onStart, replacing any earlier one on the list.
        adapter = new SetupsAdapter(array, getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private void initToolbar() {
        // Assumes the host is an AppCompatActivity whose layout contains a view with id toolbar;
        // the cast fails for any other activity.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar()
                .setTitle(getResources().getString(R.string.setups));
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setHomeButtonEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setHomeAsUpIndicator(R.drawable.ic_back);
        // Needed so that onCreateOptionsMenu below is called for this fragment.
        setHasOptionsMenu(true);
        // The back arrow set above delegates to the activity's back handling.
        toolbar.setNavigationOnClickListener(view -> {
            getActivity().onBackPressed();
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears all items, so no menu entries from the activity show while this screen is up.
        menu.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the adapter and its Setup array when the fragment is destroyed.
        adapter = null;
    }
}
