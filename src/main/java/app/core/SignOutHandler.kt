package app.core

import com.quavedor.session.TokenRepository

/**
 * Clears the stored tokens first, then calls the provider for a fresh Clearable list and clears
 * each entry in order.
 */
class SignOutHandler constructor(
    private val tokenRepository: TokenRepository,
    private val clearOnSignOutRepositoryProvider: () -> List<Clearable>
) {
    fun signOut() {
        tokenRepository.clear()

        clearOnSignOutRepositoryProvider().clearAll()
    }
}
