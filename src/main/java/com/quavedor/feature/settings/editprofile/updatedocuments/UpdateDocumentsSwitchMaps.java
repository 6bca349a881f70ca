/*
 * Maps DRIVER_LICENSE and ID_CARD of IdentificationDocumentType to case numbers 1 and 2, stored at
 * their ordinals. The array is sized to values().length, so any other document type keeps the
 * default 0.
 */
package com.quavedor.feature.settings.editprofile.updatedocuments;

import com.quavedor.register.core.data.IdentificationDocumentType;

// Ordinal lookup table for switches over identification document types.
public final class UpdateDocumentsSwitchMaps {
  public static final int[] $SwitchMap$com$quavedor$register$core$data$IdentificationDocumentType = new int[IdentificationDocumentType.values().length];

  static {
    $SwitchMap$com$quavedor$register$core$data$IdentificationDocumentType[IdentificationDocumentType.DRIVER_LICENSE.ordinal()] = 1;
    $SwitchMap$com$quavedor$register$core$data$IdentificationDocumentType[IdentificationDocumentType.ID_CARD.ordinal()] = 2;
  }
}
