/*
 * Filled once when the class loads; the index is a constant's ordinal and the value a case number.
 */
package com.quavedor.feature.map.rental.alerts;

import com.quavedor.data.profile.model.ProfileAlert;

/** Ordinal lookup table for switches over {@link ProfileAlert.AlertSeverity}. */
public final class ProfileSwitchMap {
  public static final int[] $SwitchMap$com$quavedor$data$profile$model$alert$AlertLevel =
      new int[ProfileAlert.AlertSeverity.values().length];

  static {
    // ERROR takes 1 and NOTICE 2; any other severity keeps the int default 0.
    $SwitchMap$com$quavedor$data$profile$model$alert$AlertLevel[ProfileAlert.AlertSeverity.ERROR.ordinal()] = 1;
    $SwitchMap$com$quavedor$data$profile$model$alert$AlertLevel[ProfileAlert.AlertSeverity.NOTICE.ordinal()] = 2;
  }
}
