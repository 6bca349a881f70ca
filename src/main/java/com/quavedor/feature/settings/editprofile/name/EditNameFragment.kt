/*
 * Shows first, middle and last name fields above a progress button and acts as the view for a
 * presenter that Dagger supplies lazily. The presenter reads the three text-change streams and
 * submitClicks, then pushes NameViewState back through render. A submit can come from the button,
 * from the Done key on the last-name field, or from the retry action on the error snackbar.
 * EmptyState ends the screen, while State updates the progress, the field errors and the snackbar.
 * The fields are filled from the navigation arguments only on first creation, so a recreated
 * fragment doesn't overwrite the restored text.
 */
package com.quavedor.feature.settings.editprofile.name

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.EditNameBinding
import app.ui.binding.NameFieldsBinding
import app.config.map.DefaultConfig
import com.quavedor.common.KeyboardUtils
import com.quavedor.common.setValidationError
import com.quavedor.data.profile.model.UserProfile
import com.quavedor.feature.settings.base.BindingMvpFragment
import com.jakewharton.rxbinding2.InitialValueObservable
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.editorActions
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import space.electra.R

class EditNameFragment: BindingMvpFragment<EditNameView, EditNamePresenter, EditNameBinding>(), EditNameView {
    @Inject
    lateinit var presenter: dagger.Lazy<EditNamePresenter>

    private val navArgs: EditNameFragmentArgs by navArgs()

    /**
     * Fed by the snackbar's retry action and merged into submitClicks, so a retry counts as
     * another save.
     */
    private val retrySubject: PublishSubject<Unit> = PublishSubject.create()

    private var _binding: NameFieldsBinding? = null
    /**
     * Throws until onViewCreated sets _binding, so the presenter must subscribe to the text
     * streams only after the view exists.
     */
    private val binding: NameFieldsBinding
        get() = requireNotNull(_binding)

    override fun createPresenter(): EditNamePresenter = presenter.get()

    /**
     * Each read builds a new observable, and it emits the current text as soon as something
     * subscribes.
     */
    override val firstNameText: InitialValueObservable<CharSequence> get() {
        return binding.firstNameEditText.textChanges()
    }

    override val lastNameText: InitialValueObservable<CharSequence> get() {
        return binding.lastNameEditText.textChanges()
    }

    override val middleNameText: InitialValueObservable<CharSequence> get() {
        return binding.middleNameEditText.textChanges()
    }

    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): EditNameBinding {
        return EditNameBinding.inflate(layoutInflater, container, false)
    }

    override fun render(viewState: NameViewState) {
        when (viewState) {
            // An empty state means the save is done: show the finish image, then leave the screen.
            NameViewState.EmptyState -> {
                formBinding.fabProgressDoneEditProfile.fabProgressCircle.showFinishImage()
                findNavController().navigateUp()
            }
            is NameViewState.State -> renderFormState(viewState)
        }
    }

    override fun submitClicks(): Observable<Unit> {
        return Observable.merge(
            retrySubject,
            formBinding.fabProgressDoneEditProfile.fabProgressCircle.clicks(),
            binding.lastNameEditText.editorActions(Predicate { it == EditorInfo.IME_ACTION_DONE }).map { Unit }
        )
    }

    private fun renderFormState(viewState: NameViewState.State) {
        with(formBinding.fabProgressDoneEditProfile.fabProgressCircle) {
            // Any other progress state leaves the button as it is.
            when (viewState.progressState) {
                NameViewState.ProgressState.IN_PROGRESS -> showProgress()
                NameViewState.ProgressState.IDLE -> hideProgress()
                else -> Unit
            }
        }

        // Passes null when the state has no inputsError, along with the label used in the message.
        setValidationError(
            viewState.inputsError?.firstName,
            binding.firstNameInputLayout,
            R.string.attributes__user__first_name
        )
        setValidationError(
            viewState.inputsError?.lastName,
            binding.lastNameInputLayout,
            R.string.attributes__user__last_name
        )

        // A non-null otherError shows a snackbar whose action feeds retrySubject; otherwise any
        // shown snackbar is dismissed.
        viewState.otherError?.let {
            showErrorSnackbar { retrySubject.onNext(Unit) }
        } ?: dismissSnackbar()
    }

    private fun updateMiddleNameVisibility() {
        // The middle-name field is shown only when the config flag is set, but it is still filled
        // and still emits text when hidden.
        binding.middleNameInputLayout.visibility = if (DefaultConfig.isRoutingEnabled) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the name fields onto the content root; every later use of binding depends on this.
        _binding = NameFieldsBinding.bind(contentBinding.root)
        updateMiddleNameVisibility()
        // Makes the keyboard offer Done on the last field, which submitClicks listens for.
        binding.lastNameEditText.imeOptions = EditorInfo.IME_ACTION_DONE

        // On recreation, the saved field text is kept instead of reloading the profile.
        if (savedInstanceState == null) {
            populateFields(navArgs.userProfile)
        }

        KeyboardUtils.showKeyboard(binding.firstNameEditText)
    }

    private fun populateFields(userProfile: UserProfile) = with(binding) {
        firstNameEditText.setText(userProfile.firstName)
        middleNameEditText.setText(userProfile.middleName)
        lastNameEditText.setText(userProfile.lastName)
    }
}
