/*
 * Builds a VehicleSelectedController from a vehicle repository, a user session repository and an
 * activity controller. get() resolves the three stored providers on each call and hands the
 * results to newInstance. create and newInstance give static routes to the factory and to the
 * controller.
 */
package com.quavedor.feature.map.rental.views.vehicleselected;

import app.checkout.ActivityController;
import f.c.t0.provider.VehicleRepository;
import com.quavedor.session.UserSessionStateRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VehicleSelectedFactory implements Factory<VehicleSelectedController> {

	/**
	 * The repositoryProvider and clientProvider types also appear in
	 * VehicleSelectedDetailsFactory, so the presenter and the controller can draw on the same
	 * bindings.
	 */
	private final Provider<VehicleRepository> repositoryProvider;
	private final Provider<UserSessionStateRepository> sessionProvider;
	private final Provider<ActivityController> clientProvider;

	public VehicleSelectedFactory(Provider<VehicleRepository> repositoryProvider,
	                              Provider<UserSessionStateRepository> sessionProvider,
	                              Provider<ActivityController> clientProvider) {
		this.repositoryProvider = repositoryProvider;
		this.sessionProvider = sessionProvider;
		this.clientProvider = clientProvider;
	}

	public static VehicleSelectedFactory create(Provider<VehicleRepository> repositoryProvider,
	                                            Provider<UserSessionStateRepository> sessionProvider,
	                                            Provider<ActivityController> clientProvider) {
		return new VehicleSelectedFactory(repositoryProvider, sessionProvider, clientProvider);
	}

	public static VehicleSelectedController newInstance(VehicleRepository repository,
	                                                    UserSessionStateRepository session,
	                                                    ActivityController client) {
		// The argument order is repository, session, client and must stay in step with the
		// VehicleSelectedController constructor.
		return new VehicleSelectedController(repository, session, client);
	}

	@Override
	public VehicleSelectedController get() {
		// Each call creates a new controller, and the providers are read in constructor order.
		return newInstance(repositoryProvider.get(), sessionProvider.get(), clientProvider.get());
	}
}
