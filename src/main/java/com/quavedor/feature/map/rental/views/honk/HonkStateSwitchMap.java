package com.quavedor.feature.map.rental.views.honk;

import com.quavedor.feature.map.logic.state.HonkState;

/** Ordinal lookup table for switches over {@link HonkState.Status}. */
public final class HonkStateSwitchMap {
  /**
   * Sized from HonkState.Status.values(). Statuses not assigned below stay 0.
   */
  public static final int[] $SwitchMap$com$quavedor$feature$map$logic$state$HonkState$Status =
      new int[HonkState.Status.values().length];

  static {
    // ordinal() is read at class load, so IN_PROGRESS, SUCCESS and NONE keep labels 1, 2 and 3 if
    // Status is reordered.
    $SwitchMap$com$quavedor$feature$map$logic$state$HonkState$Status[HonkState.Status.IN_PROGRESS.ordinal()] = 1;
    $SwitchMap$com$quavedor$feature$map$logic$state$HonkState$Status[HonkState.Status.SUCCESS.ordinal()] = 2;
    $SwitchMap$com$quavedor$feature$map$logic$state$HonkState$Status[HonkState.Status.NONE.ordinal()] = 3;
  }
}
