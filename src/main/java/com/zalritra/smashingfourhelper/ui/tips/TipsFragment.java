/*
 * Shows the tips page by handing the tips title and the tips_text string to TextPageFragment,
 * which builds the page.
 */
package com.zalritra.smashingfourhelper.ui.tips;

import com.zalritra.smashingfourhelper.R;
import com.zalritra.smashingfourhelper.ui.TextPageFragment;

/**
 * Text page of tips.
 */
public class TipsFragment extends TextPageFragment {

    public TipsFragment() {
        super(R.string.tips, R.string.tips_text);
    }
}
