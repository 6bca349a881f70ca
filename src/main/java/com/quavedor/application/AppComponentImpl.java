package com.quavedor.application;

import android.content.Context;
import android.location.Geocoder;
import androidx.lifecycle.ViewModel;

import com.quavedor.common.StaticMapUrlBuilder;
import com.quavedor.common.ThemeColors;
import com.quavedor.common.model.SwitchTag;
import com.quavedor.data.profile.model.UserProfile;
import com.quavedor.feature.map.rental.views.rental.afterrental.AfterRentalViewGroup;
import com.quavedor.feature.notifications.QuavedorMessagingService;
import com.quavedor.feature.settings.editprofile.birthdate.EditBirthDateFragment;
import com.quavedor.feature.settings.editprofile.mail.EditMailFragment;
import com.quavedor.feature.settings.editprofile.name.EditNameFragment;
import com.quavedor.feature.settings.editprofile.password.EditPasswordFragment;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

// Application-wide Dagger component: holds the shared providers and the factories of the
// Android injector subcomponents.
public final class AppComponentImpl implements AppComponent {

  /**
   * Subcomponent for the messaging service. It is a non-static inner class and reaches the
   * component's providers through AppComponentImpl.this. Each instance keeps the whole component
   * reachable for as long as it is referenced.
   */
  private final class NotificationServiceInjector implements com.quavedor.feature.notifications.MessagingServiceSubcomponent {
    /**
     * Sets fields on the service it is given and returns that same instance. The notification
     * helper comes from the component's provider at injection time, so that provider decides
     * whether separate services share one helper.
     */
    private QuavedorMessagingService injectMessagingService(QuavedorMessagingService service) {
      com.quavedor.feature.notifications.MessagingServiceInjector.injectNotificationHelper(service,
          AppComponentImpl.this.notificationHelper.get());
      // Analytics is read from the core component on every injection rather than through
      // analyticsProvider. A change to analyticsProvider does not change what the service
      // receives.
      analytics.tracking.Analytics analytics = AppComponentImpl.this.coreComponent.analytics();
      Preconditions.checkNotNullFromComponent(analytics);
      com.quavedor.feature.notifications.MessagingServiceInjector.injectAnalytics(service, analytics);
      return service;
    }

    @Override
    public void inject(QuavedorMessagingService service) {
      // The returned instance is dropped here. Callers only see the fields set on the service they
      // passed in.
      injectMessagingService(service);
    }

    private NotificationServiceInjector(QuavedorMessagingService service) {
    }
  }

  /**
   * Each create call builds a new subcomponent for the given service. Nothing is cached between
   * calls, so two services never share one injector instance.
   */
  private final class MessagingServiceInjectorBuilder implements com.quavedor.feature.notifications.MessagingServiceSubcomponent.Factory {
    @Override
    public com.quavedor.feature.notifications.MessagingServiceSubcomponent create(QuavedorMessagingService service) {
      Preconditions.checkNotNull(service);
      return new NotificationServiceInjector(service);
    }
  }

  /**
   * Subcomponent for the birth date screen, with one instance per create call. The presenter
   * provider is built once in the constructor and reused for every inject on this instance.
   */
  private final class BirthDateSubcomponentImpl implements com.quavedor.feature.settings.editprofile.birthdate.BirthDateFragmentSubcomponent {
    private Provider<com.quavedor.feature.settings.editprofile.birthdate.BirthDatePresenter> birthDateFormProvider;

    private void initialize(EditBirthDateFragment fragment) {
      // This is built on profileRepositoryProvider, the same parent provider that the name and
      // mail subcomponents use. A change to that binding reaches all three edit screens at once.
      birthDateFormProvider = com.quavedor.feature.settings.editprofile.birthdate.BirthDatePresenterFactory.create(AppComponentImpl.this.profileRepositoryProvider);
    }

    private EditBirthDateFragment injectBirthDateFragment(EditBirthDateFragment fragment) {
      // A dispatching injector is requested from the component on every injection. Children of the
      // fragment therefore resolve against the component's class-keyed factory map, not a map of
      // their own.
      app.injection.MvpPresenterInjectorSetter.setChildInjector(fragment, AppComponentImpl.this.dispatchingActivityInjector());
      // The wrapper around birthDateFormProvider is created anew on each call. Two inject calls on
      // the same subcomponent therefore do not share a wrapper.
      com.quavedor.feature.settings.editprofile.birthdate.BirthDateFragmentInjector.injectPresenterProvider(fragment, DoubleCheck.lazy(birthDateFormProvider));
      return fragment;
    }

