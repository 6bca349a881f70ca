/*
 * Lets a Fragment, Activity or View that implements this interface put a UiError or Throwable on
 * screen. A Throwable is first turned into a UiError by describe(), then renderUiError picks a
 * show extension by the UiError subtype. Each show finds its host's View, Context, Activity or
 * FragmentManager through the private find helpers, which branch on the implementer's runtime
 * type. The snackbar and dialog paths return an ErrorDisplay wrapping null when no host is found,
 * while the bottom bar and location paths throw.
 */
package com.quavedor.common.error

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.quavedor.common.KeyboardUtils
import com.quavedor.common.view.behaviours.NoSwipeBehavior
import com.quavedor.common.view.bottomerror.WarningBottomBar
import com.quavedor.common.view.dialogs.showOnce

interface ErrorRenderer {


    /**
     * Convenience method used to render UiError
     *
     * @param uiError the error that should be rendered
     * @param options a set of rendering options which need to be displayed
     * @return ErrorDisplay which can be used to dismiss the error
     */
    fun renderUiError(uiError: UiError, options: RenderOptions? = null): ErrorDisplay {
        // Only the snackbar and bottom bar branches receive options; the dialog and location
        // branches drop them.
        return when (uiError) {
            is UiError.SnackbarError -> uiError.show(options)
            is UiError.BottomBarError -> uiError.show(options)
            is UiError.LocationSettingsError -> uiError.show()
            is UiError.Dialog -> uiError.show()
            is UiError.CustomDialogError<*> -> uiError.show()
        }
    }


    /**
     * Convenience method that can be used to acquire a UiError from a Throwable and render it
     *
     */
    fun renderThrowable(throwable: Throwable): ErrorDisplay {
        return renderUiError(throwable.describe())
    }

    fun showError(throwable: Throwable): ErrorDisplay = renderThrowable(throwable)

    /**
     * Render an error using a WarningBottomBar
     *
     */
    fun UiError.BottomBarError.show(
        options: RenderOptions?
    ): ErrorDisplay.BottomBarDisplay {
        // Throws IllegalStateException for a host that is not a Fragment, Context or View, and
        // requireContext throws for a detached Fragment.
        val context = findContext()

        // requireNotNull throws IllegalArgumentException when no view is found, for example a
        // Fragment whose view is not created yet or a FragmentActivity whose content frame has no
        // child.
        val builder = WarningBottomBar.show(
            requireNotNull(findView()),
            displayTitle.resolve(context),
            displayMessage.resolve(context),
            action,
            severity
        )

        // Options replace the duration and may add an action button after the builder has already
        // taken the error's own action.
        if (options != null) {
            builder.setDuration(options.duration)
            options.action?.let {
                builder.showAction(it.actionButton.resolve(context), it.action)
            }
        }

        builder.show()

        return ErrorDisplay.BottomBarDisplay(builder)
    }

    /**
     * Render an error using the DialogFragment created by the error's factory
     *
     */
    fun UiError.CustomDialogError<*>.show(): ErrorDisplay.DialogDisplay {
        // Without a FragmentManager the factory is never invoked and the display wraps null.
        val fragmentManager = findFragmentManager()
        val dialog = if (fragmentManager != null) {
            val dialogFragment = dialogFactory.invoke()
            // Using the class name as the tag means every dialog built from the same class shares
            // one tag.
            val dialogFragmentTag = dialogFragment::class.java.name
            dialogFragment.showOnce(fragmentManager, dialogFragmentTag)
            dialogFragment
        } else null

        return ErrorDisplay.DialogDisplay(dialog)
    }

    /**
     * Render an error using Android builtin DialogFragment
     *
     */
    fun UiError.Dialog.show(): ErrorDisplay.DialogDisplay {
        val fragmentManager = findFragmentManager()
        // The tag is the new fragment's own toString() rather than its class name as in the custom
        // dialog path.
        val dialog = fragmentManager?.let {
            UiErrorDialogFragment.create(this).also {
                it.showOnce(fragmentManager, it.toString())
            }
        }

        return ErrorDisplay.DialogDisplay(dialog)
    }

