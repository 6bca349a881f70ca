/*
 * Puts a subclass's view-bound content inside a shared form layout for Mosby MVP fragments, and
 * adds an indefinite error snackbar with a retry button. onCreateView inflates the form, asks
 * inflateContent for the content and adds its root into formContainer. onDestroyView clears both
 * bindings, so formBinding and contentBinding throw when read before onCreateView or after
 * onDestroyView.
 */
package com.quavedor.feature.settings.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.viewbinding.ViewBinding
import app.ui.binding.EditProfileFormBinding
import app.injection.InjectableMvpFragment
import com.quavedor.common.showSnackbarIndefinite
import com.google.android.material.snackbar.Snackbar
import space.electra.R

/**
 * Base class for MVP fragments that use view binding. This class binds the form
 * and then calls [inflateContent] to inflate and add the actual fragment views.
 * The field [contentBinding] gives access to the inflated / layouted views.
 */
abstract class BindingMvpFragment<V : com.hannesdorfmann.mosby3.mvp.MvpView, P : com.hannesdorfmann.mosby3.mvi.MviPresenter<V, *>, VB : ViewBinding> :
    InjectableMvpFragment<V, P>() {

    private var _formBinding: EditProfileFormBinding? = null
    private var _contentBinding: VB? = null

    protected val formBinding
        get() = requireNotNull(_formBinding)
    protected val contentBinding
        get() = requireNotNull(_contentBinding)

    private var snackbar: Snackbar? = null

    protected fun dismissSnackbar() {
        snackbar?.dismiss()
    }

    /**
     * Stores the returned snackbar so dismissSnackbar can close it later.
     */
    protected fun showErrorSnackbar(retryAction: () -> Unit) {
        snackbar = showSnackbarIndefinite(R.string.alert__unknown_error__message) {
            setAction(R.string._action_retry) { retryAction() }
        }
    }

    abstract fun inflateContent(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _formBinding = EditProfileFormBinding.inflate(inflater, container, false)
        // The form root serves only as the parent for layout params; the content root must stay
        // unattached because the next step adds it to formContainer.
        _contentBinding = inflateContent(inflater, formBinding.root, savedInstanceState)

        formBinding.formContainer.addView(_contentBinding?.root)
        return formBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to the destroyed views while the fragment itself may stay alive.
        _formBinding = null
        _contentBinding = null
    }
}
