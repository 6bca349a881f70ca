/*
 * ViewModel factory that looks up the exact requested class in an injected map of providers and
 * returns the instance that provider gives.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class MapViewModelFactory(
        private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Exact-key lookup: a subclass that is not registered under its own class finds no
        // provider.
        val creator: Provider<out ViewModel>? = this.viewModels[modelClass]
        return creator?.get() as T
    }
}
