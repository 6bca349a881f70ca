/*
 * Sealed base of payment outcomes. Failed carries the UI-convertible error alongside the nullable
 * payment id.
 */
package app.factory

import com.quavedor.common.error.UiConvertibleThrowable

sealed class PaymentState {

  abstract val paymentId: Int?

  data class Failed(
    override val paymentId: Int?,
    val throwable: UiConvertibleThrowable
  ) : PaymentState()

}
