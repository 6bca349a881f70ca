/*
 * Dagger factory for MapViewModelFactory: get() resolves a map from ViewModel classes to ViewModel
 * providers, and newInstance wraps it in a new MapViewModelFactory.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory<MapViewModelFactory> {

    /**
     * Map values are Providers, so this factory never creates a ViewModel itself; a ViewModel is
     * produced only when an entry's get() is called.
     */
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

    public ViewModelFactoryProvider(
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        this.mapProvider = mapProvider;
    }

    public static ViewModelFactoryProvider create(
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        return new ViewModelFactoryProvider(mapProvider);
    }

    public static MapViewModelFactory newInstance(
            Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        return new MapViewModelFactory(map);
    }

    @Override
    public MapViewModelFactory get() {
        return newInstance(mapProvider.get());
    }
}
