/*
 * Gives the secure-screen code a WindowProvider that looks up the window of the fragment's hosting
 * activity each time it is asked.
 */
package com.quavedor.feature.register.emailpassword

import android.view.Window
import com.quavedor.securescreenmanager.WindowProvider

/**
 * Factory class for [WindowProvider] for [EmailPasswordFragment].
 */
object EmailPasswordWindowFactory {
    fun provideWindowProvider(emailPasswordFragment: EmailPasswordFragment): WindowProvider =
        FragmentWindowProvider(emailPasswordFragment)

    private class FragmentWindowProvider(
        private val emailPasswordFragment: EmailPasswordFragment
    ) : WindowProvider {
        // requireActivity throws if the fragment is not attached to an activity at the time of the
        // call.
        override fun getWindow(): Window = emailPasswordFragment.requireActivity().window
    }
}
