/*
 * Wraps a location settings check in an RxJava Maybe that emits only when the user can fix the
 * settings. The request is built with isLocationRequired = true, and SettingsChecker turns the
 * Play services result into a LocationResolution, which the callback maps onto the emitter.
 */
package com.quavedor.location.gms

import android.content.Context
import app.core.logging.debugRemote
import app.core.logging.errorRemoteWithThrowable
import com.quavedor.location.AndroidLocationResolvableException
import com.quavedor.location.LocationResolution
import com.quavedor.location.ResolvableErrorSource
import com.google.android.gms.location.LocationServices
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import timber.log.Timber

/**
 * Source for location changes that are resolvable
 *
 * Queries the location settings API of the device on each subscription to check if there is a problem
 * with the device location settings.
 */
class LocationSettingsResolver(private val context: Context) : ResolvableErrorSource {
    /**
     * The getter returns a new deferred Maybe on each access, and nothing queries the device until
     * someone subscribes.
     */
    override val resolvableErrors: Maybe<AndroidLocationResolvableException>
        get() = Maybe.create(object : MaybeOnSubscribe<AndroidLocationResolvableException> {
            override fun subscribe(emitter: MaybeEmitter<AndroidLocationResolvableException>) {
                Timber.tag("Location").debugRemote("Location settings check requested")
                // Each subscription builds its own SettingsChecker from the context's settings
                // client, and the callback arrives asynchronously once the Play services task
                // finishes.
                SettingsChecker(LocationServices.getSettingsClient(context))
                        .checkSettings(GMSLocationEngine.buildLocationSettingsRequest(isLocationRequired = true)) {
                            when {
                                // If the subscriber disposed before the result arrived, the result
                                // is dropped and the emitter is left untouched.
                                emitter.isDisposed -> Unit
                                it is LocationResolution.Resolvable -> {
                                    Timber.tag("Location").debugRemote("Location settings change resolvable")
                                    emitter.onSuccess(it.resolvableApiException)
                                }
                                // Unresolvable and Satisfied both complete empty, so downstream
                                // gets a value only when a resolution can be started.
                                it is LocationResolution.Unresolvable -> {
                                    Timber.tag("Location").errorRemoteWithThrowable(it.exception, "Location settings change isn't possible")
                                    emitter.onComplete()
                                }
                                it is LocationResolution.Satisfied -> {
                                    Timber.tag("Location").debugRemote("Location settings change not needed")
                                    emitter.onComplete()
                                }
                            }
                        }
            }
        })

}
