package app.core

/**
 * Sign-out hook that the host app supplies when it creates the core graph.
 */
interface SignOutCallback {
    fun onSignOut()
}