    @Override
    public void inject(EditBirthDateFragment fragment) {
      injectBirthDateFragment(fragment);
    }

    private BirthDateSubcomponentImpl(EditBirthDateFragment fragment) {
      // initialize has to run here, before any inject call. Otherwise birthDateFormProvider would
      // still be null when injectBirthDateFragment reads it.
      initialize(fragment);
    }
  }

  /**
   * Each create call returns a new birth date subcomponent. That subcomponent's presenter provider
   * is therefore not shared with any other fragment.
   */
  private final class BirthDateFragmentInjectorBuilder implements com.quavedor.feature.settings.editprofile.birthdate.BirthDateFragmentSubcomponent.Factory {
    @Override
    public com.quavedor.feature.settings.editprofile.birthdate.BirthDateFragmentSubcomponent create(EditBirthDateFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BirthDateSubcomponentImpl(fragment);
    }
  }

  /**
   * Same shape as BirthDateSubcomponentImpl, but for the name screen. The presenter provider is
   * built once per instance and reused on each inject.
   */
  private final class EditNameSubcomponentImpl implements com.quavedor.feature.settings.editprofile.name.NameFragmentSubcomponent {
    private Provider<com.quavedor.feature.settings.editprofile.name.EditNamePresenter> editNameViewModelProvider;

    private void initialize(EditNameFragment fragment) {
      editNameViewModelProvider = com.quavedor.feature.settings.editprofile.name.NamePresenterFactory.create(AppComponentImpl.this.profileRepositoryProvider);
    }

    private EditNameFragment injectFragment(EditNameFragment fragment) {
      app.injection.MvpPresenterInjectorSetter.setChildInjector(fragment, AppComponentImpl.this.dispatchingActivityInjector());
      // The wrapper is made anew on each inject call. Repeated injections of one subcomponent do
      // not share it.
      com.quavedor.feature.settings.editprofile.name.NameFragmentInjector.injectPresenterProvider(fragment, DoubleCheck.lazy(editNameViewModelProvider));
      return fragment;
    }

    @Override
    public void inject(EditNameFragment fragment) {
      injectFragment(fragment);
    }

    private EditNameSubcomponentImpl(EditNameFragment fragment) {
      // initialize must run in the constructor so editNameViewModelProvider is set before
      // injectFragment reads it. If it were missing, the first inject would pass null to the
      // wrapper.
      initialize(fragment);
    }
  }

  /**
   * Each create call returns a new name subcomponent bound to the fragment passed in.
   */
  private final class EditNameComponentFactory implements com.quavedor.feature.settings.editprofile.name.NameFragmentSubcomponent.Factory {
    @Override
    public com.quavedor.feature.settings.editprofile.name.NameFragmentSubcomponent create(EditNameFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EditNameSubcomponentImpl(fragment);
    }
  }

  /**
   * Each create call returns a new password subcomponent for the given fragment.
   */
  private final class EditPasswordComponentFactory implements com.quavedor.feature.settings.editprofile.password.PasswordFragmentSubcomponent.Factory {
    @Override
    public com.quavedor.feature.settings.editprofile.password.PasswordFragmentSubcomponent create(EditPasswordFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EditPasswordComponentImpl(fragment);
    }
  }

  /**
   * Same shape as the birth date and name subcomponents, but for the mail screen. It also builds
   * on profileRepositoryProvider.
   */
  private final class EditMailComponentImpl implements com.quavedor.feature.settings.editprofile.mail.MailFragmentSubcomponent {
    private Provider<com.quavedor.feature.settings.editprofile.mail.EditProfileMailPresenter> editMailViewModelProvider;

    private void initialize(EditMailFragment fragment) {
      editMailViewModelProvider = com.quavedor.feature.settings.editprofile.mail.MailPresenterFactory.create(AppComponentImpl.this.profileRepositoryProvider);
    }

