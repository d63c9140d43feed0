/*
 * Binds HeroesListFragment's three RecyclerView fields to the grids in its layout and clears them
 * on unbind. Each lookup requires its id to exist and to be a RecyclerView. A second unbind throws
 * because the target is already null.
 */
package com.zalritra.smashingfourhelper.ui.comparator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalritra.smashingfourhelper.R;

public class HeroesListFragment_ViewBinding implements Unbinder {
    private HeroesListFragment target;

    public HeroesListFragment_ViewBinding(HeroesListFragment target, View view) {
        this.target = target;

        target.commonRecyclerView = Utils.findRequiredViewAsType(view, R.id.common_list, "field 'commonRecyclerView'", RecyclerView.class);
        target.rareRecyclerView = Utils.findRequiredViewAsType(view, R.id.rare_list, "field 'rareRecyclerView'", RecyclerView.class);
        target.epicRecyclerView = Utils.findRequiredViewAsType(view, R.id.epic_list, "field 'epicRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HeroesListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonRecyclerView = null;
        target.rareRecyclerView = null;
        target.epicRecyclerView = null;
    }
}
