/*
 * Builds and holds the application's object graph: initialize turns modules and parent components
 * into a chain of javax.inject.Provider fields, and the private methods below read from those
 * fields and components to fill in the App instance and build a launch Intent. Each binding is
 * wrapped as DoubleCheck (one instance, created lazily under a lock), SingleCheck (cached,
 * unsynchronized) or left as a bare factory (a new object on every get()). Java passes a provider
 * field's current value to each factory call, so every field a factory reads must be set before
 * that factory is created. Fields that injectApplication calls get() on must likewise be set
 * before it runs.
 */
package com.quavedor.application;

import android.content.Context;
import android.content.Intent;

import com.quavedor.common.StaticMapUrlBuilder;
import com.quavedor.common.StaticMapUrlBuilder_Factory;
import com.quavedor.common.ThemeColors;
import com.quavedor.common.ThemeColors_Factory;
import com.quavedor.common.model.SwitchTag;

import base.core.rental.core.RentalFeatureToggles_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.List;
import java.util.Set;

import javax.inject.Provider;

/**
 * Component implementation that keeps one Provider field per binding, so a binding shared by
 * several consumers is wired once and reached through the same field everywhere.
 */
public final class AppComponentImpl implements AppComponent {
	private Provider<base.core.data.rental.RentalRemoteDataSource> rentalRemoteDataSourceProvider;
	private Provider<com.quavedor.register.core.data.AddressErrorMapper> addressErrorMapperProvider;
	private Provider<base.core.data.user.UserRepository> userRepositoryProvider;
	private Provider<com.quavedor.common.error.provider.ErrorHandler> errorHandlerProvider;
	private Provider<com.quavedor.register.core.data.CredentialsErrorMapper> credentialsErrorMapperProvider;
	private Provider<Context> contextProvider;
	private Provider<com.quavedor.common.error.provider.ErrorPresenter> errorPresenterProvider;
	private Provider<com.quavedor.register.core.data.RegistrationLocationSource> registrationLocationSourceProvider;
	private Provider<base.core.AppEnvironment> appEnvironmentProvider;
	private Provider<base.core.rental.core.RentalHistoryStore> rentalHistoryStoreProvider;
	private Provider<com.quavedor.register.core.data.RegistrationRepository> registrationRepositoryProvider;
	/**
	 * Rental-state preferences; kept apart from configurationPreferencesProvider, which has the
	 * same RxSharedPreferences type but comes from a different PreferencesModule method.
	 */
	private Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> rentalPreferencesProvider;
	private Provider<com.quavedor.stripe.PaymentMethodCreator> paymentMethodCreatorProvider;
	private Provider<ApplicationHook> applicationHookProvider;
	private Provider<base.core.data.rental.RentalStateSerializer> rentalStateSerializerProvider;
	private Provider<base.core.wallet.WalletBalanceSource> walletBalanceSourceProvider;
	private Provider<com.quavedor.common.error.ErrorTracker> errorTrackerProvider;
	private Provider<base.core.data.rental.RentalStateStore> rentalStateStoreProvider;
	private Provider<base.core.data.payment.PaymentApi> paymentApiProvider;
	private Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> configurationPreferencesProvider;
	private Provider<base.core.data.settings.SettingsRepository> settingsRepositoryProvider;
	/**
	 * Gson-backed serializer for a set of Integer ids, handed to ConfigurationStore together with
	 * the configuration preferences.
	 */
	private Provider<com.quavedor.common.preferences.GsonCollectionSerializer<Integer, Set<Integer>>> idSetSerializerProvider;
	private Provider<com.quavedor.feature.freeminutes.DynamicLinkProvider> dynamicLinkProviderProvider;
	private Provider<base.core.data.configuration.ConfigurationStore> configurationStoreProvider;
	private Provider<com.quavedor.feature.payment.invoice.requiringauth.InvoiceAuthenticateApi> invoiceAuthenticateApiProvider;
	private Provider<base.core.rental.core.RentalFeatureToggles> rentalFeatureTogglesProvider;
	private Provider<base.core.pricing.PricingRepository> pricingRepositoryProvider;
	private Provider<com.quavedor.session.UserSessionStore> userSessionStoreProvider;
	private Provider<com.quavedor.appreview.AppReviewController> appReviewControllerProvider;
	private Provider<base.core.data.support.SupportApi> supportApiProvider;
	private Provider<app.rental2.RentalRepository> rentalRepositoryProvider;
	/**
	 * Switch tags come from AppModule using remote config. The provider is double-checked, so the
	 * list is computed once and then reused.
	 */
	private Provider<List<SwitchTag>> switchTagsProvider;
	private Provider<base.core.rental.core.RentalNotificationScheduler> rentalNotificationSchedulerProvider;
	private Provider<ThemeColors> themeColorsProvider;
	private Provider<base.core.config.RemoteConfig> remoteConfigProvider;
	private Provider<base.core.data.vehicle.VehicleApi> vehicleApiProvider;
	private Provider<StaticMapUrlBuilder> staticMapUrlBuilderProvider;
	private Provider<app.config.map.MapboxSetup> mapboxSetupProvider;
	private Provider<base.core.data.vehicle.VehicleMapper> vehicleMapperProvider;
	private Provider<com.quavedor.data.rentals.RentalsApi> rentalsApiProvider;
	private Provider<f.c.t0.provider.VehicleRepository> vehicleRepositoryProvider;
	private Provider<base.core.ForegroundTracker> foregroundTrackerProvider;
	private Provider<com.quavedor.feature.map.rental.views.vehicleselected.startreservation.ReserveButtonDialogContentProvider> reserveButtonDialogContentProviderProvider;
	private Provider<com.quavedor.feature.settings.SignOutCoordinator> signOutCoordinatorProvider;
	private Provider<com.quavedor.feature.map.rental.views.vehicleselected.startreservation.StartReservationUseCase> startReservationUseCaseProvider;
	private Provider<base.core.integrations.IntegrationService> integrationServiceProvider;
	private Provider<com.quavedor.common.ConnectivityMonitor> connectivityMonitorProvider;
	private Provider<base.core.data.configuration.FeatureFlags> featureFlagsProvider;
	private Provider<base.core.data.profile.ProfileApi> profileApiProvider;
	private Provider<base.core.config.ConfigDefaults> configDefaultsProvider;
	/**
	 * A second Retrofit obtained from coreComponent. Only the upload API is built on it; every
	 * other API here uses retrofitProvider.
	 */
	private Provider<retrofit2.Retrofit> uploadRetrofitProvider;
	private Provider<base.core.persistence.LocalDatabase> localDatabaseProvider;
	private Provider<com.quavedor.feature.map.BooleanStateStore> booleanStateStoreProvider;
	private Provider<base.core.data.upload.UploadApi> uploadApiProvider;
	private Provider<base.core.data.geo.LocationPermissionState> locationPermissionStateProvider;
	private Provider<app.incentives.IncentivesApi> incentivesApiProvider;
	private Provider<base.core.data.areas.AreasApi> areasApiProvider;
	/**
	 * Bare TimingModule factories back this field and refreshIntervalProvider, so each get() asks
	 * the module again rather than returning a cached Long.
	 */
	private Provider<Long> pollingIntervalProvider;
	private Provider<base.core.data.map.MapRepository> mapRepositoryProvider;
	private Provider<com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedController> vehicleSelectedControllerProvider;
	private Provider<Long> refreshIntervalProvider;
	/**
	 * Clock used for time lookups; ContractsViewModel receives it.
	 */
	private Provider<org.threeten.bp.Clock> timeProvider;
	private Provider<com.quavedor.feature.map.layers.vehicles.VehicleLayerController> vehicleLayerControllerProvider;
	private Provider<base.core.data.service.ServiceApi> serviceApiProvider;
	private Provider<app.configuration.ConfigurationRepository> configurationRepositoryProvider;
	private Provider<com.quavedor.feature.map.layers.vehicles.VehicleMarkerRenderer> vehicleMarkerRendererProvider;
	private Provider<base.core.data.stations.StationsRepository> stationsRepositoryProvider;
	private Provider<com.quavedor.feature.map.overlay.OverlayController> overlayControllerProvider;
	private Provider<com.quavedor.feature.register.verification.VerificationComponent.Factory> verificationComponentFactoryProvider;
	private Provider<com.quavedor.offer.OffersApi> offersApiProvider;
	private Provider<com.quavedor.feature.map.MapCameraState> mapCameraStateProvider;
	private Provider<com.quavedor.location.LocationRepository> locationRepositoryProvider;
	private Provider<base.core.data.parking.ParkingRepository> parkingRepositoryProvider;
	private Provider<base.core.data.geo.UserLocationRepository> userLocationRepositoryProvider;
	private Provider<com.quavedor.feature.map.layers.vehicles.VehicleClusterController> vehicleClusterControllerProvider;
	private Provider<com.quavedor.offer.OfferRepository> offerRepositoryProvider;
	private Provider<com.quavedor.feature.map.layers.vehicles.ClusterLayer> clusterLayerProvider;

