/*
 * Adapts GMSLocationEngineFactory to the GMSLocationEngineFactory2 interface by forwarding create
 * to newEngine with the same three arguments. The static create wraps one adapter in an
 * InstanceFactory, so each get() on the returned Provider gives that same adapter.
 */
package com.quavedor.location.gms;

import android.app.Activity;
import android.location.Location;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GMSLocationEngineModule implements GMSLocationEngineFactory2 {

    private final GMSLocationEngineFactory factory;

    /**
     * Package-private, so code outside this package gets an adapter only through the static
     * create.
     */
    GMSLocationEngineModule(GMSLocationEngineFactory factory) {
        this.factory = factory;
    }

    public static Provider<GMSLocationEngineFactory2> create(GMSLocationEngineFactory factory) {
        return InstanceFactory.create(new GMSLocationEngineModule(factory));
    }

    @Override
    public GMSLocationEngine create(
            Activity activity,
            Function1<? super Location, Unit> onLocation,
            Function1<? super Boolean, Unit> onSettingResolved
    ) {
        return this.factory.newEngine(activity, onLocation, onSettingResolved);
    }
}
