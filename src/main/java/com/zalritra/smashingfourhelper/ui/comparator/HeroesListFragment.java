/*
 * Shows the common, rare and epic heroes as three four-column grids so the user can pick one for a
 * comparator slot. newInstance stores the slot index in the arguments, and onCreate reads it back.
 * A card tap arrives in onArticleSelected, which looks up the hero's resource name by rarity and
 * position. It hands that name and slot to the target HeroesComparatorFragment, then pops this
 * fragment off the back stack.
 */
package com.zalritra.smashingfourhelper.ui.comparator;

import static com.zalritra.smashingfourhelper.utils.Constants.COMMON;
import static com.zalritra.smashingfourhelper.utils.Constants.EPIC;
import static com.zalritra.smashingfourhelper.utils.Constants.RARE;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalritra.smashingfourhelper.R;
import com.zalritra.smashingfourhelper.listeners.ListActionsListener;
import com.zalritra.smashingfourhelper.ui.MainActivity;
import com.zalritra.smashingfourhelper.ui.cards.CardsAdapter;

public class HeroesListFragment extends Fragment implements ListActionsListener {

    // Lists
    @BindView(R.id.common_list) RecyclerView commonRecyclerView;
    @BindView(R.id.rare_list) RecyclerView rareRecyclerView;
    @BindView(R.id.epic_list) RecyclerView epicRecyclerView;

    private CardsAdapter commonAdapter;
    private CardsAdapter rareAdapter;
    private CardsAdapter epicAdapter;
    /**
     * Slot 0–3 of the comparator this pick is for; defaults to 0 when no arguments were set.
     */
    private int heroContainerId;


    //----------------------------------------------------------------------------------------------
    public static HeroesListFragment newInstance(int heroContainerId) {
        HeroesListFragment fragment = new HeroesListFragment();
        Bundle args = new Bundle();
        // Stored in the arguments Bundle so the value survives the fragment being recreated,
        // unlike a constructor parameter.
        args.putInt("id", heroContainerId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            heroContainerId = getArguments().getInt("id", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cards, container, false);
        ButterKnife.bind(this, v);
        init();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            MainActivity.mFirebaseAnalytics.setCurrentScreen(getActivity(), getClass().getSimpleName(), getClass().getSimpleName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the adapters lets them, and the listener reference to this fragment they were
        // given, be collected.
        commonAdapter = null;
        rareAdapter = null;
        epicAdapter = null;
    }
    //==============================================================================================


    //----------------------------------------------------------------------------------------------
    public void init() {
        // Each adapter gets the names and icons arrays of one rarity plus that rarity constant. It
        // reports the rarity back with a position, and onArticleSelected uses that pair to index
        // the matching icos array.
        commonAdapter = new CardsAdapter(getResources().getStringArray(R.array.common_names), getResources().getStringArray(R.array.common_icos), this, getContext(), COMMON);
        commonRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        commonRecyclerView.setAdapter(commonAdapter);

        rareAdapter = new CardsAdapter(getResources().getStringArray(R.array.rare_names), getResources().getStringArray(R.array.rare_icos), this, getContext(), RARE);
        rareRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rareRecyclerView.setAdapter(rareAdapter);

        epicAdapter = new CardsAdapter(getResources().getStringArray(R.array.epic_names), getResources().getStringArray(R.array.epic_icos), this, getContext(), EPIC);
        epicRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        epicRecyclerView.setAdapter(epicAdapter);
    }
    //==============================================================================================


    //----------------------------------------------------------------------------------------------
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Assumes the host layout contains R.id.drawer_layout; the home button opens it
                // from the start edge.
                DrawerLayout mDrawer = getActivity().findViewById(R.id.drawer_layout);
                mDrawer.openDrawer(GravityCompat.START);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears any menu items left by other fragments so none show while the list is open.
        menu.clear();
    }
    //==============================================================================================


    //----------------------------------------------------------------------------------------------
    @Override
    public void onArticleSelected(int position, int rarity) {
        String heroRes;

        switch (rarity){
            case COMMON:
            // An unknown rarity falls back to the common heroes.
            default:
                heroRes = getResources().getStringArray(R.array.common_icos)[position];
                break;
            case RARE:
                heroRes = getResources().getStringArray(R.array.rare_icos)[position];
                break;
            case EPIC:
                heroRes = getResources().getStringArray(R.array.epic_icos)[position];
                break;
        }
        ((HeroesComparatorFragment)getTargetFragment()).selectNewHero(heroRes, heroContainerId);
        getActivity().getSupportFragmentManager().popBackStack();
    }
    //==============================================================================================
}
