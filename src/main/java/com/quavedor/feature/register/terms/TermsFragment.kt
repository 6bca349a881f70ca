/*
 * Shows the registration terms step: switches built from a string array, a button that opens the
 * terms page in a custom tab, and a progress button whose clicks go to TermsPresenter as
 * TermsUserInputData. States come back through render, which toggles the progress indicator, shows
 * an error dialog or a network snackbar, or, on IdleState, tells the host activity that
 * registration finished.
 */
package com.quavedor.feature.register.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import com.quavedor.common.ToolbarNavigationIcon
import com.quavedor.common.error.SimpleErrorDialogFragment
import com.quavedor.common.launchUrlInCustomTabs
import com.quavedor.common.view.dialogs.showOnce
import com.quavedor.common.viewBinding
import app.ui.binding.AgreementsBinding as FragmentRegisterTermsBinding
import app.injection.InjectableMvpFragment
import registration.callbacks.RegistrationCallbacks as NextStepListener
import ui.feedback.SnackbarController
import ui.feedback.SnackbarPresenter
import app.ui.list.adapter.SwitchAdapter
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.view.clicks
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import space.electra.R

class TermsFragment : InjectableMvpFragment<TermsView, TermsPresenter>(), TermsView, SnackbarPresenter {

    /**
     * Holds the snackbar that is currently shown, so that clearSnackbars can dismiss it later.
     */
    private val snackbarHelper = SnackbarController()

    @Inject
    lateinit var presenter: Lazy<TermsPresenter>

    companion object FACTORY {
        fun create(): TermsFragment = TermsFragment()
    }

    private val binding: FragmentRegisterTermsBinding by viewBinding(FragmentRegisterTermsBinding::bind)

    /**
     * This is lazy because requireContext needs an attached fragment; it has one switch per terms
     * point, and collectUserData asks it whether all of them are on.
     */
    private val pointsAdapter by lazy {
        SwitchAdapter(requireContext().resources.getStringArray(R.array.registration_step__terms__points).toList())
    }
    /**
     * Emits only after renderStepState shows the input error dialog; it is returned by retryClicks
     * so the presenter drops that error.
     */
    private val nextClicks = PublishSubject.create<Unit>()

    override fun createPresenter(): TermsPresenter = presenter.get()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_register_terms, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.agreementsRecyclerView.apply {
            adapter = pointsAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        binding.agreementsButton.setOnClickListener {
            launchUrlInCustomTabs(requireContext(), getString(R.string.registration_step__terms__url), ToolbarNavigationIcon.BACK_ARROW)
        }
    }

    override fun retryClicks() = nextClicks

    override fun render(viewState: TermsViewState) {
        // IdleState follows a successful submission; the host activity has to implement
        // NextStepListener for this cast to succeed.
        if (viewState === TermsViewState.IdleState) {
            binding.nextStepFabRegisterTerms.fabProgressCircle.showFinishImage()
            (activity as NextStepListener).onRegistrationFinished()
        } else if (viewState is TermsViewState.State) renderStepState(viewState)
    }

    private fun renderStepState(state: TermsViewState.State) {
        if (state.isInProgress)
            binding.nextStepFabRegisterTerms.fabProgressCircle.showProgress()
        else
            binding.nextStepFabRegisterTerms.fabProgressCircle.hideProgress()

        // A user input error shows the dialog at most once under its tag, then emits on nextClicks
        // so the presenter clears the error; the next state then has error null, and a re-render
        // does not raise the dialog again.
        when (val error = state.error) {
            is TermsViewState.State.StepError.UserInputError ->
                SimpleErrorDialogFragment
                    .create(
                        getString(R.string.alert__general_error__title),
                        getString(R.string.registration_step__terms__error)
                    )
                    .showOnce(childFragmentManager, SimpleErrorDialogFragment.fragmentTag)
                    .also { nextClicks.onNext(Unit) }
            // NoError is what the presenter sets when the submission fails, so here it means a
            // network problem.
            TermsViewState.State.StepError.NoError ->
                showSnackbarRes(view, R.string._error_network)
            // Dismisses any snackbar left from an earlier failed submission.
            null -> clearSnackbars()
        }
    }

    /**
     * Each click records whether all switches are on; validation is left to the presenter, so
     * clicks with unchecked switches still emit.
     */
    override fun userInputs(): Observable<TermsUserInputData> =
        binding.nextStepFabRegisterTerms.fabProgressCircle
                .clicks()
                .map { collectUserData() }

    override fun showSnackbar(view: View?, message: String, newSnackbarBlock: ((Snackbar) -> Unit)?) {
        snackbarHelper.showSnackbar(view, message, newSnackbarBlock)
    }

    override fun showSnackbarRes(view: View?, resId: Int, newSnackbarBlock: ((Snackbar) -> Unit)?) {
        snackbarHelper.showSnackbarRes(view, resId, newSnackbarBlock)
    }

    fun clearSnackbars() {
        snackbarHelper.dismissSnackbar()
    }

    private fun collectUserData(): TermsUserInputData =
        TermsUserInputData(
            allPointsChecked = pointsAdapter.areAllChecked()
        )
}
