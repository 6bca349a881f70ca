/*
 * Maps FinalizeFragment.ProgressSection ordinals to switch case numbers, FINALIZING_IN_PROGRESS to
 * 1 and FAIL to 2.
 */
package com.quavedor.feature.register.finalize;

// Case numbers for switches over the finalizing states
public final class FinalizingSwitchMap {
  /**
   * Any other section keeps the default 0 and matches no listed case.
   */
  public static final int[] $SwitchMap$com$quavedor$feature$register$finalize$FinalizeFragment$RegistrationFinalStep = new int[FinalizeFragment.ProgressSection.values().length];

  static {
    $SwitchMap$com$quavedor$feature$register$finalize$FinalizeFragment$RegistrationFinalStep[FinalizeFragment.ProgressSection.FINALIZING_IN_PROGRESS.ordinal()] = 1;
    $SwitchMap$com$quavedor$feature$register$finalize$FinalizeFragment$RegistrationFinalStep[FinalizeFragment.ProgressSection.FAIL.ordinal()] = 2;
  }
}
