/*
 * Integer rarity codes, used to choose tables and starting levels.
 */
package com.zalritra.smashingfourhelper.utils;

public class Constants {

    public static final int COMMON = 0;
    public static final int RARE = 1;
    public static final int EPIC = 2;
}
