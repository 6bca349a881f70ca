package ui.feedback

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Shows an error snackbar from text or a string resource. onShown is optional.
 */
interface SnackbarPresenter {
    fun showError(view: View?, message: String, onShown: ((Snackbar) -> Unit)? = null)
    fun showError(view: View?, messageRes: Int, onShown: ((Snackbar) -> Unit)? = null)
}
