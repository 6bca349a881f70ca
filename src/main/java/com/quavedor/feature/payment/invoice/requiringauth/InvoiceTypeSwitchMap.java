/*
 * Maps Invoice.InvoiceType ordinals to switch case numbers, INVOICE to 1 and CREDIT_NOTE to 2.
 */
package com.quavedor.feature.payment.invoice.requiringauth;

import com.quavedor.data.invoice.model.Invoice;

// Case numbers for switches over the invoice type
public final class InvoiceTypeSwitchMap {
  /**
   * Any other type keeps the default 0 and matches no listed case.
   */
  public static final int[] $SwitchMap$com$quavedor$data$invoice$model$Invoice$InvoiceType = new int[Invoice.InvoiceType.values().length];

  static {
    $SwitchMap$com$quavedor$data$invoice$model$Invoice$InvoiceType[Invoice.InvoiceType.INVOICE.ordinal()] = 1;
    $SwitchMap$com$quavedor$data$invoice$model$Invoice$InvoiceType[Invoice.InvoiceType.CREDIT_NOTE.ordinal()] = 2;
  }
}
