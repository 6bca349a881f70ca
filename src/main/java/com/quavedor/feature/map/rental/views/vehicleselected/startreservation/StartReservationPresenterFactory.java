/*
 * Builds a ReserveDialogContentFinder from six dependencies: the user session, the dialog content
 * helper, a rental system store, a language provider, a base configuration and the profile
 * repository. It is the middle link of the reservation chain. StartReservationHelperFactory
 * supplies the helper from a Context, and the finder built here becomes the second argument of
 * ReservationPresenter in StartReservationControllerFactory. get() resolves every provider again
 * on each call, so building one ReservationPresenter through these factories resolves a new finder
 * and, unless a provider is scoped, a new helper.
 */
package com.quavedor.feature.map.rental.views.vehicleselected.startreservation;

import app.core.LanguageProvider;
import app.config.map.BaseConfig;
import app.profile.ProfileRepository;
import app.di.location.RentalSystemStore;
import com.quavedor.session.UserSessionStateRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StartReservationPresenterFactory implements Factory<ReserveDialogContentFinder> {

	private final Provider<UserSessionStateRepository> sessionProvider;
	/**
	 * Supplies the ReserveButtonDialogContentProvider that StartReservationHelperFactory can
	 * create.
	 */
	private final Provider<ReserveButtonDialogContentProvider> helperProvider;
	private final Provider<RentalSystemStore> vehicleProvider;
	/**
	 * The field names here do not match the types they supply: busProvider yields the
	 * LanguageProvider, pricingProvider the BaseConfig and vehicleProvider the RentalSystemStore.
	 */
	private final Provider<LanguageProvider> busProvider;
	private final Provider<BaseConfig> pricingProvider;
	private final Provider<ProfileRepository> repositoryProvider;

	public StartReservationPresenterFactory(Provider<UserSessionStateRepository> sessionProvider,
	                                        Provider<ReserveButtonDialogContentProvider> helperProvider,
	                                        Provider<RentalSystemStore> vehicleProvider,
	                                        Provider<LanguageProvider> busProvider,
	                                        Provider<BaseConfig> pricingProvider,
	                                        Provider<ProfileRepository> repositoryProvider) {
		this.sessionProvider = sessionProvider;
		this.helperProvider = helperProvider;
		this.vehicleProvider = vehicleProvider;
		this.busProvider = busProvider;
		this.pricingProvider = pricingProvider;
		this.repositoryProvider = repositoryProvider;
	}

	public static StartReservationPresenterFactory create(Provider<UserSessionStateRepository> sessionProvider,
	                                                      Provider<ReserveButtonDialogContentProvider> helperProvider,
	                                                      Provider<RentalSystemStore> vehicleProvider,
	                                                      Provider<LanguageProvider> busProvider,
	                                                      Provider<BaseConfig> pricingProvider,
	                                                      Provider<ProfileRepository> repositoryProvider) {
		return new StartReservationPresenterFactory(sessionProvider, helperProvider, vehicleProvider, busProvider,
				pricingProvider, repositoryProvider);
	}

	public static ReserveDialogContentFinder newInstance(UserSessionStateRepository session,
	                                                     ReserveButtonDialogContentProvider helper,
	                                                     RentalSystemStore vehicle, LanguageProvider bus,
	                                                     BaseConfig pricing, ProfileRepository repository) {
		// The arguments go to ReserveDialogContentFinder in constructor order: session, helper,
		// store, language, config, profile. Reordering them here without changing the constructor
		// would hand the wrong object to a slot.
		return new ReserveDialogContentFinder(session, helper, vehicle, bus, pricing, repository);
	}

	@Override
	public ReserveDialogContentFinder get() {
		// All six providers are resolved on every call. No result is cached.
		return newInstance(sessionProvider.get(), helperProvider.get(), vehicleProvider.get(), busProvider.get(),
				pricingProvider.get(), repositoryProvider.get());
	}
}
