/*
 * Hosts the settings navigation graph under a toolbar whose up button calls onSupportNavigateUp.
 * sessionVerifier.startIfSignedOut runs before any content is set.
 */
package com.quavedor.feature.settings

import android.os.Bundle
import androidx.navigation.findNavController
import app.injection.InjectableActivity
import app.ui.binding.SettingsBinding
import com.quavedor.common.SessionRouter
import com.quavedor.common.nav.setupWithNavControllerWithUpButton
import space.electra.R

class SettingsActivity : InjectableActivity() {

    /**
     * Must be assigned before onCreate runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sessionVerifier: SessionRouter

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SettingsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionVerifier.startIfSignedOut(this)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // Works only after setContentView, because the nav host view must already be in the
        // layout.
        val navController = findNavController(R.id.navHostFragment)
        binding.toolbar.setupWithNavControllerWithUpButton(navController) {
            onSupportNavigateUp()
        }
    }

}
