/*
 * View extensions for padding, the soft keyboard, the status bar, slide animations, visibility and
 * snackbars, plus an object that forwards to them for callers passing the view as an argument.
 * Keyboard calls go through the InputMethodManager system service, and the delayed forms post
 * those same calls on the view's queue. The slide animations read the parent's height and the
 * view's layout position, so the view must be laid out inside a View parent. Every snackbar helper
 * ends in one of the two showSnackbar overloads, which run the callback and then show.
 */
package com.quavedor.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * Each side defaults to the current padding, so only the sides named in the call change.
 */
fun View.setPaddingRelativeExt(
    start: Int = paddingStart,
    top: Int = paddingTop,
    end: Int = paddingEnd,
    bottom: Int = paddingBottom
) {
    setPaddingRelative(start, top, end, bottom)
}

/**
 * Adds to the current padding instead of replacing it, so repeated calls stack: start = 8 on a
 * start padding of 16 gives 24, then 32.
 */
fun View.addPaddingRelative(
    start: Int = 0,
    top: Int = 0,
    end: Int = 0,
    bottom: Int = 0
) {
    setPaddingRelative(
        paddingStart + start,
        paddingTop + top,
        paddingEnd + end,
        paddingBottom + bottom
    )
}

fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Works from the window token, so any attached view of the window can close the keyboard;
 * HIDE_NOT_ALWAYS leaves it open if it was shown with SHOW_FORCED.
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

fun View.showKeyboard(delayMillis: Long) {
    postDelayed({ showKeyboard() }, delayMillis)
}

fun View.hideKeyboard(delayMillis: Long) {
    postDelayed({ hideKeyboard() }, delayMillis)
}

/**
 * True while the input method is connected to a text field, i.e. the soft keyboard is up.
 */
val View.isSoftKeyboardVisible: Boolean
    get() = (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).isAcceptingText

/**
 * findFocus gives the view that actually took focus, which for a ViewGroup can be a descendant; if
 * nothing took focus it is null and no keyboard is shown.
 */
fun View.requestFocusWithKeyboard() {
    requestFocus()
    findFocus()?.showKeyboard()
}

/**
 * The flags let content draw behind the status bar with stable insets; they are set even when no
 * Activity is found and the colour stays unchanged.
 */
fun View.setTranslucentStatusBar() {
    activity?.window?.statusBarColor = 0x66000000
    systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}

/**
 * Unwraps ContextWrapper layers through baseContext until an Activity turns up, as with a
 * ContextThemeWrapper around one; a chain ending without one, such as the application context,
 * gives null.
 */
