/*
 * Supplies the end-rental title, message and confirm texts to the generic confirmation dialog,
 * asks for no input, and shows failures of the rental action through the error renderer.
 */
package com.quavedor.feature.map.rental.views.rental

import android.content.Context
import android.util.AttributeSet
import com.quavedor.common.error.ErrorRenderer
import com.quavedor.feature.map.confirmation.ConfirmationDialogView
import io.reactivex.Maybe
import space.electra.R

abstract class RentalConfirmationView(context: Context, set: AttributeSet?)
  : ConfirmationDialogView<Unit>(context, set), ErrorRenderer {
  override val confirmationTitleRes : Int = R.string.confirmation__end_rental__title
  override val messageRes = R.string.confirmation__end_rental__message
  override val confirmRes = R.string.confirmation__end_rental__confirm

  /**
   * Emits one Unit and completes, so confirming carries no user-entered data.
   */
  override fun getInputSource(): Maybe<Unit> = Maybe.just(Unit)

  override fun onRentalActionError(rentalActionError: Throwable) {
    renderThrowable(rentalActionError)
  }
}
