/*
 * Callback that reports a selected list item's position and rarity.
 */
package com.zalritra.smashingfourhelper.listeners;

public interface ListActionsListener {

    void onArticleSelected(int position, int rarity);

}
