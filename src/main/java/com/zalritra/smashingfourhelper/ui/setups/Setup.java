/*
 * Holds one named lineup of heroes; the constructor allocates four slots.
 */
package com.zalritra.smashingfourhelper.ui.setups;

public class Setup {
    public String[] heroes;
    public String name;

    public Setup(){
        heroes = new String[4];
    }
}
