/*
 * Holds two style resource IDs as literal integer constants for other code.
 */
package com.telvelia.common.ui;

public final class StyleIds {
  public static final int textStyle = 0x7f110001;
  public static final int dialogStyle = 0x7f1102dd;
}
