package com.quavedor.common.error

import android.app.PendingIntent
import android.os.Parcelable
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialogFragment
import com.quavedor.common.MessageConstructable
import com.quavedor.common.view.CountdownButton
import com.quavedor.common.view.bottomerror.WarningBottomBar
import com.google.android.material.snackbar.BaseTransientBottomBar
import kotlinx.android.parcel.Parcelize

/**
 * Represents any possible types of UI errors
 */
sealed class UiError {

    /**
     * Snackbar accepts only Default actions, while BottomBarErrorWarning accepts either kind.
     */
    sealed class ErrorAction {
        data class DefaultErrorAction(
            val actionButton: MessageConstructable,
            val action: View.OnClickListener
        ) : ErrorAction()

        /**
         * Unlike Default, the action receives the CountdownButton it was attached to.
         */
        data class CountdownErrorAction(
            val actionButton: MessageConstructable,
            val action: (CountdownButton) -> Unit
        ) : ErrorAction()
    }

    /**
     * A snackbar error is a piece of information that needs to be communicated to the user
     *
     * @property displayMessage The message to display to the user
     * @property length The duration for which the snackbar should be displayed. Use one of
     * the Snackbar.LENGTH_* constants
     * @property action An action that the user can take to react and dismiss the error
     * @property dismissibleByUser Whether the error is dismissible by the user or not
     */
    data class SnackbarError(
        val displayMessage: MessageConstructable,
        val length: Int = BaseTransientBottomBar.LENGTH_LONG,
        val action: ErrorAction.DefaultErrorAction? = null,
        val dismissibleByUser: Boolean = true
    ) : UiError() {
        /**
         * Wraps a string resource id and keeps the defaults: LENGTH_LONG, no action, dismissible
         * by the user.
         */
        constructor(@StringRes messageRes: Int): this(
            MessageConstructable.Res(messageRes)
        )
    }

    /**
     * The internal constructor limits creation to this module; a null action or severity leaves
     * that part unset.
     */
    data class BottomBarError internal constructor(
        val displayTitle: MessageConstructable,
        val displayMessage: MessageConstructable,
        val action: ErrorAction?,
        val severity: WarningBottomBar.Severity?
    ) : UiError()

    sealed class Dialog: UiError(), Parcelable {
        /**
         * A simple dialog error displays a text with no option to react.
         *
         * @property displayTitle The title message to be displayed
         * @property displayMessage The message to be displayed
         */
        @Parcelize
        data class Simple(
            val displayTitle: MessageConstructable,
            val displayMessage: MessageConstructable
        ) : Dialog() {
            /**
             * Wraps both string resource ids as Res messages.
             */
            constructor(@StringRes titleId: Int, @StringRes messageId: Int) : this(
                MessageConstructable.Res(titleId),
                MessageConstructable.Res(messageId)
            )
        }

        /**
         * A simple dialog error displays a list of texts to display to the user
         *
         * @property displayTitle The title message to be displayed
         * @property displayMessage The messages to be displayed
         */
        @Parcelize
        data class SimpleList(
            val displayTitle: MessageConstructable,
            val displayMessage: List<MessageConstructable>
        ) : Dialog() {
            /**
             * Each id becomes one Res in the same order; an empty id list gives a dialog with no
             * messages.
             */
            constructor(@StringRes titleRes: Int, @StringRes messagesRes: List<Int>) : this(
                MessageConstructable.Res(titleRes),
                messagesRes.map { MessageConstructable.Res(it) }
            )
        }
    }

    /**
     * A Custom dialog error is an error that displays a custom dialog to the user.
     * The dialog [T] needs to implement the mandatory [RequestIdOwner] interface.
     *
     * @property dialogFactory Dialog factory holding the lambda for dialog creation
     */
    data class CustomDialogError<T>(
        val dialogFactory: () -> T
    ) : UiError() where T : AppCompatDialogFragment, T : RequestIdOwner

    /**
     * A location settings inadequate error
     *
     * @property pendingIntent The pending intent that can be launched to resolve the issue
     */
    data class LocationSettingsError(val pendingIntent: PendingIntent) : UiError()
}
