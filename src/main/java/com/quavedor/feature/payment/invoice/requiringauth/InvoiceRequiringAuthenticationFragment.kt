/*
 * Shows an invoice that needs payment authentication and renders the presenter's AuthState values.
 * Authorize clicks go out through authorizeClicks. A NeedsAuth state passes the intent's client
 * secret to a headless child fragment, whose outcome comes back through onResult into
 * resultSubject for the presenter. A refreshed invoice rebinds the banners and sets a back result
 * asking the previous screen to refresh.
 */
package com.quavedor.feature.payment.invoice.requiringauth

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.factory.PaymentState
import app.factory.PaymentAuthenticatorHeadlessFragment
import app.factory.PaymentAuthenticatorProvider
import app.injection.InjectableMvpFragment
import app.modules.logging.RemoteLogger
import com.quavedor.common.asAppCompatActivity
import com.quavedor.common.error.ErrorRenderer
import com.quavedor.common.hideKeyboard
import com.quavedor.common.nav.requireBackResultHandler
import com.quavedor.common.showSnackbar
import com.quavedor.common.startPdfActivity
import com.quavedor.common.viewBinding
import com.quavedor.data.invoice.model.Invoice
import app.ui.binding.AuthorizationBinding
import com.jakewharton.rxbinding2.view.clicks
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import space.electra.R

class InvoiceRequiringAuthenticationFragment :
    InjectableMvpFragment<InvoiceRequiringAuthenticationView, InvoiceAuthenticationPresenter>(),
    InvoiceRequiringAuthenticationView,
    PaymentAuthenticatorHeadlessFragment.ResultListener,
    ErrorRenderer {

    /**
     * Dagger Lazy, so the presenter is only created when the MVP base calls createPresenter.
     */
    @Inject
    lateinit var presenter: Lazy<InvoiceAuthenticationPresenter>

    @Inject
    lateinit var paymentAuthFragmentFactory: PaymentAuthenticatorProvider

    private val binding by viewBinding(AuthorizationBinding::bind)
    /**
     * As a PublishSubject it does not replay, so auth results emitted before the presenter
     * subscribes are not delivered to it.
     */
    private val resultSubject = PublishSubject.create<PaymentState>()

    private val navArgs: InvoiceRequiringAuthenticationFragmentArgs by navArgs()
    /**
     * Read from the navigation arguments, so it stays the invoice the screen was opened with even
     * after a refresh rebinds a newer one.
     */
    val invoice: Invoice
        get() = navArgs.invoice

    override fun authorizeClicks(): Observable<Unit> =
        binding.authorizeButton.clicks()

    override fun createPresenter(): InvoiceAuthenticationPresenter = presenter.get()

    override fun getResultSubject(): PublishSubject<PaymentState> = resultSubject

    override fun onResult(result: PaymentState) {
        getResultSubject().onNext(result)
    }

    override fun render(state: AuthState) {
        when (state) {
            is AuthState.Idle -> {
                showAuthorizeButton()
                // The error is rendered only when getContentIfNotHandled returns it; a null
                // singleEvent just restores the button.
                state.singleEvent?.getContentIfNotHandled()?.let { throwable ->
                    renderThrowable(throwable)
                }
            }

            is AuthState.Pending -> {
                when (state) {
                    is AuthState.Pending.NeedsAuth -> {
                        // The event is consumed only inside the helper lookup, so if no child
                        // fragment has the helper tag, the secret stays unhandled and nothing is
                        // launched.
                        if (!state.singleEvent.isHandled()) {
                            (childFragmentManager.findFragmentByTag(AUTH_HELPER_FRAGMENT_TAG) as? PaymentAuthenticatorHeadlessFragment)?.let { authHelper ->
                                state.singleEvent.getContentIfNotHandled()?.let { authIntent ->
                                    // Launch a payment auth flow with existing payment method intent
                                    RemoteLogger.debug("Invoice payment auth flow started")
                                    authHelper.onAuthenticationRequired(0, authIntent.clientSecret)
                                }
                            }
                        }
                    }

                    AuthState.Pending.Authenticating -> {
                    }
                }
                // Both pending states swap the button for the progress bar; isInvisible keeps the
                // button's layout space.
                binding.authorizeButton.isInvisible = true
                binding.authorizeProgressBar.isVisible = true
            }

            is AuthState.InvoiceRefreshedAfterAuth -> {
                // Rebinding with the refreshed invoice updates the banners and the PDF click
                // target; the button and progress bar are left as they were.
                bindInvoice(state.invoice)
                // Tell the previous screen that the invoice needs a refresh
                requireBackResultHandler().setBackResult(bundleOf("key:requires_refresh" to true))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_invoice_requiring_authentication, container, false)

    override fun onStart() {
        super.onStart()
        asAppCompatActivity()?.supportActionBar?.title = title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The helper is added only on a fresh start, because the fragment manager restores child
        // fragments after recreation and a second add would create another copy.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(paymentAuthFragmentFactory.getAuthFragment(), AUTH_HELPER_FRAGMENT_TAG)
                .commit()
        }
        bindInvoice(invoice)
    }

    private fun bindInvoice(invoice: Invoice) {
        // The listener captures this invoice, so each rebind replaces it with the latest PDF URL.
        binding.openInvoiceButton.setOnClickListener {
            try {
                startPdfActivity(requireContext(), invoice.pdfUrl)
            } catch (_: ActivityNotFoundException) {
                showSnackbar(R.string._error_cant_open_pdf, -1)
            }
        }

        // Exactly one banner is visible: the error banner while authentication is still required,
        // otherwise the success banner.
        if (invoice.authenticationRequired) {
            binding.authenticationErrorBanner.isVisible = true
            binding.authenticationSuccessBanner.isVisible = false
        } else {
            binding.authenticationErrorBanner.apply {
                isVisible = false
            }
            binding.authenticationSuccessBanner.isVisible = true
        }
    }

    /**
     * Built once from the navigation invoice: invoice or credit-note wording with the number, then
     * the price description added.
     */
    private val title by lazy {
        val invoiceNumber = when (invoice.type) {
            Invoice.InvoiceType.INVOICE -> getString(R.string.invoice__title__invoice, invoice.number)
            Invoice.InvoiceType.CREDIT_NOTE -> getString(R.string.invoice__title__credit_note, invoice.number)
        }

        getString(R.string.invoice__view_title, invoiceNumber, invoice.price.description)
    }

    private fun showAuthorizeButton() {
        binding.authorizeButton.isVisible = true
        binding.authorizeProgressBar.isVisible = false
    }

    private companion object {
        const val AUTH_HELPER_FRAGMENT_TAG = "auth_helper"
    }
}
