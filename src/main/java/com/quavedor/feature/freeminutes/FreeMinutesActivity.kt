/*
 * Screen hosting the free-minutes navigation graph. It first hands itself to
 * SessionRouter.startIfSignedOut. It then sets the layout and toolbar, and links the toolbar to
 * the nav controller with an up button that calls onSupportNavigateUp.
 */
package com.quavedor.feature.freeminutes

import android.os.Bundle
import androidx.navigation.Navigation
import com.quavedor.common.SessionRouter
import com.quavedor.common.nav.setupWithNavControllerWithUpButton
import app.ui.binding.FreeMinutesBinding
import app.injection.InjectableActivity
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import space.electra.R

class FreeMinutesActivity : InjectableActivity() {

    @Inject
    lateinit var sessionVerifier: SessionRouter

    private val binding by lazy(NONE) { FreeMinutesBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionVerifier.startIfSignedOut(this)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // Looked up after setContentView, because the nav host fragment only exists once the
        // layout is set.
        val navController = Navigation.findNavController(this, R.id.navHostFragment)
        binding.toolbar.setupWithNavControllerWithUpButton(navController) { onSupportNavigateUp() }
    }
}
