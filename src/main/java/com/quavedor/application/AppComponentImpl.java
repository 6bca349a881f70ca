/*
 * Builds the application's object graph by hand on top of Dagger's runtime helpers. The
 * constructor first wires cached providers for the profile, language, configuration, rental
 * systems, registration, the rental controller and the map zones. It does this in an order where
 * each step reads providers that earlier steps already assigned. Android classes are later
 * injected by class through dispatching injectors, whose key map is rebuilt from the per-screen
 * entries on every request. Many screens receive a DoubleCheck.lazy presenter, built on first use
 * over DoubleCheck.provider singletons that live as long as the component. The AppComponent
 * methods expose the App's members, a view model factory and the profile repository, and factory()
 * is the entry point that creates the component.
 */
package com.quavedor.application;

import com.google.common.collect.ImmutableMap;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

// Application-wide Dagger component: holds the shared providers and the factories of the
// Android injector subcomponents.
public final class AppComponentImpl implements AppComponent {
  /**
   * Most core values are reached through method references such as coreComponent::getAuthRetrofit.
   * Those references call the core again on every get; only the DoubleCheck providers built over
   * them keep a result.
   */
  private final app.core.CoreComponent coreComponent;
  private final com.quavedor.common.error.ErrorTrackerComponent errorTrackerComponent;
  private final app.di.DistanceUnitComponent distanceUnitComponent;
  /**
   * Only its reviewer is used, read through appReviewEntryPoint::getReviewer each time the rental
   * controller's provider asks for it.
   */
  private final com.quavedor.appreview.AppReviewEntryPoint appReviewEntryPoint;
  /**
   * ComponentFactory creates this module with no arguments. Its provide methods are called
   * directly throughout, for example for the launch intent, the geocoder, the tracker, the
   * reporter and the report tags.
   */
  private final AppModule appModule;
  /**
   * Assigned in initialize and cached by DoubleCheck. The App, the rental controller, payments,
   * offers, settings and the map alerts all capture this field's value, so they share one profile
   * repository.
   */
  private Provider<app.profile.ProfileRepository> profileRepositoryProvider;
  private Provider<app.core.LanguageProvider> languageProvider;
  /**
   * Read once, by injectApplication. Its first get also builds the profile repository and the
   * language provider it is made from.
   */
  private Provider<app.profile.AppLanguageSync> userLanguageSynchronizerProvider;
  /**
   * The App and the messaging service both read this DoubleCheck provider, so they receive the
   * same controller instance.
   */
  private Provider<com.quavedor.feature.notifications.NotificationTokenSyncController> notificationHelper;

  /**
   * Instance field initializers, including the per-screen injector providers and the map
   * visibility store, run before this body. initialize must come before initializeRental.
   * initializeRental passes configurationRepositoryProvider and profileRepositoryProvider into
   * factories, and Java passes whatever value a field holds at that moment, so calling it earlier
   * would hand those factories null.
   */
  private AppComponentImpl(App application, app.di.factories.NetworkApiModule networkApiModule,
      app.di.factories.NetworkModule sharedPreferencesModule, AppModule appModule,
      app.core.CoreComponent coreComponent,
      app.di.DistanceUnitComponent distanceUnitComponent,
      com.quavedor.appreview.AppReviewEntryPoint appReviewEntryPoint,
      com.quavedor.common.error.ErrorTrackerComponent errorTrackerComponent) {
    this.appModule = appModule;
    this.appReviewEntryPoint = appReviewEntryPoint;
    this.coreComponent = coreComponent;
    this.errorTrackerComponent = errorTrackerComponent;
    this.distanceUnitComponent = distanceUnitComponent;
    initialize(networkApiModule, sharedPreferencesModule);
    initializeRental(application, networkApiModule, sharedPreferencesModule);
    // The lambda reads application.paymentsComponent at each get, not here. Payment screens
    // therefore see whatever the App holds when they are injected. The entries that capture this
    // field are only built when a key map is requested, which happens after construction.
    this.paymentsComponentProvider = () -> application.paymentsComponent;
  }

  /**
   * The feature APIs are built on the core's /mobile/ Retrofit (bearer token, API error mapping).
   */
  private void initialize(app.di.factories.NetworkApiModule networkApiModule,
      app.di.factories.NetworkModule sharedPreferencesModule) {
    // These are method references, not fetched values, so nothing is taken from the core until a
    // provider that depends on it is first used.
    Provider<retrofit2.Retrofit> retrofit = coreComponent::getAuthRetrofit;
    Provider<com.google.gson.Gson> gson = coreComponent::getGson;
    Provider<android.content.Context> contextProvider = coreComponent::getContext;
    // DoubleCheck.provider builds the repository on the first get and returns that same instance
    // afterwards. Its inputs are the trip API, parser, cache API, store, analytics, preferences
    // and profile cache, all created over the same auth Retrofit and Gson references.
    this.profileRepositoryProvider = DoubleCheck.provider(app.profile.UserProfileProvider.create(
        app.di.factories.TripFactory.create(networkApiModule, retrofit),
        app.profile.ProfileParserProvider.create(gson),
        app.di.factories.CacheFactory.create(networkApiModule, retrofit),
        app.profile.ProfileStoreProvider.create(gson),
        coreComponent::getAnalytics,
        coreComponent::getPreferences,
        app.di.factories.UserProfileCacheFactory.create(sharedPreferencesModule, gson)));
    // Must be assigned before the language synchronizer and the registration repository are wired,
    // because both receive this field's current value.
    this.languageProvider = DoubleCheck.provider(app.core.ContextCacheFactory.create(contextProvider));
    this.userLanguageSynchronizerProvider = DoubleCheck.provider(
        SessionServiceFactory.create(appModule, profileRepositoryProvider, languageProvider));
    // Must run before initializeRegistration. The registration data factory there takes
    // rentalSystemStoreProvider, which is only assigned inside initializeSystems.
    initializeSystems(sharedPreferencesModule, retrofit, gson, contextProvider);
    initializeRegistration(retrofit, gson, contextProvider);
    // Combines a config API, a push-token API service built over a preferences-backed module and
    // the context, the session state repository and the NotificationsFactory instance. DoubleCheck
    // keeps one controller for the component.
    this.notificationHelper = DoubleCheck.provider(
        com.quavedor.feature.notifications.MessageHandlerFactory.create(
            app.di.factories.ConfigApiFactory.create(networkApiModule, retrofit),
            app.pushtoken.api.ApiServiceProvider.create(
                app.di.factories.ModuleFactory.create(sharedPreferencesModule, contextProvider)),
            coreComponent::getUserSessionStateRepository,
            com.quavedor.feature.notifications.NotificationsFactory.getInstance()));
  }

  @Override
  public app.profile.ProfileRepository getProfileRepository() {
    // The first call builds the whole profile chain, including its APIs and caches; later calls
    // return the cached instance.
    return profileRepositoryProvider.get();
  }

  // Maps each injectable Android class to the provider of its injector factory.
  private Map<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>> injectorFactoryMap() {
    // A new map is built on every call, so each dispatching injector receives fresh entry
    // providers. A DoubleCheck created inside the put helpers is shared only among the objects
    // injected through that one map. Guava's build throws IllegalArgumentException when two
    // entries use the same class, so each key may appear only once across all the helpers. The
    // expected size is only a capacity hint.
    ImmutableMap.Builder<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>> builder =
        ImmutableMap.builderWithExpectedSize(62);
    // Fields holding typed builder providers are cast to the raw Provider to fit the map's value
    // type. The entries produced by injectorOf already have that type and need no cast.
    builder.put(com.quavedor.feature.settings.SettingsActivity.class, (Provider) this.settingsActivityInjector);
    builder.put(com.quavedor.feature.main.MainActivity.class, (Provider) this.mainActivityInjector);
    builder.put(com.quavedor.feature.map.MainMapFragment.class, injectorOf(this::mainMapInject));
    // Lookups are by class, so the order in which the helpers add entries does not matter. Only
    // the one-entry-per-key rule applies.
    putRentalViewInjectors(builder);
    builder.put(com.quavedor.feature.userguide.UserGuideFragment.class, (Provider) this.userGuideInjector);
    builder.put(com.quavedor.feature.help.HelpFragment.class, (Provider) this.helpInjector);
    builder.put(com.quavedor.feature.help.di.SystemsFragment.class, (Provider) this.systemsInjector);
    builder.put(com.quavedor.feature.reportproblem.ReportProblemFragment.class, (Provider) this.reportProblemInjector);
    builder.put(com.quavedor.feature.settings.SettingsFragment.class, (Provider) this.settingsFragmentInjector);
    builder.put(com.quavedor.feature.trips.TripsActivity.class, (Provider) this.tripsActivityInjector);
    builder.put(com.quavedor.feature.trips.TripsFragment.class, (Provider) this.tripsInjector);
    builder.put(com.quavedor.feature.trips.tripdetails.TripDetailsFragment.class, (Provider) this.tripDetailsInjector);
    builder.put(com.quavedor.feature.notifications.QuavedorMessagingService.class, (Provider) this.messagingServiceInjector);
    builder.put(com.quavedor.feature.dynamiclink.RedeemPromoCodeFromLinkActivity.class, (Provider) this.dynamicLinkHandler);
    builder.put(com.quavedor.feature.settings.editprofile.address.EditAddressFragment.class, (Provider) this.editAddressInjector);
    builder.put(com.quavedor.feature.settings.editprofile.birthdate.EditBirthDateFragment.class, (Provider) this.editBirthDateInjector);
    builder.put(com.quavedor.feature.settings.editprofile.mail.EditMailFragment.class, (Provider) this.editMailInjector);
    builder.put(com.quavedor.feature.settings.editprofile.name.EditNameFragment.class, (Provider) this.editNameInjector);
    builder.put(com.quavedor.feature.settings.editprofile.password.EditPasswordFragment.class, (Provider) this.editPasswordInjector);
    putRegistrationInjectors(builder);
    putLoginInjectors(builder);
    putPaymentInjectors(builder);
    return builder.build();
  }

  /**
   * Delegates to injectApplication and discards the instance it returns.
   */
  @Override
  public void inject(App application) {
    injectApplication(application);
  }

  @Override
  public app.di.DistanceUnitComponent getDistanceUnitComponent() {
    return distanceUnitComponent;
  }

  /**
   * Fills the App's injected members and returns the same instance.
   */
  private App injectApplication(App app) {
    // The Android injector is set first. It is a new dispatching injector over a freshly built key
    // map.
    dagger.android.DaggerApplication_MembersInjector.injectAndroidInjector(app, dispatchingActivityInjector());
    // This get builds the synchronizer on first use. Through it, the cached profile repository and
    // language provider are built too.
    App_MembersInjector.injectUserLanguageSynchronizer(app, userLanguageSynchronizerProvider.get());
    analytics.tracking.Analytics analytics = coreComponent.getAnalytics();
    // checkNotNullFromComponent throws a NullPointerException when the core returns null. A
    // missing analytics, token repository or error tracker therefore fails here at startup, before
    // any of them is handed to the App.
    dagger.internal.Preconditions.checkNotNullFromComponent(analytics);
    App_MembersInjector.injectAnalytics(app, analytics);
    App_MembersInjector.injectApplicationHook(app, SingletonFactory.createInstance());
    com.quavedor.session.TokenRepository tokenRepository = coreComponent.getTokenRepository();
    dagger.internal.Preconditions.checkNotNullFromComponent(tokenRepository);
    App_MembersInjector.injectTokenRepository(app, tokenRepository);
    // Fetched once, so the same tracker is both injected into the App and wrapped by the RxJava
    // error handler.
    com.quavedor.common.error.ErrorTracker errorTracker = errorTrackerComponent.errorTracker();
    dagger.internal.Preconditions.checkNotNullFromComponent(errorTracker);
    App_MembersInjector.injectErrorTracker(app, errorTracker);
    App_MembersInjector.injectRxJavaErrorHandler(app, new RxErrorHandler(errorTracker));
    // appModule is asked again for each of these values. mainMapInject and initializeZones make
    // the same provide calls, so each of those places receives whatever these factories return on
    // their own calls.
    App_MembersInjector.injectQrVehicleModule(app, ReporterFactory.provideReporter(appModule));
    App_MembersInjector.injectQrCheckoutModule(app, TrackerFactory.provideTracker(appModule));
    // The same cached controller that messagingServiceInject hands to the messaging service.
    App_MembersInjector.injectNotificationTokenSyncController(app, notificationHelper.get());
    return app;
  }

