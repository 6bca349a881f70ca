/*
 * Maps EmailPasswordPresenter.CancelErrorEvent ordinals to switch case numbers, EMAIL to 1 and
 * PASSWORD to 2.
 */
package com.quavedor.feature.register.emailpassword;

// Case numbers for switches over the email and password fields
public final class EmailPasswordSwitchMap {
  /**
   * Length follows values() at class load, so the slots track the current ordinals even if
   * constants are reordered. A constant added later stays 0 until it is set here.
   */
  public static final int[] $SwitchMap$com$quavedor$feature$register$emailpassword$EmailPasswordPresenter$EmailPasswordValidationError = new int[EmailPasswordPresenter.CancelErrorEvent.values().length];

  static {
    $SwitchMap$com$quavedor$feature$register$emailpassword$EmailPasswordPresenter$EmailPasswordValidationError[EmailPasswordPresenter.CancelErrorEvent.EMAIL.ordinal()] = 1;
    $SwitchMap$com$quavedor$feature$register$emailpassword$EmailPasswordPresenter$EmailPasswordValidationError[EmailPasswordPresenter.CancelErrorEvent.PASSWORD.ordinal()] = 2;
  }
}
