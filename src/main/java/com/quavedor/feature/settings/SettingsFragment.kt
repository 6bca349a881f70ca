/*
 * Renders the user's profile settings screen and turns sign-out clicks and enable signals into
 * streams for the presenter, through the MVI base class. The presenter is taken from an injected
 * Lazy when the base class asks for it, and it pushes SettingsState values into render. A content
 * state fills in profile fields, the legal-document section and the distance unit, while the error
 * state finishes the host activity. Click listeners capture the profile from the current render,
 * so every render that carries a profile rebinds them. When the state asks for a sign-out warning,
 * the dialog is shown and then a Unit is emitted on the enable subject.
 */
package com.quavedor.feature.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.quavedor.common.asAppCompatActivity
import com.quavedor.common.duration.DateTimeFormats
import com.quavedor.common.nav.navigateSafe
import com.quavedor.common.view.dialogs.showOnce
import com.quavedor.common.viewBinding
import com.quavedor.feature.settings.SettingsDirections as SettingsFragmentDirections
import app.config.map.DefaultConfig
import com.quavedor.data.profile.model.UserProfile
import com.quavedor.data.profile.model.UserProfile.ActivationState
import app.ui.binding.ProfileSettingsBinding as FragmentSettingsBinding
import app.injection.InjectableMviFragment
import com.quavedor.register.core.data.IdentificationDocumentType
import app.di.DistanceUnitDialogFragment
import com.jakewharton.rxbinding2.view.clicks
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import org.threeten.bp.format.DateTimeFormatter
import space.electra.R

class SettingsFragment : InjectableMviFragment<SettingsView, SettingsPresenter>(), SettingsView {
    /**
     * Reads views from the root that onCreateView inflates, using the binding's bind function.
     */
    private val binding by viewBinding(FragmentSettingsBinding::bind)

    @Inject
    lateinit var settingsPresenter: Lazy<SettingsPresenter>

    @Inject
    lateinit var updatePaymentFragmentLauncher: SettingsFragmentBinder

    private val dateFormatter: DateTimeFormatter = DateTimeFormats.dateFormatter
    /**
     * Returned by enableIntents; handleLoaded emits on it after showing the sign-out warning. A
     * PublishSubject replays nothing, so an emission made before a subscriber exists is lost.
     */
    private val unitSubject: PublishSubject<Unit> = PublishSubject.create()