  /**
   * Every get returns a new SettingsActivityComponentFactory, which holds no state of its own.
   */
  private final Provider<com.quavedor.feature.settings.SettingsActivitySubcomponent.Builder> settingsActivityInjector =
      new Provider<com.quavedor.feature.settings.SettingsActivitySubcomponent.Builder>() {
        @Override
        public com.quavedor.feature.settings.SettingsActivitySubcomponent.Builder get() {
          return new SettingsActivityComponentFactory();
        }
      };

  private final class SettingsActivityComponentFactory
      implements com.quavedor.feature.settings.SettingsActivitySubcomponent.Builder {
    @Override
    public com.quavedor.feature.settings.SettingsActivitySubcomponent create(
        com.quavedor.feature.settings.SettingsActivity arg0) {
      // A null activity throws NullPointerException here. The activity is not kept: the returned
      // subcomponent injects whichever instance is later passed to its inject method.
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new SettingsActivitySubcomponentImpl();
    }
  }

  private final class SettingsActivitySubcomponentImpl
      implements com.quavedor.feature.settings.SettingsActivitySubcomponent {
    @Override
    public void inject(com.quavedor.feature.settings.SettingsActivity instance) {
      // The base activity members are set first, then a new session router is injected for this
      // screen.
      injectInjectableActivity(instance);
      com.quavedor.feature.settings.SettingsActivityMembersInjector.injectDependency(instance,
          provideSessionRouter());
    }
  }

