/*
 * Looks up the three table layouts by id in the inflated view and stores them in the fragment's
 * fields, then nulls them again on unbind. The constructor throws if any id is missing or is not a
 * ConstraintLayout. Unbinding is allowed only once.
 */
package com.zalritra.smashingfourhelper.ui.upgrades;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalritra.smashingfourhelper.R;

public class UpgradesFragment_ViewBinding implements Unbinder {
  private UpgradesFragment target;

  @UiThread
  public UpgradesFragment_ViewBinding(UpgradesFragment target, View source) {
    this.target = target;

    target.commonTable = Utils.findRequiredViewAsType(source, R.id.common_table, "field 'commonTable'", ConstraintLayout.class);
    target.rareTable = Utils.findRequiredViewAsType(source, R.id.rare_table, "field 'rareTable'", ConstraintLayout.class);
    target.epicTable = Utils.findRequiredViewAsType(source, R.id.epic_table, "field 'epicTable'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradesFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTable = null;
    target.rareTable = null;
    target.epicTable = null;
  }
}