	/**
	 * Assigns the provider fields in dependency order: a binding appears only after the fields it
	 * reads within this method have been assigned. Components such as walletComponent and
	 * coreComponent are wrapped as providers, and modules are passed into their factories. Nothing
	 * is instantiated here; objects are created only when a provider's get() is first called.
	 */
	private void initialize(base.core.data.ApiModule apiModule, base.core.data.ServiceApiModule serviceApiModule,
			AppModule appModule, MapModule mapModule, base.core.data.PreferencesModule preferencesModule,
			base.core.data.InvoiceModule invoiceModule, TimingModule timingModule,
			com.quavedor.feature.map.layers.vehicles.VehicleLayerModule vehicleLayerModule,
			base.core.data.parking.ParkingModule parkingModule, app.core.CoreComponent coreComponent,
			base.core.integrations.IntegrationsComponent integrationsComponent,
			base.core.wallet.WalletComponent walletComponent,
			app.payment.inject.PaymentsProviderComponent paymentsProviderComponent,
			com.quavedor.appreview.AppReviewEntryPoint appReviewEntryPoint,
			com.quavedor.common.error.ErrorTrackerComponent errorTrackerComponent,
			base.core.pricing.PricingComponent pricingComponent,
			com.quavedor.location.LocationComponent2 locationComponent, App app) {
		// Assigned first because the user-location, rental, map-layer and parking bindings below
		// all read this field.
		locationRepositoryProvider = new LocationProvider(locationComponent);
		// DoubleCheck makes UserLocationRepository a lazily created singleton that is safe to
		// create from several threads. The offer, reservation, overlay, parking and registration
		// bindings all share this one instance.
		userLocationRepositoryProvider = DoubleCheck.provider(base.core.data.geo.UserLocationRepository_Factory.create(
				configurationRepositoryProvider, locationRepositoryProvider, userRepositoryProvider));
		// Left unscoped, so each get() builds a new OfferRepository. FlexibleOfferViewModel and
		// CouponSelectionViewModel therefore each receive their own repository, although both
		// share the same UserLocationRepository singleton.
		offerRepositoryProvider = com.quavedor.offer.OfferRepository_Factory.create(userLocationRepositoryProvider,
				userRepositoryProvider);
		flexibleOfferViewModelProvider = com.quavedor.offer.flexibleoffer.FlexibleOfferViewModel_Factory.create(
				userRepositoryProvider, offersApiProvider, offerRepositoryProvider);
		// Adapts walletComponent as a Provider so that wallet types can be passed to factories
		// like any local binding.
		walletRepositoryProvider = new WalletRepositoryProvider(walletComponent);
		// SingleCheck caches the first WalletCache but does not lock. Two threads calling get() at
		// the same moment may each build one, while later calls all see the stored instance.
		walletCacheProvider = SingleCheck.provider(base.core.wallet.WalletCache_Factory.create());
		// The use case is unscoped, so a new one is built for each booking view model. Every copy
		// reads the same cached WalletCache.
		offerBookingUseCaseProvider = com.quavedor.offer.flexibleoffer.OfferBookingUseCase_Factory.create(
				offersApiProvider, userRepositoryProvider, walletRepositoryProvider, walletCacheProvider);
		offerBookingViewModelProvider = com.quavedor.offer.flexibleoffer.OfferBookingViewModel_Factory.create(
				offerBookingUseCaseProvider);
		// The coupons API is created from the shared Retrofit once and reused by every
		// CouponRepository built below.
		couponsApiProvider = SingleCheck.provider(
				com.quavedor.offer.OfferApiModule_ProvideCouponsApiFactory.create(retrofitProvider));
		couponErrorParserProvider = com.quavedor.offer.flexibleoffer.coupon.CouponErrorParser_Factory.create(gsonProvider);
		// CouponRepository is unscoped. Each CouponViewModel gets a fresh repository, but every
		// repository uses the cached API and a new error parser.
		couponRepositoryProvider = com.quavedor.offer.flexibleoffer.coupon.CouponRepository_Factory.create(
				couponsApiProvider, userRepositoryProvider, couponErrorParserProvider);
		couponViewModelProvider = com.quavedor.offer.flexibleoffer.coupon.CouponViewModel_Factory.create(
				couponRepositoryProvider);
		contractsApiProvider = SingleCheck.provider(
				com.quavedor.offer.OfferApiModule_ProvideContractsApiFactory.create(retrofitProvider));
		// Contracts view model combines the cached contracts API with the clock from timeProvider.
		contractsViewModelProvider = com.quavedor.offer.flexibleoffer.contract.ContractsViewModel_Factory.create(
				contractsApiProvider, timeProvider);
		couponSelectionViewModelProvider = com.quavedor.offer.flexibleoffer.coupon.CouponSelectionViewModel_Factory
				.create(offerRepositoryProvider);
		// ViewModel classes mapped to their providers, backing the ViewModel factory
		MapProviderFactory.Builder viewModelMapBuilder = MapProviderFactory.builder(5);
		viewModelMapBuilder.put(com.quavedor.offer.flexibleoffer.FlexibleOfferViewModel.class,
				flexibleOfferViewModelProvider);
		viewModelMapBuilder.put(com.quavedor.offer.flexibleoffer.OfferBookingViewModel.class,
				offerBookingViewModelProvider);
		viewModelMapBuilder.put(com.quavedor.offer.flexibleoffer.coupon.CouponViewModel.class, couponViewModelProvider);
		viewModelMapBuilder.put(com.quavedor.offer.flexibleoffer.contract.ContractsViewModel.class,
				contractsViewModelProvider);
		viewModelMapBuilder.put(com.quavedor.offer.flexibleoffer.coupon.CouponSelectionViewModel.class,
				couponSelectionViewModelProvider);
		// Produces a Provider of the class-to-provider map, which is the form ViewModelFactory
		// accepts.
		viewModelMapProvider = viewModelMapBuilder.build();
		// The factory itself is a single shared instance. Each view model it serves still comes
		// from an unscoped provider, so every request creates a new view model.
		viewModelFactoryProvider = DoubleCheck.provider(
				base.core.data.viewmodel.ViewModelFactory_Factory.create(viewModelMapProvider));
		// Unscoped, so a new InstallationIdProvider with its own UuidSource is built on each
		// get(). Any persistence of the id has to come from InstallationIdProvider itself rather
		// than from this wiring.
		installationIdProviderProvider = base.core.InstallationIdProvider_Factory
				.create(base.core.UuidSource_Factory.create());
		// Response and error parsers are cached singletons. The event parser on 162 is not cached,
		// so each data-source build gets a new one.
		rentalResponseParserProvider = DoubleCheck.provider(
				base.core.data.rental.RentalResponseParser_Factory.create(gsonProvider));
		rentalErrorParserProvider = DoubleCheck.provider(
				base.core.data.rental.RentalErrorParser_Factory.create(gsonProvider));
		rentalEventParserProvider = base.core.data.rental.RentalEventParser_Factory.create(gsonProvider);
		dateFormatterProvider = new DateFormatterProvider(coreComponent);
		// Rental remote data source assembled once from the shared Retrofit, both cached parsers,
		// fresh status and price mappers, the event parser and the date formatter taken from
		// coreComponent.
		rentalRemoteDataSourceProvider = DoubleCheck.provider(
				base.core.data.ApiModule_ProvideRentalRemoteDataSourceFactory.create(apiModule, retrofitProvider,
						rentalResponseParserProvider, rentalErrorParserProvider,
						base.core.data.rental.RentalStatusMapper_Factory.create(),
						base.core.data.rental.RentalPriceMapper_Factory.create(), rentalEventParserProvider,
						dateFormatterProvider));
		// ErrorPresenter on the next line is built from this provider, so it receives the single
		// cached ErrorHandler.
		errorHandlerProvider = SingleCheck.provider(com.quavedor.common.error.provider.ErrorHandler_Factory.create());
		errorPresenterProvider = SingleCheck.provider(
				com.quavedor.common.error.provider.ErrorPresenter_Factory.create(errorHandlerProvider));
		rentalHistoryStoreProvider = SingleCheck.provider(
				base.core.rental.core.RentalHistoryStore_Factory.create(localDatabaseProvider));
		// Must be assigned before rentalStateStoreProvider, which reads it together with the
		// serializer on 178.
		rentalPreferencesProvider = DoubleCheck.provider(
				base.core.data.PreferencesModule_ProvideRentalPreferencesFactory.create(preferencesModule,
						contextProvider));
		rentalStateSerializerProvider = SingleCheck.provider(
				base.core.data.rental.RentalStateSerializer_Factory.create(gsonProvider));
		rentalStateStoreProvider = DoubleCheck.provider(base.core.data.rental.RentalStateStore_Factory.create(
				rentalPreferencesProvider, rentalStateSerializerProvider));
		// Same PreferencesModule and context as the rental preferences, but a different provision
		// method, so the two stores work on separate preference objects.
		configurationPreferencesProvider = DoubleCheck.provider(
				base.core.data.PreferencesModule_ProvideConfigurationPreferencesFactory.create(preferencesModule,
						contextProvider));
		idSetSerializerProvider = base.core.data.PreferencesModule_ProvideIdSetSerializerFactory.create(
				preferencesModule, gsonProvider);
		// Cached configuration store combining configuration repository, configuration
		// preferences, id-set serializer and map repository. It must exist before the rental
		// repository is built on 192.
		configurationStoreProvider = SingleCheck.provider(
				base.core.data.configuration.ConfigurationStore_Factory.create(configurationRepositoryProvider,
						configurationPreferencesProvider, idSetSerializerProvider, mapRepositoryProvider));
		rentalFeatureTogglesProvider = SingleCheck.provider(RentalFeatureToggles_Factory.create(remoteConfigProvider));
		appReviewControllerProvider = new AppReviewControllerProvider(appReviewEntryPoint);
		// Reads fourteen providers: remote config, remote data source, error presenter, session
		// store, history store, user repository, analytics, state store, configuration store,
		// location repository, feature toggles, connectivity monitor, app review controller and
		// configuration repository. Every field set in this method that it reads is assigned
		// above, which is why this line sits after them.
		rentalRepositoryProvider = DoubleCheck.provider(base.core.rental.core.RentalRepository_Factory.create(
				remoteConfigProvider, rentalRemoteDataSourceProvider, errorPresenterProvider,
				userSessionStoreProvider, rentalHistoryStoreProvider, userRepositoryProvider, analyticsProvider,
				rentalStateStoreProvider, configurationStoreProvider, locationRepositoryProvider,
				rentalFeatureTogglesProvider, connectivityMonitorProvider, appReviewControllerProvider,
				configurationRepositoryProvider));
		// Placed after the rental repository because it reads rentalRepositoryProvider. The
		// scheduler and the repository share one instance.
		rentalNotificationSchedulerProvider = DoubleCheck.provider(
				base.core.rental.core.RentalNotificationScheduler_Factory.create(contextProvider,
						rentalRepositoryProvider));
		vehicleApiProvider = DoubleCheck.provider(
				base.core.data.ApiModule_ProvideVehicleApiFactory.create(apiModule, retrofitProvider));
		vehicleMapperProvider = SingleCheck.provider(base.core.data.vehicle.VehicleMapper_Factory.create());
		vehicleRepositoryProvider = DoubleCheck.provider(
				base.core.data.vehicle.VehicleRepository_Factory.create(vehicleApiProvider, vehicleMapperProvider));
		// Unscoped content provider. It is only read by the reservation use case, which is
		// double-checked, so in practice a single instance is created for that use case.
		reserveButtonDialogContentProviderProvider = com.quavedor.feature.map.rental.views.vehicleselected.startreservation.ReserveButtonDialogContentProvider_Factory
				.create(contextProvider);
		// Reservation use case shared app-wide. It combines session, dialog content, user
		// location, environment, remote config and user repository.
		startReservationUseCaseProvider = DoubleCheck.provider(
				com.quavedor.feature.map.rental.views.vehicleselected.startreservation.StartReservationUseCase_Factory
						.create(userSessionStoreProvider, reserveButtonDialogContentProviderProvider,
								userLocationRepositoryProvider, appEnvironmentProvider, remoteConfigProvider,
								userRepositoryProvider));
		// Feature flags derive from remote config plus configuration repository and are computed
		// once. The vehicle cluster controller on 238 reads this field.
		featureFlagsProvider = DoubleCheck.provider(AppModule_ProvideFeatureFlagsFactory.create(appModule,
				remoteConfigProvider, configurationRepositoryProvider));
		configDefaultsProvider = DoubleCheck.provider(AppModule_ProvideConfigDefaultsFactory.create(appModule));
		booleanStateStoreProvider = DoubleCheck.provider(com.quavedor.feature.map.BooleanStateStore_Factory.create());
		// Location permission state wraps the shared BooleanStateStore built on the line above, so
		// the two must stay in this order.
		locationPermissionStateProvider = DoubleCheck.provider(
				AppModule_ProvideLocationPermissionStateFactory.create(appModule, booleanStateStoreProvider));
		areasApiProvider = DoubleCheck.provider(
				base.core.data.ApiModule_ProvideAreasApiFactory.create(apiModule, retrofitProvider));
		// Map chain begins here. The selected-vehicle controller comes first because the layer
		// controller, marker renderer and cluster controller all take it.
		vehicleSelectedControllerProvider = DoubleCheck.provider(
				com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedController_Factory.create(
						vehicleRepositoryProvider, userSessionStoreProvider, rentalRepositoryProvider));
		vehicleLayerControllerProvider = DoubleCheck.provider(
				com.quavedor.feature.map.layers.vehicles.VehicleLayerModule_ProvideVehicleLayerControllerFactory
						.create(vehicleLayerModule, vehicleSelectedControllerProvider, locationRepositoryProvider,
								remoteConfigProvider));
		// The renderer is unscoped, so each get() builds a new one. Every renderer shares the
		// singleton selected-vehicle and layer controllers.
		vehicleMarkerRendererProvider = com.quavedor.feature.map.layers.vehicles.VehicleLayerModule_ProvideVehicleMarkerRendererFactory
				.create(vehicleLayerModule, vehicleSelectedControllerProvider, vehicleLayerControllerProvider);
		stationsRepositoryProvider = DoubleCheck.provider(
				base.core.data.stations.StationsRepository_Factory.create(mapRepositoryProvider));
		// Overlay controller reads the stations repository assigned just above and the shared user
		// location.
		overlayControllerProvider = DoubleCheck.provider(com.quavedor.feature.map.overlay.OverlayController_Factory
				.create(userLocationRepositoryProvider, stationsRepositoryProvider));
		mapCameraStateProvider = DoubleCheck.provider(com.quavedor.feature.map.MapCameraState_Factory.create());
		// Parking repository must precede the cluster controller, which reads
		// parkingRepositoryProvider.
		parkingRepositoryProvider = DoubleCheck.provider(
				base.core.data.parking.ParkingModule_ProvideParkingRepositoryFactory.create(parkingModule,
						mapRepositoryProvider, userLocationRepositoryProvider));
		vehicleClusterControllerProvider = DoubleCheck.provider(
				com.quavedor.feature.map.layers.vehicles.VehicleClusterController_Factory.create(
						mapRepositoryProvider, vehicleSelectedControllerProvider, parkingRepositoryProvider,
						locationRepositoryProvider, featureFlagsProvider));
		// Cluster layer is assigned last in the map chain because it wraps the cluster controller
		// built just before it.
		clusterLayerProvider = DoubleCheck.provider(com.quavedor.feature.map.layers.vehicles.ClusterLayer_Factory
				.create(mapRepositoryProvider, vehicleClusterControllerProvider));
		appInfoProvider = DoubleCheck.provider(AppModule_ProvideAppInfoFactory.create(appModule));
		userApiProvider = DoubleCheck.provider(
				base.core.data.ApiModule_ProvideUserApiFactory.create(apiModule, retrofitProvider));
		// Token repository adapted from coreComponent. The push token registrar on the next line
		// and the registration repository both use it.
		tokenRepositoryProvider = new TokenRepositoryProvider(coreComponent);
		pushTokenRegistrarProvider = DoubleCheck.provider(AppModule_ProvidePushTokenRegistrarFactory.create(appModule,
				contextProvider, tokenRepositoryProvider, userRepositoryProvider));
		geocoderProvider = DoubleCheck.provider(AppModule_ProvideGeocoderFactory.create(appModule, contextProvider));
		// Geocoding repository wraps the cached geocoder from the line above, which is created
		// once with the application context.
		geocodingRepositoryProvider = DoubleCheck.provider(
				base.core.geocoding.GeocodingRepository_Factory.create(geocoderProvider));
		placesApiProvider = DoubleCheck.provider(
				base.core.data.ApiModule_ProvidePlacesApiFactory.create(apiModule, retrofitProvider));
		placesRepositoryProvider = DoubleCheck.provider(base.core.data.places.PlacesRepository_Factory.create(
				placesApiProvider, base.core.data.places.PlaceMapper_Factory.create()));
		// Unscoped presenter, so each screen asking for it gets a new instance. A fresh
		// PlaceResultMapper is attached to each presenter, while the places repository is shared.
		placeSearchPresenterProvider = MapModule_ProvidePlaceSearchPresenterFactory.create(mapModule,
				placesRepositoryProvider, com.quavedor.feature.map.search.places.PlaceResultMapper_Factory.create());
		settingsPreferencesProvider = DoubleCheck.provider(
				base.core.data.PreferencesModule_ProvideSettingsPreferencesFactory.create(preferencesModule,
						contextProvider));
		settingsStoreProvider = DoubleCheck.provider(
				base.core.data.settings.SettingsStore_Factory.create(settingsPreferencesProvider));
		registrationPreferencesProvider = DoubleCheck.provider(
				base.core.registration.storage.RegistrationStorageModule_ProvidePreferencesFactory
						.create(contextProvider));
		registrationDraftSerializerProvider = base.core.registration.storage.RegistrationStorageModule_ProvideDraftSerializerFactory
				.create(gsonProvider);
		// Draft store pairs the registration preferences with the draft serializer. The serializer
		// is unscoped, but the store is cached, so it is built once.
		registrationDraftStoreProvider = DoubleCheck.provider(
				com.quavedor.register.core.data.RegistrationDraftStore_Factory.create(
						registrationPreferencesProvider, registrationDraftSerializerProvider));
		// Not cached at this level, so every get() calls the module method again on the shared
		// Retrofit.
		paymentMethodsApiProvider = base.core.paymentprovider.PaymentProviderModule_ProvidePaymentMethodsApiFactory
				.create(retrofitProvider);
		registrationConfigProvider = AppModule_ProvideRegistrationConfigFactory.create(appModule, appEnvironmentProvider);
		registrationApiProvider = DoubleCheck.provider(
				base.core.registration.storage.RegistrationStorageModule_ProvideRegistrationApiFactory
						.create(retrofitProvider));
		// The four registration error mappers are unscoped and each reads Gson. The cached
		// registration repository below therefore receives one of each.
		personalDataErrorMapperProvider = com.quavedor.register.core.data.PersonalDataErrorMapper_Factory
				.create(gsonProvider);
		phoneErrorMapperProvider = com.quavedor.register.core.data.PhoneErrorMapper_Factory.create(gsonProvider);
		addressErrorMapperProvider = com.quavedor.register.core.data.AddressErrorMapper_Factory.create(gsonProvider);
		credentialsErrorMapperProvider = com.quavedor.register.core.data.CredentialsErrorMapper_Factory
				.create(gsonProvider);
		registrationLocationSourceProvider = AppModule_ProvideRegistrationLocationSourceFactory.create(appModule,
				userLocationRepositoryProvider);
		// Registration repository reads eleven providers, including token repository and
		// analytics, and every one that this method sets is assigned above it. It is cached, so
		// the draft store and error mappers it receives stay fixed for the app's lifetime.
		registrationRepositoryProvider = DoubleCheck.provider(
				com.quavedor.register.core.data.RegistrationRepository_Factory.create(registrationConfigProvider,
						registrationApiProvider, registrationDraftStoreProvider, personalDataErrorMapperProvider,
						phoneErrorMapperProvider, addressErrorMapperProvider, userProfileCacheProvider,
						credentialsErrorMapperProvider, registrationLocationSourceProvider, tokenRepositoryProvider,
						analyticsProvider));
		// Payment method creator is drawn from paymentsProviderComponent. The wallet balance on
		// the next line comes from walletComponent, the same component used for the wallet
		// repository on 123.
		paymentMethodCreatorProvider = new StripeProvider(paymentsProviderComponent);
		walletBalanceSourceProvider = new WalletBalanceSourceProvider(walletComponent);
		paymentApiProvider = DoubleCheck.provider(
				base.core.data.ServiceApiModule_ProvidePaymentApiFactory.create(serviceApiModule, retrofitProvider));
		settingsRepositoryProvider = DoubleCheck.provider(
				base.core.data.settings.SettingsRepository_Factory.create(userRepositoryProvider));
		dynamicLinkProviderProvider = DoubleCheck.provider(
				com.quavedor.feature.freeminutes.DynamicLinkProvider_Factory.create());
		invoiceAuthenticateApiProvider = DoubleCheck.provider(
				base.core.data.InvoiceModule_ProvideInvoiceAuthenticateApiFactory.create(invoiceModule,
						retrofitProvider));
		// Pricing repository adapted from pricingComponent rather than built locally.
		pricingRepositoryProvider = new PricingRepositoryProvider(pricingComponent);
		supportApiProvider = DoubleCheck.provider(
				base.core.data.ApiModule_ProvideSupportApiFactory.create(apiModule, retrofitProvider));
		switchTagsProvider = DoubleCheck.provider(AppModule_ProvideSwitchTagsFactory.create(appModule,
				remoteConfigProvider));
		themeColorsProvider = SingleCheck.provider(ThemeColors_Factory.create());
		// The URL builder shares the single ThemeColors cached on the line above, along with the
		// Mapbox setup.
		staticMapUrlBuilderProvider = DoubleCheck.provider(StaticMapUrlBuilder_Factory.create(themeColorsProvider,
				mapboxSetupProvider));
		rentalsApiProvider = DoubleCheck.provider(
				base.core.data.ApiModule_ProvideRentalsApiFactory.create(apiModule, retrofitProvider));
		foregroundTrackerProvider = new ForegroundTrackerProvider(coreComponent);
		// Sign-out coordination reads the shared rental repository, so it must follow 192. It also
		// uses the foreground tracker adapted on the line above.
		signOutCoordinatorProvider = DoubleCheck.provider(com.quavedor.feature.settings.SignOutCoordinator_Factory
				.create(rentalRepositoryProvider, foregroundTrackerProvider, analyticsProvider));
		integrationServiceProvider = new IntegrationServiceProvider(integrationsComponent);
		profileApiProvider = DoubleCheck.provider(
				base.core.data.ApiModule_ProvideProfileApiFactory.create(apiModule, retrofitProvider));
		// Upload Retrofit comes from coreComponent. The upload API on the next line is the only
		// binding built on it.
		uploadRetrofitProvider = new RetrofitProvider(coreComponent);
		uploadApiProvider = DoubleCheck.provider(
				base.core.data.ApiModule_ProvideUploadApiFactory.create(apiModule, uploadRetrofitProvider));
		incentivesApiProvider = DoubleCheck.provider(
				base.core.data.ApiModule_ProvideIncentivesApiFactory.create(apiModule, retrofitProvider));
		// Bare factories: the polling and refresh interval values are fetched again on each get().
		pollingIntervalProvider = TimingModule_ProvidePollingIntervalFactory.create(timingModule);
		refreshIntervalProvider = TimingModule_ProvideRefreshIntervalFactory.create(timingModule);
		serviceApiProvider = DoubleCheck.provider(
				base.core.data.ServiceApiModule_ProvideServiceApiFactory.create(serviceApiModule, retrofitProvider));
	}

