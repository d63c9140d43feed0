package com.zalritra.smashingfourhelper.ui.upgrades;

/**
 * Presenter and View roles for the upgrade calculator screen.
 */
interface UpgradeCalculatorContract {

    /**
     * Upper limit on card amounts, shared by every implementation.
     */
    int MAX_CARDS_AMOUNT = 30000;

    interface Presenter{

        void onLevelChanged(String current, int min, int max);

        void onRaritySelected(int level);

        void onCardsAmountChanged(String amount);

        void detach();
    }

    interface View{

        void setLvlText(String text);

        void setNewUpgradeInfo(int texRes);

        void setCardInfo(int texRes);

        void setLevelData(String level);

        void checkNewMinLvl(int value);

        void setCurrentCardAmount(String amount);
    }
}
