/*
 * Shows the Stripe card input above a cardholder name field in a vertical layout. The postal code
 * flag is passed to the card widget. The Done-key stream follows whichever field is currently
 * last, and the create params join the card with billing details that carry the typed name. Each
 * getter reads the view state at the moment it is called.
 */
package com.quavedor.stripe

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import com.quavedor.common.viewBinding
import app.ui.payment.layout.binding.CardholderNameBinding
import com.jakewharton.rxbinding2.widget.editorActions
import com.stripe.android.R
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import io.reactivex.Observable
import kotlin.properties.Delegates

class CardMultilineViewWithName(
  context: Context,
  attrs: AttributeSet
) : LinearLayout(context, attrs) {

  private val binding by viewBinding(CardholderNameBinding::inflate)

  init {
    @Suppress("CanApplyByLambdaArgument")
    this.apply {
      orientation = VERTICAL
    }
  }

  /**
   * The observable delegate fires only on assignment, so the widget keeps its own postal code
   * setting until this flag is first set.
   */
  var collectCreditCardZip by Delegates.observable(false) { _, _, shouldShowField ->
    binding.cardInputWidget.setShouldShowPostalCode(shouldShowField)
  }

  var cardholderName: CharSequence?
    get() = binding.cardHolderNameEditText.text
    set(value) = binding.cardHolderNameEditText.setText(value)

  /**
   * The field is picked each time the getter runs, so subscribe after setting
   * collectCreditCardZip; changing the flag later leaves an existing stream on the old field.
   */
  val imeActionDone: Observable<Unit>
    get() {
      // The postal code field is the last one only while it is shown.
      val lastEditText: EditText = if (collectCreditCardZip) {
        binding.cardInputWidget.findViewById(R.id.et_postal_code)
      } else {
        binding.cardInputWidget.findViewById(R.id.et_cvc)
      }
      // Only Done actions pass the predicate and emit; the action id is mapped to Unit.
      return lastEditText
        .editorActions { it == EditorInfo.IME_ACTION_DONE }
        .map { }
    }

  val paymentMethodCreateParams: PaymentMethodCreateParams? get() {
    val paymentMethodCard = binding.cardInputWidget.paymentMethodCard
    val cardholderName = binding.cardHolderNameEditText.text.toString()
    // Returns null unless the widget yields a card and the name is non-empty; a name made only of
    // spaces still counts as non-empty.
    return if (paymentMethodCard != null && cardholderName.isNotEmpty()) {
      // Keeps any billing details the widget collected, or starts from an empty builder, then sets
      // the typed name.
      val billingDetails = (binding.cardInputWidget.paymentMethodBillingDetailsBuilder
        ?: PaymentMethod.BillingDetails.Builder())
        .setName(cardholderName)
        .build()

      PaymentMethodCreateParams.create(
        paymentMethodCard,
        billingDetails
      )
    } else {
      null
    }
  }
}