    private EditMailFragment injectEditMailFragment(EditMailFragment fragment) {
      app.injection.MvpPresenterInjectorSetter.setChildInjector(fragment, AppComponentImpl.this.dispatchingActivityInjector());
      // As with the other edit screens, the wrapper here is created per inject call rather than
      // once per subcomponent.
      com.quavedor.feature.settings.editprofile.mail.MailFragmentInjector.injectPresenterProvider(fragment, DoubleCheck.lazy(editMailViewModelProvider));
      return fragment;
    }

    @Override
    public void inject(EditMailFragment fragment) {
      injectEditMailFragment(fragment);
    }

    private EditMailComponentImpl(EditMailFragment fragment) {
      // initialize must run before injectEditMailFragment reads editMailViewModelProvider. If it
      // did not, that field would be null on the first inject.
      initialize(fragment);
    }
  }

  /**
   * Each create call returns a new mail subcomponent. Its presenter provider belongs to that
   * instance alone.
   */
  private final class EditMailSubcomponentFactory implements com.quavedor.feature.settings.editprofile.mail.MailFragmentSubcomponent.Factory {
    @Override
    public com.quavedor.feature.settings.editprofile.mail.MailFragmentSubcomponent create(EditMailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EditMailComponentImpl(fragment);
    }
  }

  /**
   * Each create call returns a new injector for the given view group. Nothing is kept from earlier
   * calls.
   */
  private final class AfterRentalSubcomponentFactory implements com.quavedor.feature.map.rental.views.rental.afterrental.AfterRentalSubcomponent.Factory {
    @Override
    public com.quavedor.feature.map.rental.views.rental.afterrental.AfterRentalSubcomponent create(AfterRentalViewGroup group) {
      Preconditions.checkNotNull(group);
      return new AfterRentalViewGroupInjector(group);
    }
  }

