/*
 * Static helpers that build dialogs for an activity. showWhatsNewDialog shows an AlertDialog at
 * once and keeps no reference to it, so the caller decides when it is shown.
 */
package com.zalritra.smashingfourhelper.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.zalritra.smashingfourhelper.R;

public class DialogFactoryClass {

    /**
     * Tells what is new in this version; OK closes it.
     */
    public static void showWhatsNewDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.whats_new)
                .setMessage(R.string.whats_new_text)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
