/*
 * Maps three SheetPresentation constants to fixed case numbers so that a switch can branch on an
 * int taken from the enum's ordinal.
 */
package com.quavedor.feature.map;

// Ordinal lookup table used by switches over MapSheetState.
public final class MapSheetStateMapping {
  /**
   * Sized by the number of SheetPresentation constants; the slot of any constant not set below
   * stays 0.
   */
  public static final int[] $SwitchMap$com$quavedor$feature$map$MapSheetState =
      new int[SheetPresentation.values().length];

  static {
    // TOP_SHEET_PRESENT's slot holds 1, BOTTOM_SHEET_PRESENT_WITH_EXTRA_PADDING's slot holds 2 and
    // DEFAULT's slot holds 3, whatever ordinals those constants have.
    $SwitchMap$com$quavedor$feature$map$MapSheetState[SheetPresentation.TOP_SHEET_PRESENT.ordinal()] = 1;
    $SwitchMap$com$quavedor$feature$map$MapSheetState[SheetPresentation.BOTTOM_SHEET_PRESENT_WITH_EXTRA_PADDING.ordinal()] = 2;
    $SwitchMap$com$quavedor$feature$map$MapSheetState[SheetPresentation.DEFAULT.ordinal()] = 3;
  }
}
