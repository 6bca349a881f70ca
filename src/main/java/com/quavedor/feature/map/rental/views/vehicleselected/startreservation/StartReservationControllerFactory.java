/*
 * Builds a ReservationPresenter from an activity controller and a ReserveDialogContentFinder.
 * get() resolves both providers on each call and passes them to newInstance, which calls the
 * presenter constructor. The finder itself comes from StartReservationPresenterFactory, so each
 * presenter built here also triggers that factory's chain of dependencies.
 */
package com.quavedor.feature.map.rental.views.vehicleselected.startreservation;

import app.checkout.ActivityController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StartReservationControllerFactory implements Factory<ReservationPresenter> {

	private final Provider<ActivityController> controllerProvider;
	/**
	 * Despite its name, this field supplies the ReserveDialogContentFinder, not a presenter.
	 */
	private final Provider<ReserveDialogContentFinder> presenterProvider;

	public StartReservationControllerFactory(Provider<ActivityController> controllerProvider,
	                                         Provider<ReserveDialogContentFinder> presenterProvider) {
		this.controllerProvider = controllerProvider;
		this.presenterProvider = presenterProvider;
	}

	public static StartReservationControllerFactory create(Provider<ActivityController> controllerProvider,
	                                                       Provider<ReserveDialogContentFinder> presenterProvider) {
		return new StartReservationControllerFactory(controllerProvider, presenterProvider);
	}

	public static ReservationPresenter newInstance(ActivityController controller, ReserveDialogContentFinder finder) {
		return new ReservationPresenter(controller, finder);
	}

	@Override
	public ReservationPresenter get() {
		// A new presenter is built on every call, with the controller resolved before the finder.
		return newInstance(controllerProvider.get(), presenterProvider.get());
	}
}
