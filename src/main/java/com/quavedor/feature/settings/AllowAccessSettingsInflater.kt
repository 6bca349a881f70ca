/*
 * Wraps the generated binding's inflate call as a function object, so callers can pass it wherever
 * an inflater function is expected.
 */
package com.quavedor.feature.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.AllowAccessSettingsBinding

internal object AllowAccessSettingsInflater : (LayoutInflater, ViewGroup) -> AllowAccessSettingsBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): AllowAccessSettingsBinding =
        AllowAccessSettingsBinding.inflate(inflater, parent)
}
