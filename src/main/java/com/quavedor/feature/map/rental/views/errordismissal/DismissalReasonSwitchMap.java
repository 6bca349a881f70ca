/*
 * Array indexed by PolicyDismissalType ordinals, filled once when the class loads, whose values
 * are case numbers.
 */
package com.quavedor.feature.map.rental.views.errordismissal;

/** Ordinal lookup table for switches over {@link DismissalReason}. */
public final class DismissalReasonSwitchMap {
  public static final int[] $SwitchMap$com$quavedor$feature$map$rental$views$errordismissal$DismissalReason =
      new int[PolicyDismissalType.values().length];

  static {
    // RENTAL_END takes 1 and RENTAL_PAUSE 2; every other type keeps the int default 0.
    $SwitchMap$com$quavedor$feature$map$rental$views$errordismissal$DismissalReason[PolicyDismissalType.RENTAL_END.ordinal()] = 1;
    $SwitchMap$com$quavedor$feature$map$rental$views$errordismissal$DismissalReason[PolicyDismissalType.RENTAL_PAUSE.ordinal()] = 2;
  }
}
