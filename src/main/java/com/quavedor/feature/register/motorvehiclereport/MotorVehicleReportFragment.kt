/*
 * Gathers the user's acceptance of every listed point plus a typed signature, and feeds it to the
 * MVI presenter as a stream. A tap on the progress FAB or the keyboard's done action takes a fresh
 * snapshot of the switch list and the signature text. States come back through render. Render
 * toggles the FAB's progress ring and shows an input-error dialog or a network snackbar. On
 * success it shows the finish image and tells the hosting activity that registration finished.
 * After showing the input-error dialog, the fragment emits on its continue subject so the
 * presenter drops that error from the state.
 */
package com.quavedor.feature.register.motorvehiclereport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.DividerItemDecoration
import com.quavedor.common.ToolbarNavigationIcon
import com.quavedor.common.viewBinding
import com.quavedor.common.error.SimpleErrorDialogFragment
import com.quavedor.common.launchUrlInCustomTabs
import com.quavedor.common.view.dialogs.showOnce
import app.ui.binding.SignatureAgreementsBinding as FragmentRegisterMotorVehicleReportBinding
import app.injection.InjectableMvpFragment
import registration.callbacks.RegistrationCallbacks as NextStepListener
import ui.feedback.SnackbarController
import ui.feedback.SnackbarPresenter
import app.ui.list.adapter.SwitchAdapter
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.editorActions
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import space.electra.R

class MotorVehicleReportFragment :
    InjectableMvpFragment<MotorVehicleReportView, MotorVehicleReportPresenter>(),
    MotorVehicleReportView,
    SnackbarPresenter by SnackbarController() {

    companion object Factory {
        fun newInstance() = MotorVehicleReportFragment()
    }

    /**
     * Wrapped in dagger.Lazy, so the presenter is built only when createPresenter calls get.
     */
    @Inject lateinit var presenter: dagger.Lazy<MotorVehicleReportPresenter>

    private val binding by viewBinding(FragmentRegisterMotorVehicleReportBinding::bind)

    /**
     * Lazy because requireContext needs the fragment attached. The first access happens when
     * onViewCreated sets the adapter. Each string in the array becomes one switch, and
     * areAllChecked later checks all of them.
     */
    private val pointsAdapter by lazy {
        SwitchAdapter(requireContext().resources.getStringArray(
            R.array.registration_step__motor_vehicle_report__points
        ).toList())
    }
    /**
     * A PublishSubject only reaches current subscribers. Each Unit pushed here becomes
     * ContinueClicked in the presenter, which clears a pending UserInputError.
     */
    private val continueSubject = PublishSubject.create<Unit>()

    override fun createPresenter() = presenter.get()

    override fun continueClicks(): PublishSubject<Unit> = continueSubject

    /**
     * Every click or done action maps to a new snapshot. The presenter switchMaps over these, so a
     * newer submit replaces the handling of an older one that is still running.
     */
    override fun userInputs(): Observable<MotorVehicleReportUserData> {
        return Observable.merge(
            binding.nextStepFabVehicleReport.fabProgressCircle.clicks(),
            // The keyboard's done action submits as well
            binding.signatureEditText.editorActions(Predicate { it == EditorInfo.IME_ACTION_DONE }).map { Unit }
        ).map { collectUserData() }
    }

    /**
     * Null editor text becomes an empty string, which the presenter's validation treats as a blank
     * signature.
     */
    private fun collectUserData() = with(binding) {
        MotorVehicleReportUserData(
            pointsAdapter.areAllChecked(),
            signatureEditText.text?.toString() ?: ""
        )
    }

    private fun renderState(state: MotorVehicleReportViewState.State) {
        if (state.isInProgress) {
            binding.nextStepFabVehicleReport.fabProgressCircle.showProgress()
        } else {
            binding.nextStepFabVehicleReport.fabProgressCircle.hideProgress()
        }

        // Exhaustive over the two ErrorState subtypes plus null, so a new error type fails
        // compilation here until it is handled.
        when (state.error) {
            is MotorVehicleReportViewState.State.ErrorState.UserInputError -> {
                val factory  = SimpleErrorDialogFragment
                val dialogFragment = factory.create(
                    title = getString(R.string.alert__general_error__title),
                    error = getString(R.string.registration_step__motor_vehicle_report__error)
                )
                dialogFragment.showOnce(childFragmentManager, factory.fragmentTag)

                // Clearing the input error makes the latest state error-free. A later re-render of
                // that state, for example after the view reattaches, then reaches hideError
                // instead of building the dialog again.
                continueSubject.onNext(Unit)
            }
            // The presenter follows RequestFailed with RequestReset after two seconds, so the next
            // render reaches the null branch and hides this snackbar.
            MotorVehicleReportViewState.State.ErrorState.NetworkError -> showSnackbar(
                view,
                R.string._error_network
            )
            null -> hideError()
        }
    }

    override fun render(viewState: MotorVehicleReportViewState) {
        // NextStepState is an object, so equality here is identity. The host activity must
        // implement NextStepListener, or the cast throws ClassCastException.
        if (viewState == MotorVehicleReportViewState.NextStepState) {
            binding.nextStepFabVehicleReport.fabProgressCircle.showFinishImage()
            (activity as NextStepListener).onRegistrationFinished()
        } else if (viewState is MotorVehicleReportViewState.State) {
            renderState(viewState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it. The viewBinding delegate binds it on first
        // use of binding.
        return inflater.inflate(
            R.layout.fragment_register_motor_vehicle_report,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.agreementsRecyclerView.run {
            // Assigning the adapter here triggers the lazy creation of pointsAdapter, after the
            // context is available.
            adapter = pointsAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        // Opens the agreements page in Custom Tabs with a back-arrow navigation icon.
        binding.agreementsButton.setOnClickListener {
            val context = requireContext()
            val url = getString(R.string.registration_step__motor_vehicle_report__url)
            launchUrlInCustomTabs(
                context = context,
                url = url,
                toolbarNavigationIcon = ToolbarNavigationIcon.BACK_ARROW
            )
        }
    }
}
