/*
 * Provides the card entry screen of registration by supplying CardEntryFragment with its layout,
 * card input view, presenter and cardholder name source. Clicks on the next-step button are pushed
 * into the base class's doneSubject, and the subscription lives only as long as the view. The
 * overridden progress hooks only switch the button between progress, finish-image and
 * hidden-progress states. Completion is handed to the hosting activity through its registration
 * callbacks.
 */
package app.injection.activity

import android.os.Bundle
import android.view.View
import app.factory.stripe.R
import app.ui.payment.layout.binding.AdditionalInfoBinding as FragmentRegisterCreditCardBinding
import app.injection.session.CardEntryFragment
import registration.callbacks.RegistrationCallbacks as NextStepListener
import com.quavedor.common.viewBinding
import com.quavedor.stripe.CardMultilineViewWithName
import com.jakewharton.rxbinding2.view.clicks
import dagger.Lazy
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

/**
 * Use the [CreditCardRegisterFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CreditCardRegisterFragment : CardEntryFragment() {

    /**
     * Dagger's Lazy defers building the presenter until createPresenter calls get().
     */
    @Inject
    lateinit var presenter: Lazy<CreditCardRegisterPresenter>

    @Inject
    lateinit var cardHolderCachedNameProvider: RegistrationCardHolderNameProvider

    /**
     * Starts empty so that onDestroyView can dispose it even if onViewCreated never assigned a
     * subscription.
     */
    private var disposable: Disposable = Disposables.empty()

    private val binding by viewBinding(FragmentRegisterCreditCardBinding::bind)

    companion object {
        /**
         * クレジットカード登録画面のインスタンスを生成する
         */
        fun newInstance(): CreditCardRegisterFragment = CreditCardRegisterFragment()
    }

    /**
     * 追加情報があれば表示し、なければカードを隠す
     */
    private fun showAdditionalInfo() {
        binding.additionalInfoText.apply {
            val additionalInfo = getString(R.string.credit_card_step__info)

            // Blank text hides the whole info card instead of showing an empty one.
            if (additionalInfo.isBlank()) {
                binding.additionalInfoCard.visibility = View.GONE
            } else {
                binding.additionalInfoCard.visibility = View.VISIBLE
                text = additionalInfo
            }
        }
    }

    /**
     * カード入力ビューを取得
     */
    override val cardView: CardMultilineViewWithName get() = binding.cardInputWidget

    /**
     * レイアウトを取得
     */
    override fun getLayout(): Int = R.layout.fragment_register_credit_card

    /**
     * プログレス部分をリセット
     */
    override fun resetProgress() {
        binding.nextStepFabStripePayments.fabProgressCircle.hideProgress()
    }

    /**
     * セットアップを完了する
     */
    override fun onSetupComplete() {
        // The host activity must implement the registration callbacks; otherwise the cast throws.
        val nextStepListener = activity as NextStepListener
        nextStepListener.onRegistrationFinished()
    }

    /**
     * アイドル状態を表示する
     */
    override fun showIdleState() {
        binding.nextStepFabStripePayments.fabProgressCircle.showFinishImage()
    }

    /**
     * プログレスを表示
     */
    override fun showProgress() {
        binding.nextStepFabStripePayments.fabProgressCircle.showProgress()
    }

    /**
     * Presenterを取得
     */
    override fun createPresenter(): CreditCardRegisterPresenter = presenter.get()

    /**
     * カード名義人名のプロバイダを取得
     */
    override val resultListener: RegistrationCardHolderNameProvider get() = cardHolderCachedNameProvider

    /**
     * 破棄
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the click subscription so the button's listener does not outlive the view.
        disposable.dispose()
    }


    /**
     * 次へボタンのクリックを購読し、追加情報を表示する
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button click is forwarded into the base class's doneSubject, and the subscription
        // is kept for disposal in onDestroyView.
        disposable = binding.nextStepFabStripePayments.fabProgressCircle.clicks()
            .subscribe(doneSubject::onNext)

        showAdditionalInfo()
    }
}
