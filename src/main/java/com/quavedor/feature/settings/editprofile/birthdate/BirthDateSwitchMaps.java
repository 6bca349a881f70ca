/*
 * Holds lookup tables that turn the ordinal of a birth date progress state or view error into a
 * small case number. Each table is an int array sized to its enum's values().length, so every
 * ordinal is a valid index.
 */
package com.quavedor.feature.settings.editprofile.birthdate;

// Ordinal lookup tables for switches over the birth date state enums.
public final class BirthDateSwitchMaps {
  public static final int[] $SwitchMap$com$quavedor$feature$settings$editprofile$birthdate$i_2$b = new int[BirthDateViewState.ProgressState.values().length];
  public static final int[] $SwitchMap$com$quavedor$feature$settings$editprofile$birthdate$i_2$a;

  static {
    // IN_PROGRESS maps to 1 and IDLE to 2. Any other ProgressState constant keeps the int default
    // of 0.
    $SwitchMap$com$quavedor$feature$settings$editprofile$birthdate$i_2$b[BirthDateViewState.ProgressState.IN_PROGRESS.ordinal()] = 1;
    $SwitchMap$com$quavedor$feature$settings$editprofile$birthdate$i_2$b[BirthDateViewState.ProgressState.IDLE.ordinal()] = 2;
    // Only UNKNOWN_ERROR gets a case number, 1. Every other ViewError constant reads 0.
    $SwitchMap$com$quavedor$feature$settings$editprofile$birthdate$i_2$a = new int[BirthDateViewState.ViewError.values().length];
    $SwitchMap$com$quavedor$feature$settings$editprofile$birthdate$i_2$a[BirthDateViewState.ViewError.UNKNOWN_ERROR.ordinal()] = 1;
  }
}
