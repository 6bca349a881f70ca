package com.quavedor.feature.map.rental.views.errordismissal;

/** Ordinal lookup table for switches over {@link DismissalReason}. */
public final class DismissalSwitchMap {
  /**
   * Sized from PolicyDismissalType.values(). Reasons other than RENTAL_END and RENTAL_PAUSE stay 0.
   */
  public static final int[] $SwitchMap$com$quavedor$feature$map$rental$views$errordismissal$DismissalReason =
      new int[PolicyDismissalType.values().length];

  static {
    // ordinal() is read at class load, so reordering the enum keeps labels 1 and 2 on these
    // reasons.
    $SwitchMap$com$quavedor$feature$map$rental$views$errordismissal$DismissalReason[PolicyDismissalType.RENTAL_END.ordinal()] = 1;
    $SwitchMap$com$quavedor$feature$map$rental$views$errordismissal$DismissalReason[PolicyDismissalType.RENTAL_PAUSE.ordinal()] = 2;
  }
}
