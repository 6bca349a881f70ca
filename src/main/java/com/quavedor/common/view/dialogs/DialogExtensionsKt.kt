/*
 * Two guarded ways to show a DialogFragment under a tag: one skips when the tag is already taken,
 * the other replaces whatever holds it.
 */
package com.quavedor.common.view.dialogs

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.showIfNotPresent(fragmentManager: FragmentManager, tag: String) {
    // Both checks are needed because committing after either state is saved throws, so the call is
    // silently dropped instead.
    if (!isStateSaved && !fragmentManager.isStateSaved) {
        if (fragmentManager.findFragmentByTag(tag) == null)
            show(fragmentManager, tag)
    }
}

fun DialogFragment.showOnce(fragmentManager: FragmentManager, tag: String) {
    if (!isStateSaved && !fragmentManager.isStateSaved) {
        val old = fragmentManager.findFragmentByTag(tag)
        val transaction = fragmentManager.beginTransaction()
        // Removing and adding in one transaction swaps an existing fragment under this tag for
        // this dialog in a single commit.
        if (old != null) transaction.remove(old)
        transaction.add(this, tag)
        transaction.commit()
    }
}
