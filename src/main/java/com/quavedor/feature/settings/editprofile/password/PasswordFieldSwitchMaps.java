/*
 * Maps the CURRENT_PASSWORD_EDITED and NEW_PASSWORD_EDITED constants of EditedField to case
 * numbers 1 and 2 by ordinal. Any other EditedField constant keeps the default 0.
 */
package com.quavedor.feature.settings.editprofile.password;

// Ordinal lookup table for switches over the password edit events.
public final class PasswordFieldSwitchMaps {
  public static final int[] $SwitchMap$com$quavedor$feature$settings$editprofile$password$e_2$a = new int[EditPasswordPresenter.EditedField.values().length];

  static {
    $SwitchMap$com$quavedor$feature$settings$editprofile$password$e_2$a[EditPasswordPresenter.EditedField.CURRENT_PASSWORD_EDITED.ordinal()] = 1;
    $SwitchMap$com$quavedor$feature$settings$editprofile$password$e_2$a[EditPasswordPresenter.EditedField.NEW_PASSWORD_EDITED.ordinal()] = 2;
  }
}
