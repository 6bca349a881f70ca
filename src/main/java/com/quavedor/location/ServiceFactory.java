/*
 * Converts a GMSLocationEngineFactory2 into a LocationEngineFactory through
 * LocationModule.INSTANCE.createFactory, throwing NullPointerException on a null result. It holds
 * no state.
 */
package com.quavedor.location;

import com.quavedor.location.gms.GMSLocationEngineFactory2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory {
    public static LocationEngineFactory provideService(GMSLocationEngineFactory2 gMSLocationEngineFactory) {
        return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.createFactory(gMSLocationEngineFactory));
    }
}
