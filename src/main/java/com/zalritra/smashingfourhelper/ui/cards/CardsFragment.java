/*
 * Shows the common, rare and epic cards in three four-column grids. Each grid is fed by a
 * CardsAdapter built from a names array and an icons array for that rarity. ButterKnife binds the
 * three RecyclerViews before init builds the adapters, so the order of calls in onCreateView
 * matters. Each adapter gets this fragment as its ListActionsListener. onArticleSelected receives
 * a position and a rarity and swaps this fragment in parent_container for the CardDetailsFragment
 * of that card. The toolbar shows a menu icon; pressing it reaches onOptionsItemSelected, which
 * opens the activity's drawer.
 */
package com.zalritra.smashingfourhelper.ui.cards;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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

/**
 * Main screen: the cards of each rarity in a grid. A tap opens that card's details, and the
 * toolbar's home button opens the drawer.
 */
public class CardsFragment extends Fragment implements ListActionsListener {

    // Lists
    @BindView(R.id.common_list) RecyclerView commonRecyclerView;
    @BindView(R.id.rare_list) RecyclerView rareRecyclerView;
    @BindView(R.id.epic_list) RecyclerView epicRecyclerView;

    /**
     * These fields are only used to clear the references in onDestroy; each adapter is also held
     * by its RecyclerView.
     */
    private CardsAdapter commonAdapter;
    private CardsAdapter rareAdapter;
    private CardsAdapter epicAdapter;

    //----------------------------------------------------------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cards, container, false);
        // Must run before init, which calls methods on the bound RecyclerViews; unbound, those
        // fields would be null.
        ButterKnife.bind(this, v);
        // Looks up the toolbar in the activity, not in v, so the activity's layout must already
        // contain it.
        initToolbar();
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
        // Drops the fragment's own references to the adapters, each of which was given this
        // fragment as its listener.
        commonAdapter = null;
        rareAdapter = null;
        epicAdapter = null;
    }
    //==============================================================================================


    //----------------------------------------------------------------------------------------------
    private void initToolbar() {
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.cards));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu);
        // The home button reaches onOptionsItemSelected, which opens the drawer.
        setHasOptionsMenu(true);
    }

    /**
     * Called from onCreateView after binding; a second call would build new adapters and replace
     * the old ones in the same lists.
     */
    public void init() {
        // The last argument is the rarity that comes back in onArticleSelected.
        commonAdapter = new CardsAdapter(getResources().getStringArray(R.array.common_names), getResources().getStringArray(R.array.common_icos), this, getContext(), COMMON);
        // Four cells per row: for example, a list of 10 cards takes three rows, holding 4, 4 and 2
        // cards.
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
                // The drawer is part of the activity's layout, so it is looked up there and not in
                // this fragment's view.
                DrawerLayout mDrawer = getActivity().findViewById(R.id.drawer_layout);
                mDrawer.openDrawer(GravityCompat.START);
                // Returning true marks the press as handled, so no other handler acts on the home
                // button.
                return true;

            default:
                // Every other item gets the default handling, which for a Fragment returns false.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Leaves the toolbar with only its home button, whatever an earlier screen added.
        menu.clear();
    }
    //==============================================================================================


    //----------------------------------------------------------------------------------------------
    @Override
    public void onArticleSelected(int position, int rarity) {
        // Assumes the fragment is still attached, because getActivity() is dereferenced. replace
        // removes this fragment from parent_container, and no back-stack entry is added here.
        // commit only schedules the change, so the details appear after the main thread runs the
        // transaction.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.parent_container, CardDetailsFragment.newInstance(position, rarity))
                .commit();
    }
    //==============================================================================================
}
