/*
 * Base class for fragments that show one string resource as a page of text. A subclass passes a
 * title id and a text id. onCreateView inflates fragment_text_page, fills page_text and then sets
 * up the activity's toolbar with that title and a back arrow that calls the activity's
 * onBackPressed. onResume reports the subclass's simple name as the current screen to
 * MainActivity.mFirebaseAnalytics. onCreateOptionsMenu clears the menu, so these pages add no
 * toolbar items.
 */
package com.zalritra.smashingfourhelper.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zalritra.smashingfourhelper.R;

/**
 * A page of text under its title in the toolbar, with the back arrow.
 */
public abstract class TextPageFragment extends Fragment {

    /**
     * String resource ids that each subclass fixes. Both must name existing strings, or setText
     * and getString throw Resources.NotFoundException.
     */
    private final int titleRes;
    private final int textRes;

    protected TextPageFragment(int titleRes, int textRes) {
        this.titleRes = titleRes;
        this.textRes = textRes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_page, container, false);
        ((TextView) view.findViewById(R.id.page_text)).setText(textRes);
        // initToolbar reads getActivity(), so the fragment must already be attached to an
        // AppCompatActivity whose layout contains a toolbar view.
        initToolbar();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Uses getClass(), so each subclass reports its own name, for example OrbsFragment
            // rather than TextPageFragment.
            MainActivity.mFirebaseAnalytics.setCurrentScreen(getActivity(), getClass().getSimpleName(), getClass().getSimpleName());
        }
    }

    private void initToolbar() {
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(titleRes));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        // Without this call the fragment's onCreateOptionsMenu is never invoked, and items left by
        // an earlier screen would stay in the toolbar.
        setHasOptionsMenu(true);

        toolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
    }
}
