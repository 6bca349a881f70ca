/*
 * Array indexed by RouteAnimator.AnimationState ordinals, filled once when the class loads, whose
 * values are case numbers.
 */
package com.quavedor.feature.map.rental.status;

/** Ordinal lookup table for switches over {@link StatusFlow.Phase}. */
public final class StatusSwitchMap {
  public static final int[] $SwitchMap$com$quavedor$feature$map$status$StatusFlow$Phase =
      new int[RouteAnimator.AnimationState.values().length];

  static {
    // NOT_STARTED, IN_PROGRESS and FINISHED take 1, 2 and 3; any other state keeps the int default
    // 0.
    $SwitchMap$com$quavedor$feature$map$status$StatusFlow$Phase[RouteAnimator.AnimationState.NOT_STARTED.ordinal()] = 1;
    $SwitchMap$com$quavedor$feature$map$status$StatusFlow$Phase[RouteAnimator.AnimationState.IN_PROGRESS.ordinal()] = 2;
    $SwitchMap$com$quavedor$feature$map$status$StatusFlow$Phase[RouteAnimator.AnimationState.FINISHED.ordinal()] = 3;
  }
}
