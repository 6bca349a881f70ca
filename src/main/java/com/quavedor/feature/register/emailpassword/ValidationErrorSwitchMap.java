/*
 * Holds two switch lookup tables, one for CredentialStepDataInvalidError.EmailErrorCode and one
 * for PasswordErrorCode, each mapping an enum ordinal to a case number. The email table maps
 * IS_INVALID to 1, IS_BLANK to 2 and IS_ALREADY_TAKEN to 3. The password table maps IS_BLANK to 1,
 * TOO_SHORT to 2 and TOO_LONG to 3.
 */
package com.quavedor.feature.register.emailpassword;

import com.quavedor.register.core.data.model.CredentialStepDataInvalidError;

// Case numbers for switches over the email and password validation errors
public final class ValidationErrorSwitchMap {
  public static final int[] $SwitchMap$com$quavedor$register$core$data$model$ValidationError$EmailError = new int[CredentialStepDataInvalidError.EmailErrorCode.values().length];
  /**
   * Declared final without an initializer, so the static block must assign it exactly once before
   * filling it.
   */
  public static final int[] $SwitchMap$com$quavedor$register$core$data$model$ValidationError$PasswordError;

  static {
    $SwitchMap$com$quavedor$register$core$data$model$ValidationError$EmailError[CredentialStepDataInvalidError.EmailErrorCode.IS_INVALID.ordinal()] = 1;
    $SwitchMap$com$quavedor$register$core$data$model$ValidationError$EmailError[CredentialStepDataInvalidError.EmailErrorCode.IS_BLANK.ordinal()] = 2;
    $SwitchMap$com$quavedor$register$core$data$model$ValidationError$EmailError[CredentialStepDataInvalidError.EmailErrorCode.IS_ALREADY_TAKEN.ordinal()] = 3;
    // Must be created before the writes below, which would otherwise hit a null array. Any
    // password code not listed stays 0.
    $SwitchMap$com$quavedor$register$core$data$model$ValidationError$PasswordError = new int[CredentialStepDataInvalidError.PasswordErrorCode.values().length];
    $SwitchMap$com$quavedor$register$core$data$model$ValidationError$PasswordError[CredentialStepDataInvalidError.PasswordErrorCode.IS_BLANK.ordinal()] = 1;
    $SwitchMap$com$quavedor$register$core$data$model$ValidationError$PasswordError[CredentialStepDataInvalidError.PasswordErrorCode.TOO_SHORT.ordinal()] = 2;
    $SwitchMap$com$quavedor$register$core$data$model$ValidationError$PasswordError[CredentialStepDataInvalidError.PasswordErrorCode.TOO_LONG.ordinal()] = 3;
  }
}
