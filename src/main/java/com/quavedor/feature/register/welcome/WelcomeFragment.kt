/*
 * Hosts the registration welcome screen. It feeds next button clicks, terms switch changes and
 * dialog-shown signals to RegisterWelcomePresenter. It then turns each WelcomeViewState into a UI
 * change, a dialog, an error exit or a hand-off to the host activity. A global layout listener,
 * added and removed through an observable property, shows a divider only while the scroll content
 * overflows.
 */
package com.quavedor.feature.register.welcome

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import com.quavedor.common.ToolbarNavigationIcon
import com.quavedor.common.text.UrlClickSpan
import com.quavedor.common.text.replaceFirstSpan
import com.quavedor.common.view.dialogs.showOnce
import com.quavedor.common.viewBinding
import app.ui.binding.TermsAcceptanceBinding as FragmentRegisterWelcomeBinding
import app.injection.InjectableMvpFragment
import registration.callbacks.RegistrationCallbacks as NextStepListener
import com.jakewharton.rxbinding2.InitialValueObservable
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.checkedChanges
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import kotlin.properties.Delegates
import space.electra.R

class WelcomeFragment : InjectableMvpFragment<WelcomeView, RegisterWelcomePresenter>(), WelcomeView {

    /**
     * The trailing lambda sets scrollViewLayoutListener to null, and the delegate below then
     * unregisters the layout listener from the scroll view.
     */
    private val binding by viewBinding(FragmentRegisterWelcomeBinding::bind) { scrollViewLayoutListener = null }

    /**
     * The presenter is only built when Mosby calls createPresenter.
     */
    @Inject
    internal lateinit var presenter: Lazy<RegisterWelcomePresenter>

    /**
     * The toast needs an attached context, but requireActivity throws if the fragment has no
     * activity.
     */
    private fun showUnknownError() {
        context?.run {
            Toast.makeText(this, R.string.alert__unknown_error__message, Toast.LENGTH_SHORT)
                .show()
        }

        requireActivity().finish()
    }

    /**
     * Each phrase is turned into a link only at its first occurrence in the base text.
     * LinkMovementMethod is needed for the clickable spans to receive taps.
     */
    private fun bindTermsText() {
        binding.acceptTermsText.text = SpannableStringBuilder(
            getString(R.string.welcome_step__fine_print__base)
        ).apply {
            replaceFirstSpan(
                getString(R.string.welcome_step__fine_print__terms_of_service),
                UrlClickSpan(
                    getString(R.string.url__terms_of_service),
                    ToolbarNavigationIcon.BACK_ARROW
                )
            )
            replaceFirstSpan(
                getString(R.string.welcome_step__fine_print__privacy_policy),
                UrlClickSpan(
                    getString(R.string.url__privacy_policy),
                    ToolbarNavigationIcon.BACK_ARROW
                )
            )
        }
        binding.acceptTermsText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * INVISIBLE keeps the button's layout space, so the progress bar appears without shifting the
     * layout.
     */
    private fun showRegistrationInProgress() {
        binding.acceptTermsSwitch.isEnabled = false
        binding.nextButton.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun showTermsDialog() {
        TermsNotAcceptedDialog.newInstance().showOnce(
            childFragmentManager,
            TermsNotAcceptedDialog.getTag()
        )

        // The presenter maps this signal to IDLE, which replaces SHOW_DIALOG as the last rendered
        // state.
        dialogShown().onNext(Unit)
    }

    /**
     * A PublishSubject replays nothing, so signals sent before the presenter subscribes are lost.
     */
    private val dialogShownSubject: Subject<Unit> = PublishSubject.create<Unit>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_register_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindTermsText()

        // Assigning the listener goes through the delegate, which adds it to the scroll view's
        // tree observer. On every layout pass the listener recomputes the divider's visibility. An
        // IllegalStateException while it reads the views is ignored, and the divider is left as it
        // was.
        scrollViewLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                    binding.scrollableContentDivider.root.visibility =
                        if (binding.flavorContentScrollView.isScrollable()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                } catch (ignored: IllegalStateException) {
                }
            }
        }
    }

    override fun createPresenter() = presenter.get()

    /**
     * Each read makes a new observable that first emits the switch's current checked state.
     */
    override val checkedChanges: InitialValueObservable<Boolean>
        get() = binding.acceptTermsSwitch.checkedChanges()

    override fun dialogShown(): Subject<Unit> = dialogShownSubject

    override fun nextButtonClicks(): Observable<Unit> = binding.nextButton.clicks()

    /**
     * NEXT_SCREEN requires the host activity to implement NextStepListener, because the cast fails
     * otherwise.
     */
    override fun renderViewState(viewState: WelcomeViewState) {
        when (viewState) {
            WelcomeViewState.IDLE -> Unit
            WelcomeViewState.REGISTRATION_IN_PROGRESS -> showRegistrationInProgress()
            WelcomeViewState.SHOW_DIALOG -> showTermsDialog()
            WelcomeViewState.CANT_CREATE_REGISTRATION -> showUnknownError()
            WelcomeViewState.NEXT_SCREEN -> (activity as NextStepListener).onRegistrationFinished()
        }
    }

    /**
     * Every assignment removes the previous listener before adding the new one, so at most one is
     * registered. Assigning null only removes.
     */
    private var scrollViewLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? by
    Delegates.observable(
        null,
        { _, oldValue, newValue ->
            oldValue?.let {
                binding.flavorContentScrollView.viewTreeObserver.removeOnGlobalLayoutListener(
                    it
                )
            }

            newValue?.let {
                binding.flavorContentScrollView.viewTreeObserver.addOnGlobalLayoutListener(it)
            }
        }
    )

    companion object {
        fun newInstance() = WelcomeFragment()
    }
}
