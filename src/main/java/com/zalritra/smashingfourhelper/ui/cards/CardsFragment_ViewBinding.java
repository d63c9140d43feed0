/*
 * Connects CardsFragment's three card lists (common, rare and epic) to their RecyclerViews by id,
 * and clears them again. If any view is missing or has the wrong type, construction fails. unbind
 * throws if called twice, because the target is nulled first.
 */
package com.zalritra.smashingfourhelper.ui.cards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalritra.smashingfourhelper.R;

public class CardsFragment_ViewBinding implements Unbinder {
  private CardsFragment target;

  public CardsFragment_ViewBinding(CardsFragment target, View source) {
    this.target = target;

    target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_list, "field 'commonRecyclerView'", RecyclerView.class);
    target.rareRecyclerView = Utils.findRequiredViewAsType(source, R.id.rare_list, "field 'rareRecyclerView'", RecyclerView.class);
    target.epicRecyclerView = Utils.findRequiredViewAsType(source, R.id.epic_list, "field 'epicRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CardsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonRecyclerView = null;
    target.rareRecyclerView = null;
    target.epicRecyclerView = null;
  }
}
