package app.core

/**
 * SignOutHandler calls clear on every instance in the list it receives on sign-out.
 */
interface Clearable {
    /**
     * Clear this repository
     */
    fun clear()
}
