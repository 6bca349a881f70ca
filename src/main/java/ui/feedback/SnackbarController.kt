/*
 * Keeps at most one indefinite snackbar referenced, identified by its message text or its message
 * resource id. A new one is created only when the key differs or the last one is no longer
 * reachable.
 */
package ui.feedback

import android.view.View
import com.quavedor.common.showSnackbarIndefinite
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference

class SnackbarController : SnackbarPresenter {

    private var snackbarRef: WeakReference<Snackbar>? = null
    /**
     * Holds either a String or an Int. A String key never equals an Int key, so switching between
     * the two always replaces.
     */
    private var snackbarKey: Any? = null

    override fun showSnackbar(view: View?, message: String, onShown: ((Snackbar) -> Unit)?) {
        replaceSnackbar(view, message) {
            this.showSnackbarIndefinite(message, onShown)
        }
    }

    override fun showSnackbarRes(view: View?, messageRes: Int, onShown: ((Snackbar) -> Unit)?) {
        replaceSnackbar(view, messageRes) {
            this.showSnackbarIndefinite(messageRes, onShown)
        }
    }

    override fun hideError() = dismissSnackbar()

    fun dismissSnackbar() {
        // The key is cleared first, so the next show with the same message creates a new snackbar.
        snackbarKey = null
        snackbarRef?.get()?.dismiss()
        snackbarRef = null
    }

    // A new snackbar is only created when the key changed or the previous one is gone.
    private fun replaceSnackbar(
        view: View?,
        key: Any?,
        create: View.() -> Snackbar,
    ) {
        val cached = snackbarRef?.get()
        // Example: showing "Offline" twice while the first snackbar is still referenced creates
        // only one, and showing id 42 afterwards creates another.
        if (cached == null || snackbarKey != key) {
            // With a null view, nothing is shown and the stored key and reference stay unchanged.
            if (view != null) {
                snackbarRef = WeakReference(view.create())
                snackbarKey = key
            }
        }
    }
}
