/*
 * Array indexed by VehicleActionState.RentalActionStatus ordinals, filled once when the class
 * loads, turning each listed status into a case number.
 */
package com.quavedor.feature.map.rental.views.honk;

import com.quavedor.feature.map.rental.state.VehicleActionState;

/** Ordinal lookup table for switches over {@link HonkState.Status}. */
public final class HonkStateSwitchMap {
  /**
   * Sized from VehicleActionState.RentalActionStatus.values(). Statuses not assigned below stay 0.
   */
  public static final int[] $SwitchMap$com$quavedor$feature$map$logic$state$HonkState$Status =
      new int[VehicleActionState.RentalActionStatus.values().length];

  static {
    // IN_PROGRESS maps to 1, SUCCESS to 2 and NONE to 3; each assignment writes its own slot, so
    // their order does not matter.
    $SwitchMap$com$quavedor$feature$map$logic$state$HonkState$Status[VehicleActionState.RentalActionStatus.IN_PROGRESS.ordinal()] = 1;
    $SwitchMap$com$quavedor$feature$map$logic$state$HonkState$Status[VehicleActionState.RentalActionStatus.SUCCESS.ordinal()] = 2;
    $SwitchMap$com$quavedor$feature$map$logic$state$HonkState$Status[VehicleActionState.RentalActionStatus.NONE.ordinal()] = 3;
  }
}
