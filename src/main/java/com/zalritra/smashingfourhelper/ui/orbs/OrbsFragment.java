/*
 * Shows the orbs page by passing the orbs title and the orbs_text string to TextPageFragment,
 * which does the rest.
 */
package com.zalritra.smashingfourhelper.ui.orbs;

import com.zalritra.smashingfourhelper.R;
import com.zalritra.smashingfourhelper.ui.TextPageFragment;

/**
 * Text page about orbs.
 */
public class OrbsFragment extends TextPageFragment {

    public OrbsFragment() {
        super(R.string.orbs, R.string.orbs_text);
    }
}
