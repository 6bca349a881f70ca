/*
 * Shows one registration screen at a time and moves on when a screen reports back through the
 * listener interfaces this activity implements. On a fresh start, it asks RegisterPresenter off
 * the main thread where a stored registration resumes. Later callbacks ask the presenter directly
 * for the next step. Each screen replaces the one before without a back stack, and back only opens
 * a leave confirmation, whose answer returns through onRegistrationCanceled. Running subscriptions
 * are held in disposables and cleared in onDestroy.
 */
package com.quavedor.feature.register

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import analytics.tracking.Analytics
import app.verification.VerificationStep
import com.quavedor.common.SessionRouter
import com.quavedor.common.binding.FragmentHolderWithToolbarBinding
import com.quavedor.feature.register.finalize.FinalizeFragment
import com.quavedor.feature.register.finalize.PromoConfirmationFragment
import com.quavedor.feature.register.welcome.WelcomeFragment
import dagger.Lazy
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.jetbrains.anko.startActivity
import registration.callbacks.RegistrationCallbacks
import space.electra.R

/**
 * Hosts the registration: the welcome step, then each step the registration lists, in
 * R.id.fragmentContainer, then the finalize and promo confirmation steps.
 */
class RegisterActivity : AppCompatActivity(), RegistrationCallbacks, RegisterFinalizeListener,
    RegistrationStepsListener, RegistrationLeaveConfirmationWarningDialog.RegistrationLeaveListener {

    companion object {
        fun start(context: Context) = context.startActivity<RegisterActivity>()
    }

    @Inject lateinit var analytics: Analytics
    /**
     * Lazy puts off building the presenter until its first use, and Dagger's Lazy then returns
     * that same instance each time.
     */
    @Inject lateinit var registerPresenterProvider: Lazy<RegisterPresenter>
    @Inject lateinit var registerStepsNavigator: RegistrationStepFactory
    @Inject lateinit var sessionVerifier: SessionRouter

    private val presenter get() = registerPresenterProvider.get()
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the fields are already set when restored
        // fragments can reach this activity.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // onCreate goes on to build the screen after this call, whatever the router does with the
        // activity.
        sessionVerifier.startIfSignedIn(this)
        val binding = FragmentHolderWithToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.menu__register)

        // After recreation the fragment manager restores the step that was shown.
        if (savedInstanceState == null) {
            // A stored step is shown, and a null step shows finalize. An empty result or any error
            // starts over at the welcome screen.
            disposables += presenter.resumedStep()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { showStep(it.unwrap()) },
                    onComplete = { showFragment(WelcomeFragment.newInstance()) },
                    onError = { showFragment(WelcomeFragment.newInstance()) }
                )
        }
    }

    override fun onDestroy() {
        // Disposes pending requests so none of them commits a fragment after the activity is
        // destroyed.
        disposables.clear()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // super.onBackPressed is never called, so back alone never closes the activity or leaves a
        // step.
        RegistrationLeaveConfirmationWarningDialog.newInstance()
            .show(supportFragmentManager, RegistrationLeaveConfirmationWarningDialog::class.java.name)
    }

    override fun onRegistrationFinished() = showStep(presenter.nextStep())

    /**
     * The given steps count as not done again, and the first of them is shown, or finalize if the
     * presenter returns none.
     */
    override fun onRegistrationStepsChanged(steps: Set<VerificationStep>) = showStep(presenter.retakeSteps(steps))

    override fun onFinalizeRegistration() = showFragment(PromoConfirmationFragment.newInstance(null))

    override fun onPromoCodeAvailable(promoCode: String) = showFragment(PromoConfirmationFragment.newInstance(promoCode))

    override fun onRegistrationCanceled(canceled: Boolean) {
        // A false answer leaves the user in the current step.
        if (canceled) {
            // finish runs whether clearing completes or fails, so a storage error never keeps the
            // user in the registration.
            disposables += presenter.cancelRegistration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onComplete = { finish() }, onError = { finish() })
        }
    }

    /**
     * No step left means every step is done: the registration is finalized next.
     */
    private fun showStep(step: VerificationStep?) =
        showFragment(step?.let(registerStepsNavigator::createFragment) ?: FinalizeFragment.newInstance())

    private fun showFragment(fragment: Fragment) {
        // The screen is replaced without addToBackStack, so there is no back stack of earlier
        // steps to return to.
        supportFragmentManager.commit { replace(R.id.fragmentContainer, fragment) }
    }
}
