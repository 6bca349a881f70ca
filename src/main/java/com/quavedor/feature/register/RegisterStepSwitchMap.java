package com.quavedor.feature.register;

import app.core.registration.flow.steps.RegisterStep;

// Case numbers for switches over the registration steps
public final class RegisterStepSwitchMap {
  /**
   * Sized from RegisterStep.values() when the class loads, so slots follow the current ordinals
   * even if constants are reordered. A step added later stays 0 until listed here and falls to the
   * default branch of any switch using this map.
   */
  public static final int[] $SwitchMap$app$core$registration$flow$steps$RegisterStep = new int[RegisterStep.values().length];

  static {
    $SwitchMap$app$core$registration$flow$steps$RegisterStep[RegisterStep.PHONE.ordinal()] = 1;
    $SwitchMap$app$core$registration$flow$steps$RegisterStep[RegisterStep.CREDENTIALS.ordinal()] = 2;
    $SwitchMap$app$core$registration$flow$steps$RegisterStep[RegisterStep.PROFILE.ordinal()] = 3;
    $SwitchMap$app$core$registration$flow$steps$RegisterStep[RegisterStep.DRIVER_LICENSE.ordinal()] = 4;
    $SwitchMap$app$core$registration$flow$steps$RegisterStep[RegisterStep.IDENTITY_CARD.ordinal()] = 5;
    $SwitchMap$app$core$registration$flow$steps$RegisterStep[RegisterStep.PAYMENT_METHOD.ordinal()] = 6;
    $SwitchMap$app$core$registration$flow$steps$RegisterStep[RegisterStep.SELFIE.ordinal()] = 7;
    $SwitchMap$app$core$registration$flow$steps$RegisterStep[RegisterStep.TERMS.ordinal()] = 8;
    $SwitchMap$app$core$registration$flow$steps$RegisterStep[RegisterStep.MOTOR_VEHICLE_REPORT.ordinal()] = 9;
    $SwitchMap$app$core$registration$flow$steps$RegisterStep[RegisterStep.ONFIDO_DOCUMENTS.ordinal()] = 10;
    $SwitchMap$app$core$registration$flow$steps$RegisterStep[RegisterStep.XENDIT_PAYMENT_METHOD.ordinal()] = 11;
  }
}
