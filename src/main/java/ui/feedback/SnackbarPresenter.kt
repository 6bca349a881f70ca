/*
 * Contract for showing and hiding snackbar messages given as text or as a resource id.
 */
package ui.feedback

import android.view.View
import com.google.android.material.snackbar.Snackbar

interface SnackbarPresenter {
    fun showSnackbar(view: View?, message: String, onShown: ((Snackbar) -> Unit)? = null)
    /**
     * The Int overload and showSnackbarRes delegate to each other by default, so an implementation
     * must override at least one of them.
     */
    fun showSnackbar(view: View?, messageRes: Int, onShown: ((Snackbar) -> Unit)? = null): Unit = showSnackbarRes(view, messageRes, onShown)
    fun showSnackbarRes(view: View?, messageRes: Int, onShown: ((Snackbar) -> Unit)? = null): Unit = showSnackbar(view, messageRes, onShown)
    /**
     * The default does nothing.
     */
    fun hideError() {}
}
