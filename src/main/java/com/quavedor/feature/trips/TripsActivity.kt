package com.quavedor.feature.trips

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commitNow
import androidx.navigation.fragment.NavHostFragment
import app.injection.InjectableActivity
import com.quavedor.common.SessionRouter
import com.quavedor.feature.main.MainActivity
import space.electra.R

/**
 * Hosts the trips graph: the list, or one trip's details when started with
 * [LaunchableScreens.TripDetails]. Up from the first screen goes to the parent intent it was
 * started with, else to the main screen.
 */
class TripsActivity : InjectableActivity() {

    lateinit var sessionVerifier: SessionRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionVerifier.startIfSignedOut(this)
        setContentView(R.layout.activity_fragment_holder_without_toolbar)
        // After recreation the fragment manager restores the host with its back stack.
        if (savedInstanceState == null) {
            val host = NavHostFragment()
            supportFragmentManager.commitNow {
                replace(R.id.fragmentContainer, host)
                setPrimaryNavigationFragment(host)
            }
            val screen = TripsActivityArgs.fromBundle(intent.extras ?: Bundle()).screen
            val graph = host.navController.navInflater.inflate(R.navigation.trips_navigation_graph)
            if (screen is LaunchableScreens.TripDetails) {
                graph.startDestination = R.id.tripDetailsFragment
                host.navController.setGraph(graph, TripsFragmentDirections.toDetails(screen.trip).arguments)
            } else {
                host.navController.graph = graph
            }
        }
    }

    override fun getSupportParentActivityIntent(): Intent? =
        intent.getParcelableExtra(KEY_PARENT_INTENT) ?: MainActivity.createLaunchIntent(this)

    companion object {
        private const val KEY_PARENT_INTENT = "key:parent_intent"

        fun start(context: Context, screen: LaunchableScreens, parentIntent: Intent) {
            context.startActivity(
                Intent(context, TripsActivity::class.java)
                    .putExtras(TripsActivityArgs(screen).toBundle())
                    .putExtra(KEY_PARENT_INTENT, parentIntent)
            )
        }
    }
}
