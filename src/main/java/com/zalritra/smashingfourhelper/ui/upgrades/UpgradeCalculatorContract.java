/*
 * Defines the contract between the upgrade calculator presenter, which receives level, rarity and
 * card-amount input, and the view it drives with text, level and rarity-based card updates.
 */
package com.zalritra.smashingfourhelper.ui.upgrades;

interface UpgradeCalculatorContract {

    int MAX_CARDS_AMOUNT = 30000;

    interface Presenter{

        void onLevelChanged(String current, int max, int min);

        void onRaritySelected(int rarity);

        void onCardsAmountChanged(String amount);

        void detach();
    }

    interface View{

        void setLvlText(String text);

        void setNewUpgradeInfo(int selectedRarity);

        void setCardInfo(int selectedRarity);

        void setLevelData(String level);

        void checkNewMinLvl(int selectedRarity);

        void setCurrentCardAmount(String amount);
    }
}
