/*
 * Maps FIRST_NAME and LAST_NAME of NameField to case numbers 1 and 2, stored by ordinal. Any other
 * NameField constant keeps the default 0.
 */
package com.quavedor.feature.settings.editprofile.name;

// Ordinal lookup table for switches over the name input fields.
public final class NameFieldSwitchMaps {
  public static final int[] $SwitchMap$com$quavedor$feature$settings$editprofile$name$f_2$a = new int[EditNamePresenter.NameField.values().length];

  static {
    $SwitchMap$com$quavedor$feature$settings$editprofile$name$f_2$a[EditNamePresenter.NameField.FIRST_NAME.ordinal()] = 1;
    $SwitchMap$com$quavedor$feature$settings$editprofile$name$f_2$a[EditNamePresenter.NameField.LAST_NAME.ordinal()] = 2;
  }
}
