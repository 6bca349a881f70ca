/*
 * Card entry screen that updates the saved payment method. The inherited card form and presenter
 * drive the flow, and this fragment supplies the layout, the presenter, the holder-name source and
 * the progress and success UI. Clicks on the done button are pushed into doneSubject. While
 * progress shows, the button stays disabled until it is reset, and on success a snackbar appears
 * and the screen is left.
 */
package com.quavedor.creditcardchange.update

import android.os.Bundle
import android.view.View
import com.quavedor.common.asAppCompatActivity
import com.quavedor.common.showSnackbar
import com.quavedor.common.viewBinding
import com.quavedor.payments.stripe.R
import app.ui.payment.layout.binding.CardFormScrollBinding
import app.injection.session.CardEntryFragment
import app.injection.session.CardSetupPresenter
import app.injection.session.CardholderNameSource
import com.quavedor.stripe.CardMultilineViewWithName
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.disposables.Disposables

class CreditCardUpdateFragment : CardEntryFragment() {

    /**
     * Built only when createPresenter calls get(), and it must be injected before then.
     */
    lateinit var presenter: dagger.Lazy<CreditCardUpdatePresenter>

    lateinit var cardHolderNameFromProfileProvider: ProfileCardHolderNameProvider

    private val bindingDelegate = viewBinding(CardFormScrollBinding::bind)
    private val binding by bindingDelegate
    /**
     * Starts empty so that disposing it in onDestroyView works even if onViewCreated never
     * subscribed.
     */
    private var disposable = Disposables.empty()

    override val cardView: CardMultilineViewWithName get() = binding.cardInputWidget

    override fun getLayout(): Int = R.layout.fragment_payment_update

    override fun createPresenter(): CardSetupPresenter = presenter.get()

    override val resultListener: CardholderNameSource get() = cardHolderNameFromProfileProvider

    override fun showIdleState() {
        resetProgress()
    }

    override fun onSetupComplete() {
        showSnackbar(this, R.string._msg_payment_update_success)
        requireActivity().onBackPressed()
    }

    override fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        // Keeps a second click from starting another submission while one is running.
        binding.doneButton.isEnabled = false
    }

    override fun resetProgress() {
        binding.progressBar.visibility = View.GONE
        binding.doneButton.isEnabled = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable.dispose()
    }

    override fun onStart() {
        super.onStart()

        // No title is set when asAppCompatActivity gives null.
        asAppCompatActivity(this)?.supportActionBar?.setTitle(R.string.payment__item__update_payment_method)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposable = binding.doneButton.clicks()
            .subscribe(doneSubject::onNext)
    }
}