  /**
   * These provider fields are not final, unlike the component fields below. Any read that happens
   * before one is assigned sees null.
   */
  private Provider<com.quavedor.feature.map.rental.views.honk.HonkSubcomponent.Factory> honkSubcomponentFactoryProvider;
  private Provider<com.quavedor.common.store.ObjectStore<UserProfile>> userProfileStoreProvider;
  private Provider<f.c.t0.provider.VehicleRepository> vehicleRepositoryProvider;
  private Provider<com.quavedor.register.core.data.RegisterApi> registerApiProvider;
  private Provider<com.quavedor.feature.map.rental.views.hubselected.HubSelectedSubcomponent.Factory> hubSelectedSubcomponentFactoryProvider;
  private Provider<app.profile.ProfileRepository> profileRepositoryProvider;
  private Provider<com.quavedor.common.error.reporting.ErrorReporter> errorReporterProvider;
  private Provider<com.quavedor.register.core.data.RegisterRepository> registerRepositoryProvider;
  private Provider<com.quavedor.feature.payment.PaymentActivitySubcomponent.Factory> paymentActivitySubcomponentFactoryProvider;
  private Provider<Context> contextProvider;
  private Provider<com.quavedor.common.error.reporting.CrashReporter> crashReporterProvider;
  private Provider<com.quavedor.register.core.data.RegisterLocalSource> registerLocalSourceProvider;
  private Provider<com.quavedor.feature.payment.PaymentMethodSubcomponent.Factory> paymentMethodSubcomponentFactoryProvider;
  private Provider<app.core.AppConfig> appConfigProvider;
  private Provider<app.core.network.api.ApiClient> apiClientProvider;
  private Provider<com.quavedor.register.core.data.RegisterRemoteSource> registerRemoteSourceProvider;
  private Provider<com.quavedor.feature.dynamiclink.DynamicLinkSubcomponent.Factory> dynamicLinkSubcomponentFactoryProvider;
  private Provider<app.profile.ProfileApi> profileApiProvider;
  /**
   * Seven fields share the PreferenceFlag type: vehicle filter, vehicle sort, app start, push
   * token, map style, invoice filter and profile. Passing one in place of another still compiles,
   * so only the field name keeps them apart.
   */
  private Provider<app.support.prefs.PreferenceFlag> vehicleFilterPreferenceProvider;
  private Provider<com.quavedor.stripe.StripePaymentHandler> stripePaymentHandlerProvider;
  private Provider<app.core.cards.screen.CardScreenSubcomponent.Factory> cardScreenSubcomponentFactoryProvider;
  private Provider<AppLifecycleObserver> appLifecycleObserverProvider;
  private Provider<app.core.data.vehicles.VehicleStatusRepository> vehicleStatusRepositoryProvider;
  private Provider<app.core.distance.DistanceFormatter> distanceFormatterProvider;
  private Provider<com.quavedor.creditcardchange.update.CreditCardUpdateSubcomponent.Factory> creditCardUpdateSubcomponentFactoryProvider;
  private Provider<com.quavedor.common.error.provider.ErrorHandler> errorHandlerProvider;
  private Provider<app.core.data.vehicles.VehicleSearch> vehicleSearchProvider;
  private Provider<app.core.data.promotions.PromotionRepository> promotionRepositoryProvider;
  private Provider<com.quavedor.feature.payment.invoice.InvoicesSubcomponent.Factory> invoicesSubcomponentFactoryProvider;
  private Provider<AppInitializer> appInitializerProvider;
  private Provider<app.support.prefs.PreferenceFlag> vehicleSortPreferenceProvider;
  private Provider<app.core.data.invoices.InvoiceRepository> invoiceRepositoryProvider;
  private Provider<com.quavedor.feature.freeminutes.FreeMinutesFragmentSubcomponent.Factory> freeMinutesFragmentSubcomponentFactoryProvider;
  private Provider<app.core.data.preferences.PreferenceStore> preferenceStoreProvider;
  private Provider<com.quavedor.common.store.KeyValueStore<Integer, Set<Integer>>> integerSetStoreProvider;
  private Provider<com.quavedor.feature.freeminutes.FreeMinutesLoader> freeMinutesLoaderProvider;
  private Provider<com.quavedor.feature.payment.invoice.requiringauth.InvoiceRequiringAuthSubcomponent.Factory> invoiceRequiringAuthSubcomponentFactoryProvider;
  private Provider<app.support.prefs.PreferenceFlag> appStartPreferenceProvider;
  private Provider<app.core.data.account.AccountRepository> accountRepositoryProvider;
  private Provider<com.quavedor.feature.payment.invoice.requiringauth.AuthenticationRequiredInvoiceLoader> authInvoiceLoaderProvider;
  private Provider<com.quavedor.feature.freeminutes.FreeMinutesActivitySubcomponent.Factory> freeMinutesActivitySubcomponentFactoryProvider;
  private Provider<app.core.data.preferences.PreferenceRepository> preferenceRepositoryProvider;
  private Provider<app.core.network.api.AuthInterceptor> authInterceptorProvider;
  private Provider<com.quavedor.common.ConnectivityMonitor> connectivityMonitorProvider;
  private Provider<com.quavedor.feature.reportproblem.ReportProblemSubcomponent.Factory> reportProblemSubcomponentFactoryProvider;
  private Provider<com.quavedor.session.SessionManager> sessionManagerProvider;
  private Provider<com.quavedor.appreview.AppReviewManager> appReviewManagerProvider;
  private Provider<app.core.data.credits.CreditRepository> creditRepositoryProvider;
  private Provider<com.quavedor.feature.help.di.HelpSubcomponent.Factory> helpSubcomponentFactoryProvider;
  private Provider<com.quavedor.feature.notifications.NotificationChannels> notificationChannelsProvider;
  private Provider<app.errors.ApiErrorParser> apiErrorParserProvider;
  private Provider<List<SwitchTag>> switchTagsProvider;
  private Provider<com.quavedor.feature.trips.tripdetails.TripDetailsSubcomponent.Factory> tripDetailsSubcomponentFactoryProvider;
  private Provider<com.quavedor.feature.notifications.NotificationHelper> notificationHelper;
  private Provider<app.core.network.api.TokenStore> tokenStoreProvider;
  private Provider<ThemeColors> themeColorsProvider;
  private Provider<com.quavedor.feature.settings.SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;
  private Provider<app.core.push.PushTokenRepository> pushTokenRepositoryProvider;
  private Provider<app.rental2.RentalRepository> rentalRepositoryProvider;
  private Provider<StaticMapUrlBuilder> staticMapUrlBuilderProvider;
  private Provider<com.quavedor.feature.settings.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;
  private Provider<app.core.push.PushRegistrar> pushRegistrarProvider;
  private Provider<app.core.data.rentals.RentalApi> rentalApiProvider;
  private Provider<com.quavedor.data.rentals.RentalHistoryRepository> rentalHistoryRepositoryProvider;
  private Provider<com.quavedor.feature.settings.editprofile.address.EditAddressSubcomponent.Factory> editAddressSubcomponentFactoryProvider;
  private Provider<app.support.prefs.PreferenceFlag> pushTokenPreferenceProvider;
  private Provider<app.core.data.rentals.RentalMapper> rentalMapperProvider;
  private Provider<app.core.FeatureToggles> featureTogglesProvider;
  private Provider<com.quavedor.feature.settings.editprofile.mail.MailFragmentSubcomponent.Factory> mailFragmentSubcomponentFactoryProvider;
  private Provider<com.quavedor.common.store.ObjectStore<JsonObject>> jsonStoreProvider;
  private Provider<com.quavedor.feature.map.rental.views.vehicleselected.startreservation.StartReservationViewModel> startReservationViewModelProvider;
  private Provider<com.quavedor.feature.settings.ProfileSettingsStore> profileSettingsStoreProvider;
  private Provider<com.quavedor.feature.settings.editprofile.password.PasswordFragmentSubcomponent.Factory> passwordFragmentSubcomponentFactoryProvider;
  private Provider<app.core.data.account.AccountApi> accountApiProvider;
  private Provider<com.quavedor.feature.map.rental.views.vehicleselected.startreservation.StartReservationHandler> startReservationHandlerProvider;
  private Provider<app.core.payments.PaymentMethodRepository> paymentMethodRepositoryProvider;
  private Provider<com.quavedor.feature.settings.editprofile.name.NameFragmentSubcomponent.Factory> nameFragmentSubcomponentFactoryProvider;
  private Provider<com.quavedor.common.ResourceResolver> resourceResolverProvider;
  private Provider<app.core.data.account.AccountCache> accountCacheProvider;
  private Provider<app.core.data.payments.PaymentRepository> paymentRepositoryProvider;
  private Provider<com.quavedor.offer.OffersActivitySubcomponent.Factory> offersActivitySubcomponentFactoryProvider;
  private Provider<App> app;
  private Provider<app.core.push.PushTopicManager> pushTopicManagerProvider;
  /**
   * This has the same type as retrofitProvider. Swapping the two would compile without complaint,
   * so the field name is the only thing telling them apart.
   */
  private Provider<Retrofit> secondaryRetrofitProvider;
  private Provider<com.quavedor.offer.flexibleoffer.FlexibleOfferSubcomponent.Factory> flexibleOfferSubcomponentFactoryProvider;
  private Provider<app.core.base.ActivityTracker> activityTrackerProvider;
  private Provider<com.quavedor.feature.map.MapInteractor> mapInteractorProvider;
  private Provider<app.core.data.documents.DocumentRepository> documentRepositoryProvider;
  private Provider<com.quavedor.offer.flexibleoffer.FlexibleOfferDetailsSubcomponent.Factory> flexibleOfferDetailsSubcomponentFactoryProvider;
  private Provider<com.quavedor.application.startup.StartupTasks> startupTasksProvider;
  private Provider<app.core.data.zones.ZoneRepository> zoneRepositoryProvider;
  private Provider<app.core.data.reports.ReportRepository> reportRepositoryProvider;
  private Provider<com.quavedor.feature.userguide.UserGuideSubcomponent.Factory> userGuideSubcomponentFactoryProvider;
  private Provider<app.core.data.account.AccountMapper> accountMapperProvider;
  private Provider<app.core.data.pricing.PricingRepository> pricingRepositoryProvider;
  /**
   * This is a plain Long, like requestTimeoutProvider. Neither its type nor its name carries a
   * unit, and the two can be swapped without a compile error.
   */
  private Provider<Long> pollingIntervalProvider;
  private Provider<com.quavedor.feature.login.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;
  private Provider<app.core.data.locale.LocaleRepository> localeRepositoryProvider;
  private Provider<com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectionHandler> vehicleSelectionHandlerProvider;
  private Provider<Long> requestTimeoutProvider;
  private Provider<com.quavedor.feature.login.fragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;
  private Provider<org.threeten.bp.Clock> clockProvider;
  private Provider<com.quavedor.feature.map.vehicles.markers.MarkerRenderer> markerRendererProvider;
  private Provider<app.core.data.settings.SettingsRepository> settingsRepositoryProvider;
  private Provider<com.quavedor.feature.login.email.EmailLoginSubcomponent.Factory> emailLoginSubcomponentFactoryProvider;
  private Provider<app.core.data.account.AccountStore> accountStoreProvider;
  private Provider<com.quavedor.feature.map.vehicles.markers.MarkerClusterer> markerClustererProvider;
  private Provider<com.quavedor.feature.help.faq.FaqSubcomponent.Factory> faqSubcomponentFactoryProvider;
  private Provider<app.core.time.format.DateFormatter> dateFormatterProvider;
  private Provider<app.core.data.stations.StationRepository> stationRepositoryProvider;
  private Provider<com.quavedor.feature.register.RegisterActivitySubcomponent.Factory> registerActivitySubcomponentFactoryProvider;
  private Provider<app.core.time.parse.DateParser> dateParserProvider;
  private Provider<com.quavedor.feature.map.zones.ZoneOverlay> zoneOverlayProvider;
  private Provider<com.quavedor.feature.register.summary.SummarySubcomponent.Factory> registerSummarySubcomponentFactoryProvider;
  private Provider<com.quavedor.offer.OfferRepository> offerRepositoryProvider;
  private Provider<com.quavedor.feature.map.MapStateHolder> mapStateHolderProvider;
  private Provider<com.quavedor.feature.register.form.RegisterFormSubcomponent.Factory> registerFormSubcomponentFactoryProvider;
  private Provider<com.quavedor.location.LocationSettingsChecker> locationSettingsCheckerProvider;
  private Provider<app.core.data.hubs.HubRepository> hubRepositoryProvider;
  private Provider<com.quavedor.feature.register.verification.VerificationSubcomponent.Factory> verificationSubcomponentFactoryProvider;
  private Provider<app.core.data.zones.ZoneApi> zoneApiProvider;
  private Provider<com.quavedor.feature.map.vehicles.markers.MarkerIconFactory> markerIconFactoryProvider;
  private Provider<com.quavedor.feature.register.credentials.CredentialsSubcomponent.Factory> credentialsSubcomponentFactoryProvider;
  private Provider<com.quavedor.offer.OfferApi> offerApiProvider;
  private Provider<com.quavedor.feature.map.vehicles.markers.MarkerCache> markerCacheProvider;
  private Provider<com.quavedor.feature.register.birthdate.RegisterBirthDateSubcomponent.Factory> registerBirthDateSubcomponentFactoryProvider;
  private Provider<com.quavedor.offer.flexibleoffer.FlexibleOfferRepository> flexibleOfferRepositoryProvider;
  private Provider<AppForegroundTracker> appForegroundTrackerProvider;
  private Provider<com.quavedor.feature.main.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
  private Provider<com.quavedor.feature.register.address.RegisterAddressSubcomponent.Factory> registerAddressSubcomponentFactoryProvider;
  private Provider<app.di.DistanceUnitRepository> distanceUnitRepositoryProvider;
  private Provider<app.core.data.profile.ProfileUpdater> profileUpdaterProvider;
  private Provider<com.quavedor.feature.map.MapSubcomponent.Factory> mapSubcomponentFactoryProvider;
  private Provider<com.quavedor.feature.register.phonenumber.phoneconfirmation.PhoneConfirmationSubcomponent.Factory> phoneConfirmationSubcomponentFactoryProvider;
  private Provider<app.core.distance.DistanceConverter> distanceConverterProvider;
  private Provider<com.quavedor.session.SessionStore> sessionStoreProvider;
  private Provider<com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedSubcomponent.Factory> vehicleSelectedSubcomponentFactoryProvider;
  private Provider<com.quavedor.feature.register.phoneentry.PhoneEntrySubcomponent.Factory> phoneEntrySubcomponentFactoryProvider;
  private Provider<com.quavedor.offer.flexibleoffer.FlexibleOfferApi> flexibleOfferApiProvider;
  private Provider<app.core.permissions.PermissionChecker> permissionCheckerProvider;
  private Provider<com.quavedor.feature.map.rental.views.pause.PauseViewGroupSubcomponent.Factory> pauseSubcomponentFactoryProvider;
  private Provider<com.quavedor.feature.register.finalize.FinalizingSubcomponent.Factory> finalizingSubcomponentFactoryProvider;
  private Provider<com.quavedor.offer.flexibleoffer.FlexibleOfferMapper> flexibleOfferMapperProvider;
  private Provider<Geocoder> geocoderProvider;
  private Provider<com.quavedor.feature.map.rental.views.rental.RentalViewGroupSubcomponent.Factory> rentalViewGroupSubcomponentFactoryProvider;
  private Provider<com.quavedor.feature.documentupload.DocumentUploadActivitySubcomponent.Factory> documentUploadActivitySubcomponentFactoryProvider;
  private Provider<com.quavedor.offer.flexibleoffer.coupon.CouponRepository> couponRepositoryProvider;
  private Provider<app.core.geocoding.AddressResolver> addressResolverProvider;
  private Provider<com.quavedor.feature.map.rental.views.rental.rentalactionbutton.RentalActionButtonSubcomponent.Factory> rentalActionButtonSubcomponentFactoryProvider;
  private Provider<com.quavedor.feature.trips.TripsSubcomponent.Factory> tripsSubcomponentFactoryProvider;
  private Provider<com.quavedor.offer.flexibleoffer.coupon.CouponApi> couponApiProvider;
  private Provider<app.core.data.notifications.NotificationRepository> notificationRepositoryProvider;
  private Provider<com.quavedor.feature.map.rental.views.reservation.ReservationViewGroupSubcomponent.Factory> reservationViewGroupSubcomponentFactoryProvider;
  private Provider<com.quavedor.feature.trips.TripsActivitySubcomponent.Factory> tripsActivitySubcomponentFactoryProvider;
  private Provider<com.quavedor.offer.flexibleoffer.coupon.CouponValidator> couponValidatorProvider;
  private Provider<app.core.data.notifications.NotificationApi> notificationApiProvider;
  private Provider<com.quavedor.feature.map.rental.views.rental.afterrental.AfterRentalSubcomponent.Factory> afterRentalSubcomponentFactoryProvider;
  private Provider<com.quavedor.feature.settings.editprofile.birthdate.BirthDateFragmentSubcomponent.Factory> birthDateFragmentSubcomponentFactoryProvider;
  private Provider<com.quavedor.offer.flexibleoffer.coupon.CouponMapper> couponMapperProvider;
  private Provider<com.quavedor.feature.map.search.results.SearchResultsLoader> searchResultsLoaderProvider;
  private Provider<com.quavedor.feature.map.rental.views.errordismissal.ErrorDismissalSubcomponent.Factory> errorDismissalSubcomponentFactoryProvider;
  private Provider<com.quavedor.feature.documentupload.service.DocumentUploadServiceSubcomponent.Factory> documentUploadServiceSubcomponentFactoryProvider;
  private Provider<com.quavedor.offer.flexibleoffer.contract.ContractRepository> contractRepositoryProvider;
  private Provider<app.support.prefs.PreferenceFlag> mapStylePreferenceProvider;
  private Provider<com.quavedor.feature.map.rental.views.loading.LoadingSubcomponent.Factory> loadingSubcomponentFactoryProvider;
  private Provider<com.quavedor.feature.notifications.MessagingServiceSubcomponent.Factory> messagingServiceSubcomponentFactoryProvider;
  private Provider<com.quavedor.offer.flexibleoffer.contract.ContractApi> contractApiProvider;
  private Provider<app.invoices.api.InvoiceApi> invoiceApiProvider;
  private Provider<com.quavedor.feature.map.rental.views.vehicleselected.startreservation.StartReservationSubcomponent.Factory> startReservationSubcomponentFactoryProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<com.quavedor.offer.flexibleoffer.coupon.CouponRedeemer> couponRedeemerProvider;
  private Provider<app.support.prefs.PreferenceFlag> invoiceFilterPreferenceProvider;
  private Provider<com.quavedor.feature.map.rental.views.reservation.directcheckin.DirectCheckInSubcomponent.Factory> directCheckInSubcomponentFactoryProvider;
  private Provider<app.core.data.profile.ProfileCache> profileCacheProvider;
  /**
   * Entries are keyed by ViewModel subclass. Values are providers rather than instances, so
   * building the map creates no view model until an entry's get is called.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;
  private Provider<com.quavedor.common.store.ObjectStore<com.quavedor.register.core.data.RegistrationDraft>> registrationDraftStoreProvider;
  private Provider<com.quavedor.feature.map.rental.views.pause.endrental.PauseEndRentalSubcomponent.Factory> pauseEndRentalSubcomponentFactoryProvider;
  private Provider<Gson> gsonProvider;
  private Provider<app.core.data.trips.TripRepository> tripRepositoryProvider;
  private Provider<com.quavedor.register.core.data.RegistrationDraftRepository> registrationDraftRepositoryProvider;
  private Provider<com.quavedor.feature.map.rental.views.rental.pauserental.PauseRentalSubcomponent.Factory> pauseRentalSubcomponentFactoryProvider;
  private Provider<app.core.data.profile.ProfileMapper> profileMapperProvider;
  private Provider<app.core.AppStateObserver> appStateObserverProvider;
  private Provider<app.core.cards.CardRepository> cardRepositoryProvider;
  private Provider<com.quavedor.feature.map.rental.views.reservation.cancel.CancelReservationSubcomponent.Factory> cancelReservationSubcomponentFactoryProvider;
  private Provider<app.core.data.profile.ProfileLocalSource> profileLocalSourceProvider;
  private Provider<app.core.data.vehicles.VehicleApi> vehicleApiProvider;
  private Provider<com.quavedor.register.core.data.RegistrationValidator> registrationValidatorProvider;
  private Provider<com.quavedor.feature.map.rental.views.reservation.startrental.StartRentalSubcomponent.Factory> startRentalSubcomponentFactoryProvider;
  private Provider<app.core.data.profile.ProfileRemoteSource> profileRemoteSourceProvider;
  private Provider<app.core.data.vehicles.VehicleCache> vehicleCacheProvider;
  private Provider<com.quavedor.register.core.data.RegistrationMapper> registrationMapperProvider;
  private Provider<com.quavedor.feature.map.rental.views.rental.endrental.EndRentalSubcomponent.Factory> endRentalSubcomponentFactoryProvider;
  private Provider<analytics.tracking.Analytics> analyticsProvider;
  private Provider<app.core.data.vehicles.VehicleMapper> vehicleMapperProvider;
  private Provider<com.quavedor.register.core.data.RegistrationSubmitter> registrationSubmitterProvider;
  private Provider<com.quavedor.feature.map.rental.views.pause.resumerental.ResumeRentalSubcomponent.Factory> resumeRentalSubcomponentFactoryProvider;
  private Provider<app.support.prefs.PreferenceFlag> profilePreferenceProvider;
  private Provider<com.quavedor.location.LocationRepository> locationRepositoryProvider;
  private Provider<com.quavedor.register.core.data.RegistrationStepTracker> registrationStepTrackerProvider;
  /**
   * These are the dependencies handed in from outside. Being final, they are fixed once the
   * component instance exists and cannot be swapped later.
   */
  private final app.core.CoreComponent coreComponent;
  private final com.quavedor.common.error.ErrorTrackerComponent errorTrackerComponent;
  private final com.quavedor.location.LocationComponent locationComponent;
  private final app.factory.PaymentsComponent paymentsComponent;
  private final app.di.DistanceUnitComponent distanceUnitComponent;
  private final app.core.clock.ClockComponent clockComponent;
  private final AppModule appModule;

  // Injector that dispatches to the subcomponent factories keyed by class.
  private DispatchingAndroidInjector<Object> dispatchingActivityInjector() {
    // The factory map is rebuilt on each call to this method. Only the class-keyed map carries
    // entries, and the second map passed in is always empty.
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), ImmutableMap.of());
  }

  /**
   * Returns a new factory object on every call. Callers that need one factory should hold on to
   * the result.
   */
  public static AppComponent.Factory factory() {
    return new ComponentFactory();
  }
}
