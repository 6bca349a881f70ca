/*
 * Fills three ordinal-to-case tables in one static block, so they are ready as soon as the class
 * loads. The tables cover mail progress states, ProfileValidationError and ValidationErrorCode.
 * Each array is sized to its enum's values().length, and any constant given no number reads 0.
 */
package com.quavedor.feature.settings.editprofile.mail;

import app.password.update.model.ValidationErrorCode;
import com.quavedor.data.profile.model.ProfileValidationError;

// Ordinal lookup tables for switches over the mail state and validation enums.
public final class MailSwitchMaps {
  public static final int[] $SwitchMap$com$quavedor$feature$settings$editprofile$mail$j_2$b = new int[EditProfileMailViewState.ProgressState.values().length];
  public static final int[] $SwitchMap$com$quavedor$feature$settings$editprofile$mail$j_2$a;
  public static final int[] $SwitchMap$f$c$t0$q0$h$a;

  static {
    $SwitchMap$com$quavedor$feature$settings$editprofile$mail$j_2$b[EditProfileMailViewState.ProgressState.IN_PROGRESS.ordinal()] = 1;
    $SwitchMap$com$quavedor$feature$settings$editprofile$mail$j_2$b[EditProfileMailViewState.ProgressState.IDLE.ordinal()] = 2;
    int[] errorTypeMap = new int[EditProfileMailViewState.OtherError.values().length];
    // IS_INVALID, IS_ALREADY_TAKEN and IS_EMPTY get 1, 2 and 3. Any other ProfileValidationError
    // constant stays 0.
    $SwitchMap$com$quavedor$feature$settings$editprofile$mail$j_2$a = new int[ProfileValidationError.values().length];
    $SwitchMap$com$quavedor$feature$settings$editprofile$mail$j_2$a[ProfileValidationError.IS_INVALID.ordinal()] = 1;
    $SwitchMap$com$quavedor$feature$settings$editprofile$mail$j_2$a[ProfileValidationError.IS_ALREADY_TAKEN.ordinal()] = 2;
    $SwitchMap$com$quavedor$feature$settings$editprofile$mail$j_2$a[ProfileValidationError.IS_EMPTY.ordinal()] = 3;
    // Here IS_INVALID is 1 and IS_EMPTY is 2. The array of the same name in PasswordSwitchMaps
    // reverses these numbers, so each table must be read only by its own class's switches.
    $SwitchMap$f$c$t0$q0$h$a = new int[ValidationErrorCode.values().length];
    $SwitchMap$f$c$t0$q0$h$a[ValidationErrorCode.IS_INVALID.ordinal()] = 1;
    $SwitchMap$f$c$t0$q0$h$a[ValidationErrorCode.IS_EMPTY.ordinal()] = 2;
  }
}