	/**
	 * Fills the App's injected members and returns the same instance. Members served by local
	 * providers use the current field values, so those fields must be set before this runs. Values
	 * taken directly from dependency components are null-checked before injection.
	 */
	private App injectApplication(App app) {
		// The Android injector is injected first, ahead of the App's own fields.
		dagger.android.DaggerApplication_MembersInjector.injectAndroidInjector(app, dispatchingAndroidInjector());
		App_MembersInjector.injectUserLanguageSynchronizer(app, userLanguageSynchronizerProvider.get());
		analytics.tracking.Analytics analytics = coreComponent.analytics();
		// checkNotNullFromComponent throws a NullPointerException if coreComponent returns null,
		// so App never stores a null analytics object. The same check guards the token repository,
		// error tracker and location repository below.
		Preconditions.checkNotNullFromComponent(analytics);
		App_MembersInjector.injectAnalytics(app, analytics);
		App_MembersInjector.injectApplicationHook(app, applicationHookProvider.get());
		App_MembersInjector.injectRxJavaErrorHandler(app, rxJavaErrorHandlerProvider.get());
		App_MembersInjector.injectNotificationTokenSyncController(app, notificationTokenSyncControllerProvider.get());
		com.quavedor.session.TokenRepository tokenRepository = coreComponent.tokenRepository();
		Preconditions.checkNotNullFromComponent(tokenRepository);
		App_MembersInjector.injectTokenRepository(app, tokenRepository);
		com.quavedor.common.error.ErrorTracker errorTracker = errorTrackerComponent.errorTracker();
		Preconditions.checkNotNullFromComponent(errorTracker);
		App_MembersInjector.injectErrorTracker(app, errorTracker);
		App_MembersInjector.injectMapboxSetup(app, mapboxSetupProvider.get());
		// Taken straight from locationComponent on every injection instead of through
		// locationRepositoryProvider, and checked for null like the other component values.
		com.quavedor.location.LocationRepository locationRepository = locationComponent.locationRepository();
		Preconditions.checkNotNullFromComponent(locationRepository);
		App_MembersInjector.injectLocationRepository(app, locationRepository);
		// The configuration repository, QR vehicle module and QR checkout module come from local
		// provider fields, so their caching follows whatever wrapper those fields hold.
		App_MembersInjector.injectConfigurationRepository(app, configurationRepositoryProvider.get());
		App_MembersInjector.injectQrVehicleModule(app, qrVehicleModuleProvider.get());
		App_MembersInjector.injectQrCheckoutModule(app, qrCheckoutModuleProvider.get());
		return app;
	}

	/**
	 * Calls the module's static provision directly with the core context, so no provider caches
	 * the result and provideLaunchIntent runs again on every call. A null context from
	 * coreComponent throws before the module is reached.
	 */
	private Intent buildLaunchIntent() {
		AppModule module = appModule;
		Context context = coreComponent.getContext();
		Preconditions.checkNotNullFromComponent(context);
		return AppModule_ProvideLaunchIntentFactory.provideLaunchIntent(module, context);
	}
}
