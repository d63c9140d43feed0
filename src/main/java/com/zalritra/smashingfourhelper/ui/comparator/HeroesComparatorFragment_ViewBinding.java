/*
 * Wires HeroesComparatorFragment's annotated fields to views and releases them. The constructor
 * looks up each of the eleven view ids in the inflated layout and assigns it to the matching
 * field, and unbind clears those same fields. It pairs with ButterKnife.bind, which the fragment
 * calls in onCreateView.
 */
package com.zalritra.smashingfourhelper.ui.comparator;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalritra.smashingfourhelper.R;

public class HeroesComparatorFragment_ViewBinding implements Unbinder {
    private HeroesComparatorFragment target;

    /**
     * findRequiredViewAsType fails if an id is absent or its view has a different type, so a
     * layout change surfaces here at bind time. The quoted field name is used for that failure's
     * message.
     */
    public HeroesComparatorFragment_ViewBinding(HeroesComparatorFragment target, View source) {
        this.target = target;

        target.firstHeroLayout = Utils.findRequiredViewAsType(source, R.id.first_hero, "field 'firstHeroLayout'", LinearLayout.class);
        target.secondHeroLayout = Utils.findRequiredViewAsType(source, R.id.second_hero, "field 'secondHeroLayout'", LinearLayout.class);
        target.thirdHeroLayout = Utils.findRequiredViewAsType(source, R.id.third_hero, "field 'thirdHeroLayout'", LinearLayout.class);
        target.fourthHeroLayout = Utils.findRequiredViewAsType(source, R.id.fourth_hero, "field 'fourthHeroLayout'", LinearLayout.class);
        target.bHighestDamage = Utils.findRequiredViewAsType(source, R.id.highest_damage_button, "field 'bHighestDamage'", Button.class);
        target.bHighestHealth = Utils.findRequiredViewAsType(source, R.id.highest_health_button, "field 'bHighestHealth'", Button.class);
        target.bHighestDamageForLvl = Utils.findRequiredViewAsType(source, R.id.highest_damage_for_lvl_button, "field 'bHighestDamageForLvl'", Button.class);
        target.bHighestHealthForLvl = Utils.findRequiredViewAsType(source, R.id.highest_health_for_lvl_button, "field 'bHighestHealthForLvl'", Button.class);
        target.bGlobalLvlDown = Utils.findRequiredViewAsType(source, R.id.global_lvl_down, "field 'bGlobalLvlDown'", ImageView.class);
        target.bGlobalLvlUp = Utils.findRequiredViewAsType(source, R.id.global_lvl_up, "field 'bGlobalLvlUp'", ImageView.class);
        target.bGlobalLvl = Utils.findRequiredViewAsType(source, R.id.global_lvl_text, "field 'bGlobalLvl'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a second unbind hits the null check and
        // throws instead of silently repeating.
        HeroesComparatorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.firstHeroLayout = null;
        target.secondHeroLayout = null;
        target.thirdHeroLayout = null;
        target.fourthHeroLayout = null;
        target.bHighestDamage = null;
        target.bHighestHealth = null;
        target.bHighestDamageForLvl = null;
        target.bHighestHealthForLvl = null;
        target.bGlobalLvlDown = null;
        target.bGlobalLvlUp = null;
        target.bGlobalLvl = null;
    }
}
