/*
 * Drives a card-upgrade calculator screen: the user picks a rarity, a level and a card count, and
 * the fragment shows four panels. They are the card at its current level, the level those cards
 * reach and the gold that costs, and the cards and gold still needed to reach the top level. Input
 * listeners forward each change to the presenter, and the overridden contract methods redraw the
 * panels. These methods share mutable state: the per-rarity card table upgradeCards, the gold
 * table upgradeGold for all rarities, and the rarity-dependent offsets lvlIndex and minLvl. Most
 * calculations reread both text fields and parse them as integers, so each field must hold digits
 * whenever a callback runs.
 */
package com.zalritra.smashingfourhelper.ui.upgrades;

import static com.zalritra.smashingfourhelper.utils.Constants.COMMON;
import static com.zalritra.smashingfourhelper.utils.Constants.EPIC;
import static com.zalritra.smashingfourhelper.utils.Constants.RARE;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalritra.smashingfourhelper.R;
import com.zalritra.smashingfourhelper.ui.MainActivity;

public class UpgradeCalculatorFragment extends Fragment implements UpgradeCalculatorContract.View {

    @BindView(R.id.rarity_spinner)
    Spinner raritySpinner;

    @BindView(R.id.lvl_text)
    EditText lvlText;

    @BindView(R.id.lvl_up)
    ImageView lvlUp;

    @BindView(R.id.lvl_down)
    ImageView lvlDown;

    @BindView(R.id.cards_amount)
    EditText cardsAmount;

    @BindView(R.id.current_card)
    ConstraintLayout currentCard;

    @BindView(R.id.next_card)
    ConstraintLayout nextCard;

    @BindView(R.id.current_card_to_max)
    ConstraintLayout currentCardToMax;

    @BindView(R.id.max_card)
    ConstraintLayout maxCard;

    @BindView(R.id.gold_upgrade_amount)
    TextView nextLvlGoldUpgrade;

    @BindView(R.id.cards_upgrade_amount)
    TextView nextLvlCardsUpgrade;

    @BindView(R.id.gold_upgrade_ico)
    ImageView nextLvlGoldIco;

    @BindView(R.id.cards_upgrade_ico)
    ImageView nextLvlCardsIco;

    @BindView(R.id.gold_upgrade_to_max_amount)
    TextView nextLvlGoldUpgradeToMax;

    @BindView(R.id.cards_upgrade_to_max_amount)
    TextView nextLvlCardsUpgradeToMax;

    @BindView(R.id.gold_upgrade_to_max_ico)
    ImageView nextLvlGoldIcoToMax;

    @BindView(R.id.cards_upgrade_to_max_ico)
    ImageView nextLvlCardsIcoToMax;

    /**
     * Top level; at this level the next and max panels show MAX and the to-max cost readouts are
     * hidden.
     */
    private int maxLvl = 20;
    /**
     * Lowest level for the selected rarity, set to 1, 3 or 5 by checkNewMinLvl and passed to the
     * presenter with maxLvl on every level change.
     */
    private int minLvl = 1;
    /**
     * Offset that turns a level into an index of upgradeCards: the entry for level L is
     * upgradeCards[L - lvlIndex], so a rare card at its lowest level 3 reads entry 0.
     */
    private int lvlIndex = 1;
    /**
     * Pixel width of a completely filled progress bar; partial bars are scaled from it.
     */
    private int maxProgressWidth;

    /**
     * Cards needed per level-up for the selected rarity, kept as resource strings and parsed at
     * each use; setNewUpgradeInfo swaps it.
     */
    private String[] upgradeCards;
    /**
     * Gold per level-up, indexed by level minus one whatever the rarity, so lvlIndex never applies
     * to it.
     */
    private String[] upgradeGold;

