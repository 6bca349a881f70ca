package com.quavedor.feature.settings

/**
 * Provides the [SettingsFragmentBinder] for the settings screen.
 */
abstract class SettingsScreenProvider {
  companion object {
    @JvmStatic
    fun create(): SettingsFragmentBinder {
      // Every call returns a new PaymentMethodBinder; nothing is cached.
      return PaymentMethodBinder()
    }
  }
}
