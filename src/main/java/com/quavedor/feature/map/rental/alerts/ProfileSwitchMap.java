package com.quavedor.feature.map.rental.alerts;

import com.quavedor.data.profile.model.alert.AlertLevel;

/** Ordinal lookup table for switches over {@link AlertLevel}. */
public final class ProfileSwitchMap {
  /**
   * Sized by AlertLevel.values(). Constants not set below keep the default 0.
   */
  public static final int[] $SwitchMap$com$quavedor$data$profile$model$alert$AlertLevel =
      new int[AlertLevel.values().length];

  static {
    // ordinal() is read at class load, so reordering AlertLevel still maps ERROR to 1 and NOTICE
    // to 2.
    $SwitchMap$com$quavedor$data$profile$model$alert$AlertLevel[AlertLevel.ERROR.ordinal()] = 1;
    $SwitchMap$com$quavedor$data$profile$model$alert$AlertLevel[AlertLevel.NOTICE.ordinal()] = 2;
  }
}
