/*
 * Shows the last registration step while the presenter uploads pending documents and finalizes the
 * account, and reacts to each state the presenter renders. It switches between an in-progress
 * panel and a fail panel, and it hands the final outcomes to the hosting activity. That activity
 * must implement both the finalize listener and the steps listener, or the casts throw. Retry taps
 * on the error snackbar go into a subject, and the presenter reads that subject through
 * retryClicks and uses it to restart the whole upload-and-finalize chain.
 */
package com.quavedor.feature.register.finalize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.injection.InjectableMvpFragment
import com.quavedor.common.KeyboardUtils
import com.quavedor.common.showSnackbarIndefinite
import com.quavedor.common.viewBinding
import app.ui.binding.FinalizeRegistrationBinding as FragmentRegisterFinalizeBinding
import com.quavedor.feature.register.RegisterFinalizeListener
import com.quavedor.feature.register.RegistrationStepsListener as RegistrationRetakeStepListener
import dagger.Lazy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import space.electra.R

class FinalizeFragment : InjectableMvpFragment<FinalizeView, FinalizePresenter>(), FinalizeView {

    companion object {

        fun newInstance() = FinalizeFragment()
    }

    @Inject
    lateinit var presenter: Lazy<FinalizePresenter>

    private val binding by viewBinding(FragmentRegisterFinalizeBinding::bind)

    /**
     * A PublishSubject keeps no past values, so only taps made after the presenter has subscribed
     * in bindIntents reach it.
     */
    private val retrySubject: Subject<Unit> = PublishSubject.create<Unit>()

    override fun createPresenter(): FinalizePresenter {

        return presenter.get()
    }

    override fun retryClicks(): Subject<Unit> {

        return retrySubject
    }

    /**
     * Holds lambdas instead of views so each panel is looked up through binding at call time,
     * after the view exists; the order does not matter because updateSections compares by
     * identity.
     */
    private val contentLayouts: List<() -> ConstraintLayout> by lazy {
        listOf(
            { binding.finalizeFailPanel },
            { binding.finalizingInProgressPanel }

        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view binding delegate binds to this inflated view, so binding can be used only after
        // this returns.
        return inflater.inflate(R.layout.fragment_register_finalize, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closes any keyboard still open from the previous registration step.
        KeyboardUtils.hideKeyboard(view)
    }

    override fun render(viewState: FinalizeViewState) {

        // The in-progress state shows the progress panel whatever its documentsSent value is; both
        // success states only hand off to the activity and leave the panels as they are.
        return when (viewState) {

            is FinalizeViewState.FinalizingInProgress -> updateSections(ProgressSection.FINALIZING_IN_PROGRESS)
            is FinalizeViewState.ErrorState -> showError(viewState)
            FinalizeViewState.NoPromoCodeState -> getListener().onFinalizeRegistration()
            is FinalizeViewState.SuccessPromoCodeAvailable -> {
                getListener().onPromoCodeAvailable(viewState.promoCode)
            }
        }
    }

    private fun getListener(): RegisterFinalizeListener {

        // Throws ClassCastException if the host activity does not implement the listener.
        return requireActivity() as RegisterFinalizeListener
    }

    private fun showError(errorState: FinalizeViewState.ErrorState) {

        return when (errorState) {

            FinalizeViewState.ErrorState.GenericErrorState -> {
                // The indefinite snackbar stays until the user acts; tapping retry emits Unit into
                // retrySubject, which the presenter switchMaps into a fresh attempt.
                showSnackbarIndefinite(R.string._error_network) {
                    setAction(R.string._action_retry) {
                        retryClicks().onNext(Unit)
                    }
                }
                updateSections(ProgressSection.FAIL)
            }
            is FinalizeViewState.ErrorState.NeedsToRetake -> {

                // context is null when the fragment is detached, and then the toast is skipped.
                context?.let { context ->
                    Toast.makeText(context, R.string._error_fatal_need_to_retake_step, Toast.LENGTH_LONG).show()
                }

                val setInvalidStateListener = activity as RegistrationRetakeStepListener
                // The activity gets the set of steps from the error and decides what to show next;
                // no panel changes here.
                setInvalidStateListener.onRegistrationStepsChanged(errorState.stepsToRetake)
            }
        }
    }

    private fun updateSections(sectionToDisplay: ProgressSection) {

        // Exactly one panel ends up visible; for example, FAIL sets finalizeFailPanel to VISIBLE
        // and finalizingInProgressPanel to GONE.
        contentLayouts.map { it.invoke() }.forEach { contentLayout ->

            contentLayout.visibility = when (sectionToDisplay) {

                ProgressSection.FINALIZING_IN_PROGRESS -> {
                    if (contentLayout == binding.finalizingInProgressPanel) View.VISIBLE else View.GONE
                }

                ProgressSection.FAIL -> {
                    if (contentLayout == binding.finalizeFailPanel) View.VISIBLE else View.GONE
                }
            }
        }
    }

    enum class ProgressSection {
        FINALIZING_IN_PROGRESS,
        FAIL
    }
}