    override fun createPresenter() = settingsPresenter.get()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_settings, container, false)

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the allow-access view re-evaluates each time the fragment comes
        // back to the foreground.
        binding.allowAccessView.refresh()
        // Null-safe chain: the title is skipped when either the activity cast or the action bar is
        // null.
        asAppCompatActivity()?.supportActionBar?.setTitle(R.string.settings__title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updatePaymentFragmentLauncher.bind(this)

        // Opens the distance unit chooser in the child fragment manager under the tag
        // unit_chooser.
        binding.measureUnitsLayout.setOnClickListener {
            DistanceUnitDialogFragment.newInstance()
                .showOnce(childFragmentManager, "unit_chooser")
        }
    }

    /**
     * Each tap on the sign-out button becomes a Unit emission for the presenter.
     */
    override fun signOutIntents(): Observable<Unit> =
        binding.signOutButton.clicks()

    override fun enableIntents(): PublishSubject<Unit> = unitSubject

    /**
     * Used as an expression with no else branch, so a new SettingsState case will not compile
     * until a branch is added here.
     */
    override fun render(viewState: SettingsState): Unit = when (viewState) {
        is SettingsState.ContentState -> handleLoaded(viewState)
        // The error state closes the whole host activity, not just this screen.
        SettingsState.ERROR -> requireActivity().finish()
    }

    private fun handleLoaded(state: SettingsState.ContentState) {
        // A null viewData skips all field binding, but the warning-dialog check below still runs.
        state.viewData?.let { data ->
            data.userProfile?.let {
                bindProfile(it)
                bindLegalSection(it, data.supportedLegalDocuments)
            }

            binding.measureUnitsCurrentText.setText(data.distanceUnitOption.stringRes)
        }

        // On each render with this flag set, the dialog is shown first and the enable subject is
        // signalled after it.
        if (state.shouldShowSignOutWarningDialog) {
            val dialog = SignOutErrorDialog()
            dialog.showOnce(childFragmentManager, SignOutErrorDialog.tag)
            enableIntents().onNext(Unit)
        }
    }

    private fun bindProfile(profile: UserProfile) {
        binding.userNameText.text = profile.fullName
        // A null birth date sets null text, which clears the field.
        binding.birthDateText.text = profile.birthDate?.format(dateFormatter)
        binding.emailText.text = profile.contactEmail

        // Whether the address row is tappable or hidden depends on config and activation state,
        // see setupAddressClick.
        setupAddressClick(profile)

        // The listener captures this render's profile, so navigation carries the most recently
        // bound profile.
        binding.emailLayout.setOnClickListener {
            findNavController().navigateSafe(
                SettingsFragmentDirections.editMailAction(profile)
            )
        }

        binding.changePasswordText.setOnClickListener {
            findNavController().navigateSafe(
                SettingsFragmentDirections.editPasswordAction()
            )
        }
    }

    private fun bindLegalSection(
        profile: UserProfile, documentStatuses: Map<IdentityCheckItem, Boolean>
    ) {
        // Only unapproved accounts get the document section and editable name and birth date. All
        // other states hide the section and make those rows non-clickable.
        if (profile.activationState == ActivationState.UNAPPROVED) {
            binding.legalDocumentsUpdateSection.isVisible = true

            bindDocumentStatuses(documentStatuses)

            binding.profileNameLayout.setOnClickListener {
                findNavController().navigateSafe(
                    SettingsFragmentDirections.editNameAction(profile)
                )
            }

            binding.birthDateLayout.setOnClickListener {
                findNavController().navigateSafe(
                    SettingsFragmentDirections.editBirthDateAction(profile)
                )
            }
        } else {
            binding.legalDocumentsUpdateSection.isVisible = false
            // Turns off clickability that a listener from an earlier unapproved render may have
            // set. The listener object itself stays attached.
            binding.profileNameLayout.isClickable = false
            binding.birthDateLayout.isClickable = false
        }
    }

    private fun setupAddressClick(profile: UserProfile) {
        // Example: with night mode enabled and a state other than UNAPPROVED, the address is
        // hidden. In every other case, tapping it opens the address editor with this profile.
        if (DefaultConfig.isNightModeEnabled && profile.activationState != ActivationState.UNAPPROVED) {
            binding.addressText.isGone = true
        } else {
            binding.addressText.setOnClickListener {
                findNavController().navigateSafe(
                    SettingsFragmentDirections.editAddressAction(profile)
                )
            }
        }
    }

    private fun bindDocumentStatuses(documentStatuses: Map<IdentityCheckItem, Boolean>) {
        // A visible item gets its listener and is shown. A hidden item loses clickability and is
        // set to GONE, so it takes no layout space.
        fun setItemVisibility(view: View, isVisible: Boolean, viewOnClickListener: View.OnClickListener) {
            when {
                isVisible -> {
                    view.setOnClickListener(viewOnClickListener)
                    view.isVisible = true
                }
                else -> {
                    view.isClickable = false
                    view.isGone = true
                }
            }
        }

        // Only keys present in the map are touched. An item missing from the map keeps whatever
        // visibility the layout or an earlier render left.
        for ((key, value) in documentStatuses.entries) {
            when (key) {
                // ID and driver license share one update destination, told apart by the document
                // type argument.
                IdentityCheckItem.ID -> setItemVisibility(
                    binding.updateIdentityCardLayout, value, View.OnClickListener {
                        findNavController().navigateSafe(
                            SettingsFragmentDirections.updateDocumentsAction(IdentificationDocumentType.ID_CARD)
                        )
                    }
                )
                IdentityCheckItem.DRIVER_LICENSE -> setItemVisibility(
                    binding.updateDriverLicenseLayout, value, View.OnClickListener {
                        findNavController().navigateSafe(
                            SettingsFragmentDirections.updateDocumentsAction(IdentificationDocumentType.DRIVER_LICENSE)
                        )
                    }
                )
                // Selfie and the last item each navigate to their own destination, without
                // arguments.
                IdentityCheckItem.SELFIE -> setItemVisibility(
                    binding.updateSelfieCardLayout, value, View.OnClickListener {
                        findNavController().navigateSafe(
                            SettingsFragmentDirections.updateSelfieAction()
                        )
                    }
                )
                IdentityCheckItem.ONFIDO -> setItemVisibility(
                    binding.updateOnfido, value, View.OnClickListener {
                        findNavController().navigateSafe(
                            SettingsFragmentDirections.updateOnfidoAction()
                        )
                    }
                )
            }
        }
    }
}
