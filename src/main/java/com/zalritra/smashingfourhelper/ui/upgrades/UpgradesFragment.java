/*
 * Shows three read-only upgrade cost tables, one per card rarity, by filling rows already present
 * in the layout from string-array resources. onCreateView binds the table views, sets up the
 * toolbar and then fills the tables, in that order. Each table gets one row per upgrade level plus
 * a final total row. onResume reports the screen name to analytics, and the options menu is
 * emptied.
 */
package com.zalritra.smashingfourhelper.ui.upgrades;

import static com.zalritra.smashingfourhelper.utils.Constants.COMMON;
import static com.zalritra.smashingfourhelper.utils.Constants.EPIC;
import static com.zalritra.smashingfourhelper.utils.Constants.RARE;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalritra.smashingfourhelper.R;
import com.zalritra.smashingfourhelper.ui.MainActivity;

public class UpgradesFragment extends Fragment {

    @BindView(R.id.common_table) ConstraintLayout commonTable;
    @BindView(R.id.rare_table) ConstraintLayout rareTable;
    @BindView(R.id.epic_table) ConstraintLayout epicTable;

    public UpgradesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upgrades, container, false);
        // Binding has to run before initTables, because getLayout reads the bound table fields.
        ButterKnife.bind(this, view);
        initToolbar();
        initTables();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getActivity() != null) {
            // The class's simple name is passed as both the screen name and the class override.
            MainActivity.mFirebaseAnalytics.setCurrentScreen(getActivity(), this.getClass().getSimpleName(), this.getClass().getSimpleName());
        }
    }

    private void initToolbar(){
        // This assumes the host is an AppCompatActivity whose layout contains R.id.toolbar.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.upgrades));
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        // Without this flag onCreateOptionsMenu is not called, and the activity's menu items would
        // stay visible.
        this.setHasOptionsMenu(true);
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
    }

    private void initTables(){
        // One gold array serves all three rarities, and each rarity reads its tail end.
        String[] gold = getResources().getStringArray(R.array.upgrade_gold);
        String[] commonCards = getResources().getStringArray(R.array.upgrade_cards_common);
        String[] rareCards = getResources().getStringArray(R.array.upgrade_cards_rare);
        String[] epicCards = getResources().getStringArray(R.array.upgrade_cards_epic);

        initCertainTable(commonCards, gold, COMMON);
        initCertainTable(rareCards, gold, RARE);
        initCertainTable(epicCards, gold, EPIC);
    }

    private void initCertainTable(String[] data, String[] gold, int rarity) {
        int startLvl = rarity == COMMON ? 2 : rarity == RARE ? 4 : 6;//Если COMMON, то startLvl = 2, если RARE - 4, если EPIC - 6.
        // Rarities that start at higher levels have shorter card arrays, so their rows line up
        // with the last gold entries. For example, with 12 gold entries and 8 card entries, row i
        // reads gold[i + 4].
        int goldStartIndex = gold.length - data.length;
        int totalCards = 0;
        int totalGold = 0;

        // This runs data.length + 1 times, and the extra pass fills the total row. Rows start at
        // child 1, so child 0 is never changed. The table needs at least data.length + 2 children,
        // or getChildAt returns null and the cast row fails.
        for(int i = 0; i < data.length + 1; i++){
            LinearLayout mTableItem = (LinearLayout) getLayout(i + 1, rarity);
            mTableItem.setVisibility(View.VISIBLE);
            if(i < data.length) {
                ((TextView) mTableItem.getChildAt(0)).setText(String.valueOf(i + startLvl)); //Уровень карты
                ((TextView) mTableItem.getChildAt(1)).setText(data[i]); //Нужно карт для улучшения
                ((TextView) mTableItem.getChildAt(2)).setText(gold[i + goldStartIndex]); //Нужно золота для улучшения
                // Totals are summed as the rows are filled, so the total row must be the last
                // pass. Non-numeric resource strings make parseInt throw.
                totalCards += Integer.parseInt(data[i]);
                totalGold += Integer.parseInt(gold[i + goldStartIndex]);
            } else {
                ((TextView) mTableItem.getChildAt(0)).setText(getResources().getString(R.string.total)); //Строка тотал
                ((TextView) mTableItem.getChildAt(1)).setText(String.valueOf(totalCards)); //Сколько всего карт надо собрать
                ((TextView) mTableItem.getChildAt(2)).setText(String.valueOf(totalGold)); //Сколько всего золота надо накопить
            }

            // Even rows get the shaded background. The total row is shaded too when data.length is
            // even.
            if(i % 2 == 0){
                mTableItem.setBackgroundColor(getResources().getColor(R.color.colorNightSkyDisabled));
            }

        }
    }

    /**
     * Maps a rarity code to its bound table. Any code other than the three constants returns null.
     */
    private View getLayout(int item, int rarity){
        View result = null;
        switch (rarity){
            case COMMON:
                result = commonTable.getChildAt(item);
                break;
            case RARE:
                result = rareTable.getChildAt(item);
                break;
            case EPIC:
                result = epicTable.getChildAt(item);
                break;
        }
        return result;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing drops every item, including those added by the activity, so this screen shows
        // no menu actions.
        menu.clear();
    }

}