val View.activity: Activity?
    get() {
        var context = context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

/**
 * Same walk, but an Activity that is not a FragmentActivity is stepped past, so the result is
 * null.
 */
val View.fragmentActivity: FragmentActivity?
    get() {
        var context = context
        while (context is ContextWrapper) {
            if (context is FragmentActivity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

/**
 * At start the view is shifted down by the gap from its top to the parent's bottom and then slides
 * back to 0: parent height 800 and top 600 start it 200 px lower.
 */
fun View.showFromBottom(duration: Long = 200) {
    animate()
        .translationY(0f)
        .setDuration(duration)
        .setInterpolator(AccelerateDecelerateInterpolator())
        .withStartAction {
            translationY = ((parent as View).height - top).toFloat()
            isClickable = true
            visibility = View.VISIBLE
        }
        .start()
}

/**
 * The target is read from the layout when this is called and puts the view just below the parent's
 * bottom; translationY stays there after it becomes GONE.
 */
fun View.hideToBottom(duration: Long = 200) {
    animate()
        .translationY(((parent as View).height - top).toFloat())
        .setDuration(duration)
        .setInterpolator(AccelerateDecelerateInterpolator())
        .withStartAction {
            isClickable = false
            translationY = 0f
        }
        .withEndAction {
            isClickable = true
            visibility = View.GONE
        }
        .start()
}

/**
 * top - bottom is minus the view's height, so it slides up by exactly that: top 100 and bottom 300
 * give -200.
 */
fun View.hideToTop(duration: Long = 200) {
    animate()
        .translationY((top - bottom).toFloat())
        .setDuration(duration)
        .setInterpolator(AccelerateDecelerateInterpolator())
        .withStartAction {
            isClickable = false
            translationY = 0f
        }
        .withEndAction {
            isClickable = true
            visibility = View.GONE
        }
        .start()
}

/**
 * False when the parent is not a ViewGroup; before layout both heights are 0, so it is true.
 */
fun View.isFillingWholeParentHeight(): Boolean {
    return (parent as? ViewGroup)?.height == height
}

fun View.showSnackbar(messageRes: Int, duration: Int, callback: ((Snackbar) -> Unit)? = null): Snackbar = Snackbar.make(this, messageRes, duration).apply {
    // The callback runs before show(), so it can configure the snackbar first.
    callback?.invoke(this)
    show()
}

fun View.showSnackbar(
    string: String,
    duration: Int,
    callback: ((Snackbar) -> Unit)?
): Snackbar = Snackbar.make(this, string, duration).apply {
    callback?.invoke(this)
    show()
}

fun View.showSnackbarIndefinite(string: String, callback: ((Snackbar) -> Unit)?): Snackbar {
    return showSnackbar(string, BaseTransientBottomBar.LENGTH_INDEFINITE, callback)
}

fun View.showSnackbarIndefinite(messageRes: Int, callback: ((Snackbar) -> Unit)? = null): Snackbar {
    return showSnackbar(messageRes, BaseTransientBottomBar.LENGTH_INDEFINITE, callback)
}

/** Shows a snackbar with this text on this view and returns it. */
fun View.makeSnackbar(text: String, duration: Int = BaseTransientBottomBar.LENGTH_LONG, callback: ((Snackbar) -> Unit)? = null): Snackbar =
    showSnackbar(text, duration, callback)

/**
 * Java sees this overload as makeSnackbarRes.
 */
@JvmName("makeSnackbarRes")
fun View.makeSnackbar(@StringRes messageRes: Int, duration: Int = BaseTransientBottomBar.LENGTH_LONG): Snackbar =
    showSnackbar(messageRes, duration)

fun makeSnackbar(view: View, @StringRes messageRes: Int): Snackbar = view.makeSnackbar(messageRes)

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.openKeyboard() = showKeyboard()

/** Touching this view, or any view below it that is not a text field, hides the keyboard. */
fun View.hideKeyboardOnTouchOutside() {
    // Text fields get no listener, so touching them keeps the keyboard; the listener set here
    // replaces any OnTouchListener already on the view.
    if (this !is EditText) {
        setOnTouchListener { view, _ ->
            view.hideKeyboard()
            // Returning false leaves the touch unconsumed, so the view's own click and scroll
            // handling still run.
            false
        }
    }
    (this as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { group.getChildAt(it).hideKeyboardOnTouchOutside() } }
}

/**
 * The helpers above for callers that pass the view as an argument.
 */
object KeyboardUtils {
    fun findActivity(view: View): Activity? = view.activity

    fun findFragmentActivity(view: View): FragmentActivity? = view.fragmentActivity

    fun showKeyboard(view: View) = view.showKeyboard()

    fun hideKeyboard(view: View) = view.hideKeyboard()

    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()

    fun setupRootView(view: View) = view.hideKeyboardOnTouchOutside()

    fun applyTo(view: View) = view.hideKeyboardOnTouchOutside()

    fun setup(view: View) = view.hideKeyboardOnTouchOutside()

    /**
     * Callbacks typed with a Snackbar receiver are accepted where (Snackbar) -> Unit is expected,
     * so they pass through unchanged.
     */
    fun makeSnackbar(view: View, text: String, duration: Int, callback: (Snackbar.() -> Unit)? = null): Snackbar =
        view.makeSnackbar(text, duration, callback)

    fun showSnackbar(view: View, @StringRes messageRes: Int, duration: Int, callback: (Snackbar.() -> Unit)?): Snackbar =
        view.showSnackbar(messageRes, duration, callback)

    fun showSnackbarIndefinite(view: View, @StringRes messageRes: Int, callback: (Snackbar.() -> Unit)?): Snackbar =
        view.showSnackbarIndefinite(messageRes, callback)

    fun showSnackbarIndefiniteWithText(view: View, string: String, actionBlock: (Snackbar.() -> Unit)?): Snackbar =
        view.showSnackbarIndefinite(string, actionBlock)
}
