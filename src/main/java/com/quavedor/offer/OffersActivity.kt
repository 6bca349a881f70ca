/*
 * Hosts the offers navigation graph in navHostFragment, with the toolbar as the action bar.
 * onCreate first hands the activity to sessionVerifier.startIfSignedOut, then sets the content,
 * installs the toolbar and wires its up button to onSupportNavigateUp.
 */
package com.quavedor.offer

import android.content.Context
import android.os.Bundle
import androidx.navigation.findNavController
import app.injection.InjectableActivity
import com.quavedor.common.SessionRouter
import com.quavedor.common.nav.setupWithNavControllerWithUpButton
import com.quavedor.offer.v.ActivityOffersBinding
import org.jetbrains.anko.startActivity

class OffersActivity : InjectableActivity() {
    companion object {
        fun launch(context: Context) {
            context.startActivity<OffersActivity>()
        }
    }
    /**
     * Must be set before onCreate runs. Reading it while unset throws.
     */
    lateinit var sessionVerifier: SessionRouter

    /**
     * Created without synchronisation and inflated the first time it is used in onCreate.
     */
    private val binding: ActivityOffersBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOffersBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs before the content view is set, and onCreate still carries on afterwards.
        sessionVerifier.startIfSignedOut(this)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        binding.toolbar.apply {
            setupWithNavControllerWithUpButton(findNavController(R.id.navHostFragment)) {
                onSupportNavigateUp()
            }
        }
    }
}
