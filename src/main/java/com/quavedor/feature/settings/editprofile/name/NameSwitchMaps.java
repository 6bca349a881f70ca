/*
 * Maps the name screen's progress states IN_PROGRESS and IDLE to case numbers 1 and 2. The table
 * is sized to ProgressState.values().length, so every state has a slot, and any state given no
 * number reads 0.
 */
package com.quavedor.feature.settings.editprofile.name;

// Ordinal lookup tables for switches over the name state enums.
public final class NameSwitchMaps {
  public static final int[] $SwitchMap$com$quavedor$feature$settings$editprofile$name$j_2$b = new int[NameViewState.ProgressState.values().length];

  static {
    $SwitchMap$com$quavedor$feature$settings$editprofile$name$j_2$b[NameViewState.ProgressState.IN_PROGRESS.ordinal()] = 1;
    $SwitchMap$com$quavedor$feature$settings$editprofile$name$j_2$b[NameViewState.ProgressState.IDLE.ordinal()] = 2;
    int[] errorTypeMap = new int[NameViewState.OtherError.values().length];
  }
}
