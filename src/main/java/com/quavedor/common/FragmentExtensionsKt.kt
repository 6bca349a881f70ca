/*
 * Extension helpers that let a fragment replace what is shown in a container of its parent
 * fragment manager, and show snackbars on its own view. Each navigation helper builds one
 * transaction and commits it. Only the back-stack variant checks saved state first, and the two
 * slide variants apply transitions from FragmentTransitionsKt before replacing. The snackbar
 * helpers return null while the fragment has no view; otherwise they hand that view to
 * KeyboardUtils and return its snackbar. The top-level functions forward to the extension forms
 * for callers that pass the fragment in.
 */
package com.quavedor.common

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.snackbar.Snackbar

val Fragment.supportActivity: AppCompatActivity?
    get() = activity as? AppCompatActivity

fun Fragment.goToFragmentAndAddToBackStack(
    fragmentViewId: Int,
    fragment: Fragment
) {
    val previousFragment = parentFragmentManager.findFragmentById(fragmentViewId)

    // A commit after state has been saved throws IllegalStateException. So if the container's
    // current fragment or the new one has saved its state, the call does nothing.
    val shouldNotPushNewFragment = (previousFragment != null && previousFragment.isStateSaved) || fragment.isStateSaved

    if (shouldNotPushNewFragment) {
        return
    }

    parentFragmentManager.beginTransaction().apply {
        replace(fragmentViewId, fragment)
        addToBackStack(null)
        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
    }.commit()
}

fun Fragment.replaceFragmentWithSlideLeftRightAnim(
    fragmentViewId: Int,
    fragment: Fragment
) {
    parentFragmentManager.beginTransaction().apply {
        applySlideLeftRightTransition()
        replace(fragmentViewId, fragment)
    }.commit()
}

fun Fragment.replaceFragmentWithSlideRightLeftAnim(
    fragmentViewId: Int,
    fragment: Fragment
) {
    parentFragmentManager.beginTransaction().apply {
        applySlideRightLeftTransition()
        replace(fragmentViewId, fragment)
    }.commit()
}

fun Fragment.showSnackbar(
    @StringRes resId: Int,
    duration: Int,
    actionBlock: (Snackbar.() -> Unit)? = null
): Snackbar? {
    // The view is null before onCreateView and after onDestroyView, so in those windows the caller
    // gets null instead of a snackbar.
    val fragmentView = view ?: return null
    return KeyboardUtils.showSnackbar(fragmentView, resId, duration, actionBlock)
}

fun Fragment.showSnackbarIndefinite(
    @StringRes resId: Int,
    actionBlock: (Snackbar.() -> Unit)? = null
): Snackbar? {
    val fragmentView = view ?: return null
    return KeyboardUtils.showSnackbarIndefinite(fragmentView, resId, actionBlock)
}

fun Fragment.showSnackbarIndefinite(
    string: String,
    actionBlock: (Snackbar.() -> Unit)?
): Snackbar? {
    val fragmentView = view ?: return null
    return KeyboardUtils.showSnackbarIndefiniteWithText(fragmentView, string, actionBlock = actionBlock)
}

@JvmName("showSnackbarOn")
fun showSnackbar(
    fragment: Fragment,
    @StringRes resId: Int,
    duration: Int = Snackbar.LENGTH_LONG,
    actionBlock: (Snackbar.() -> Unit)? = null
): Snackbar? = fragment.showSnackbar(resId, duration, actionBlock)

/** The function form of [showSnackbarIndefinite] with a text (the paged lists' retry and refresh prompts). */
fun showSnackbarIndefiniteWithText(fragment: Fragment, string: String, actionBlock: (Snackbar.() -> Unit)?): Snackbar? =
    fragment.showSnackbarIndefinite(string, actionBlock)