    /**
     * Start the resolution of a location settings error
     *
     */
    fun UiError.LocationSettingsError.show(): ErrorDisplay.NoneDisplay {
        // Uses request code 0 with no fill-in intent or flags, so the resolution result returns to
        // that Activity's onActivityResult. Throws if no Activity is reachable, such as for a
        // Fragment that is not attached.
        requireNotNull(findActivity()).startIntentSenderForResult(pendingIntent.intentSender, 0, null, 0, 0, 0, null)
        return ErrorDisplay.NoneDisplay
    }

    /**
     * Render a Snackbar to display the error
     *
     */
    fun UiError.SnackbarError.show(
        options: RenderOptions?
    ): ErrorDisplay.SnackbarDisplay {
        // No view means no snackbar, and the display then wraps null.
        val snackbar = findView()?.let { view ->
            KeyboardUtils.makeSnackbar(
                view,
                displayMessage.resolve(findContext()),
                length
            ) {
                val action = this@show.action ?: this@show.action

                action?.let {
                    setAction(
                        it.actionButton.resolve(context),
                        it.action
                    )
                }

                // Either the error or the options can lock swiping. Once NoSwipeBehavior is set
                // here, dismissibleByUser = true in options does not undo it.
                if (!this@show.dismissibleByUser) {
                    setBehavior(NoSwipeBehavior())
                }

                options?.also { renderOptions ->
                    if (!renderOptions.dismissibleByUser) {
                        setBehavior(NoSwipeBehavior())
                    }

                    // Options are applied last, so their duration and action override the error's
                    // length and action.
                    setDuration(renderOptions.duration)
                    renderOptions.action?.let {
                        setAction(
                            it.actionButton.resolve(context),
                            it.action
                        )
                    }
                }
            }
        }

        return ErrorDisplay.SnackbarDisplay(snackbar)
    }

    /**
     * Unsupported hosts throw here, whereas findView and findFragmentManager log and return null.
     */
    private fun findActivity(): Activity? {
        return when (this) {
            is View -> KeyboardUtils.findActivity(this)
            is Fragment -> activity
            is Activity -> this
            else -> throw IllegalStateException("Should be extended by either Fragment, Activity or View")
        }
    }

    private fun findContext(): Context {
        // An Activity matches the Context branch; a Fragment uses requireContext, which throws
        // when the Fragment is detached.
        return when (this) {
            is Fragment -> requireContext()
            is Context -> this
            is View -> context
            else -> throw IllegalStateException("Should be extended by either Fragment, Activity or View")
        }
    }

    private fun findView(): View? {
        // For a FragmentActivity, the first child of android.R.id.content is the root of the
        // layout set with setContentView. A plain Activity is unsupported and yields null.
        return when (this) {
            is View -> this
            is Fragment -> view
            is FragmentActivity -> (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
            else -> {
                timber.log.Timber.d("Unsupported view type : $this, error won't be shown")
                null
            }
        }
    }

    private fun findFragmentManager(): FragmentManager? {
        // A Fragment host uses childFragmentManager, so dialogs it shows get that Fragment as
        // parentFragment; a View goes through its FragmentActivity.
        return when (this) {
            is View -> KeyboardUtils.findFragmentActivity(this)?.supportFragmentManager
                ?: run {
                    timber.log.Timber.d("Unable to retrieve fragment manager for $this")
                    null
                }
            is Fragment -> childFragmentManager
            is FragmentActivity -> supportFragmentManager
            else -> {
                timber.log.Timber.d("Unsupported parent type :$this, error cant be displayed")
                null
            }
        }
    }

    /**
     * A collection of options used to override the default error display behavior
     */
    class RenderOptions {
        /**
         * Extra action to be displayed on the rendered error
         */
        val action: UiError.ErrorAction.DefaultErrorAction?
            get() = TODO()

        /**
         * The duration after which the error should be automatically dismissed.
         */
        val duration: Int
            get() = TODO()

        /**
         * Allow dismissing errors by swiping
         */
        val dismissibleByUser: Boolean
            get() = TODO()
    }
}
