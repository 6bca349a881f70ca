/*
 * Holds a lookup table from HelpFragment.RentalCardType ordinals to small case numbers, and fills
 * it once when the class loads.
 */
package com.quavedor.feature.help;

/*
 * Maps each rental status to its switch case index.
 */
public final class RentalStatusSwitchMap {
  /**
   * The array length equals the number of enum constants, so indexing by any ordinal stays in
   * bounds; a constant not assigned below keeps the default 0.
   */
  public static final int[] $SwitchMap$com$quavedor$feature$help$HelpFragment$RentalStatus =
      new int[HelpFragment.RentalCardType.values().length];

  static {
    // For example, LAST_RENTAL maps to 1, CURRENT_RENTAL to 2 and NONE to 3, whatever their actual
    // ordinals are.
    $SwitchMap$com$quavedor$feature$help$HelpFragment$RentalStatus[HelpFragment.RentalCardType.LAST_RENTAL.ordinal()] = 1;
    $SwitchMap$com$quavedor$feature$help$HelpFragment$RentalStatus[HelpFragment.RentalCardType.CURRENT_RENTAL.ordinal()] = 2;
    $SwitchMap$com$quavedor$feature$help$HelpFragment$RentalStatus[HelpFragment.RentalCardType.NONE.ordinal()] = 3;
  }
}
