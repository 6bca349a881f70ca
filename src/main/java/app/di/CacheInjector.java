/*
 * Writes the given repository directly into the fragment's distanceUnitRepository field,
 * overwriting any earlier value.
 */
package app.di;

public final class CacheInjector {

    public static void injectCache(final DistanceUnitDialogFragment instance,
                                   final DistanceUnitRepository cache) {
        instance.distanceUnitRepository = cache;
    }
}
