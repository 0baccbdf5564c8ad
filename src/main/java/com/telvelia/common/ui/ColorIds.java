/*
 * Holds two color resource IDs as literal integer constants for other code.
 */
package com.telvelia.common.ui;

public final class ColorIds {

    public static final int colorFirst = 0x7f050037;

    public static final int colorSecond = 0x7f050068;

}
