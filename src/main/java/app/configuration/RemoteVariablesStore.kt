/*
 * Holds two app variables that start from injected defaults and are updated from each
 * configuration emitted by the repository, with updates applied on the Android main thread. Each
 * property sits behind a vetoable delegate that logs every incoming value before deciding whether
 * to keep it.
 */
package app.configuration

import app.rental.config.RemoteAppVariables
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import kotlin.properties.Delegates

class RemoteVariablesStore(
    private val defaultHubProximityCheck: RemoteAppVariables.ProximityCheck?,
    private val defaultCheckoutLocationAccuracy: RemoteAppVariables.CheckOutLocationAccuracy?,
    configurationRepository: ConfigurationRepository
) {

    // A remote value is only taken when it is set and a default was provided
    var checkoutLocationAccuracy: RemoteAppVariables.CheckOutLocationAccuracy? by Delegates.vetoable(defaultCheckoutLocationAccuracy) { _, _, newValue ->
        Timber.d("Overridden checkout location accuracy: $newValue")
        // With a null default, every remote value is rejected and the property stays null; a null
        // remote value leaves the last accepted value in place.
        newValue != null && defaultCheckoutLocationAccuracy != null
    }

    var hubProximityCheck: RemoteAppVariables.ProximityCheck? by Delegates.vetoable(defaultHubProximityCheck){ _, _, newValue ->
        Timber.d("Overridden hub proximity setup: $newValue")
        newValue != null && defaultHubProximityCheck != null
    }


    init {
        observeConfiguration(configurationRepository)
    }

    private fun observeConfiguration(configurationRepository: ConfigurationRepository){
        // Only successfully parsed configurations arrive here, so a parse failure leaves both
        // values as they were.
        configurationRepository.configuration
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                checkoutLocationAccuracy = it.appVariables?.checkOutLocationAccuracySetup
                hubProximityCheck = it.appVariables?.proximityCheck
            }
    }

}
