/*
 * Fills four ordinal-to-case tables in one static block: validation codes, new-password input
 * errors, other errors and progress states. Each array is sized to its enum's values().length, and
 * any constant not given a number reads 0.
 */
package com.quavedor.feature.settings.editprofile.password;

import app.password.update.model.ValidationErrorCode;

// Ordinal lookup tables for switches over the password state and validation enums.
public final class PasswordSwitchMaps {
  public static final int[] $SwitchMap$f$c$t0$q0$h$a = new int[ValidationErrorCode.values().length];
  public static final int[] $SwitchMap$com$quavedor$feature$settings$editprofile$password$i_2$a;
  public static final int[] $SwitchMap$com$quavedor$feature$settings$editprofile$password$i_2$b;
  public static final int[] $SwitchMap$com$quavedor$feature$settings$editprofile$password$i_2$c;

  static {
    // IS_EMPTY is 1 and IS_INVALID is 2 here, the reverse of the array of the same name in
    // MailSwitchMaps. A switch must therefore use the table from its own class.
    $SwitchMap$f$c$t0$q0$h$a[ValidationErrorCode.IS_EMPTY.ordinal()] = 1;
    $SwitchMap$f$c$t0$q0$h$a[ValidationErrorCode.IS_INVALID.ordinal()] = 2;
    // Only NOT_MATCHING is numbered, as 1. Every other NewPasswordInputsError constant reads 0.
    $SwitchMap$com$quavedor$feature$settings$editprofile$password$i_2$a = new int[EditPasswordViewState.NewPasswordInputsError.values().length];
    $SwitchMap$com$quavedor$feature$settings$editprofile$password$i_2$a[EditPasswordViewState.NewPasswordInputsError.NOT_MATCHING.ordinal()] = 1;
    // Only UNKNOWN_ERROR is numbered, as 1. Any other OtherError constant reads 0.
    $SwitchMap$com$quavedor$feature$settings$editprofile$password$i_2$b = new int[EditPasswordViewState.OtherError.values().length];
    $SwitchMap$com$quavedor$feature$settings$editprofile$password$i_2$b[EditPasswordViewState.OtherError.UNKNOWN_ERROR.ordinal()] = 1;
    // IN_PROGRESS maps to 1 and IDLE to 2, the same numbering used by the other screens' progress
    // tables.
    $SwitchMap$com$quavedor$feature$settings$editprofile$password$i_2$c = new int[EditPasswordViewState.ProgressState.values().length];
    $SwitchMap$com$quavedor$feature$settings$editprofile$password$i_2$c[EditPasswordViewState.ProgressState.IN_PROGRESS.ordinal()] = 1;
    $SwitchMap$com$quavedor$feature$settings$editprofile$password$i_2$c[EditPasswordViewState.ProgressState.IDLE.ordinal()] = 2;
  }
}
