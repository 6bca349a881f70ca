/*
 * Exposes a ViewModelProvider.Factory from any type implementing this interface.
 */
package com.quavedor.common

import androidx.lifecycle.ViewModelProvider

interface ViewModelFactoryProvider {

    val viewModelFactory: ViewModelProvider.Factory
}
