/*
 * Builds a VehicleSelectedPresenter from six dependencies. The constructor stores one Provider per
 * dependency, and get() resolves all six and passes them to newInstance, which calls the presenter
 * constructor. create mirrors the constructor so a component can get the factory through a static
 * call. newInstance lets callers build a presenter directly from objects they have already
 * resolved, with no providers involved.
 */
package com.quavedor.feature.map.rental.views.vehicleselected;

import app.checkout.ActivityController;
import f.c.t0.provider.VehicleRepository;
import app.geocode.ReverseGeocoder;
import com.quavedor.feature.map.rental.view.PricingProvider;
import com.quavedor.feature.map.rental.status.RouteRepository;
import com.quavedor.location.LocationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VehicleSelectedDetailsFactory implements Factory<VehicleSelectedPresenter> {

	/**
	 * Each field's name differs from the type it supplies; the code goes by the Provider's type
	 * parameter, so rentalProvider yields the ReverseGeocoder.
	 */
	private final Provider<ReverseGeocoder> rentalProvider;
	private final Provider<LocationRepository> locationProvider;
	private final Provider<ActivityController> clientProvider;
	private final Provider<RouteRepository> mapStateProvider;
	private final Provider<PricingProvider> mapConfigProvider;
	private final Provider<VehicleRepository> repositoryProvider;

	public VehicleSelectedDetailsFactory(Provider<ReverseGeocoder> rentalProvider,
	                                     Provider<LocationRepository> locationProvider,
	                                     Provider<ActivityController> clientProvider,
	                                     Provider<RouteRepository> mapStateProvider,
	                                     Provider<PricingProvider> mapConfigProvider,
	                                     Provider<VehicleRepository> repositoryProvider) {
		this.rentalProvider = rentalProvider;
		this.locationProvider = locationProvider;
		this.clientProvider = clientProvider;
		this.mapStateProvider = mapStateProvider;
		this.mapConfigProvider = mapConfigProvider;
		this.repositoryProvider = repositoryProvider;
	}

	public static VehicleSelectedDetailsFactory create(Provider<ReverseGeocoder> rentalProvider,
	                                                   Provider<LocationRepository> locationProvider,
	                                                   Provider<ActivityController> clientProvider,
	                                                   Provider<RouteRepository> mapStateProvider,
	                                                   Provider<PricingProvider> mapConfigProvider,
	                                                   Provider<VehicleRepository> repositoryProvider) {
		// The arguments pass straight through in the same six-slot order as the constructor.
		return new VehicleSelectedDetailsFactory(rentalProvider, locationProvider, clientProvider, mapStateProvider,
				mapConfigProvider, repositoryProvider);
	}

	public static VehicleSelectedPresenter newInstance(ReverseGeocoder rental, LocationRepository location,
	                                                   ActivityController client, RouteRepository mapState,
	                                                   PricingProvider mapConfig, VehicleRepository repository) {
		// The parameter order must match the VehicleSelectedPresenter constructor exactly, because
		// get() depends on this method to place each resolved dependency.
		return new VehicleSelectedPresenter(rental, location, client, mapState, mapConfig, repository);
	}

	@Override
	public VehicleSelectedPresenter get() {
		// Every call resolves all six providers again and builds a new presenter, so the factory
		// itself caches nothing. Whether the dependencies are shared between presenters depends on
		// how each Provider is scoped.
		return newInstance(rentalProvider.get(), locationProvider.get(), clientProvider.get(), mapStateProvider.get(),
				mapConfigProvider.get(), repositoryProvider.get());
	}
}