  /**
   * The members of the screens' base activity: the fragment injector and the view injector.
   */
  private void injectInjectableActivity(app.injection.InjectableActivity instance) {
    // Builds two separate dispatching injectors, each over its own newly built map. The first
    // serves fragments and the second is set as the view injector.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance,
        dispatchingActivityInjector());
    app.injection.ViewInjectorSetter.setViewInjector(instance,
        DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), ImmutableMap.of()));
  }

  /**
   * Returns a new router on each call, over the core's session state and a freshly built launch
   * intent. Several activities and fragments call this during their injection, so each one gets
   * its own router.
   */
  private com.quavedor.common.SessionRouter provideSessionRouter() {
    com.quavedor.common.SessionStateProvider sessionStateProvider = coreComponent.getSessionState();
    dagger.internal.Preconditions.checkNotNullFromComponent(sessionStateProvider);
    return new com.quavedor.common.SessionRouter(sessionStateProvider, buildLaunchIntent());
  }

  /**
   * The core context must not be null. The intent itself comes from appModule's provide method for
   * that context.
   */
  private android.content.Intent buildLaunchIntent() {
    android.content.Context context = coreComponent.getContext();
    dagger.internal.Preconditions.checkNotNullFromComponent(context);
    return appModule.provideLaunchIntent(context);
  }

  // ---- Configuration and rental systems (the registration's home system reads them).
  private Provider<app.configuration.ConfigurationRepository> configurationRepositoryProvider;
  /**
   * Assigned in initializeSystems. Registration, the map, help, trips, user guide and offer
   * screens all receive this one cached store.
   */
  private Provider<app.di.location.RentalSystemStore> rentalSystemStoreProvider;

  private void initializeSystems(app.di.factories.NetworkModule sharedPreferencesModule,
      Provider<retrofit2.Retrofit> retrofit, Provider<com.google.gson.Gson> gson,
      Provider<android.content.Context> contextProvider) {
    // Cached configuration repository built from two preferences-backed stores, a remote source on
    // the auth Retrofit and a context-bound value. It also takes an app-update listener whose
    // activity provider casts the application context to ActivityProvider, the Gson provider, the
    // default flavour config and a clock.
    this.configurationRepositoryProvider = DoubleCheck.provider(app.configuration.ApiRepositoryProvider.create(
        app.di.factories.SecondaryStoreFactory.create(sharedPreferencesModule, contextProvider),
        app.di.factories.JsonCacheFactory.create(sharedPreferencesModule, gson),
        app.di.factories.RemoteSourceFactory.create(new app.di.factories.DataModule(), retrofit),
        com.quavedor.common.ContextBoundFactory.create(contextProvider),
        ListenerFactory.create(appModule, com.quavedor.application.appupdate.CacheFactory.create(contextProvider,
            () -> (app.injection.ActivityProvider) contextProvider.get().getApplicationContext())),
        gson,
        () -> app.config.map.DataFlavorConfigKt.getDataFlavorConfig(app.config.map.DefaultConfig.INSTANCE),
        app.core.ClockFactory.getInstance()));
    // The location comes from the app's location component (App is its LocationComponentProvider).
    this.rentalSystemStoreProvider = DoubleCheck.provider(app.di.location.LocationPresenterFactory.create(
        configurationRepositoryProvider,
        () -> com.quavedor.location.LocationComponentsKt.getLocationComponent(contextProvider.get()).getRepository(),
        profileRepositoryProvider));
  }

  // ---- Registration (accounts): the register activity, its step fragments, the upload service.
  private Provider<com.quavedor.register.core.data.RegistrationLocalRepository> registrationLocalRepositoryProvider;
  /**
   * Assigned in initializeRegistration and cached. The registration screens, the document upload
   * repository and the card step all share this one repository.
   */
  private Provider<com.quavedor.register.core.data.RegistrationRepository> registrationRepositoryProvider;
  private Provider<com.quavedor.feature.documentupload.DocumentUploadRepository> documentUploadRepositoryProvider;
  /**
   * Not cached here: every user of the field calls UploadNotificationFactory's provider, so
   * whether they share a connector depends on that provider.
   */
  private Provider<com.quavedor.feature.documentupload.service.DocumentUploadServiceConnector> uploadServiceConnectorProvider;
  private Provider<app.s3upload.AwsUploadComponent> awsUploadComponentProvider;

  private void initializeRegistration(Provider<retrofit2.Retrofit> retrofit,
      Provider<com.google.gson.Gson> gson, Provider<android.content.Context> contextProvider) {
    // One local registration store per component, backed by a context store and a Gson cache. It
    // is passed to the registration repository, the document upload repository, the register
    // activity and the upload screens, so all of them work on the same instance.
    this.registrationLocalRepositoryProvider = DoubleCheck.provider(
        com.quavedor.register.core.data.StorageRepositoryFactory.create(
            app.di.register.provider.ContextStoreFactory.create(contextProvider),
            app.di.register.provider.CacheProviderFactory.create(gson)));
    // Must follow the assignments of languageProvider and rentalSystemStoreProvider, since both
    // are passed in here. The token repository and analytics are reached through method
    // references, so the core is asked for them only when the repository is built.
    this.registrationRepositoryProvider = DoubleCheck.provider(
        com.quavedor.register.core.data.RegistrationPresenterFactory.create(
            RegisterStoreFactory.create(appModule, languageProvider),
            app.di.register.provider.ApiServiceFactory.create(retrofit),
            registrationLocalRepositoryProvider,
            com.quavedor.register.core.data.IdentityDataFactory.create(gson),
            com.quavedor.register.core.data.DocumentDataFactory.create(gson),
            com.quavedor.register.core.data.ProfileDataFactory.create(gson),
            app.profile.ProfileParserProvider.create(gson),
            com.quavedor.register.core.data.ContactDataFactory.create(gson),
            RegisterDataFactory.create(appModule, rentalSystemStoreProvider),
            coreComponent::getTokenRepository,
            coreComponent::getAnalytics));
    // Not cached. Each get casts the application context to App and asks it for its upload
    // component, so it requires the context to be the App.
    this.awsUploadComponentProvider = () -> ((App) contextProvider.get().getApplicationContext()).getAwsUploadComponent();
    // The cached upload repository is built once. However, its identity API provider creates a new
    // DataModule and calls retrofit.get() each time that provider is asked.
    this.documentUploadRepositoryProvider = DoubleCheck.provider(
        com.quavedor.feature.documentupload.DocumentUploadProcessorFactory.create(
            () -> awsUploadComponentProvider.get().getImageUploader(),
            registrationRepositoryProvider,
            () -> new app.di.factories.DataModule().provideIdentityApi(retrofit.get()),
            registrationLocalRepositoryProvider));
    this.uploadServiceConnectorProvider =
        com.quavedor.feature.documentupload.service.UploadNotificationFactory.create(contextProvider);
  }

  /**
   * An injector entry whose injection is the given method; a screen on the InjectableMvpFragment
   * base also gets the app's injector for its children.
   */
  private <T> Provider<dagger.android.AndroidInjector.Factory<?>> injectorOf(
      dagger.android.AndroidInjector<T> injector) {
    // The outer provider and the factory both ignore their arguments; the returned injector
    // injects whatever target it receives. The cast to a typed factory is unchecked, so a target
    // of the wrong class only fails inside the given injector, with a ClassCastException.
    return () -> (dagger.android.AndroidInjector.Factory<T>) instance -> target -> {
      // Before its own members are set, an InjectableMvpFragment receives a new dispatching
      // injector over a newly built map, so its children can be injected from the same entries.
      if (target instanceof app.injection.InjectableMvpFragment) {
        app.injection.MvpPresenterInjectorSetter.setChildInjector(
            (app.injection.InjectableMvpFragment) target, dispatchingActivityInjector());
      }
      injector.inject(target);
    };
  }

  private void putRegistrationInjectors(
      ImmutableMap.Builder<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>> builder) {
    // Captured once, so every registration step below shares the cached repository. Each step's
    // DoubleCheck.lazy builds its own view model or presenter on first use, one per injected
    // fragment.
    Provider<com.quavedor.register.core.data.RegistrationRepository> registration = registrationRepositoryProvider;
    builder.put(com.quavedor.feature.register.RegisterActivity.class, injectorOf(this::injectRegisterActivity));
    builder.put(com.quavedor.feature.register.welcome.WelcomeFragment.class,
        injectorOf((com.quavedor.feature.register.welcome.WelcomeFragment f) ->
            com.quavedor.feature.register.welcome.RegisterFragmentMembersInjector.injectDispatcher(f,
                DoubleCheck.lazy(com.quavedor.feature.register.welcome.StatusFactory.create(registration)))));
    builder.put(com.quavedor.feature.register.phonenumberentry.RegisterPhoneNumberFragment.class,
        injectorOf((com.quavedor.feature.register.phonenumberentry.RegisterPhoneNumberFragment f) ->
            com.quavedor.feature.register.phonenumberentry.PhoneEntryMembersInjector.injectViewModel(f,
                DoubleCheck.lazy(com.quavedor.feature.register.phonenumberentry.PhoneEntryViewModel_Factory.create(registration)))));
    builder.put(com.quavedor.feature.register.phonenumber.phoneconfirmation.PhoneConfirmationFragment.class,
        injectorOf(this::injectPhoneConfirmationFragment));
    builder.put(com.quavedor.feature.register.emailpassword.EmailPasswordFragment.class,
        injectorOf(this::injectEmailPasswordFragment));
    builder.put(com.quavedor.feature.register.profile.RegisterProfileFragment.class,
        injectorOf((com.quavedor.feature.register.profile.RegisterProfileFragment f) ->
            com.quavedor.feature.register.profile.PersonalDetailsMembersInjector.injectStep(f,
                DoubleCheck.lazy(com.quavedor.feature.register.profile.PersonalDetailsStep_Factory.create(registration)))));
    builder.put(com.quavedor.feature.documentupload.IdentificationDocumentFragment.class,
        injectorOf(this::injectIdentificationDocumentFragment));
    builder.put(com.quavedor.feature.register.selfie.SelfieFragment.class, injectorOf(this::injectSelfieFragment));
    builder.put(com.quavedor.feature.register.terms.TermsFragment.class,
        injectorOf((com.quavedor.feature.register.terms.TermsFragment f) ->
            com.quavedor.feature.register.terms.RegisterMembersInjector.injectDispatcher(f,
                DoubleCheck.lazy(com.quavedor.feature.register.terms.RegisterModelFactory.create(registration)))));
    builder.put(com.quavedor.feature.register.motorvehiclereport.MotorVehicleReportFragment.class,
        injectorOf((com.quavedor.feature.register.motorvehiclereport.MotorVehicleReportFragment f) ->
            com.quavedor.feature.register.motorvehiclereport.AccountSetupMembersInjector.injectViewModel(f,
                DoubleCheck.lazy(com.quavedor.feature.register.motorvehiclereport.AccountSetupViewModel_Factory.create(registration)))));
    // Besides the registration repository, the finalize step gets the upload connector, a
    // presenter provider over the primary store of a new NetworkModule on the core context, and a
    // camera context provider.
    builder.put(com.quavedor.feature.register.finalize.FinalizeFragment.class,
        injectorOf((com.quavedor.feature.register.finalize.FinalizeFragment f) ->
            com.quavedor.feature.register.finalize.FinalizingFragmentInjector.injectDelegateProvider(f,
                DoubleCheck.lazy(com.quavedor.feature.register.finalize.FinalizingPresenterFactory.create(
                    registration, uploadServiceConnectorProvider,
                    app.di.presenters.PresenterFactory.create(
                        () -> new app.di.factories.NetworkModule().providePrimaryStore(coreComponent.getContext())),
                    app.camera.ContextProviderFactory.create(coreComponent::getContext))))));
    builder.put(app.injection.activity.CreditCardRegisterFragment.class, injectorOf(this::injectCreditCardRegisterFragment));
    // Built at injection time, not lazily: the worker factory's provider is asked immediately,
    // over the cached document upload repository.
    builder.put(com.quavedor.feature.documentupload.service.DocumentsUploadService.class,
        injectorOf((com.quavedor.feature.documentupload.service.DocumentsUploadService service) ->
            com.quavedor.feature.documentupload.service.DocumentsUploadServiceMembersInjector.injectService(service,
                com.quavedor.feature.documentupload.service.UploadWorkerFactory.create(documentUploadRepositoryProvider).get())));
  }

  // ---- Login (accounts): sign in and the password reset.
  private void putLoginInjectors(
      ImmutableMap.Builder<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>> builder) {
    // A separate NetworkApiModule is created each time this helper runs. It backs the login and
    // reset-password APIs, instead of the module stored by initializeRental.
    app.di.factories.NetworkApiModule apis = new app.di.factories.NetworkApiModule();
    builder.put(com.quavedor.feature.login.LoginActivity.class,
        injectorOf((com.quavedor.feature.login.LoginActivity a) ->
            com.quavedor.feature.login.LoginActivityInjector.setNavigator(a, provideSessionRouter())));
    // The login presenter provider is handed over as it comes from LoginPresenterFactory, without
    // the DoubleCheck.lazy wrapping that the reset-password screen gets.
    builder.put(com.quavedor.feature.login.LoginFragment.class,
        injectorOf((com.quavedor.feature.login.LoginFragment f) -> {
          // The token call goes to the core's /oauth/ Retrofit.
          com.quavedor.feature.login.LoginMembersInjector.setPresenterProvider(f,
              com.quavedor.feature.login.LoginPresenterFactory.create(
                  app.di.factories.ApiServiceFactory.create(apis, coreComponent::getRetrofit),
                  coreComponent::getTokenRepository, coreComponent::getAnalytics));
          // Each login fragment gets its own secure-screen observer, with a manager provided from
          // that fragment.
          com.quavedor.feature.login.LoginMembersInjector.setLifecycleObserver(f,
              new com.quavedor.securescreenmanager.SecureScreenLifecycleObserver(
                  com.quavedor.securescreenmanager.ScreenManagerProvider.newInstance(),
                  com.quavedor.feature.login.SecureScreenManagerFactory.provideSecureScreenManager(f)));
        }));
    // The reset-password API is built on the auth Retrofit and paired with the JSON parser
    // instance from JsonParserProvider. The presenter is created once per fragment, on first use.
    builder.put(com.quavedor.feature.login.fragment.ResetPasswordFragment.class,
        injectorOf((com.quavedor.feature.login.fragment.ResetPasswordFragment f) ->
            com.quavedor.feature.login.fragment.LoginFragmentInjector.setPresenterProvider(f,
                DoubleCheck.lazy(com.quavedor.feature.login.fragment.LoginFragmentPresenterFactory.create(
                    app.password.reset.ParserProvider.create(
                        app.di.factories.ApiFactory.create(apis, coreComponent::getAuthRetrofit),
                        app.password.reset.JsonParserProvider.getInstance()))))));
  }

  /**
   * Analytics is read once and shared by the data manager injection and the step factory below.
   */
  private void injectRegisterActivity(com.quavedor.feature.register.RegisterActivity instance) {
    analytics.tracking.Analytics analytics = coreComponent.getAnalytics();
    com.quavedor.feature.register.RegisterActivityMembersInjector.injectDataManager(instance, analytics);
    com.quavedor.feature.register.RegisterActivityMembersInjector.injectPresenterProvider(instance,
        DoubleCheck.lazy(com.quavedor.feature.register.RegisterPresenterFactory.create(registrationRepositoryProvider,
            coreComponent::getAnalytics, registrationLocalRepositoryProvider, uploadServiceConnectorProvider)));
    // The step factory's map holds only PAYMENT_METHOD, mapped to CreditCardRegisterFragment's
    // companion newInstance.
    com.quavedor.feature.register.RegisterActivityMembersInjector.injectHelper(instance,
        new com.quavedor.feature.register.RegistrationStepFactory(ImmutableMap.of(
            app.verification.VerificationStep.PAYMENT_METHOD,
            app.injection.activity.CreditCardRegisterFragment.Companion::newInstance), analytics));
    com.quavedor.feature.register.RegisterActivityMembersInjector.injectErrorHandler(instance, provideSessionRouter());
  }

  /** The registration's card step, on the card SDK component App builds. */
  private void injectCreditCardRegisterFragment(app.injection.activity.CreditCardRegisterFragment instance) {
    // Requires App.getPaymentsProvider to return a PaymentsProviderComponent; otherwise this cast
    // throws ClassCastException at injection time.
    app.payment.inject.PaymentsProviderComponent payments = (app.payment.inject.PaymentsProviderComponent)
        ((App) coreComponent.getContext().getApplicationContext()).getPaymentsProvider();
    app.injection.session.SecureScreenInjector.setPageCache(instance, payments.getPaymentsSetup());
    app.injection.session.SecureScreenInjector.setLifecycleObserver(instance,
        new com.quavedor.securescreenmanager.SecureScreenLifecycleObserver(
            com.quavedor.securescreenmanager.ScreenManagerProvider.newInstance(),
            new app.injection.activity.SecureScreenManagerFactory().provideSecureScreenManager(instance)));
    // The card holder name provider is constructed now, over the local registration repository
    // fetched at this point rather than lazily.
    app.injection.activity.ActivityInjector.setPresenter(instance,
        new app.injection.activity.RegistrationCardHolderNameProvider(registrationLocalRepositoryProvider.get()));
    // One mapper instance is used both by the setup-intent repository and by the presenter
    // factory's own mapper provider.
    app.factory.PaymentApiErrorMapper errorMapper = new app.factory.PaymentApiErrorMapper();
    app.injection.activity.ActivityInjector.setDispatcher(instance, DoubleCheck.lazy(
        app.injection.activity.PresenterFactory.create(
            app.injection.activity.RepositoryFactory.create(registrationLocalRepositoryProvider,
                () -> new app.injection.session.SetupIntentRepository(
                    app.payment.inject.ApiServiceFactory.provideApiService(coreComponent.getAuthRetrofit()), errorMapper)),
            registrationRepositoryProvider, () -> errorMapper, payments::getStripeFragmentFactory)));
  }

  private void injectPhoneConfirmationFragment(
      com.quavedor.feature.register.phonenumber.phoneconfirmation.PhoneConfirmationFragment instance) {
    // The formatter is constructed from the core context at injection time. Only the presenter
    // below is deferred.
    com.quavedor.feature.register.phonenumber.phoneconfirmation.PhoneConfirmationActivityInjector.injectNavigator(
        instance, new com.quavedor.common.PhoneNumberFormatter(coreComponent.getContext()));
    // The resend button waits 30 s after a code was sent, 5 s after a failed send.
    com.quavedor.feature.register.phonenumber.phoneconfirmation.PhoneConfirmationActivityInjector.injectPresenter(
        instance, DoubleCheck.lazy(com.quavedor.feature.register.phonenumber.phoneconfirmation.PhoneConfirmationPresenter_Factory.create(
            com.quavedor.feature.register.phonenumber.phoneconfirmation.PhoneConfirmationInteractor_Factory.create(
                registrationRepositoryProvider, () -> 30L, () -> 5L,
                com.quavedor.feature.register.phonenumber.phoneconfirmation.PhoneConfirmationTimer_Factory.getInstance()),
            com.quavedor.feature.register.phonenumber.phoneconfirmation.PhoneConfirmationViewModel_Factory.create(
                registrationRepositoryProvider))));
  }

  /**
   * The validation presenter is created lazily, but the secure-screen observer is created
   * immediately, with a manager provided from the fragment itself.
   */
  private void injectEmailPasswordFragment(com.quavedor.feature.register.emailpassword.EmailPasswordFragment instance) {
    com.quavedor.feature.register.emailpassword.SecureScreenFieldInjector.injectDelegateProvider(instance,
        DoubleCheck.lazy(com.quavedor.feature.register.emailpassword.ValidationPresenterFactory.create(
            registrationRepositoryProvider)));
    com.quavedor.feature.register.emailpassword.SecureScreenFieldInjector.injectSecureScreenObserver(instance,
        new com.quavedor.securescreenmanager.SecureScreenLifecycleObserver(
            com.quavedor.securescreenmanager.ScreenManagerProvider.newInstance(),
            com.quavedor.feature.register.emailpassword.SecureScreenManagerFactory.provideSecureScreenManager(instance)));
  }

  private void injectIdentificationDocumentFragment(
      com.quavedor.feature.documentupload.IdentificationDocumentFragment instance) {
    // One change stream and reducer per screen, shared by its view model and presenter.
    com.quavedor.feature.documentupload.DocumentChangeStreams streams =
        new com.quavedor.feature.documentupload.DocumentChangeStreams();
    com.quavedor.feature.documentupload.ViewStateReducer reducer =
        new com.quavedor.feature.documentupload.ViewStateReducer();
    // () -> instance hands the fragment itself to the presenter factory. The view model and the
    // upload presenter receive the same streams and reducer through constant providers, which is
    // how they stay in step.
    com.quavedor.feature.documentupload.DocumentUploadFragmentInjector.injectPresenter(instance,
        DoubleCheck.lazy(com.quavedor.feature.documentupload.DocumentUploadPresenterFactory.create(
            new com.quavedor.feature.documentupload.PresenterProvider(), () -> instance,
            com.quavedor.feature.documentupload.ui.UploadViewModelFactory.create(
                uploadServiceConnectorProvider, () -> streams, () -> reducer, registrationLocalRepositoryProvider),
            com.quavedor.feature.documentupload.ui.UploadPresenterFactory.create(
                documentUploadRepositoryProvider, () -> streams, () -> reducer))));
  }

  /**
   * Same shape as the document screen: the fragment itself, a view model over the upload connector
   * and the local repository, and a repository over the cached document upload repository. Unlike
   * that screen, it has no shared streams or reducer.
   */
  private void injectSelfieFragment(com.quavedor.feature.register.selfie.SelfieFragment instance) {
    com.quavedor.feature.register.selfie.IdentityDocumentMembersInjector.injectPresenter(instance,
        DoubleCheck.lazy(com.quavedor.feature.register.selfie.IdentityDocumentPresenter_Factory.create(
            new com.quavedor.feature.register.selfie.SelfiePresenterFactory(), () -> instance,
            com.quavedor.feature.register.selfie.IdentityDocumentViewModel_Factory.create(
                uploadServiceConnectorProvider, registrationLocalRepositoryProvider),
            com.quavedor.feature.register.selfie.IdentityDocumentRepository_Factory.create(
                documentUploadRepositoryProvider))));
  }

  /**
   * Each of the five arguments is checked before anything is built, and a null throws
   * NullPointerException. The two network modules and the app module are created here, not
   * supplied by the caller.
   */
  private static final class ComponentFactory implements AppComponent.Factory {
    @Override
    public AppComponent create(App app, app.core.CoreComponent coreComponent,
        app.di.DistanceUnitComponent distanceUnitComponent,
        com.quavedor.appreview.AppReviewEntryPoint appReviewEntryPoint,
        com.quavedor.common.error.ErrorTrackerComponent errorTrackerComponent) {
      dagger.internal.Preconditions.checkNotNull(app);
      dagger.internal.Preconditions.checkNotNull(coreComponent);
      dagger.internal.Preconditions.checkNotNull(distanceUnitComponent);
      dagger.internal.Preconditions.checkNotNull(appReviewEntryPoint);
      dagger.internal.Preconditions.checkNotNull(errorTrackerComponent);
      return new AppComponentImpl(app, new app.di.factories.NetworkApiModule(),
          new app.di.factories.NetworkModule(), new AppModule(), coreComponent, distanceUnitComponent,
          appReviewEntryPoint, errorTrackerComponent);
    }
  }

  // Injector that dispatches to the subcomponent factories keyed by class.
  private DispatchingAndroidInjector<Object> dispatchingActivityInjector() {
    // Rebuilds the whole key map on every call. Callers such as the MVP child injector, the
    // fragments and the activities each get their own dispatching injector. The second, empty map
    // is dagger.android's string-keyed factory map.
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), ImmutableMap.of());
  }

  /**
   * The entry point used to create the component. Each call returns a new factory.
   */
  public static AppComponent.Factory factory() {
    return new ComponentFactory();
  }

  // The rental graph that MainActivity (and the map's views) share: one of each per app.
  private Provider<app.config.map.BaseConfig> baseConfigProvider;
  /**
   * Read per get, so each user asks the App's location component at the time of use.
   */
  private Provider<com.quavedor.location.LocationRepository> locationRepositoryProvider;
  private Provider<app.checkout.ActivityController> activityControllerProvider;
  /**
   * Not cached: each get goes through SessionProvider over the sync API.
   */
  private Provider<f.c.t0.provider.VehicleRepository> vehicleRepositoryProvider;
  private Provider<app.checkout.UserGuideLauncher> userGuideLauncherProvider;
  /**
   * Cached checkout location state over the location repository and the remote variables store.
   */
  private Provider<app.checkout.CheckoutLocationProvider> checkoutLocationProvider;
  /**
   * Cached. On its first get it calls remoteVariablesStore with the base config.
   */
  private Provider<app.configuration.RemoteVariablesStore> remoteVariablesStoreProvider;

  /** The configuration's app variables over the flavour's checkout location accuracy (the flavour has no hub proximity check). */
  private app.configuration.RemoteVariablesStore remoteVariablesStore(app.config.map.BaseConfig config) {
    // A null accuracy setup gives a store whose accuracy argument is null. Otherwise the four
    // values are passed on in this order: freshness threshold, desired accuracy timeout, desired
    // accuracy, fallback accuracy. The final get also builds the configuration repository if
    // nothing has built it yet.
    app.config.map.CheckOutLocationAccuracySetup accuracy = config.getLocationAccuracySetup();
    return new app.configuration.RemoteVariablesStore(null, accuracy == null ? null
        : new app.rental.config.RemoteAppVariables.CheckOutLocationAccuracy(accuracy.getFreshnessThreshold(),
            accuracy.getDesiredAccuracyTimeout(), accuracy.getDesiredAccuracy(), accuracy.getFallbackAccuracy()),
        configurationRepositoryProvider.get());
  }
  private Provider<app.checkout.SoundEffectPlayer> soundEffectPlayerProvider;
  private Provider<app.config.FlavorConfig> flavorConfigProvider;
  private Provider<com.quavedor.common.ConnectivityMonitor> connectivityMonitorProvider;
  private Provider<app.configuration.VehicleModelRepository> vehicleModelRepositoryProvider;
  /**
   * The same module instance that ComponentFactory created. vehicleActionRepository reads it,
   * which is only safe because initializeRental stores it before any injection can run.
   */
  private app.di.factories.NetworkApiModule networkApiModule;
  /**
   * The App passed to the constructor. helpInject uses it as the customer-service activity
   * provider.
   */
  private App application;

  /**
   * The rental graph: configuration, location, the activity controller and what MainActivity needs
   * beside it, each built once.
   */
  private void initializeRental(App application, app.di.factories.NetworkApiModule networkApiModule,
      app.di.factories.NetworkModule sharedPreferencesModule) {
    // Same lazy method references as in initialize, so the core is asked only when a rental
    // provider is first used.
    Provider<retrofit2.Retrofit> retrofit = coreComponent::getAuthRetrofit;
    Provider<com.google.gson.Gson> gson = coreComponent::getGson;
    Provider<android.content.Context> contextProvider = coreComponent::getContext;
    Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> preferences = coreComponent::getPreferences;
    // Returns the same DefaultConfig instance on every get. Screens receive it as the event bus,
    // the menu handler source, the map config and the report tags input.
    this.baseConfigProvider = () -> app.config.map.DefaultConfig.INSTANCE;
    // Not cached: each get derives the flavour config from the default config again.
    Provider<app.config.FlavorConfig> flavorConfig =
        () -> app.config.map.DataFlavorConfigKt.getDataFlavorConfig(app.config.map.DefaultConfig.INSTANCE);
    Provider<com.quavedor.common.ConnectivityMonitor> connectivityMonitor =
        DoubleCheck.provider(com.quavedor.common.ContextBoundFactory.create(contextProvider));
    // The location component's repository, which its LocationFragment posts the locations to.
    this.locationRepositoryProvider = () -> application.getLocationComponent().getRepository();
    // Not wrapped in DoubleCheck, so each get goes back to RepositoryFactory over the App.
    this.userGuideLauncherProvider = app.checkout.RepositoryFactory.create(() -> application);
    Provider<com.quavedor.common.error.provider.ErrorHandler> errorHandler =
        com.quavedor.common.error.provider.ErrorHelperFactory::createHelper;
    // The single rental controller, built on its first get. Its main repository is created inside
    // the lambda, with every error parser using the core's Gson and the core's analytics tracker.
    // vehicleModelRepositoryProvider is assigned inside this argument list, so it is set before
    // this call completes and later readers see the same cached repository.
    this.activityControllerProvider = DoubleCheck.provider(app.checkout.RentalPresenterFactory.create(
        baseConfigProvider,
        () -> app.di.factories.MainRepositoryFactory.provideRepository(networkApiModule, retrofit.get(),
            new app.rental2.ReserveErrorParser(gson.get()), new app.rental2.RentalErrorMapper(gson.get()),
            new app.rental2.PauseRentalErrorParser(), new app.rental2.ResumeRentalErrorParser(),
            new app.rental2.HubErrorMapper(gson.get()), coreComponent.getAnalyticsTracker()),
        com.quavedor.common.error.provider.ErrorPresenterFactory.create(errorHandler),
        coreComponent::getUserSessionStateRepository,
        userGuideLauncherProvider,
        profileRepositoryProvider,
        coreComponent::getAnalytics,
        app.rental2.CompositeServiceFactory.create(preferences, app.rental2.GsonParserFactory.create(gson)),
        vehicleModelRepositoryProvider = DoubleCheck.provider(app.configuration.RepositoryProvider.create(configurationRepositoryProvider,
            preferences, app.di.factories.KeyedCacheFactory.create(sharedPreferencesModule, gson), flavorConfig)),
        locationRepositoryProvider,
        app.checkout.ScreenModelFactory.create(baseConfigProvider),
        connectivityMonitor,
        appReviewEntryPoint::getReviewer,
        configurationRepositoryProvider));
    // Each get builds a vehicle repository through SessionProvider, over the sync API created from
    // networkApiModule and the auth Retrofit.
    this.vehicleRepositoryProvider = f.c.t0.provider.SessionProvider.create(
        app.di.factories.SyncApiFactory.create(networkApiModule, retrofit),
        f.c.t0.provider.ServiceProvider::create);
    // Evaluated once, on the first get, from the base config and the cached configuration
    // repository.
    this.remoteVariablesStoreProvider = DoubleCheck.provider(() -> remoteVariablesStore(baseConfigProvider.get()));
    this.checkoutLocationProvider = DoubleCheck.provider(app.checkout.LocationStateFactory.create(
        app.checkout.DefaultStateFactory::newInstance, locationRepositoryProvider, remoteVariablesStoreProvider));
    // The sound effect player takes the controller provider, so its first get may also build the
    // rental controller.
    this.soundEffectPlayerProvider = DoubleCheck.provider(
        app.checkout.RentalEventsFactory.create(contextProvider, activityControllerProvider));
    // These fields are stored before initializeZones, which reads flavorConfigProvider. Moving
    // these assignments after that call would pass null into the zone factories.
    this.application = application;
    this.flavorConfigProvider = flavorConfig;
    this.connectivityMonitorProvider = connectivityMonitor;
    this.networkApiModule = networkApiModule;
    initializeZones();
  }

  /** The rental views inside the map, injected through MainActivity's view injector. */
  private void putRentalViewInjectors(
      ImmutableMap.Builder<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>> builder) {
    // Each get constructs a new ReverseGeocoder over appModule's geocoder for the core context.
    Provider<app.geocode.ReverseGeocoder> geocoder =
        () -> new app.geocode.ReverseGeocoder(appModule.provideGeocoder(coreComponent.getContext()));
    // Each rental view gets its presenter through DoubleCheck.lazy over the shared activity
    // controller. The presenter is therefore built on first use, once per injected view.
    builder.put(com.quavedor.feature.map.rental.views.rental.RentalViewGroup.class, injectorOf(
        (com.quavedor.feature.map.rental.views.rental.RentalViewGroup view) ->
            com.quavedor.feature.map.rental.views.rental.RentalViewGroupInjector.injectPresenter(view, DoubleCheck.lazy(
                com.quavedor.feature.map.rental.views.rental.RentalFactory.create(activityControllerProvider)))));
    builder.put(com.quavedor.feature.map.rental.views.pause.PauseRentalViewGroup.class, injectorOf(
        (com.quavedor.feature.map.rental.views.pause.PauseRentalViewGroup view) ->
            com.quavedor.feature.map.rental.views.pause.PauseRentalViewGroupInjector.injectPresenter(view, DoubleCheck.lazy(
                com.quavedor.feature.map.rental.views.pause.PauseRentalFactory.create(activityControllerProvider,
                    geocoder, vehicleModelRepositoryProvider)))));
    builder.put(com.quavedor.feature.map.rental.views.reservation.ReservationViewGroup.class, injectorOf(
        (com.quavedor.feature.map.rental.views.reservation.ReservationViewGroup view) ->
            com.quavedor.feature.map.rental.views.reservation.ReservationViewGroupMembersInjector.injectReservationListener(view,
                DoubleCheck.lazy(com.quavedor.feature.map.rental.views.reservation.ReservationFactory.create(
                    activityControllerProvider, geocoder, vehicleModelRepositoryProvider)))));
    builder.put(com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionRentalBasicButton.class,
        injectorOf(this::rentalActionButtonInject));
    // The honk interactor is built on each get of its provider. It uses a new
    // VehicleActionRentalModule bound to ModelAction.NUDGE, a repository from
    // vehicleActionRepository and a RentalStateProvider from createInstance. The action buttons
    // use getInstance instead.
    builder.put(com.quavedor.feature.map.rental.views.honk.HonkButton.class, injectorOf(
        (com.quavedor.feature.map.rental.views.honk.HonkButton view) ->
            com.quavedor.feature.map.rental.views.honk.HonkButtonInjector.setOnHonkListener(view, DoubleCheck.lazy(
                com.quavedor.feature.map.rental.views.honk.HonkPresenterFactory.create(activityControllerProvider,
                    () -> new com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionRentalModule()
                        .provideVehicleActionInteractor(app.rental.config.ModelAction.NUDGE, vehicleActionRepository(),
                            com.quavedor.feature.map.rental.state.RentalStateProvider.createInstance()),
                    vehicleModelRepositoryProvider)))));
    builder.put(com.quavedor.feature.map.rental.views.pause.endrental.EndPauseRentalButton.class, injectorOf(
        (com.quavedor.feature.map.rental.views.pause.endrental.EndPauseRentalButton view) -> {
          // On each confirmation button, the session and the user guide callback are set before
          // the button's own listener or presenter.
          confirmationInject(view);
          com.quavedor.feature.map.rental.views.pause.endrental.EndPauseRentalButtonInjector.injectPresenter(view,
              DoubleCheck.lazy(com.quavedor.feature.map.rental.views.pause.endrental.EndPauseRentalFactory.create(
                  activityControllerProvider, incentiveZoneProvider, baseConfigProvider)));
        }));
    builder.put(com.quavedor.feature.map.rental.views.rental.pauserental.PauseRentalButton.class, injectorOf(
        (com.quavedor.feature.map.rental.views.rental.pauserental.PauseRentalButton view) -> {
          confirmationInject(view);
          com.quavedor.feature.map.rental.views.rental.pauserental.PauseRentalButtonMembersInjector.injectPauseRentalListener(view,
              DoubleCheck.lazy(com.quavedor.feature.map.rental.views.rental.pauserental.PauseRentalFactory.create(
                  activityControllerProvider)));
        }));
    builder.put(com.quavedor.feature.map.rental.views.reservation.cancel.CancelReservationButton.class, injectorOf(
        (com.quavedor.feature.map.rental.views.reservation.cancel.CancelReservationButton view) -> {
          confirmationInject(view);
          com.quavedor.feature.map.rental.views.reservation.cancel.CancelReservationButtonMembersInjector.injectCancelListener(view,
              DoubleCheck.lazy(com.quavedor.feature.map.rental.views.reservation.cancel.CancelReservationFactory.create(
                  activityControllerProvider)));
        }));
    // This DoubleCheck is created each time the map is built. The start, direct check-in and
    // resume buttons injected through one map share one value, while buttons injected through
    // another dispatching injector get a different one.
    Provider<com.quavedor.feature.map.rental.context.LockedVehicleSharedLogic> lockedVehicle = DoubleCheck.provider(
        com.quavedor.feature.map.rental.context.RentalContextFactory.create(locationRepositoryProvider,
            com.quavedor.location.StoreFactory.create(coreComponent::getContext),
            com.quavedor.feature.map.rental.context.RentalContextProvider.getInstance(), baseConfigProvider));
    builder.put(com.quavedor.feature.map.rental.views.reservation.startrental.StartRentalButton.class, injectorOf(
        (com.quavedor.feature.map.rental.views.reservation.startrental.StartRentalButton view) -> {
          confirmationInject(view);
          com.quavedor.feature.map.rental.views.reservation.startrental.StartRentalButtonMembersInjector.injectStartRentalListener(view,
              DoubleCheck.lazy(com.quavedor.feature.map.rental.views.reservation.startrental.StartRentalFactory.create(
                  activityControllerProvider, lockedVehicle)));
          // Each button asks startRentalInputCollector for its own collector.
          com.quavedor.feature.map.rental.views.reservation.startrental.StartRentalButtonMembersInjector
              .injectStartRentalUserInputCollector(view, startRentalInputCollector());
          // activityControllerProvider.get runs at injection time, so the controller is built now
          // if nothing built it before.
          com.quavedor.feature.map.rental.views.reservation.startrental.StartRentalButtonMembersInjector.injectStartRentalHandler(view,
              new com.quavedor.feature.map.rental.views.reservation.startrental.ActiveReservationSystemProvider(
                  activityControllerProvider.get()));
        }));
    builder.put(com.quavedor.feature.map.rental.views.reservation.directcheckin.DirectCheckInButton.class, injectorOf(
        (com.quavedor.feature.map.rental.views.reservation.directcheckin.DirectCheckInButton view) -> {
          confirmationInject(view);
          com.quavedor.feature.map.rental.views.reservation.directcheckin.DirectCheckInButtonMembersInjector.injectCheckInListener(view,
              DoubleCheck.lazy(com.quavedor.feature.map.rental.views.reservation.directcheckin.DirectCheckInFactory.create(
                  activityControllerProvider, baseConfigProvider, lockedVehicle)));
          com.quavedor.feature.map.rental.views.reservation.directcheckin.DirectCheckInButtonMembersInjector
              .injectStartRentalUserInputCollector(view, startRentalInputCollector());
          com.quavedor.feature.map.rental.views.reservation.directcheckin.DirectCheckInButtonMembersInjector.injectCheckInHandler(view,
              new com.quavedor.feature.map.rental.views.reservation.directcheckin.CurrentSelectionSystemProvider(
                  activityControllerProvider.get()));
        }));
    builder.put(com.quavedor.feature.map.rental.views.pause.resumerental.ResumeRentalButton.class, injectorOf(
        (com.quavedor.feature.map.rental.views.pause.resumerental.ResumeRentalButton view) -> {
          confirmationInject(view);
          com.quavedor.feature.map.rental.views.pause.resumerental.ResumeRentalButtonInjector.injectPresenter(view,
              DoubleCheck.lazy(com.quavedor.feature.map.rental.views.pause.resumerental.ResumeRentalFactory.create(
                  activityControllerProvider, lockedVehicle)));
        }));
    builder.put(com.quavedor.feature.map.rental.views.rental.endrental.EndActiveRentalButton.class, injectorOf(
        (com.quavedor.feature.map.rental.views.rental.endrental.EndActiveRentalButton view) -> {
          confirmationInject(view);
          com.quavedor.feature.map.rental.views.rental.endrental.EndRentalButtonMembersInjector.injectEndRentalAction(view,
              DoubleCheck.lazy(com.quavedor.feature.map.rental.views.rental.endrental.EndRentalFactory.create(
                  activityControllerProvider, incentiveZoneProvider, baseConfigProvider)));
        }));
    builder.put(com.quavedor.feature.map.rental.views.errordismissal.PolicyErrorDismissalViewGroup.class, injectorOf(
        (com.quavedor.feature.map.rental.views.errordismissal.PolicyErrorDismissalViewGroup view) ->
            com.quavedor.feature.map.rental.views.errordismissal.DismissalViewInjector.setListener(view, DoubleCheck.lazy(
                com.quavedor.feature.map.rental.views.errordismissal.DismissalFactory.create(
                    activityControllerProvider, incentiveZoneProvider)))));
    builder.put(com.quavedor.feature.map.rental.views.loading.LoadingOverlayViewGroup.class, injectorOf(
        (com.quavedor.feature.map.rental.views.loading.LoadingOverlayViewGroup view) ->
            com.quavedor.feature.map.rental.views.loading.LoadingOverlayViewGroupInjector.injectPresenter(view, DoubleCheck.lazy(
                com.quavedor.feature.map.rental.views.loading.LoadingOverlayFactory.create(activityControllerProvider)))));
    builder.put(com.quavedor.feature.map.rental.views.rental.afterrental.AfterRentalViewGroup.class, injectorOf(
        (com.quavedor.feature.map.rental.views.rental.afterrental.AfterRentalViewGroup view) ->
            com.quavedor.feature.map.rental.views.rental.afterrental.AfterRentalViewGroupInjector.injectPresenter(view, DoubleCheck.lazy(
                com.quavedor.feature.map.rental.views.rental.afterrental.AfterRentalFactory.create(activityControllerProvider)))));
    // Neither pricing nor routes is cached. The selected-vehicle and hub sheet presenters receive
    // the same provider objects, and each get goes back to the factory.
    Provider<com.quavedor.feature.map.rental.view.PricingProvider> pricing =
        com.quavedor.feature.map.rental.view.RentalViewFactory.create(baseConfigProvider, vehicleSelectedProvider,
            profileRepositoryProvider, languageProvider);
    Provider<com.quavedor.feature.map.rental.status.RouteRepository> routes =
        com.quavedor.feature.map.rental.status.StatusFactory.create(rentalSystemStoreProvider,
            app.directions.UseCaseProvider.create(flavorConfigProvider));
    builder.put(com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedViewGroup.class, injectorOf(
        (com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedViewGroup view) ->
            com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedViewGroupInjector.injectPresenter(view, DoubleCheck.lazy(
                com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedDetailsFactory.create(geocoder,
                    locationRepositoryProvider, activityControllerProvider, routes, pricing, vehicleRepositoryProvider)))));
    builder.put(com.quavedor.feature.map.rental.views.vehicleselected.startreservation.ReserveButton.class, injectorOf(
        (com.quavedor.feature.map.rental.views.vehicleselected.startreservation.ReserveButton view) ->
            com.quavedor.feature.map.rental.views.vehicleselected.startreservation.ReserveButtonInjector.injectPresenter(view,
                DoubleCheck.lazy(com.quavedor.feature.map.rental.views.vehicleselected.startreservation.StartReservationControllerFactory
                    .create(activityControllerProvider, this::reserveDialogContentFinder)))));
    builder.put(com.quavedor.feature.map.rental.views.hubselected.HubBottomSheetView.class, injectorOf(
        (com.quavedor.feature.map.rental.views.hubselected.HubBottomSheetView view) -> {
          // The base config is injected as the event bus and the language provider's value as the
          // location. Both are fetched at injection, before the lazy presenter.
          com.quavedor.feature.map.rental.views.hubselected.HubBottomSheetViewInjector.injectEventBus(view, baseConfigProvider.get());
          com.quavedor.feature.map.rental.views.hubselected.HubBottomSheetViewInjector.injectLocation(view, languageProvider.get());
          com.quavedor.feature.map.rental.views.hubselected.HubBottomSheetViewInjector.injectPresenter(view, DoubleCheck.lazy(
              com.quavedor.feature.map.rental.views.hubselected.HubSelectedPresenterFactory.create(geocoder,
                  locationRepositoryProvider,
                  com.quavedor.feature.map.rental.views.hubselected.HubSelectedFactory.create(pricing, vehicleRepositoryProvider),
                  routes, activityControllerProvider, this::reservationFlow)));
        }));
  }

  /** The rental confirmation buttons ask a signed-out rider to sign in through the user guide. */
  private <T> void confirmationInject(com.quavedor.feature.map.confirmation.ConfirmationDialogView<T> view) {
    // The session repository is fetched now. The user guide launcher is requested only when the
    // view first uses its callback, and is then kept for that view.
    com.quavedor.feature.map.confirmation.RentalViewInjector.setSession(view, coreComponent.getUserSessionStateRepository());
    com.quavedor.feature.map.confirmation.RentalViewInjector.setPresenterCallback(view, DoubleCheck.lazy(userGuideLauncherProvider));
  }

  /**
   * Each call asks the factory for a collector over a session built on a new
   * RentalNoticeFacadeImpl.
   */
  private com.quavedor.feature.map.rental.views.reservation.startrental.StartRentalUserInputCollector startRentalInputCollector() {
    return com.quavedor.feature.map.rental.views.reservation.startrental.StartRentalProviderFactory.newInstance(
        app.core.SessionCacheFactory.provideSession(new app.core.RentalNoticeFacadeImpl()));
  }

  private app.di.settings.VehicleActionRepository vehicleActionRepository() {
    // Each call asks SettingsFactory for a repository on an auth API built from the stored
    // networkApiModule and the core's auth Retrofit.
    return app.di.settings.SettingsFactory.newInstance(
        app.di.factories.AuthApiFactory.provideAuthApi(networkApiModule, coreComponent.getAuthRetrofit()),
        app.di.settings.NoArgSettingsFactory.newInstance());
  }

  /** Each rental action button gets its own controller, bound to the action its XML gives it. */
  private void rentalActionButtonInject(
      com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionRentalBasicButton view) {
    // One module per button, used by both the controller factory and the action factory. () ->
    // view hands over the button itself, so the action factory works from that view.
    com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionRentalModule module =
        new com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionRentalModule();
    com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionRentalBasicButtonMembersInjector
        .injectRentalActionListener(view, DoubleCheck.lazy(
            com.quavedor.feature.map.rental.views.rental.rentalactionbutton.RentalActionButtonFactory.create(
                activityControllerProvider,
                com.quavedor.feature.map.rental.views.rental.rentalactionbutton.RentalActionControllerFactory.create(module,
                    com.quavedor.feature.map.rental.views.rental.rentalactionbutton.RentalBasicButtonActionFactory.create(
                        module, () -> view),
                    this::vehicleActionRepository,
                    com.quavedor.feature.map.rental.state.RentalStateProvider.getInstance()),
                vehicleModelRepositoryProvider)));
  }

  // The incentive and hub zones that the map and the rental buttons share.
  private Provider<com.quavedor.feature.map.di.rental.HubZoneController> hubZoneControllerProvider;
  private Provider<com.quavedor.feature.map.di.rental.ZoneIncentiveDataProvider> zoneIncentivesProvider;
  private Provider<app.checkout.IncentiveZoneProvider> incentiveZoneProvider;
  private Provider<com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedController> vehicleSelectedProvider;

  private void initializeZones() {
    // Assigned to both the field and a local. The field is read later by the pricing provider in
    // putRentalViewInjectors, and the local by the zone providers here.
    Provider<com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedController> vehicleSelected =
        vehicleSelectedProvider = DoubleCheck.provider(com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedFactory.create(
            vehicleRepositoryProvider, coreComponent::getUserSessionStateRepository, activityControllerProvider));
    // One IncentiveZoneFactory instance is shared by the zone selector and the incentive data
    // binder.
    com.quavedor.feature.map.di.rental.IncentiveZoneFactory zones = new com.quavedor.feature.map.di.rental.IncentiveZoneFactory();
    Provider<com.quavedor.feature.map.di.rental.IncentiveZoneSelector> zoneSelector = DoubleCheck.provider(
        com.quavedor.feature.map.di.rental.ModuleProviderFactory.create(zones, vehicleSelected, locationRepositoryProvider, baseConfigProvider));
    // Not cached: each get of the incentive data provider binds again over the cached selector.
    this.zoneIncentivesProvider = com.quavedor.feature.map.di.rental.ModuleBinderFactory.create(zones, vehicleSelected, zoneSelector);
    // A cached systems repository held only in this local. It is shared by the hub zone controller
    // and the incentive zone provider built below.
    Provider<app.systems.SystemsRepository> systems = DoubleCheck.provider(
        app.systems.MapperProvider.create(new app.systems.SystemsRepositoryFactory(), flavorConfigProvider, rentalSystemStoreProvider));
    this.hubZoneControllerProvider = DoubleCheck.provider(com.quavedor.feature.map.di.rental.RentalFactory.create(
        flavorConfigProvider, vehicleSelected, systems, locationRepositoryProvider, remoteVariablesStoreProvider));
    // Cached incentive zone provider over the selector, the systems repository, the hub zone
    // controller, a controller wrapping the rental controller and the checkout location. The
    // tracker is requested from appModule each time its provider is asked.
    this.incentiveZoneProvider = DoubleCheck.provider(app.checkout.RentalViewModelFactory.create(zoneSelector, systems,
        hubZoneControllerProvider, app.checkout.ControllerFactory.create(activityControllerProvider), checkoutLocationProvider,
        () -> TrackerFactory.provideTracker(appModule)));
  }

  // ONE map visibility store: the fragment sets it, the vehicle loader refreshes while it is true.
  private final Provider<com.quavedor.feature.map.BooleanStateStore> mapVisibilityProvider =
      DoubleCheck.provider(com.quavedor.feature.map.MapViewStateFactory.create());

  /** The map fragment over the shared rental graph; its presenter is built on first use. */
  private void mainMapInject(com.quavedor.feature.map.MainMapFragment instance) {
    // hubZones and zoomTargets are created per injection and passed to several factories, so the
    // map's presenters share these provider objects within one fragment's graph.
    Provider<retrofit2.Retrofit> retrofit = coreComponent::getAuthRetrofit;
    Provider<com.quavedor.feature.map.di.rental.ZoneIncentiveDataProvider> zoneIncentives = zoneIncentivesProvider;
    Provider<com.quavedor.feature.map.di.rental.HubZoneRequester> hubZones =
        com.quavedor.feature.map.di.rental.DelegateFactory.create(flavorConfigProvider, hubZoneControllerProvider);
    Provider<com.quavedor.feature.map.ZoomTargetRelay> zoomTargets = com.quavedor.feature.map.MapCoordinatorFactory.create();
    // The base config is set as the event bus before the lazy presenter is assigned.
    com.quavedor.feature.map.MainMapFragmentInjector.setEventBus(instance, baseConfigProvider.get());
    // The presenter is deferred. Rental status is built again here through StatusFactory, not
    // taken from the rental view entries. The customer service navigator casts the application
    // context to ActivityProvider when it is created.
    com.quavedor.feature.map.MainMapFragmentInjector.setPresenterProvider(instance, DoubleCheck.lazy(
        com.quavedor.feature.map.MapPresenterFactory.create(activityControllerProvider,
            com.quavedor.feature.map.MapLocationTrackerFactory.create(rentalSystemStoreProvider, locationRepositoryProvider),
            locationRepositoryProvider,
            com.quavedor.feature.map.state.ControllerFactory.create(rentalSystemStoreProvider, activityControllerProvider,
                locationRepositoryProvider,
                com.quavedor.feature.map.state.ServiceFactory.create(vehicleRepositoryProvider, rentalSystemStoreProvider,
                    vehicleModelRepositoryProvider, mapVisibilityProvider::get,
                    app.di.factories.ReceiptFactory.create(networkApiModule, retrofit), connectivityMonitorProvider,
                    coreComponent::getUserSessionStateRepository, configurationRepositoryProvider, baseConfigProvider),
                baseConfigProvider, vehicleModelRepositoryProvider, configurationRepositoryProvider, zoneIncentives),
            com.quavedor.feature.map.state.PresenterFactory.create(locationRepositoryProvider,
                com.quavedor.feature.map.rental.status.StatusFactory.create(rentalSystemStoreProvider,
                    app.directions.UseCaseProvider.create(flavorConfigProvider)),
                rentalSystemStoreProvider, zoomTargets, hubZones, zoneIncentives),
            com.quavedor.feature.map.state.ViewModelFactory.create(rentalSystemStoreProvider, hubZones, zoneIncentives),
            rentalSystemStoreProvider, zoomTargets, vehicleModelRepositoryProvider,
            com.quavedor.feature.map.rental.alerts.AlertFactory.create(profileRepositoryProvider,
                com.quavedor.feature.map.rental.alerts.CustomerServiceFactory.create(
                    () -> com.quavedor.feature.customerservice.CustomerServiceNavigatorFactory.newInstance(customerServiceSelector(),
                        (app.injection.ActivityProvider) coreComponent.getContext().getApplicationContext()),
                    this::customerServiceSelector, () -> ConfigFactory.provideConfig(appModule),
                    () -> app.di.factories.ServiceFactory.provideInstance(networkApiModule, retrofit.get()),
                    this::rentalActionHandler),
                activityControllerProvider),
            baseConfigProvider, com.quavedor.feature.map.state.StoreFactory.create(coreComponent::getContext))));
    // The same cached visibility store that the state service reads through
    // mapVisibilityProvider::get.
    com.quavedor.feature.map.MainMapFragmentInjector.setViewState(instance, mapVisibilityProvider.get());
    // The map loader comes from appModule with the base config. The sheet tracker and overlay
    // reporter come from appModule too, at injection.
    com.quavedor.feature.map.MainMapFragmentInjector.setMapLoader(instance,
        RepositoryFactory.provideRepository(appModule, baseConfigProvider.get()));
    com.quavedor.feature.map.MainMapFragmentInjector.attachSheet(instance, TrackerFactory.provideTracker(appModule));
    com.quavedor.feature.map.MainMapFragmentInjector.attachOverlay(instance, ReporterFactory.provideReporter(appModule));
    com.quavedor.feature.map.MainMapFragmentInjector.setContainerProvider(instance,
        DoubleCheck.lazy(com.quavedor.feature.map.annotations.MapModeFactory.create(coreComponent::getContext)));
  }

  /**
   * Each get returns a builder lambda that ignores the activity it is given and returns a new
   * subcomponent.
   */
  private final Provider<com.quavedor.feature.main.MainActivitySubcomponent.Builder> mainActivityInjector =
      () -> instance -> new MainActivitySubcomponentImpl();

  /**
   * MainActivity's members (MainActivityInjector) over the shared rental graph; its presenter is
   * built lazily, once per activity.
   */
  private final class MainActivitySubcomponentImpl
      implements com.quavedor.feature.main.MainActivitySubcomponent {
    @Override
    public void inject(com.quavedor.feature.main.MainActivity instance) {
      // Two dispatching injectors, each over its own newly built map: one for fragments and one
      // for the views inside the activity.
      instance.androidInjector = dispatchingActivityInjector();
      instance.viewInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), ImmutableMap.of());
      com.quavedor.feature.main.MainActivityInjector.setAnalytics(instance, coreComponent.getAnalytics());
      com.quavedor.feature.main.MainActivityInjector.setEventBus(instance, baseConfigProvider.get());
      // The view model provider is lazy. It receives rentalActionCoordinator as a method
      // reference, so every get of that reference runs the method again.
      com.quavedor.feature.main.MainActivityInjector.setViewModelProvider(instance,
          DoubleCheck.lazy(com.quavedor.feature.main.MainViewModelFactory.create(
              coreComponent::getUserSessionStateRepository, profileRepositoryProvider,
              activityControllerProvider, AppComponentImpl.this::rentalActionCoordinator,
              com.quavedor.feature.main.MainControllerFactory.create(activityControllerProvider),
              com.quavedor.feature.main.MainPresenterFactory.create(activityControllerProvider,
                  checkoutLocationProvider))));
      com.quavedor.feature.main.MainActivityInjector.setRouter(instance,
          com.quavedor.feature.main.MainRouterFactory.newInstance());
      // The base config's menu item handler is read at injection and handed to dispatchEvent.
      com.quavedor.feature.main.MainActivityInjector.dispatchEvent(instance,
          baseConfigProvider.get().getMenuItemHandler());
      // The sound player and the rental system store are fetched now, which builds their cached
      // instances if needed.
      com.quavedor.feature.main.MainActivityInjector.setStateHolder(instance, soundEffectPlayerProvider.get());
      com.quavedor.feature.main.MainActivityInjector.setStartRentalPresenter(instance, startRentalInputCollector());
      com.quavedor.feature.main.MainActivityInjector.setRepository(instance, rentalSystemStoreProvider.get());
    }
  }

  /** The map's reserve flow: reservations go through the activity controller after the pre-checks. */
  private com.quavedor.feature.map.RentalActionCoordinator rentalActionCoordinator() {
    // Each call fetches the cached controller, a vehicle repository from its uncached provider, an
    // error helper, the session repository, a user guide launcher and the result of
    // reservationFlow.
    return com.quavedor.feature.map.MapScreenFactory.newInstance(activityControllerProvider.get(),
        vehicleRepositoryProvider.get(), com.quavedor.common.error.provider.ErrorHelperFactory.createHelper(),
        coreComponent.getUserSessionStateRepository(), userGuideLauncherProvider.get(), reservationFlow());
  }

  private app.checkout.ReservationFlow reservationFlow() {
    // Combines the cached controller with a dialog content finder obtained from a fresh
    // reserveDialogContentFinder call.
    return app.checkout.StartReservationPresenterFactory.newInstance(activityControllerProvider.get(),
        reserveDialogContentFinder());
  }

  private com.quavedor.feature.map.rental.views.vehicleselected.startreservation.ReserveDialogContentFinder reserveDialogContentFinder() {
    // Fetches the session repository, a new dialog content provider on the core context, and the
    // cached store, language, base config and profile repository, all at call time.
    return com.quavedor.feature.map.rental.views.vehicleselected.startreservation.StartReservationPresenterFactory.newInstance(
        coreComponent.getUserSessionStateRepository(),
        new com.quavedor.feature.map.rental.views.vehicleselected.startreservation.ReserveButtonDialogContentProvider(
            coreComponent.getContext()),
        rentalSystemStoreProvider.get(), languageProvider.get(), baseConfigProvider.get(),
        profileRepositoryProvider.get());
  }

  // ---- Payments: payment method, invoices, card update, free minutes, offers and coupons.
  private Provider<app.factory.PaymentsComponent> paymentsComponentProvider;

  private void putPaymentInjectors(
      ImmutableMap.Builder<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>> builder) {
    // Both locals are read when the map is built, which is after construction, so
    // paymentsComponentProvider is already set. payments.get then runs inside each injection.
    Provider<app.factory.PaymentsComponent> payments = paymentsComponentProvider;
    Provider<retrofit2.Retrofit> retrofit = coreComponent::getAuthRetrofit;
    builder.put(com.quavedor.feature.payment.PaymentActivity.class,
        injectorOf((com.quavedor.feature.payment.PaymentActivity a) -> {
          injectInjectableActivity(a);
          com.quavedor.feature.payment.PaymentActivityInjector.injectHelper(a, provideSessionRouter());
        }));
    builder.put(com.quavedor.feature.payment.PaymentMethodView.class,
        injectorOf((com.quavedor.feature.payment.PaymentMethodView v) -> {
          // The payment presenter is built on first use over the profile repository. The view
          // model and formatter come from the payments component at injection.
          com.quavedor.feature.payment.PaymentMethodViewInjector.injectPresenter(v, DoubleCheck.lazy(
              () -> new com.quavedor.feature.payment.PaymentPresenter(profileRepositoryProvider.get())));
          com.quavedor.feature.payment.PaymentMethodViewInjector.injectViewModel(v, payments.get().getPaymentMethodRepository());
          com.quavedor.feature.payment.PaymentMethodViewInjector.injectFormatter(v, payments.get().getPaymentStateRepository());
        }));
    // The invoice API is created from the auth Retrofit only when the presenter is first needed.
    builder.put(com.quavedor.feature.payment.invoice.InvoicesFragment.class,
        injectorOf((com.quavedor.feature.payment.invoice.InvoicesFragment f) ->
            com.quavedor.feature.payment.invoice.InvoicesFragmentInjector.injectPresenter(f, DoubleCheck.lazy(() ->
                new com.quavedor.feature.payment.invoice.InvoicesPresenter(
                    retrofit.get().create(app.invoices.api.InvoiceApi.class))))));
    builder.put(com.quavedor.feature.payment.invoice.requiringauth.InvoiceRequiringAuthenticationFragment.class,
        injectorOf((com.quavedor.feature.payment.invoice.requiringauth.InvoiceRequiringAuthenticationFragment f) -> {
          com.quavedor.feature.payment.invoice.requiringauth.InvoiceRequiringAuthenticationFragmentInjector.injectDependency(
              f, payments.get().getPaymentsSetup());
          com.quavedor.feature.payment.invoice.requiringauth.InvoiceRequiringAuthenticationFragmentInjector.injectPresenterProvider(
              f, DoubleCheck.lazy(() -> new com.quavedor.feature.payment.invoice.requiringauth.InvoiceAuthenticationPresenterFactory()
                  .createPresenter(f, new com.quavedor.feature.payment.invoice.requiringauth.InvoiceAuthenticateRepository(
                      retrofit.get().create(com.quavedor.feature.payment.invoice.requiringauth.InvoiceAuthenticateApi.class),
                      new app.factory.PaymentApiErrorMapper()))));
        }));
    builder.put(com.quavedor.creditcardchange.update.CreditCardUpdateFragment.class,
        injectorOf((com.quavedor.creditcardchange.update.CreditCardUpdateFragment f) -> {
          // Requires the App's payments provider to be a PaymentsProviderComponent, like the
          // registration card step; otherwise the cast throws ClassCastException.
          app.payment.inject.PaymentsProviderComponent stripe = (app.payment.inject.PaymentsProviderComponent)
              ((App) coreComponent.getContext().getApplicationContext()).getPaymentsProvider();
          app.injection.session.SecureScreenInjector.setPageCache(f, stripe.getPaymentsSetup());
          app.injection.session.SecureScreenInjector.setLifecycleObserver(f,
              new com.quavedor.securescreenmanager.SecureScreenLifecycleObserver(
                  com.quavedor.securescreenmanager.ScreenManagerProvider.newInstance(),
                  com.quavedor.creditcardchange.update.ProvideSecureScreenManagerFactory.provideSecureScreenManager(
                      new com.quavedor.creditcardchange.update.SecureScreenManagerFactory(), f)));
          com.quavedor.creditcardchange.update.CreditCardUpdateInjector.injectCardHolderNameProvider(f,
              new com.quavedor.creditcardchange.update.ProfileCardHolderNameProvider(profileRepositoryProvider.get()));
          // The presenter is deferred. Its setup-intent repository builds a SetupIntentApi on the
          // auth Retrofit, with a new error mapper, each time its provider is asked.
          com.quavedor.creditcardchange.update.CreditCardUpdateInjector.injectPresenterProvider(f, DoubleCheck.lazy(
              com.quavedor.creditcardchange.update.CreditCardPresenterFactory.create(() -> payments.get().getPaymentIntentRepository(),
                  () -> new app.injection.session.SetupIntentRepository(retrofit.get().create(app.injection.session.SetupIntentApi.class),
                      new app.factory.PaymentApiErrorMapper()),
                  profileRepositoryProvider, stripe::getStripeFragmentFactory)));
        }));
    builder.put(com.quavedor.feature.freeminutes.FreeMinutesActivity.class,
        injectorOf((com.quavedor.feature.freeminutes.FreeMinutesActivity a) -> {
          injectInjectableActivity(a);
          com.quavedor.feature.freeminutes.FreeMinutesActivityMembersInjector.injectActivity(a, provideSessionRouter());
        }));
    builder.put(com.quavedor.feature.freeminutes.FreeMinutesFragment.class,
        injectorOf((com.quavedor.feature.freeminutes.FreeMinutesFragment f) -> {
          // Analytics is injected as the repository.
          com.quavedor.feature.freeminutes.FreeMinutesFragmentMembersInjector.injectRepository(f, coreComponent.getAnalytics());
          // The promo code presenter and its referral stream are built on first use. The profile
          // repository, configuration and error tracker are requested at that point, and the
          // application context is cast to ActivityProvider.
          com.quavedor.feature.freeminutes.FreeMinutesFragmentMembersInjector.injectInjector(f, DoubleCheck.lazy(() ->
              new com.quavedor.feature.freeminutes.PromoCodePresenter(
                  new com.quavedor.feature.freeminutes.ReferralLinkStream(
                      new app.di.presenters.ReferralStateProvider(profileRepositoryProvider.get()),
                      new com.quavedor.feature.freeminutes.DynamicLinkProvider(), configurationRepositoryProvider.get(),
                      errorTrackerComponent.errorTracker()),
                  new com.quavedor.feature.freeminutes.ReferralShareHelper(coreComponent.getAnalytics(),
                      (app.injection.ActivityProvider) coreComponent.getContext().getApplicationContext()))));
        }));
    builder.put(com.quavedor.offer.OffersActivity.class,
        injectorOf((com.quavedor.offer.OffersActivity a) -> {
          injectInjectableActivity(a);
          com.quavedor.offer.OffersActivityInjector.injectSession(a, provideSessionRouter());
        }));
    builder.put(com.quavedor.offer.flexibleoffer.FlexibleOfferFragment.class,
        injectorOf((com.quavedor.offer.flexibleoffer.FlexibleOfferFragment f) -> {
          // Analytics is injected as the data source and the payments setup as the tracker, read
          // from the payments component at injection.
          com.quavedor.offer.flexibleoffer.FlexibleOfferFragmentMembersInjector.injectDataSource(f, coreComponent.getAnalytics());
          com.quavedor.offer.flexibleoffer.FlexibleOfferFragmentMembersInjector.injectTracker(f, payments.get().getPaymentsSetup());
        }));
    builder.put(com.quavedor.offer.flexibleoffer.coupon.CouponFragment.class,
        injectorOf((com.quavedor.offer.flexibleoffer.coupon.CouponFragment f) -> {
          com.quavedor.offer.flexibleoffer.coupon.CouponFragmentMembersInjector.injectCouponSource(f, coreComponent.getAnalytics());
          com.quavedor.offer.flexibleoffer.coupon.CouponFragmentMembersInjector.injectTracker(f, payments.get().getPaymentsSetup());
        }));
  }

  /** The offer screens' view models (the App is their ViewModelFactoryProvider), each new per screen. */
  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getViewModelFactory() {
    // Each call builds a new provider map and factory. The offers and display name providers are
    // shared between view models as provider objects, not as cached instances.
    Provider<retrofit2.Retrofit> retrofit = coreComponent::getAuthRetrofit;
    Provider<com.quavedor.offer.OffersApi> offers = () -> retrofit.get().create(com.quavedor.offer.OffersApi.class);
    Provider<com.quavedor.offer.OfferDisplayNameResolver> displayName = () ->
        new com.quavedor.offer.OfferDisplayNameResolver(rentalSystemStoreProvider.get(), profileRepositoryProvider.get());
    // Each get constructs a new PaymentApiErrorMapper.
    Provider<app.factory.PaymentApiErrorMapper> errorMapper = app.factory.PaymentApiErrorMapper::new;
    Map<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>> viewModels = ImmutableMap.of(
        com.quavedor.offer.flexibleoffer.OffersViewModel.class,
        (Provider) com.quavedor.offer.flexibleoffer.OfferPresenterFactory.create(profileRepositoryProvider, offers, displayName),
        com.quavedor.offer.flexibleoffer.OfferClaimViewModel.class,
        (Provider) com.quavedor.offer.flexibleoffer.ContractsViewModelFactory.create(
            com.quavedor.offer.flexibleoffer.ContractsPresenterFactory.create(offers, profileRepositoryProvider,
                () -> paymentsComponentProvider.get().getPaymentRepository(), errorMapper)),
        com.quavedor.offer.flexibleoffer.coupon.CouponViewModel.class,
        (Provider) com.quavedor.offer.flexibleoffer.coupon.CouponViewModelFactory.create(
            com.quavedor.offer.flexibleoffer.coupon.CouponPresenterFactory.create(
                () -> retrofit.get().create(com.quavedor.offer.flexibleoffer.coupon.CouponApi.class), profileRepositoryProvider,
                com.quavedor.offer.flexibleoffer.coupon.CouponGsonFactory.create(coreComponent::getGson))),
        com.quavedor.offer.flexibleoffer.coupon.BestSystemIdViewModel.class,
        (Provider) com.quavedor.offer.flexibleoffer.coupon.CouponRepositoryFactory.create(displayName),
        com.quavedor.offer.flexibleoffer.contract.ContractsViewModel.class,
        (Provider) com.quavedor.offer.flexibleoffer.contract.ContractPresenterFactory.create(
            () -> retrofit.get().create(com.quavedor.offer.flexibleoffer.contract.ContractsApi.class),
            app.core.ClockFactory::provideClock));
    // The raw Provider casts make each factory fit the map's ViewModel value type.
    // ViewModelFactoryProvider then serves view models by class from this map.
    return app.viewmodel.ViewModelFactoryProvider.newInstance(viewModels);
  }

  // The help, user guide and report-a-problem screens.
  private final Provider<com.quavedor.feature.userguide.UserGuideSubcomponent.Builder> userGuideInjector = () -> fragment -> this::userGuideInject;

  /**
   * The presenter is created at injection, not lazily. userImages is one uncached provider passed
   * both to a lazy source and to the dialog factory, and each DoubleCheck.lazy keeps its own
   * result.
   */
  private void userGuideInject(com.quavedor.feature.userguide.UserGuideFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingActivityInjector());
      com.quavedor.feature.userguide.UserGuideMembersInjector.injectCommonComponent(instance, provideSessionRouter());
      Provider<com.quavedor.feature.userguide.source.UserImageSource> userImages =
          com.quavedor.feature.userguide.source.UserGuideStoreFactory.create(coreComponent::getContext, rentalSystemStoreProvider);
      com.quavedor.feature.userguide.UserGuideMembersInjector.injectPresenter(instance,
          com.quavedor.feature.userguide.UserGuideProvider.provideUserGuidePresenter(
              new com.quavedor.feature.userguide.UserGuideSetupFactory(), instance, coreComponent.getContext(),
              DoubleCheck.lazy(userImages),
              DoubleCheck.lazy(com.quavedor.feature.userguide.source.UserGuideDialogFactory.create(
                  coreComponent::getContext, userImages))));
  }

  private final Provider<com.quavedor.feature.help.HelpFragmentSubcomponent.Factory> helpInjector = () -> fragment -> this::helpInject;

  private void helpInject(com.quavedor.feature.help.HelpFragment instance) {
      instance.androidInjector = dispatchingActivityInjector();
      // Uses the application field stored by initializeRental as the activity provider.
      // customerServiceSelector runs twice, once now and once inside the lazy presenter, so the
      // navigator and the presenter each receive their own result.
      com.quavedor.feature.help.HelpFragmentMembersInjector.injectCustomerService(instance,
          com.quavedor.feature.customerservice.CustomerServiceNavigatorFactory.newInstance(customerServiceSelector(), application));
      com.quavedor.feature.help.HelpFragmentMembersInjector.injectTracker(instance, baseConfigProvider.get());
      com.quavedor.feature.help.HelpFragmentMembersInjector.injectInjector(instance, DoubleCheck.lazy(
          () -> com.quavedor.feature.help.HelpPresenterFactory.newInstance(customerServiceSelector(),
              com.quavedor.feature.help.HelpViewModelFactory.newInstance(activityControllerProvider.get(),
                  profileRepositoryProvider.get()),
              rentalSystemStoreProvider.get())));
      // The rental action handler and the map URL builder are built at injection time.
      com.quavedor.feature.help.HelpFragmentMembersInjector.injectSubscription(instance, rentalActionHandler());
      com.quavedor.feature.help.HelpFragmentMembersInjector.injectSettings(instance, staticMapUrlBuilder());
  }

  private final Provider<com.quavedor.feature.help.di.HelpSubcomponent.Builder> systemsInjector = () -> fragment -> this::systemsInject;

  private void systemsInject(com.quavedor.feature.help.di.SystemsFragment instance) {
      instance.androidInjector = dispatchingActivityInjector();
      // The presenter is created lazily over the cached rental system store, with a phone number
      // formatter built on each get of its provider.
      com.quavedor.feature.help.di.HelpInjector.setPresenterProvider(instance, DoubleCheck.lazy(
          com.quavedor.feature.help.di.HelpPresenterFactory.create(rentalSystemStoreProvider,
              () -> new com.quavedor.common.PhoneNumberFormatter(coreComponent.getContext()))));
      com.quavedor.feature.help.di.HelpInjector.setTracker(instance, staticMapUrlBuilder());
  }

  private final Provider<com.quavedor.feature.reportproblem.ReportProblemSubcomponent.Builder> reportProblemInjector = () -> fragment -> this::reportProblemInject;

  private void reportProblemInject(com.quavedor.feature.reportproblem.ReportProblemFragment instance) {
      instance.androidInjector = dispatchingActivityInjector();
      // The image uploader is taken from the App's upload component at first use. The report
      // storage pairs an API on the auth Retrofit with its error parser.
      com.quavedor.feature.reportproblem.ReportProblemMembersInjector.injectDispatcher(instance, DoubleCheck.lazy(
          com.quavedor.feature.reportproblem.ReportProblemPresenterFactory.create(
              () -> awsUploadComponentProvider.get().getImageUploader(),
              () -> app.problemreport.StorageProvider.newInstance(
                  retrofit2ApiOf(app.problemreport.ProblemReportApi.class),
                  new app.problemreport.ProblemReportErrorParser()),
              coreComponent::getAnalytics, rentalSystemStoreProvider,
              () -> new com.quavedor.common.PhoneNumberFormatter(coreComponent.getContext()))));
      // Tags come from appModule with the base config at injection.
      com.quavedor.feature.reportproblem.ReportProblemMembersInjector.injectTags(instance,
          SwitchTagsFactory.provideSwitchTags(appModule, baseConfigProvider.get()));
      com.quavedor.feature.reportproblem.ReportProblemMembersInjector.injectHandler(instance, rentalActionHandler());
  }

  private com.quavedor.feature.customerservice.CustomerServiceSelector customerServiceSelector() {
    // Each call asks the factory for a selector over the cached store, a new phone number
    // formatter and the language provider's value.
    return com.quavedor.feature.customerservice.CustomerServicePresenterFactory.newInstance(rentalSystemStoreProvider.get(),
        new com.quavedor.common.PhoneNumberFormatter(coreComponent.getContext()), languageProvider.get());
  }

  private app.rental.RentalActionHandler rentalActionHandler() {
    // The handler gets the auth Retrofit's base URL as a string, the core context and an anonymous
    // UserDetailsProvider that overrides nothing.
    return new app.rental.DefaultRentalActionHandler(coreComponent.getAuthRetrofit().baseUrl().toString(),
        coreComponent.getContext(), new app.rental.UserDetailsProvider() {});
  }

  private com.quavedor.common.StaticMapUrlBuilder staticMapUrlBuilder() {
    // Each call constructs a new builder with new ThemeColors and the base config's map config.
    return new com.quavedor.common.StaticMapUrlBuilder(new com.quavedor.common.ThemeColors(),
        baseConfigProvider.get().getMapConfig());
  }

  private <T> T retrofit2ApiOf(Class<T> api) {
    // Each call asks the auth Retrofit to create the given API interface.
    return coreComponent.getAuthRetrofit().create(api);
  }

  // The settings, trips, push message and promo link screens.
  private final Provider<com.quavedor.feature.settings.SettingsFragmentSubcomponent.Builder> settingsFragmentInjector =
      () -> fragment -> this::settingsFragmentInject;

  private void settingsFragmentInject(com.quavedor.feature.settings.SettingsFragment instance) {
    instance.androidInjector = dispatchingActivityInjector();
    // The settings presenter is deferred. Its model uses the controller, the sign-out handler and
    // analytics, and the distance unit repository is read from its component on each get.
    com.quavedor.feature.settings.SettingsFragmentMembersInjector.injectDispatcher(instance, DoubleCheck.lazy(
        com.quavedor.feature.settings.SettingsViewFactory.create(
            com.quavedor.feature.settings.SettingsModelFactory.create(activityControllerProvider,
                coreComponent::getSignOutHandler, coreComponent::getAnalytics),
            profileRepositoryProvider, configurationRepositoryProvider, distanceUnitComponent::getRepository)));
    // The presenter comes from the provider method at injection; only the dispatcher above is
    // lazy.
    com.quavedor.feature.settings.SettingsFragmentMembersInjector.injectPresenter(instance,
        com.quavedor.feature.settings.SettingsPresenterProvider.providePresenter());
  }

  private final Provider<com.quavedor.feature.trips.TripsActivitySubcomponent.Builder> tripsActivityInjector =
      () -> activity -> this::tripsActivityInject;

  /**
   * Base activity members first, then a new session router, as for the other hosted activities.
   */
  private void tripsActivityInject(com.quavedor.feature.trips.TripsActivity instance) {
    injectInjectableActivity(instance);
    com.quavedor.feature.trips.TripsActivityMembersInjector.injectCommonComponent(instance, provideSessionRouter());
  }

  private final Provider<com.quavedor.feature.trips.TripsHostSubcomponent.Builder> tripsInjector =
      () -> fragment -> this::tripsInject;

  private void tripsInject(com.quavedor.feature.trips.TripsFragment instance) {
    instance.androidInjector = dispatchingActivityInjector();
    // staticMapUrlBuilder runs once inside the lazy and once for preferences, so the view model
    // and the fragment hold separate builders.
    com.quavedor.feature.trips.TripsHostMembersInjector.injectViewModelProvider(instance, DoubleCheck.lazy(
        () -> com.quavedor.feature.trips.TripsFactory.newInstance(rentalsApi(), staticMapUrlBuilder())));
    com.quavedor.feature.trips.TripsHostMembersInjector.injectPreferences(instance, staticMapUrlBuilder());
  }

  private final Provider<com.quavedor.feature.trips.tripdetails.TripDetailsSubcomponent.Builder> tripDetailsInjector =
      () -> fragment -> this::tripDetailsInject;

  private void tripDetailsInject(com.quavedor.feature.trips.tripdetails.TripDetailsFragment instance) {
    instance.androidInjector = dispatchingActivityInjector();
    // Builds its own model repository through RepositoryProvider.newInstance, with a keyed cache
    // from a new NetworkModule, rather than using the instance vehicleModelRepositoryProvider
    // caches. The flavour config is derived from the base config.
    com.quavedor.feature.trips.tripdetails.TripDetailsFragmentMembersInjector.injectViewModelProvider(instance,
        DoubleCheck.lazy(() -> com.quavedor.feature.trips.tripdetails.TripDetailsFactory.newInstance(rentalsApi(),
            staticMapUrlBuilder(), new app.geocode.ReverseGeocoder(appModule.provideGeocoder(coreComponent.getContext())),
            rentalSystemStoreProvider.get(), new com.quavedor.common.PhoneNumberFormatter(coreComponent.getContext()),
            app.configuration.RepositoryProvider.newInstance(configurationRepositoryProvider.get(),
                coreComponent.getPreferences(),
                app.di.factories.KeyedCacheFactory.provideKeyedCache(new app.di.factories.NetworkModule(), coreComponent.getGson()),
                app.config.map.DataFlavorConfigKt.getDataFlavorConfig(baseConfigProvider.get())))));
    com.quavedor.feature.trips.tripdetails.TripDetailsFragmentMembersInjector.injectAnalytics(instance, baseConfigProvider.get());
    com.quavedor.feature.trips.tripdetails.TripDetailsFragmentMembersInjector.injectSubscriptions(instance, rentalActionHandler());
    com.quavedor.feature.trips.tripdetails.TripDetailsFragmentMembersInjector.injectPreferences(instance, staticMapUrlBuilder());
  }

  private com.quavedor.data.rentals.RentalsApi rentalsApi() {
    // Creates a new NetworkApiModule for each call.
    return app.di.factories.RentalsApiFactory.provideRentalsApi(new app.di.factories.NetworkApiModule(),
        coreComponent.getAuthRetrofit());
  }

  private final Provider<com.quavedor.feature.notifications.MessagingServiceSubcomponent.MessagingServiceSubcomponentBuilder> messagingServiceInjector =
      () -> service -> this::messagingServiceInject;

  private void messagingServiceInject(com.quavedor.feature.notifications.QuavedorMessagingService instance) {
    // Analytics is injected as the notification manager. The message handler is the cached
    // controller shared with the App.
    com.quavedor.feature.notifications.MessagingServiceInjector.injectNotificationManager(instance, coreComponent.getAnalytics());
    com.quavedor.feature.notifications.MessagingServiceInjector.injectMessageHandler(instance, notificationHelper.get());
  }

  private final Provider<com.quavedor.feature.dynamiclink.RedeemPromoCodeFromLinkActivitySubcomponent.Factory> dynamicLinkHandler =
      () -> activity -> this::dynamicLinkInject;

  private void dynamicLinkInject(com.quavedor.feature.dynamiclink.RedeemPromoCodeFromLinkActivity instance) {
    // Follows the MainActivity pattern: two dispatching injectors, each over its own new map, then
    // a lazy redeemer over the session repository and the primary store of a new NetworkModule.
    instance.androidInjector = dispatchingActivityInjector();
    instance.viewInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), ImmutableMap.of());
    com.quavedor.feature.dynamiclink.RedeemPromoCodeMembersInjector.injectActivity(instance, DoubleCheck.lazy(
        () -> com.quavedor.feature.dynamiclink.PromoCodeRedeemerFactory.newInstance(
            coreComponent.getUserSessionStateRepository(),
            app.di.presenters.PresenterFactory.newInstance(new app.di.factories.NetworkModule().providePrimaryStore(coreComponent.getContext())))));
  }

  // The edit-profile screens of the settings: each presenter over the profile repository.
  private final Provider<com.quavedor.feature.settings.editprofile.address.EditAddressSubcomponent.Builder> editAddressInjector = () -> fragment -> this::editAddressInject;

  private void editAddressInject(com.quavedor.feature.settings.editprofile.address.EditAddressFragment instance) {
    instance.androidInjector = dispatchingActivityInjector();
    // Each edit-profile presenter is built on first use, with the profile repository fetched at
    // that point.
    com.quavedor.feature.settings.editprofile.address.EditAddressFragmentMembersInjector.injectDispatcher(instance, DoubleCheck.lazy(() -> com.quavedor.feature.settings.editprofile.address.AddressFactory.newInstance(profileRepositoryProvider.get())));
  }

  private final Provider<com.quavedor.feature.settings.editprofile.birthdate.BirthDateFragmentSubcomponent.BirthDateFragmentSubcomponentBuilder> editBirthDateInjector = () -> fragment -> this::editBirthDateInject;

  private void editBirthDateInject(com.quavedor.feature.settings.editprofile.birthdate.EditBirthDateFragment instance) {
    instance.androidInjector = dispatchingActivityInjector();
    com.quavedor.feature.settings.editprofile.birthdate.BirthDateFragmentInjector.injectPresenterProvider(instance, DoubleCheck.lazy(() -> com.quavedor.feature.settings.editprofile.birthdate.BirthDatePresenterFactory.createPresenter(profileRepositoryProvider.get())));
  }

  private final Provider<com.quavedor.feature.settings.editprofile.mail.MailFragmentSubcomponent.MailFragmentSubcomponentBuilder> editMailInjector = () -> fragment -> this::editMailInject;

  private void editMailInject(com.quavedor.feature.settings.editprofile.mail.EditMailFragment instance) {
    instance.androidInjector = dispatchingActivityInjector();
    com.quavedor.feature.settings.editprofile.mail.MailFragmentInjector.injectPresenterProvider(instance, DoubleCheck.lazy(() -> com.quavedor.feature.settings.editprofile.mail.MailPresenterFactory.createPresenter(profileRepositoryProvider.get())));
  }

  private final Provider<com.quavedor.feature.settings.editprofile.name.NameFragmentSubcomponent.NameFragmentSubcomponentBuilder> editNameInjector = () -> fragment -> this::editNameInject;

  private void editNameInject(com.quavedor.feature.settings.editprofile.name.EditNameFragment instance) {
    instance.androidInjector = dispatchingActivityInjector();
    com.quavedor.feature.settings.editprofile.name.NameFragmentInjector.injectPresenterProvider(instance, DoubleCheck.lazy(() -> com.quavedor.feature.settings.editprofile.name.NamePresenterFactory.createPresenter(profileRepositoryProvider.get())));
  }

  private final Provider<com.quavedor.feature.settings.editprofile.password.PasswordFragmentSubcomponent.PasswordFragmentSubcomponentBuilder> editPasswordInjector = () -> fragment -> this::editPasswordInject;

  private void editPasswordInject(com.quavedor.feature.settings.editprofile.password.EditPasswordFragment instance) {
    instance.androidInjector = dispatchingActivityInjector();
    // The password update converter pairs an API on the auth Retrofit with an error parser over
    // the core's Gson, created only when the presenter is first needed.
    com.quavedor.feature.settings.editprofile.password.PasswordFragmentInjector.injectPresenterProvider(instance, DoubleCheck.lazy(() -> com.quavedor.feature.settings.editprofile.password.PasswordPresenterFactory.createPresenter(
            app.password.update.ConverterPairProvider.newInstance(retrofit2ApiOf(app.password.update.PasswordUpdateApi.class),
                new app.password.update.PasswordUpdateErrorParser(coreComponent.getGson())))));
  }
}
