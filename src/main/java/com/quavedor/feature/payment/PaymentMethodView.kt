/*
 * Shows the user's payment method as a Mosby MVI layout. An injected, lazily built
 * PaymentPresenter emits PaymentViewState, and render either hides the preview and offers to add a
 * method, or fills in the id, image and preview visibility. Click handling for the update text is
 * left to the host through setUpdatePaymentMethodClickListener.
 */
package com.quavedor.feature.payment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.quavedor.common.viewBinding
import com.quavedor.data.payment.model.UserPaymentMethod
import app.ui.binding.PaymentMethodBinding
import app.factory.PaymentMethodFormatters
import app.factory.PaymentMethodImageResolver
import app.injection.ViewInjector
import com.hannesdorfmann.mosby3.mvi.layout.MviLinearLayout
import javax.inject.Inject
import space.electra.R

class PaymentMethodView(context: Context, attrs: AttributeSet) :
    MviLinearLayout<PaymentView, PaymentPresenter>(context, attrs), PaymentView {

    @Inject
    lateinit var presenter: dagger.Lazy<PaymentPresenter>

    @Inject
    lateinit var paymentMethodsIdFormatter: PaymentMethodFormatters

    @Inject
    lateinit var paymentMethodsImageProvider: PaymentMethodImageResolver

    private val binding by viewBinding(PaymentMethodBinding::inflate)

    init {
        // Injection runs in init so the formatters and presenter are set before any render.
        ViewInjector.inject(this)
        orientation = LinearLayout.VERTICAL
    }

    private fun bindPaymentMethod(paymentMethod: UserPaymentMethod?) {
        if (paymentMethod == null) showEmptyState() else showPaymentMethod(paymentMethod)
    }

    private fun showEmptyState() {
        binding.paymentMethodPreviewContainer.visibility = View.GONE
        binding.updatePaymentText.text = context.getString(R.string.payment_method__add_payment_method)
    }

    private fun showPaymentMethod(paymentMethod: UserPaymentMethod) {

        binding.paymentMethodId.text = paymentMethodsIdFormatter.formatId(paymentMethod)
        binding.paymentMethodPreviewImage.setImageResource(paymentMethodsImageProvider.resolveImage(paymentMethod))

        // Card and e-wallet methods show the preview, while Unknown hides it, even though its id
        // and image were still set above.
        when (paymentMethod) {
            is UserPaymentMethod.CreditCard, is UserPaymentMethod.XenditEwallet -> binding.paymentMethodPreviewContainer.visibility =
                View.VISIBLE
            is UserPaymentMethod.Unknown -> binding.paymentMethodPreviewContainer.visibility = View.GONE
        }

    }

    override fun render(viewState: PaymentViewState) {
        bindPaymentMethod(viewState.paymentMethod)
    }

    override fun createPresenter(): PaymentPresenter = presenter.get()

    fun setUpdatePaymentMethodClickListener(clickListener: View.OnClickListener) {
        // PaymentFragment uses this to open the update-payment flow.
        binding.updatePaymentText.setOnClickListener(clickListener)
    }
}
