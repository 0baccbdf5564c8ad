/*
 * Holds one drawable resource ID as a literal integer constant for lookup.
 */
package com.telvelia.common.ui;

public final class DrawableIds {
    public static final int iconRes = 0x7f070082;
}
