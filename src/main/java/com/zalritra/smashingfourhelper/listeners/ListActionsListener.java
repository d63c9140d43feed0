package com.zalritra.smashingfourhelper.listeners;

public interface ListActionsListener {

    void onArticleSelected(int heroPosition, int cardPosition);

}
