package com.quavedor.common.view.bottomerror

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import space.electra.R.color as ColorResources
import com.quavedor.common.DrawableResources
import space.electra.R.layout as LayoutIds
import com.quavedor.common.ViewResourceIds
import com.quavedor.common.error.UiError
import com.quavedor.common.getColorCompat
import com.quavedor.common.getDrawableCompat
import com.quavedor.common.view.CountdownButton
import com.quavedor.common.view.behaviours.NoSwipeBehavior
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.snackbar.BaseTransientBottomBar

class WarningBottomBar private constructor(
    parent: ViewGroup,
    content: View,
    callback: BaseTransientBottomBar.t
) : BaseTransientBottomBar<WarningBottomBar>(parent, content, callback) {
    enum class Severity {
        NOTICE, ERROR
    }

    /**
     * Each lookup runs once, on first use, and the result is then reused.
     */
    private val titleLazy = lazy {
        view.findViewById<TextView>(ViewResourceIds.error_title)
    }

    private val bodyLazy = lazy {
        view.findViewById<TextView>(ViewResourceIds.error_body)
    }

    private val actionLazy = lazy {
        view.findViewById<CountdownButton>(ViewResourceIds.action_button)
    }

    private val actionButton by actionLazy
    private val bodyTextView by bodyLazy
    private val titleTextView by titleLazy

    companion object {
        /**
         * Walks up from view through its parents. A CoordinatorLayout or the FrameLayout with id
         * android.R.id.content ends the search at once; otherwise the outermost other FrameLayout
         * seen is returned, or null if there is none.
         */
        private fun findContentContainer(view: View?): ViewGroup? {
            var result: ViewGroup? = null

            var finding: View? = view
            while (finding != null) {
                when (finding) {
                    // The CoordinatorLayout is special-cased as it allows any child view
                    // to use it's optional Behaviors, so use it if we can
                    is CoordinatorLayout -> {
                        return finding
                    }
                    is FrameLayout -> {
                        if (finding.getId() == android.R.id.content) {
                            return finding
                        } else {
                            // We've found a FrameLayout but has not had id 'content', save it in case we don't
                            // find anything better
                            result = finding
                        }
                    }
                }
                // The walk stops when the parent is not a View, as at the root of the window.
                finding = if (finding.parent is View) {
                    finding.parent as View
                } else {
                    null
                }
            }

            return result
        }

        fun show(
            view: View,
            title: CharSequence,
            body: CharSequence,
            errorAction: UiError.ErrorAction?,
            severity: Severity?
        ): WarningBottomBar {
            // Throws IllegalArgumentException when no container is found above view.
            val parent: ViewGroup = requireNotNull(findContentContainer(view))

            val inflater = LayoutInflater.from(parent.context)
            // Inflated against parent for its layout params but not attached. Each layout must
            // have BottomBarWarningContentLayout as its root or the cast throws.
            val contentLayout = when(severity) {
                Severity.ERROR -> inflater.inflate(
                    LayoutIds.bottom_bar_warning_error,
                    parent,
                    false
                ) as BottomBarWarningContentLayout
                Severity.NOTICE -> inflater.inflate(
                    LayoutIds.bottom_bar_warning_default,
                    parent,
                    false
                ) as BottomBarWarningContentLayout
                null -> inflater.inflate(
                    LayoutIds.bottom_bar_warning_notice,
                    parent,
                    false
                ) as BottomBarWarningContentLayout
            }


            // The same layout is passed as content and as callback, since it implements
            // BaseTransientBottomBar.t.
            val bar =
                WarningBottomBar(
                    parent,
                    contentLayout,
                    contentLayout
                )
            bar.setTitleText(title)
            bar.setBodyText(body)

            // With no action, the button keeps whatever visibility the layout gives it.
            errorAction?.let {
                when (it) {
                    is UiError.ErrorAction.DefaultErrorAction -> {
                        bar.showAction(it.actionButton.resolve(bar.context), it.action)
                    }
                    is UiError.ErrorAction.CountdownErrorAction -> {
                        bar.showCountdownAction(it.actionButton.resolve(bar.context), it.action)
                    }
                }
            }

            // A null severity sets no background or text colour, leaving those from the layout.
            val background = when(severity) {
                Severity.NOTICE -> bar.context.getDrawableCompat(DrawableResources.bottom_bar_warning_notice)
                Severity.ERROR -> bar.context.getDrawableCompat(DrawableResources.bottom_bar_warning_error)
                else -> null
            }

            background?.let { bar.view.setBackground(it) }

            val textColor = when(severity) {
                Severity.NOTICE -> bar.context.getColorCompat(ColorResources.notice_foreground)
                Severity.ERROR -> bar.context.getColorCompat(ColorResources.error_foreground)
                else -> null
            }

            // Title, body and action button share one colour so they all match the background.
            textColor?.let {
                bar.titleTextView.setTextColor(it)
                bar.bodyTextView.setTextColor(it)
                bar.actionButton.setTextColor(it)
            }

            return bar
        }
    }

    fun showAction(actionName: CharSequence, action: View.OnClickListener) {
        actionButton.visibility = View.VISIBLE
        actionButton.text = actionName
        actionButton.setOnClickListener(action)
    }

    /**
     * Same as showAction, but the listener receives the CountdownButton itself.
     */
    fun showCountdownAction(actionName: CharSequence, action: (CountdownButton) -> Unit) {
        actionButton.visibility = View.VISIBLE
        actionButton.text = actionName
        actionButton.setCountDownClickListener(action)
    }

    /**
     * Runs during construction, before show sets the texts, action and colours.
     */
    init {
        K(BaseTransientBottomBar.LENGTH_INDEFINITE)
    }

    fun setBodyText(value: CharSequence) {
        bodyTextView.text = value
    }

    fun setTitleText(value: CharSequence) {
        titleTextView.text = value
    }

    /**
     * The bar uses NoSwipeBehavior rather than the standard SwipeDismissBehavior.
     */
    override fun x(): SwipeDismissBehavior<out View?> {
        return NoSwipeBehavior<View>()
    }
}
