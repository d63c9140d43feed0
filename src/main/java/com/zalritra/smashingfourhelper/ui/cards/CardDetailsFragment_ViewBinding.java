/*
 * Connects CardDetailsFragment's view fields to the views in its inflated layout, and clears them
 * again. The constructor looks up each id in the source view and casts the view to the field's
 * type. If a required view is missing or has the wrong type, Utils.findRequiredViewAsType throws
 * and names the field in its message. unbind nulls every field so the fragment no longer holds the
 * views.
 */
package com.zalritra.smashingfourhelper.ui.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalritra.smashingfourhelper.R;

public class CardDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs. A null value marks the bindings as already cleared.
   */
  private CardDetailsFragment target;

  public CardDetailsFragment_ViewBinding(CardDetailsFragment target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message when the lookup fails.
    target.cardImage = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'cardImage'", ImageView.class);
    target.damageText = Utils.findRequiredViewAsType(source, R.id.damage_value, "field 'damageText'", TextView.class);
    target.healthText = Utils.findRequiredViewAsType(source, R.id.health_value, "field 'healthText'", TextView.class);
    target.speedText = Utils.findRequiredViewAsType(source, R.id.speed_value, "field 'speedText'", TextView.class);
    target.weightText = Utils.findRequiredViewAsType(source, R.id.weight_value, "field 'weightText'", TextView.class);
    target.sizeText = Utils.findRequiredViewAsType(source, R.id.size_value, "field 'sizeText'", TextView.class);
    target.rarityText = Utils.findRequiredViewAsType(source, R.id.rarity_title, "field 'rarityText'", TextView.class);
    target.abilityDescription = Utils.findRequiredViewAsType(source, R.id.ability_description, "field 'abilityDescription'", TextView.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.stats_per_lvl_table, "field 'tableLayout'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.setup_list, "field 'recyclerView'", RecyclerView.class);
    target.hideShowButton = Utils.findRequiredViewAsType(source, R.id.setup_hide_show, "field 'hideShowButton'", ImageView.class);
    target.setupTitle = Utils.findRequiredViewAsType(source, R.id.setup_title, "field 'setupTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CardDetailsFragment target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so later calls hit the check above.
    this.target = null;

    target.cardImage = null;
    target.damageText = null;
    target.healthText = null;
    target.speedText = null;
    target.weightText = null;
    target.sizeText = null;
    target.rarityText = null;
    target.abilityDescription = null;
    target.tableLayout = null;
    target.recyclerView = null;
    target.hideShowButton = null;
    target.setupTitle = null;
  }
}