    private UpgradeCalculatorContract.Presenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upgrade_calculator, container, false);
        // Fills the @BindView fields from the inflated view; every later step reads them.
        ButterKnife.bind(this, view);
        initToolbar();
        // Once per view, so a return to the app keeps the input and adds no second watcher.
        // Created before initSettings, because its listeners and initial setText calls reach the
        // presenter at once.
        presenter = new UpgradeCalculatorPresenter(this);
        initSettings();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to Firebase Analytics under the class's simple name, skipped while
        // no activity is attached.
        if (getActivity() != null) {
            MainActivity.mFirebaseAnalytics.setCurrentScreen(getActivity(), this.getClass().getSimpleName(), this.getClass().getSimpleName());
        }
    }

    private void initToolbar() {
        // Takes the toolbar from the hosting activity's layout, not from this fragment's view, and
        // installs it as the support action bar with a back arrow.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.upgrade_calculator));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        // Without this, onCreateOptionsMenu is not called and the menu is not cleared.
        setHasOptionsMenu(true);

        // The arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
    }

    private void initSettings() {
        // Tables and bar width are loaded first, because the selection and setText calls below
        // start callbacks that index the tables and scale bars.
        initArrays();
        maxProgressWidth = (int) getResources().getDimension(R.dimen.progress_max_width);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.rarity_list, R.layout.view_spinner_text_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        raritySpinner.setAdapter(adapter);
        raritySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                presenter.onRaritySelected(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Starts on the first rarity; setNewUpgradeInfo reads this position to choose lvlIndex.
        raritySpinner.setSelection(0);

        lvlText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Hands on the raw text with the current bounds, so the range always matches the
                // selected rarity.
                presenter.onLevelChanged(editable.toString(), maxLvl, minLvl);
            }
        });

        lvlUp.setOnClickListener(view -> {
            // Parses the field as it stands, so it must hold an integer; the new value is not
            // clamped here, only passed on with minLvl and maxLvl.
            lvlText.setText(String.valueOf(Integer.parseInt(lvlText.getText().toString()) + 1));
            presenter.onLevelChanged(lvlText.getText().toString(), maxLvl, minLvl);
        });

        lvlDown.setOnClickListener(view -> {
            // Mirrors the up button one level lower, e.g. 5 becomes 4 before being passed on with
            // the bounds.
            lvlText.setText(String.valueOf(Integer.parseInt(lvlText.getText().toString()) - 1));
            presenter.onLevelChanged(lvlText.getText().toString(), maxLvl, minLvl);
        });

        cardsAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text, or a number with a leading zero such as "05", is replaced by "0". A
                // value above MAX_CARDS_AMOUNT is replaced by that maximum, with the cursor moved
                // to the end. Each such setText runs this watcher again with the corrected text.
                if (charSequence.length() != 0 && !(charSequence.length() > 1 && charSequence.toString().startsWith("0"))) {
                    if (Integer.parseInt(charSequence.toString()) > UpgradeCalculatorContract.MAX_CARDS_AMOUNT) {
                        cardsAmount.setText(String.valueOf(UpgradeCalculatorContract.MAX_CARDS_AMOUNT));
                        cardsAmount.setSelection(cardsAmount.length());
                    }
                } else {
                    cardsAmount.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                presenter.onCardsAmountChanged(editable.toString());
            }
        });
        // Seeds both inputs; the card count goes first, so it already holds digits when the level
        // watcher fires and level code parses it.
        cardsAmount.setText("350");
        lvlText.setText("5");
    }

    private void initArrays() {
        // Starts with the common table, which matches the first spinner entry.
        upgradeCards = getResources().getStringArray(R.array.upgrade_cards_common);
        upgradeGold = getResources().getStringArray(R.array.upgrade_gold);
    }

    @Override
    public void setNewUpgradeInfo(int selectedRarity) {
        // Taken from the spinner's current position, not from the argument: common gives 1, rare
        // gives 3, and any other position gives 5.
        lvlIndex = (raritySpinner.getSelectedItemPosition() == COMMON) ? 1 : (raritySpinner.getSelectedItemPosition() == RARE) ? 3 : 5;

        // Any other rarity value leaves the previous table in place.
        switch (selectedRarity) {
            case COMMON:
                upgradeCards = getResources().getStringArray(R.array.upgrade_cards_common);
                break;
            case RARE:
                upgradeCards = getResources().getStringArray(R.array.upgrade_cards_rare);
                break;
            case EPIC:
                upgradeCards = getResources().getStringArray(R.array.upgrade_cards_epic);
                break;
        }
    }

    @Override
    public void checkNewMinLvl(int selectedRarity) {
        // Uses the same mapping as lvlIndex; a level below the new minimum is raised to it, e.g.
        // level 2 becomes 3 when switching to rare.
        minLvl = (selectedRarity == COMMON) ? 1 : (selectedRarity == RARE) ? 3 : 5;
        if (Integer.parseInt(lvlText.getText().toString()) < minLvl) {
            lvlText.setText(String.valueOf(minLvl));
        }
    }

    @Override
    public void setCardInfo(int selectedRarity) {
        // All four panels get the rarity's picture and colours. The max panel is then labelled MAX
        // with an empty bar, and the level-dependent panels are refreshed from the level field.
        setCardDataToView(currentCard, selectedRarity);
        setCardDataToView(nextCard, selectedRarity);
        setCardDataToView(currentCardToMax, selectedRarity);
        setCardDataToView(maxCard, selectedRarity);
        showMaxLvlCardInfo(maxCard);
        fillProgressBar(maxCard, 0, 1_000);
        setLevelData(lvlText.getText().toString());
    }

    @Override
    public void setLvlText(String lvl) {
        lvlText.setText(lvl);
        // Keeps the cursor after the last digit.
        lvlText.setSelection(lvlText.length());
    }

    @Override
    public void setLevelData(String lvl) {
        ((TextView) currentCard.getViewById(R.id.level_text)).setText(getResources().getString(R.string.level_full_text, lvl));
        ((TextView) currentCardToMax.getViewById(R.id.level_text)).setText(getResources().getString(R.string.level_full_text, lvl));
        // At maxLvl there is no next level, so 1000 fills the "needed" slot; below it, a common
        // card at level 5 reads upgradeCards[4].
        String nextLvlCardsNeeded = (Integer.parseInt(lvl) < maxLvl) ? upgradeCards[Integer.parseInt(lvlText.getText().toString()) - lvlIndex] : "1000";
        ((TextView) currentCard.getViewById(R.id.next_lvl_cards_needed)).setText(nextLvlCardsNeeded);
        ((TextView) currentCardToMax.getViewById(R.id.next_lvl_cards_needed)).setText(nextLvlCardsNeeded);
        // Both current-card panels show the same card count against the same requirement.
        fillProgressBar(currentCard, Integer.parseInt(cardsAmount.getText().toString()), Integer.parseInt(nextLvlCardsNeeded));
        fillProgressBar(currentCardToMax, Integer.parseInt(cardsAmount.getText().toString()), Integer.parseInt(nextLvlCardsNeeded));
        calculateNextLvlCard(Integer.parseInt(cardsAmount.getText().toString()), Integer.parseInt(nextLvlCardsNeeded));
        calculateMaxLvlCard(Integer.parseInt(cardsAmount.getText().toString()));
    }

    @Override
    public void setCurrentCardAmount(String amount) {
        ((TextView) currentCard.getViewById(R.id.current_cards)).setText(amount);
        ((TextView) currentCardToMax.getViewById(R.id.current_cards)).setText(amount);
        // Uses the same requirement lookup as setLevelData, applied to a new card count at the
        // unchanged level.
        int nextLvlCardsNeeded = (Integer.parseInt(lvlText.getText().toString()) < maxLvl) ? Integer.parseInt(upgradeCards[Integer.parseInt(lvlText.getText().toString()) - lvlIndex]) : 1000;
        fillProgressBar(currentCard, Integer.parseInt(amount), nextLvlCardsNeeded);
        fillProgressBar(currentCardToMax, Integer.parseInt(amount), nextLvlCardsNeeded);
        calculateNextLvlCard(Integer.parseInt(amount), nextLvlCardsNeeded);
        calculateMaxLvlCard(Integer.parseInt(cardsAmount.getText().toString()));
    }

    private void setCardDataToView(ViewGroup viewGroup, int selectedRarity) {
        switch (selectedRarity) {
            // Any value other than rare or epic falls back to the common look.
            default:
                initCommonCard(viewGroup);
                break;
            case RARE:
                initRareCard(viewGroup);
                break;
            case EPIC:
                initEpicCard(viewGroup);
                break;
        }
    }

    private void initCommonCard(ViewGroup viewGroup) {
        viewGroup.findViewById(R.id.card_image).setBackgroundResource(R.drawable.goblin);
        viewGroup.findViewById(R.id.alpha_background).setBackgroundResource(R.drawable.rounded_bottom_common_background);
        ((TextView) viewGroup.findViewById(R.id.level_text)).setTextColor(getResources().getColor(R.color.colorCommon));
    }

    private void initRareCard(ViewGroup viewGroup) {
        viewGroup.findViewById(R.id.card_image).setBackgroundResource(R.drawable.assassin);
        viewGroup.findViewById(R.id.alpha_background).setBackgroundResource(R.drawable.rounded_bottom_rare_background);
        ((TextView) viewGroup.findViewById(R.id.level_text)).setTextColor(getResources().getColor(R.color.colorRare));
    }

    private void initEpicCard(ViewGroup viewGroup) {
        viewGroup.findViewById(R.id.card_image).setBackgroundResource(R.drawable.vampire);
        viewGroup.findViewById(R.id.alpha_background).setBackgroundResource(R.drawable.rounded_bottom_epic_background);
        ((TextView) viewGroup.findViewById(R.id.level_text)).setTextColor(getResources().getColor(R.color.colorEpic));
    }

    /**
     * Shows one of three states: no bar, a partial bar scaled to the share owned, or the full bar.
     * For example, 50 of 200 cards gives 0.25, a bar a quarter of maxProgressWidth, while 1 of 200
     * gives 0.005, under one percent, so no bar is drawn.
     */
    private void fillProgressBar(ViewGroup viewGroup, int cardsCurrent, int cardNeeded) {
        View progressFull = viewGroup.findViewById(R.id.progress_full);
        View progressFill = viewGroup.findViewById(R.id.progress_fill);
        if (cardsCurrent == 0) {
            progressFull.setVisibility(View.GONE);
            progressFill.setVisibility(View.GONE);
        } else if (cardsCurrent < cardNeeded) {
            progressFull.setVisibility(View.GONE);
            progressFill.setVisibility(View.VISIBLE);
            double progress = (double) cardsCurrent / cardNeeded;
            if (progress >= .01) {
                progressFill.getLayoutParams().width = (int) (maxProgressWidth * progress);
            } else {
                progressFull.setVisibility(View.GONE);
                progressFill.setVisibility(View.GONE);
            }
        } else {
            progressFull.setVisibility(View.VISIBLE);
            progressFill.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the next-level panel. With too few cards it shows the shortfall and one level's gold;
     * with enough it spends the cards over successive levels and shows the total gold and the
     * level reached.
     */
    private void calculateNextLvlCard(int cardsAmount, int cardNeeded) {
        // At the top level both cost readouts are hidden and the panel shows MAX.
        if (maxLvl == Integer.parseInt(lvlText.getText().toString())) {
            hideCardsInfoUpgrade();
            hideGoldInfoUpgrade();
            showMaxLvlCardInfo(nextCard);
            fillProgressBar(nextCard, 0, 1_000);
            return;
        }
        if (cardsAmount < cardNeeded) {
            showCardsInfoUpgrade();
            showGoldInfoUpgrade();
            nextLvlCardsUpgrade.setText(String.valueOf(cardNeeded - cardsAmount));
            // Gold for going from level L to L+1 sits at upgradeGold[L - 1].
            nextLvlGoldUpgrade.setText(getNextLvlGoldUpgrade(Integer.parseInt(lvlText.getText().toString()) - 1));
            // If the next level is the top one, the panel shows MAX instead of a level number.
            if (maxLvl <= Integer.parseInt(lvlText.getText().toString()) + 1) {
                showMaxLvlCardInfo(nextCard);
                fillProgressBar(nextCard, 0, 1_000);
            } else {
                showNewLvlCardInfo(Integer.parseInt(lvlText.getText().toString()) + 1, "0");
                fillProgressBar(nextCard, 0, 1_000);
            }
        } else {
            hideCardsInfoUpgrade();
            showGoldInfoUpgrade();
            // Stays true only if the loop reaches the top level before the cards run out.
            boolean isMax = true;
            int cardsRequired = cardsAmount;
            int goldAmount = 0;
            int nextLvlCardsNeeded = cardNeeded;
            int i = 0;
            // Spend the cards on as many level-ups as they cover, summing the gold needed
            while (true) {
                // Example for a common card at level 5 with 150 cards, if the table gives 40 and
                // 80 for levels 5 and 6. Pass one spends 40, leaving 110, and pass two spends 80,
                // leaving 30. If level 7 needs more than 30, the loop stops with i = 2, and the
                // panel shows level 7 with 30 cards and the gold of both steps.
                if (cardsRequired < nextLvlCardsNeeded) {
                    isMax = false;
                    break;
                }
                goldAmount += Integer.parseInt(getNextLvlGoldUpgrade(Integer.parseInt(lvlText.getText().toString()) - 1 + i));
                cardsRequired -= nextLvlCardsNeeded;
                // After paying for level L+i to L+i+1, reaching maxLvl (L+i at least 19) ends the
                // loop with isMax still true.
                if (maxLvl - 1 <= Integer.parseInt(lvlText.getText().toString()) + i) {
                    showMaxLvlCardInfo(nextCard);
                    fillProgressBar(nextCard, 0, 1_000);
                    break;
                }
                i++;
                // The next requirement is read only after the top-level check, so the index stays
                // on levels below maxLvl.
                nextLvlCardsNeeded = Integer.parseInt(upgradeCards[Integer.parseInt(lvlText.getText().toString()) - lvlIndex + i]);
            }
            nextLvlGoldUpgrade.setText(String.valueOf(goldAmount));
            // Only when the cards ran out does the panel show the reached level, the leftover
            // cards and their share of that level's requirement.
            if (!isMax) {
                int nextLvl = Integer.parseInt(lvlText.getText().toString()) + i;
                fillProgressBar(nextCard, cardsRequired, nextLvlCardsNeeded);
                showNewLvlCardInfo(nextLvl, String.valueOf(cardsRequired));
            }
        }
    }

    /**
     * Below maxLvl, totals the card entries from the current level's slot to the end of
     * upgradeCards and the gold entries from index level-1 to the end of upgradeGold. It then
     * shows any card shortfall, and the gold total in both cases.
     */
    private void calculateMaxLvlCard(int cardsAmount) {
        int lvl = Integer.parseInt(lvlText.getText().toString());
        if (maxLvl == lvl) {
            hideCardsInfoUpgradeToMax();
            hideGoldInfoUpgradeToMax();
            return;
        }
        int cardsNeeded = 0;
        int goldNeeded = 0;
        for (int i = lvl - lvlIndex; i < upgradeCards.length; i++) {
            cardsNeeded += Integer.valueOf(upgradeCards[i]);
        }
        for (int i = lvl - 1; i < upgradeGold.length; i++) {
            goldNeeded += Integer.valueOf(upgradeGold[i]);
        }
        // With enough cards only the gold line stays; the gold total is the same either way.
        if (cardsAmount < cardsNeeded) {
            showCardsInfoUpgradeToMax();
            showGoldInfoUpgradeToMax();
            nextLvlCardsUpgradeToMax.setText(String.valueOf(cardsNeeded - cardsAmount));
            nextLvlGoldUpgradeToMax.setText(String.valueOf(goldNeeded));
        } else {
            hideCardsInfoUpgradeToMax();
            showGoldInfoUpgradeToMax();
            nextLvlGoldUpgradeToMax.setText(String.valueOf(goldNeeded));
        }
    }

    /**
     * These eight helpers toggle a readout together with its icon, so the number and icon are
     * never shown apart.
     */
    private void hideCardsInfoUpgrade() {
        nextLvlCardsUpgrade.setVisibility(View.GONE);
        nextLvlCardsIco.setVisibility(View.GONE);
    }

    private void showCardsInfoUpgrade() {
        nextLvlCardsUpgrade.setVisibility(View.VISIBLE);
        nextLvlCardsIco.setVisibility(View.VISIBLE);
    }

    private void hideGoldInfoUpgrade() {
        nextLvlGoldUpgrade.setVisibility(View.GONE);
        nextLvlGoldIco.setVisibility(View.GONE);
    }

    private void showGoldInfoUpgrade() {
        nextLvlGoldUpgrade.setVisibility(View.VISIBLE);
        nextLvlGoldIco.setVisibility(View.VISIBLE);
    }

    private void hideCardsInfoUpgradeToMax() {
        nextLvlCardsUpgradeToMax.setVisibility(View.GONE);
        nextLvlCardsIcoToMax.setVisibility(View.GONE);
    }

    private void showCardsInfoUpgradeToMax() {
        nextLvlCardsUpgradeToMax.setVisibility(View.VISIBLE);
        nextLvlCardsIcoToMax.setVisibility(View.VISIBLE);
    }

    private void hideGoldInfoUpgradeToMax() {
        nextLvlGoldUpgradeToMax.setVisibility(View.GONE);
        nextLvlGoldIcoToMax.setVisibility(View.GONE);
    }

    private void showGoldInfoUpgradeToMax() {
        nextLvlGoldUpgradeToMax.setVisibility(View.VISIBLE);
        nextLvlGoldIcoToMax.setVisibility(View.VISIBLE);
    }

    /**
     * The 1000 and 0 are placeholders for the MAX panel; each caller pairs this with an empty bar.
     */
    private void showMaxLvlCardInfo(ViewGroup viewGroup) {
        ((TextView) viewGroup.findViewById(R.id.level_text)).setText(getResources().getString(R.string.max));
        ((TextView) viewGroup.findViewById(R.id.next_lvl_cards_needed)).setText("1000");
        ((TextView) viewGroup.findViewById(R.id.current_cards)).setText("0");
    }

    /**
     * Always writes to the next-level panel and shows the requirement of newLvl itself; both
     * callers pass only levels below maxLvl, so the table index exists.
     */
    private void showNewLvlCardInfo(int newLvl, String cardAmount) {
        ((TextView) nextCard.getViewById(R.id.level_text)).setText(getResources().getString(R.string.level_full_text, String.valueOf(newLvl)));
        ((TextView) nextCard.getViewById(R.id.next_lvl_cards_needed)).setText(upgradeCards[newLvl - lvlIndex]);
        ((TextView) nextCard.getViewById(R.id.current_cards)).setText(cardAmount);
    }

    private String getNextLvlGoldUpgrade(int lvl) {
        // Index 0 holds the cost from level 1 to 2; callers pass level minus one.
        return upgradeGold[lvl];
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        // Removes any items already in the menu, so this screen shows no menu entries.
        menu.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if onCreateView never ran.
        if (presenter != null) {
            presenter.detach();
        }
    }
}
