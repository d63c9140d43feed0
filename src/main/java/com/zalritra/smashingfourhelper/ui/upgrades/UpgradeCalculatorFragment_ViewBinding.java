/*
 * Connects the fragment's @BindView fields to views of an inflated layout. The constructor looks
 * up each id in the given view, checks the view's type and assigns it to the matching fragment
 * field. unbind sets every one of those fields back to null. The binding holds the fragment until
 * it is unbound and can be unbound only once.
 */
package com.zalritra.smashingfourhelper.ui.upgrades;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalritra.smashingfourhelper.R;

public class UpgradeCalculatorFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; null once unbind has run.
   */
  private UpgradeCalculatorFragment target;

  @UiThread
  public UpgradeCalculatorFragment_ViewBinding(UpgradeCalculatorFragment target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is absent or the
    // view has another type, so a layout mismatch shows at bind time rather than as a later null.
    target.raritySpinner = Utils.findRequiredViewAsType(source, R.id.rarity_spinner, "field 'raritySpinner'", Spinner.class);
    target.lvlText = Utils.findRequiredViewAsType(source, R.id.lvl_text, "field 'lvlText'", EditText.class);
    target.lvlUp = Utils.findRequiredViewAsType(source, R.id.lvl_up, "field 'lvlUp'", ImageView.class);
    target.lvlDown = Utils.findRequiredViewAsType(source, R.id.lvl_down, "field 'lvlDown'", ImageView.class);
    target.cardsAmount = Utils.findRequiredViewAsType(source, R.id.cards_amount, "field 'cardsAmount'", EditText.class);
    target.currentCard = Utils.findRequiredViewAsType(source, R.id.current_card, "field 'currentCard'", ConstraintLayout.class);
    target.nextCard = Utils.findRequiredViewAsType(source, R.id.next_card, "field 'nextCard'", ConstraintLayout.class);
    target.currentCardToMax = Utils.findRequiredViewAsType(source, R.id.current_card_to_max, "field 'currentCardToMax'", ConstraintLayout.class);
    target.maxCard = Utils.findRequiredViewAsType(source, R.id.max_card, "field 'maxCard'", ConstraintLayout.class);
    target.nextLvlGoldUpgrade = Utils.findRequiredViewAsType(source, R.id.gold_upgrade_amount, "field 'nextLvlGoldUpgrade'", TextView.class);
    target.nextLvlCardsUpgrade = Utils.findRequiredViewAsType(source, R.id.cards_upgrade_amount, "field 'nextLvlCardsUpgrade'", TextView.class);
    target.nextLvlGoldIco = Utils.findRequiredViewAsType(source, R.id.gold_upgrade_ico, "field 'nextLvlGoldIco'", ImageView.class);
    target.nextLvlCardsIco = Utils.findRequiredViewAsType(source, R.id.cards_upgrade_ico, "field 'nextLvlCardsIco'", ImageView.class);
    target.nextLvlGoldUpgradeToMax = Utils.findRequiredViewAsType(source, R.id.gold_upgrade_to_max_amount, "field 'nextLvlGoldUpgradeToMax'", TextView.class);
    target.nextLvlCardsUpgradeToMax = Utils.findRequiredViewAsType(source, R.id.cards_upgrade_to_max_amount, "field 'nextLvlCardsUpgradeToMax'", TextView.class);
    target.nextLvlGoldIcoToMax = Utils.findRequiredViewAsType(source, R.id.gold_upgrade_to_max_ico, "field 'nextLvlGoldIcoToMax'", ImageView.class);
    target.nextLvlCardsIcoToMax = Utils.findRequiredViewAsType(source, R.id.cards_upgrade_to_max_ico, "field 'nextLvlCardsIcoToMax'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeCalculatorFragment target = this.target;
    // The target is checked and cleared before anything else, so a second call fails instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views so they are neither used nor kept alive after
    // unbinding.
    target.raritySpinner = null;
    target.lvlText = null;
    target.lvlUp = null;
    target.lvlDown = null;
    target.cardsAmount = null;
    target.currentCard = null;
    target.nextCard = null;
    target.currentCardToMax = null;
    target.maxCard = null;
    target.nextLvlGoldUpgrade = null;
    target.nextLvlCardsUpgrade = null;
    target.nextLvlGoldIco = null;
    target.nextLvlCardsIco = null;
    target.nextLvlGoldUpgradeToMax = null;
    target.nextLvlCardsUpgradeToMax = null;
    target.nextLvlGoldIcoToMax = null;
    target.nextLvlCardsIcoToMax = null;
  }
}
