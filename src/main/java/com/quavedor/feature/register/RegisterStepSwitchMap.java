package com.quavedor.feature.register;

import app.verification.VerificationStep;

// Case numbers for switches over the registration steps
public final class RegisterStepSwitchMap {
  /**
   * Sized from VerificationStep.values() when the class loads, so slots follow the current ordinals
   * even if constants are reordered. A step added later stays 0 until listed here and falls to the
   * default branch of any switch using this map.
   */
  public static final int[] $SwitchMap$app$core$registration$flow$steps$RegisterStep = new int[VerificationStep.values().length];

  static {
    $SwitchMap$app$core$registration$flow$steps$RegisterStep[VerificationStep.PHONE.ordinal()] = 1;
    $SwitchMap$app$core$registration$flow$steps$RegisterStep[VerificationStep.CREDENTIALS.ordinal()] = 2;
    $SwitchMap$app$core$registration$flow$steps$RegisterStep[VerificationStep.PROFILE.ordinal()] = 3;
    $SwitchMap$app$core$registration$flow$steps$RegisterStep[VerificationStep.DRIVER_LICENSE.ordinal()] = 4;
    $SwitchMap$app$core$registration$flow$steps$RegisterStep[VerificationStep.IDENTITY_CARD.ordinal()] = 5;
    $SwitchMap$app$core$registration$flow$steps$RegisterStep[VerificationStep.PAYMENT_METHOD.ordinal()] = 6;
    $SwitchMap$app$core$registration$flow$steps$RegisterStep[VerificationStep.SELFIE.ordinal()] = 7;
    $SwitchMap$app$core$registration$flow$steps$RegisterStep[VerificationStep.TERMS.ordinal()] = 8;
    $SwitchMap$app$core$registration$flow$steps$RegisterStep[VerificationStep.MOTOR_VEHICLE_REPORT.ordinal()] = 9;
    $SwitchMap$app$core$registration$flow$steps$RegisterStep[VerificationStep.ONFIDO_DOCUMENTS.ordinal()] = 10;
    $SwitchMap$app$core$registration$flow$steps$RegisterStep[VerificationStep.XENDIT_PAYMENT_METHOD.ordinal()] = 11;
  }
}
