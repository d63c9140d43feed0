/*
 * Relays upgrade-calculator input to the view, clamping typed values into range before writing
 * them back. Choosing a rarity triggers three view updates in a fixed order. The view reference is
 * held until detach() nulls it, so no handler may run after detach().
 */
package com.zalritra.smashingfourhelper.ui.upgrades;

public class UpgradeCalculatorPresenter implements UpgradeCalculatorContract.Presenter{

    private UpgradeCalculatorContract.View mView;

    public UpgradeCalculatorPresenter(UpgradeCalculatorContract.View view){
        mView = view;
    }


    @Override
    public void onRaritySelected(int rarity) {
        mView.checkNewMinLvl(rarity);
        mView.setNewUpgradeInfo(rarity);
        mView.setCardInfo(rarity);
    }

    @Override
    public void onLevelChanged(String current, int max, int min) {
        // Empty text or a level below min resets the field to min. Above max resets it to max.
        // Otherwise the text goes to the view unchanged. For example, with min 2 and max 10, "15"
        // becomes "10" and "1" becomes "2". Non-numeric text makes parseInt throw.
        if(current.length() >= 1 && Integer.parseInt(current) >= min){
            if(Integer.parseInt(current) > max){
                mView.setLvlText(String.valueOf(max));
            } else {
                mView.setLevelData(current);
            }
        } else {
            mView.setLvlText(String.valueOf(min));
        }
    }

    @Override
    public void onCardsAmountChanged(String change) {
        // Empty input is written back as "0", and counts above MAX_CARDS_AMOUNT are capped to it.
        if(change.isEmpty()){
            mView.setCurrentCardAmount("0");
        } else if(Integer.parseInt(change) > UpgradeCalculatorContract.MAX_CARDS_AMOUNT){
            mView.setCurrentCardAmount(String.valueOf(UpgradeCalculatorContract.MAX_CARDS_AMOUNT));
        } else {
            mView.setCurrentCardAmount(change);
        }
    }

    @Override
    public void detach() {
        mView = null;
    }
}
