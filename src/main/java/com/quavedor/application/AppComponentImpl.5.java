/*
 * Dagger component implementation that wires this app's screens and services from app-wide
 * providers and several dependency components. Each inner subcomponent is made by a matching
 * Factory whose create rejects a null target and builds a fresh subcomponent for that one
 * fragment, activity or service. The subcomponent's constructor runs initialize, which builds
 * per-target providers from the outer fields, and its inject method then writes the target's
 * members. Small static adapters turn a dependency component's getter into a Provider that throws
 * NullPointerException on a null result. SingleCheck and DoubleCheck caching lasts only as long as
 * one subcomponent instance, and DoubleCheck.lazy delays building until the target first asks.
 */
package com.quavedor.application;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.core.AppEnvironment;
import app.core.CoreComponent;
import app.core.SignOutHandler;
import app.core.analytics.AnalyticsTracker;
import app.injection.MvpPresenterInjectorSetter;
import app.injection.ViewInjectorSetter;
import app.payment.inject.PaymentsProviderComponent;
import app.core.data.cards.CardApi;
import app.core.data.cards.CardRepository;
import app.core.data.documents.DocumentsApi;
import app.core.data.preferences.PreferencesStore;
import app.core.data.profile.ProfileApi;
import app.profile.ProfileRepository;
import app.core.data.vehicles.VehiclesRepository;
import app.di.DistanceUnitComponent;
import app.di.DistanceUnitRepository;
import app.factory.PaymentsComponent;
import app.core.payments.PaymentsSetup;
import app.core.tracking.events.EventTracker;
import app.core.tracking.screens.ScreenTracker;
import app.s3upload.ImageUploader;
import app.core.upload.UploadComponent;
import app.shared.api.client.ApiClient;

import com.quavedor.application.ResourceProvider;
import com.quavedor.common.ResourceProviderFactory;
import com.quavedor.common.SessionRouter;
import com.quavedor.common.SessionStateProvider;
import com.quavedor.common.StaticMapUrlBuilder;
import com.quavedor.common.error.ErrorTrackerComponent;
import com.quavedor.data.rentals.RentalsRepository;
import com.quavedor.feature.documentupload.DocumentUploadFragmentInjector;
import com.quavedor.feature.documentupload.DocumentUploadModel;
import com.quavedor.feature.documentupload.DocumentUploadModelFactory;
import com.quavedor.feature.documentupload.DocumentUploadPresenterFactory;
import com.quavedor.feature.documentupload.DocumentUploadProcessorFactory;
import com.quavedor.feature.documentupload.DocumentUploadRepository;
import com.quavedor.feature.documentupload.DocumentUploadTracker;
import com.quavedor.feature.documentupload.DocumentUploadTrackerFactory;
import com.quavedor.feature.documentupload.IdentificationDocumentFragment;
import com.quavedor.feature.documentupload.IdentificationDocumentSubcomponent;
import com.quavedor.feature.documentupload.PresenterProvider;
import com.quavedor.feature.documentupload.service.DocumentUploadManager;
import com.quavedor.feature.documentupload.service.DocumentsUploadService;
import com.quavedor.feature.documentupload.service.DocumentsUploadServiceConnector;
import com.quavedor.feature.documentupload.service.DocumentsUploadServiceMembersInjector;
import com.quavedor.feature.documentupload.service.DocumentsUploadServiceSubcomponent;
import com.quavedor.feature.documentupload.service.UploadNotificationFactory;
import com.quavedor.feature.documentupload.service.UploadWorkerFactory;
import com.quavedor.feature.register.selfie.DocumentUploadPresenter;
import com.quavedor.feature.documentupload.ui.IdentificationDocumentPresenter;
import com.quavedor.feature.documentupload.ui.IdentificationDocumentView;
import com.quavedor.feature.documentupload.ui.UploadPresenterFactory;
import com.quavedor.feature.documentupload.ui.UploadViewModelFactory;
import com.quavedor.feature.main.MainActivitySubcomponent;
import com.quavedor.feature.map.MapFragmentSubcomponent;
import com.quavedor.feature.map.layer.zone.ZoneLayerRenderer;
import com.quavedor.feature.map.rental.views.rental.RentalViewSubcomponent;
import com.quavedor.feature.map.rental.views.rental.afterrental.AfterRentalSubcomponent;
import com.quavedor.feature.map.rental.views.rental.rentalactionbutton.RentalActionButtonSubcomponent;
import com.quavedor.feature.map.rental.views.reservation.ReservationViewSubcomponent;
import com.quavedor.feature.notifications.QuavedorMessagingService;
import com.quavedor.feature.notifications.MessagingServiceInjector;
import com.quavedor.feature.notifications.MessagingServiceSubcomponent;
import com.quavedor.feature.notifications.NotificationTokenSyncController;
import com.quavedor.feature.register.motorvehiclereport.AccountSetupComponent;
import com.quavedor.feature.register.motorvehiclereport.AccountSetupMembersInjector;
import com.quavedor.feature.register.motorvehiclereport.MotorVehicleReportFragment;
import com.quavedor.feature.register.motorvehiclereport.MotorVehicleReportViewModel;
import com.quavedor.feature.register.motorvehiclereport.MotorVehicleReportViewModelFactory;
import com.quavedor.feature.register.profile.PersonalDetailsComponent;
import com.quavedor.feature.register.profile.PersonalDetailsMembersInjector;
import com.quavedor.feature.register.personaldetails.PersonalDetailsViewModel;
import com.quavedor.feature.register.personaldetails.PersonalDetailsViewModelFactory;
import com.quavedor.feature.register.profile.RegisterProfileFragment;
import com.quavedor.feature.register.phonenumber.phoneconfirmation.CountdownTimer;
import com.quavedor.feature.register.phonenumber.phoneconfirmation.CountdownTimerFactory;
import com.quavedor.feature.register.phonenumber.phoneconfirmation.PhoneCodeResender;
import com.quavedor.feature.register.phonenumber.phoneconfirmation.PhoneCodeResenderFactory;
import com.quavedor.feature.register.phonenumber.phoneconfirmation.PhoneCodeVerifier;
import com.quavedor.feature.register.phonenumber.phoneconfirmation.PhoneCodeVerifierFactory;
import com.quavedor.feature.register.phonenumber.phoneconfirmation.PhoneConfirmationFragment;
import com.quavedor.feature.register.phonenumber.phoneconfirmation.PhoneConfirmationFragmentMembersInjector;
import com.quavedor.feature.register.phonenumber.phoneconfirmation.PhoneConfirmationSubcomponent;
import com.quavedor.feature.register.phonenumber.phoneconfirmation.PhoneConfirmationViewModel;
import com.quavedor.feature.register.phonenumber.phoneconfirmation.PhoneConfirmationViewModelFactory;
import com.quavedor.feature.register.phonenumberentry.PhoneEntryComponent;
import com.quavedor.feature.register.phonenumberentry.PhoneEntryMembersInjector;
import com.quavedor.feature.register.phonenumberentry.PhoneEntryViewModel;
import com.quavedor.feature.register.phonenumberentry.PhoneEntryViewModelFactory;
import com.quavedor.feature.register.phonenumberentry.RegisterPhoneNumberFragment;
import com.quavedor.feature.register.selfie.IdentityDocumentMembersInjector;
import com.quavedor.feature.register.selfie.PhoneRegisterSubcomponent;
import com.quavedor.feature.register.selfie.SelfieFragment;
import com.quavedor.feature.register.selfie.SelfieModule;
import com.quavedor.feature.register.selfie.SelfieModuleProvidePresenterFactory;
import com.quavedor.feature.register.selfie.SelfiePresenter;
import com.quavedor.feature.register.selfie.SelfieUploadPresenter;
import com.quavedor.feature.register.selfie.SelfieUploadPresenterFactory;
import com.quavedor.feature.register.selfie.SelfieUploadViewModel;
import com.quavedor.feature.register.selfie.SelfieUploadViewModelFactory;
import com.quavedor.feature.settings.editprofile.birthdate.BirthDateFragmentSubcomponent;
import com.quavedor.feature.settings.editprofile.birthdate.EditBirthDateFragment;
import com.quavedor.feature.settings.editprofile.birthdate.EditBirthDateFragmentMembersInjector;
import com.quavedor.feature.settings.editprofile.birthdate.EditBirthDateViewModel;
import com.quavedor.feature.settings.editprofile.birthdate.EditBirthDateViewModelFactory;
import com.quavedor.feature.trips.TripsActivity;
import com.quavedor.feature.trips.TripsActivityMembersInjector;
import com.quavedor.feature.trips.TripsFragment;
import com.quavedor.feature.trips.TripsFragmentMembersInjector;
import com.quavedor.feature.trips.TripsFragmentSubcomponent;
import com.quavedor.feature.trips.TripsSubcomponent;
import com.quavedor.feature.trips.TripsViewModel;
import com.quavedor.feature.trips.TripsViewModelFactory;
import com.quavedor.location.LocationComponent;
import com.quavedor.offer.flexibleoffer.FlexibleOfferFragment;
import com.quavedor.offer.flexibleoffer.FlexibleOfferFragmentMembersInjector;
import com.quavedor.offer.flexibleoffer.FlexibleOfferFragmentSubcomponent;
import com.quavedor.offer.flexibleoffer.FlexibleOfferViewModel;
import com.quavedor.register.core.data.RegistrationPayload;
import com.quavedor.register.core.data.RegistrationRepository;
import com.google.common.collect.ImmutableMap;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {
  /**
   * Inner subcomponents read these outer providers inside their initialize methods, and the
   * factories they call keep the reference they are handed. Each field therefore has to be set
   * before any subcomponent is created: a field still null at that moment is captured as null and
   * fails only later, when the value is first requested.
   */
  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<Context> contextProvider;

  private Provider<AppEnvironment> appEnvironmentProvider;

  private Provider<RegistrationRepository> registerRepositoryProvider;

  private Provider<ApiClient> apiClientProvider;

  private Provider<PreferencesStore> preferencesStoreProvider;

  private Provider<ImageUploader> imageUploaderProvider;

  private Provider<NotificationTokenSyncController> notificationHelper;

  private Provider<StaticMapUrlBuilder> staticMapUrlBuilderProvider;

  /**
   * Together with staticMapUrlBuilderProvider this feeds TripsViewModelFactory, so every
   * TripsViewModel is built from both.
   */
  private Provider<RentalsRepository> rentalsProvider;

  /**
   * The two Long providers are handed to PhoneCodeVerifierFactory in the order longProvider, then
   * longProvider2. Swapping the fields there would swap the values the verifier receives, and the
   * compiler cannot catch it because both have the same type.
   */
  private Provider<Long> longProvider;

  private Provider<Long> longProvider2;

  /**
   * With imageUploaderProvider, registerRepositoryProvider and registerPayload, this builds a
   * DocumentUploadRepository in three separate subcomponents: the upload service, the
   * identification document screen and the selfie screen.
   */
  private Provider<DocumentsApi> documentsApi;

  private Provider<ZoneLayerRenderer> zoneLayerRendererProvider;

  private Provider<ScreenTracker> screenTrackerProvider;

  private Provider<VehiclesRepository> vehiclesRepositoryProvider;

  private Provider<EventTracker> eventTrackerProvider;

  private Provider<FlexibleOfferViewModel> flexibleOfferProvider;

  private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<PhoneEntryComponent.Factory> phoneEntryComponentBuilderProvider;

  private Provider<ProfileApi> profileApiProvider;

  private Provider<MapFragmentSubcomponent.Factory> mapFragmentSubcomponentBuilderProvider;

  private Provider<com.quavedor.session.SessionManager> sessionManagerProvider;

  private Provider<RentalViewSubcomponent.Factory> rentalViewSubcomponentFactoryProvider;

  private Provider<IdentificationDocumentSubcomponent.Factory> identificationDocumentSubcomponentBuilderProvider;

  private Provider<RentalActionButtonSubcomponent.Factory> rentalActionButtonSubcomponentFactoryProvider;

  private Provider<ReservationViewSubcomponent.Factory> reservationViewSubcomponentFactoryProvider;

  private Provider<TripsSubcomponent.Factory> tripsSubcomponentBuilderProvider;

  private Provider<AfterRentalSubcomponent.Factory> afterRentalSubcomponentFactoryProvider;

  /**
   * Shared by the upload view models and the upload repositories, so whatever this provider yields
   * decides which payload they work on.
   */
  private Provider<RegistrationPayload> registerPayload;

  private Provider<CardRepository> cardRepositoryProvider;

  private Provider<CardApi> cardApiProvider;

  /**
   * The CoreComponent behind analytics, session state, sign-out and Retrofit. Its getters are
   * called again at each injection, not cached here, and a null result throws NullPointerException
   * through checkNotNullFromComponent.
   */
  private final CoreComponent activityCallbacks;

  private final ErrorTrackerComponent errorHandler;

  private final LocationComponent locationComponent;

  private final DistanceUnitComponent analyticsComponent;

  /**
   * The PaymentsComponent that supplies the PaymentsSetup given to FlexibleOfferFragment on each
   * injection.
   */
  private final PaymentsComponent clockComponent;

  private final PaymentsProviderComponent pagerComponent;

  private final AppModule appModule;

  /**
   * Injects FlexibleOfferFragment with no providers of its own. Every value comes either from the
   * outer component or from a dependency component at the moment of injection.
   */
  private final class FlexibleOfferFragmentInjector
      implements FlexibleOfferFragmentSubcomponent {

    private FlexibleOfferFragment injectFlexibleOffer(FlexibleOfferFragment instance) {
      // The Android injector is set first, in the same order as the other fragment injections, so
      // it is already in place when the later setters run.
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(
        instance,
        dispatchingActivityInjector());
      // Both values are fetched fresh on every injection. The AnalyticsTracker goes to
      // injectDataSource and the PaymentsSetup to injectTracker. A null from either getter throws
      // before the fragment receives anything, which leaves the fragment partly injected.
      AnalyticsTracker analytics = activityCallbacks.getAnalytics();
      Preconditions.checkNotNullFromComponent(analytics);
      FlexibleOfferFragmentMembersInjector.injectDataSource(instance, analytics);
      PaymentsSetup paymentsSetup = clockComponent.getPaymentsSetup();
      Preconditions.checkNotNullFromComponent(paymentsSetup);
      FlexibleOfferFragmentMembersInjector.injectTracker(instance, paymentsSetup);
      return instance;
    }

    @Override
    public void inject(FlexibleOfferFragment arg0) {
      injectFlexibleOffer(arg0);
    }

    /**
     * The fragment argument is ignored, because this subcomponent keeps no per-fragment state.
     */
    private FlexibleOfferFragmentInjector(FlexibleOfferFragment arg0) {}
  }

  // Adapts a dependency component's getter to a provider.
  private static class SessionRepositoryProvider implements Provider<ImageUploader> {
    private final UploadComponent awsUploadComponent;

    SessionRepositoryProvider(UploadComponent awsUploadComponent) {
      this.awsUploadComponent = awsUploadComponent;
    }

    @Override
    public ImageUploader get() {
      // A new call to the UploadComponent happens on every get(), with no caching here. Whether
      // the same ImageUploader comes back each time depends entirely on that component.
      ImageUploader imageUploader = awsUploadComponent.getImageUploader();
      Preconditions.checkNotNullFromComponent(imageUploader);
      return imageUploader;
    }
  }

  /**
   * Wraps CoreComponent.getSignOutHandler as a Provider. It calls the component on each get() and
   * throws NullPointerException if the handler is null.
   */
  private static class ConfigProvider2 implements Provider<SignOutHandler> {
    private final CoreComponent coreComponent;

    ConfigProvider2(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public SignOutHandler get() {
      SignOutHandler signOutHandler = coreComponent.getSignOutHandler();
      Preconditions.checkNotNullFromComponent(signOutHandler);
      return signOutHandler;
    }
  }

  /**
   * Wraps DistanceUnitComponent.getRepository as a Provider. It calls the component each time and
   * rejects a null repository.
   */
  private static class NetworkProvider implements Provider<DistanceUnitRepository> {
    private final DistanceUnitComponent distanceUnitComponent;

    NetworkProvider(DistanceUnitComponent distanceUnitComponent) {
      this.distanceUnitComponent = distanceUnitComponent;
    }

    @Override
    public DistanceUnitRepository get() {
      DistanceUnitRepository repository = distanceUnitComponent.getRepository();
      Preconditions.checkNotNullFromComponent(repository);
      return repository;
    }
  }

  /**
   * Wraps CoreComponent.getRetrofit as a Provider. It does not cache, so each get() reaches the
   * component again and a null Retrofit throws.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    RetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      Retrofit retrofit = coreComponent.getRetrofit();
      Preconditions.checkNotNullFromComponent(retrofit);
      return retrofit;
    }
  }

  /**
   * Injects QuavedorMessagingService. The fields are filled at injection time, not when the
   * subcomponent is constructed.
   */
  private final class NotificationServiceInjector
          implements MessagingServiceSubcomponent {

    private QuavedorMessagingService injectMessagingService(QuavedorMessagingService instance) {
      // notificationHelper.get() runs once per injection. The resulting
      // NotificationTokenSyncController goes to injectMessageHandler, and the AnalyticsTracker
      // goes to injectNotificationManager.
      MessagingServiceInjector.injectMessageHandler(instance, notificationHelper.get());
      AnalyticsTracker analytics = activityCallbacks.getAnalytics();
      Preconditions.checkNotNullFromComponent(analytics);
      MessagingServiceInjector.injectNotificationManager(instance, analytics);
      return instance;
    }

    @Override
    public void inject(QuavedorMessagingService arg0) {
      injectMessagingService(arg0);
    }

    /**
     * The service argument is not stored; injection reads everything from the outer component.
     */
    private NotificationServiceInjector(QuavedorMessagingService arg0) {}
  }

  private final class MessagingServiceInjectorBuilder
      implements MessagingServiceSubcomponent.Factory {

    @Override
    public MessagingServiceSubcomponent create(QuavedorMessagingService arg0) {
      // A null service throws NullPointerException here, before any subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new NotificationServiceInjector(arg0);
    }
  }

  /**
   * Per-service graph for DocumentsUploadService. It owns its own upload repository and upload
   * manager, and neither is shared with the screens' subcomponents.
   */
  private final class DocumentsUploadServiceSubcomponentImpl implements DocumentsUploadServiceSubcomponent {
    private Provider<DocumentUploadRepository> documentUploadStore;

    private Provider<DocumentUploadManager> documentsUploadWorkerProvider;

    private void initialize(final DocumentsUploadService arg0) {
      // SingleCheck keeps the first repository built and returns it on later calls within this
      // subcomponent. It does not lock, so concurrent first calls could each build one.
      documentUploadStore = SingleCheck.provider(DocumentUploadProcessorFactory.create(imageUploaderProvider,
          registerRepositoryProvider, documentsApi, registerPayload));
      // DoubleCheck memoizes the manager with locking. Repeated inject calls on this same
      // subcomponent therefore hand out one DocumentUploadManager, which in turn was built over
      // the single cached repository.
      documentsUploadWorkerProvider = DoubleCheck.provider(UploadWorkerFactory.create(documentUploadStore));
    }

    private DocumentsUploadService injectDocumentsUploadService(DocumentsUploadService instance) {
      // The manager is resolved eagerly at injection, so the service holds a built instance rather
      // than a provider.
      DocumentsUploadServiceMembersInjector.injectService(instance, documentsUploadWorkerProvider.get());
      return instance;
    }

    @Override
    public void inject(DocumentsUploadService arg0) {
      injectDocumentsUploadService(arg0);
    }

    /**
     * Calling initialize inside the constructor guarantees that both providers exist before inject
     * can be called.
     */
    private DocumentsUploadServiceSubcomponentImpl(DocumentsUploadService arg0) {
      initialize(arg0);
    }
  }

  private final class DocumentsUploadServiceSubcomponentBuilder
      implements DocumentsUploadServiceSubcomponent.Factory {

    @Override
    public DocumentsUploadServiceSubcomponent create(DocumentsUploadService arg0) {
      Preconditions.checkNotNull(arg0);
      return new DocumentsUploadServiceSubcomponentImpl(arg0);
    }
  }

  private final class BirthDateSubcomponentImpl implements BirthDateFragmentSubcomponent {
    private Provider<EditBirthDateViewModel> birthDateFormProvider;

    private void initialize(final EditBirthDateFragment arg0) {
      // This factory is unscoped, so each get() builds a new EditBirthDateViewModel from
      // profileRepositoryProvider.
      birthDateFormProvider = EditBirthDateViewModelFactory.create(profileRepositoryProvider);
    }

    private EditBirthDateFragment injectBirthDateFragment(EditBirthDateFragment instance) {
      MvpPresenterInjectorSetter.setChildInjector(instance, dispatchingActivityInjector());
      // DoubleCheck.lazy makes one Lazy per injection. The first get() builds the view model and
      // later gets return that same one, but injecting the fragment again yields a fresh Lazy and
      // a new view model.
      EditBirthDateFragmentMembersInjector.injectPresenter(instance, DoubleCheck.lazy(birthDateFormProvider));
      return instance;
    }

    @Override
    public void inject(EditBirthDateFragment arg0) {
      injectBirthDateFragment(arg0);
    }

    private BirthDateSubcomponentImpl(EditBirthDateFragment arg0) {
      initialize(arg0);
    }
  }

  private final class BirthDateFragmentInjectorBuilder implements BirthDateFragmentSubcomponent.Factory {

    @Override
    public BirthDateFragmentSubcomponent create(EditBirthDateFragment arg0) {
      // A null fragment is rejected before the subcomponent and its provider are created.
      Preconditions.checkNotNull(arg0);
      return new BirthDateSubcomponentImpl(arg0);
    }
  }

  /**
   * Injects TripsActivity with the Android injector, a View injector and a SessionRouter, all
   * built anew on each injection.
   */
  private final class TripsSubcomponentImpl implements TripsSubcomponent {

    private DispatchingAndroidInjector<View> createViewInjector() {
      // A new dispatching injector is made per call. It is keyed only by the classes in
      // activityInjectorMap(), because the string-keyed map passed here is always empty.
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
    }

    private TripsActivity injectTripsActivity(TripsActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance,
          dispatchingActivityInjector());
      ViewInjectorSetter.setViewInjector(instance, createViewInjector());
      TripsActivityMembersInjector.injectCommonComponent(instance, provideSessionRouter());
      return instance;
    }

    /**
     * Builds a new SessionRouter each call, pairing the CoreComponent's session state with a fresh
     * intent from buildLaunchIntent().
     */
    private SessionRouter provideSessionRouter() {
      SessionStateProvider sessionStateProvider = activityCallbacks.getSessionStateProvider();
      // A null SessionStateProvider throws here, before the intent is built.
      Preconditions.checkNotNullFromComponent(sessionStateProvider);
      Intent intent = buildLaunchIntent();
      return new SessionRouter(sessionStateProvider, intent);
    }

    @Override
    public void inject(TripsActivity arg0) {
      injectTripsActivity(arg0);
    }

    /**
     * The activity argument is ignored; no per-activity providers are kept.
     */
    private TripsSubcomponentImpl(TripsActivity arg0) {}
  }

  private final class TripsSubcomponentBuilder implements TripsSubcomponent.Factory {

    @Override
    public TripsSubcomponent create(TripsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TripsSubcomponentImpl(arg0);
    }
  }

  private final class TripsFragmentSubcomponentImpl implements TripsFragmentSubcomponent {
    private Provider<TripsViewModel> tripsViewModelProvider;

    private void initialize(final TripsFragment arg0) {
      // The factory keeps both outer providers and asks them for values only when a TripsViewModel
      // is built.
      tripsViewModelProvider = TripsViewModelFactory.create(rentalsProvider, staticMapUrlBuilderProvider);
    }

    private TripsFragment injectTripsFragment(TripsFragment instance) {
      MvpPresenterInjectorSetter.setChildInjector(instance, dispatchingActivityInjector());
      // The view model stays lazy until the fragment asks for it, while the map URL builder on the
      // next line is fetched immediately during injection.
      TripsFragmentMembersInjector.injectViewModel(instance, DoubleCheck.lazy(tripsViewModelProvider));
      TripsFragmentMembersInjector.injectStaticMapUrlBuilder(instance, staticMapUrlBuilderProvider.get());
      return instance;
    }

    @Override
    public void inject(TripsFragment arg0) {
      injectTripsFragment(arg0);
    }

    private TripsFragmentSubcomponentImpl(TripsFragment arg0) {
      initialize(arg0);
    }
  }

  private final class TripsFragmentSubcomponentBuilder
      implements TripsFragmentSubcomponent.Factory {

    @Override
    public TripsFragmentSubcomponent create(TripsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TripsFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Per-fragment graph for the identification document screen. It builds two presenters and a view
   * object that combines them, and they share one tracker and one model.
   */
  private final class IdentificationDocumentSubcomponentImpl implements IdentificationDocumentSubcomponent {

    private Provider<IdentificationDocumentFragment> identificationDocumentFragmentProvider;

    private Provider<DocumentsUploadServiceConnector> documentsUploadServiceConnectorProxyProvider;

    private Provider<DocumentUploadTracker> documentUploadTrackerProvider;

    private Provider<DocumentUploadModel> documentUploadModelProvider;

    private Provider<IdentificationDocumentPresenter> identificationDocumentPresenterProvider;

    private Provider<DocumentUploadRepository> documentUploadRepositoryProvider;

    private Provider<DocumentUploadPresenter> documentUploadPresenterProvider;

    private Provider<IdentificationDocumentView> provideAdvertisementsPresenterProvider;

    /**
     * The order of assignments matters. Each factory captures the provider fields passed to it, so
     * moving a line above the field it reads would hand that factory a null provider and cause a
     * failure on first use.
     */
    private void initialize(final PresenterProvider presenterProviderParam, final IdentificationDocumentFragment arg0) {
      // InstanceFactory wraps the fragment itself, so every get() returns this exact fragment
      // instance.
      this.identificationDocumentFragmentProvider = InstanceFactory.create(arg0);

      // The connector is built once per subcomponent from the app Context, through
      // UploadNotificationFactory.
      this.documentsUploadServiceConnectorProxyProvider = SingleCheck.provider(UploadNotificationFactory.create(contextProvider));

      // The tracker and the model (next line) are cached with SingleCheck and passed to both
      // UploadViewModelFactory and UploadPresenterFactory. For example, a single injection that
      // builds both presenters hands each of them the same DocumentUploadTracker and the same
      // DocumentUploadModel.
      this.documentUploadTrackerProvider = SingleCheck.provider(DocumentUploadTrackerFactory.create());

      this.documentUploadModelProvider = SingleCheck.provider(DocumentUploadModelFactory.create());

      // Unscoped: each get() makes a new IdentificationDocumentPresenter from the shared
      // connector, tracker and model plus registerPayload.
      this.identificationDocumentPresenterProvider = UploadViewModelFactory.create(documentsUploadServiceConnectorProxyProvider, documentUploadTrackerProvider, documentUploadModelProvider, registerPayload);

      // This repository belongs to this subcomponent alone. The service and selfie subcomponents
      // each build their own from the same outer providers.
      this.documentUploadRepositoryProvider = SingleCheck.provider(DocumentUploadProcessorFactory.create(imageUploaderProvider, registerRepositoryProvider, documentsApi, registerPayload));

      // The local variable and the field refer to one factory object, which is also what gets
      // passed on two lines below.
      UploadPresenterFactory uploadPresenterFactory = UploadPresenterFactory.create(documentUploadRepositoryProvider, documentUploadTrackerProvider, documentUploadModelProvider);
      this.documentUploadPresenterProvider = uploadPresenterFactory;

      // Combines the PresenterProvider module, the fragment and both presenter providers into the
      // IdentificationDocumentView provider that the fragment receives.
      provideAdvertisementsPresenterProvider = DocumentUploadPresenterFactory.create(presenterProviderParam, identificationDocumentFragmentProvider, identificationDocumentPresenterProvider, uploadPresenterFactory);
    }

    private IdentificationDocumentFragment injectIdentificationDocumentFragment(
        IdentificationDocumentFragment instance) {
      MvpPresenterInjectorSetter.setChildInjector(instance, dispatchingActivityInjector());
      // Lazy wrapping means no presenter, repository or connector is built until the fragment
      // first asks for its presenter.
      DocumentUploadFragmentInjector.injectPresenter(instance, DoubleCheck.lazy(provideAdvertisementsPresenterProvider));
      return instance;
    }

    @Override
    public void inject(IdentificationDocumentFragment arg0) {
      injectIdentificationDocumentFragment(arg0);
    }

    private IdentificationDocumentSubcomponentImpl(PresenterProvider presenterProviderParam, IdentificationDocumentFragment arg) {
      initialize(presenterProviderParam, arg);
    }
  }

  private final class IdentificationDocumentSubcomponentBuilder implements IdentificationDocumentSubcomponent.Factory {

    @Override
    public IdentificationDocumentSubcomponent create(IdentificationDocumentFragment arg) {
      Preconditions.checkNotNull(arg);
      // A new PresenterProvider is created for every subcomponent, so no module state carries over
      // between fragments.
      return new IdentificationDocumentSubcomponentImpl(new PresenterProvider(), arg);
    }
  }

  /**
   * Per-fragment graph for SelfieFragment. It pairs an upload view model with an upload presenter
   * over this subcomponent's own repository.
   */
  private final class PhoneRegisterSubcomponentImpl implements PhoneRegisterSubcomponent {
    private Provider<SelfieFragment> selfieFragmentProvider;

    private Provider<DocumentsUploadServiceConnector> uploadServiceConnectorProvider;

    private Provider<SelfieUploadViewModel> selfieUploadViewModelProvider;

    private Provider<DocumentUploadRepository> documentUploadRepositoryProvider;

    private Provider<SelfieUploadPresenter> selfieUploadPresenterProvider;

    private Provider<SelfiePresenter> selfiePresenterProvider;

    /**
     * As in the identification screen, fields must be assigned before the factories that capture
     * them. selfieUploadPresenterFactory has to exist before SelfieModuleProvidePresenterFactory
     * is created.
     */
    private void initialize(final SelfieModule selfieModule, final SelfieFragment arg0) {
      selfieFragmentProvider = InstanceFactory.create(arg0);
      // Cached once per subcomponent, so the view model gets one connector however many times it
      // is built.
      uploadServiceConnectorProvider = SingleCheck.provider(UploadNotificationFactory.create(contextProvider));
      selfieUploadViewModelProvider = SelfieUploadViewModelFactory.create(uploadServiceConnectorProvider,
          registerPayload);
      // A separate repository for the selfie screen, cached within this subcomponent only.
      documentUploadRepositoryProvider = SingleCheck.provider(DocumentUploadProcessorFactory.create(imageUploaderProvider,
          registerRepositoryProvider, documentsApi, registerPayload));
      SelfieUploadPresenterFactory selfieUploadPresenterFactory = SelfieUploadPresenterFactory.create(documentUploadRepositoryProvider);
      selfieUploadPresenterProvider = selfieUploadPresenterFactory;
      // The SelfiePresenter comes from the SelfieModule together with the fragment, the view model
      // provider and the upload presenter factory. That factory is unscoped, so each get() asks
      // the module again.
      selfiePresenterProvider = SelfieModuleProvidePresenterFactory.create(selfieModule, selfieFragmentProvider,
          selfieUploadViewModelProvider, selfieUploadPresenterFactory);
    }

    private SelfieFragment injectRegisterFragment(SelfieFragment instance) {
      MvpPresenterInjectorSetter.setChildInjector(instance, dispatchingActivityInjector());
      // One Lazy per injection, so the presenter graph is built only when the fragment first reads
      // it.
      IdentityDocumentMembersInjector.injectPresenter(instance, DoubleCheck.lazy(selfiePresenterProvider));
      return instance;
    }

    @Override
    public void inject(SelfieFragment arg0) {
      injectRegisterFragment(arg0);
    }

    private PhoneRegisterSubcomponentImpl(SelfieModule selfieModule, SelfieFragment arg0) {
      initialize(selfieModule, arg0);
    }
  }

  private final class PhoneRegisterSubcomponentBuilder implements PhoneRegisterSubcomponent.Factory {

    @Override
    public PhoneRegisterSubcomponent create(SelfieFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Every create gets a new SelfieModule instance alongside the fragment.
      return new PhoneRegisterSubcomponentImpl(new SelfieModule(), arg0);
    }
  }

  private final class AccountSetupComponentImpl implements AccountSetupComponent {
    private Provider<MotorVehicleReportViewModel> motorVehicleReportViewModelProvider;

    private void initialize(final MotorVehicleReportFragment arg0) {
      // Unscoped: each get() builds a MotorVehicleReportViewModel from the shared registration
      // repository provider.
      motorVehicleReportViewModelProvider = MotorVehicleReportViewModelFactory.create(registerRepositoryProvider);
    }

    private MotorVehicleReportFragment injectEmailFragment(MotorVehicleReportFragment instance) {
      MvpPresenterInjectorSetter.setChildInjector(instance, dispatchingActivityInjector());
      // The view model stays unbuilt until the fragment first calls get() on this Lazy, and is
      // then reused for that injection.
      AccountSetupMembersInjector.injectPresenter(instance, DoubleCheck.lazy(motorVehicleReportViewModelProvider));
      return instance;
    }

    @Override
    public void inject(MotorVehicleReportFragment arg0) {
      injectEmailFragment(arg0);
    }

    private AccountSetupComponentImpl(MotorVehicleReportFragment arg0) {
      initialize(arg0);
    }
  }

  private final class AccountSetupComponentBuilder implements AccountSetupComponent.Factory {

    @Override
    public AccountSetupComponent create(MotorVehicleReportFragment arg0) {
      // A null fragment throws before any provider is wired.
      Preconditions.checkNotNull(arg0);
      return new AccountSetupComponentImpl(arg0);
    }
  }

  /**
   * Per-fragment graph for phone-code confirmation. A verifier and a resender sit behind one view
   * model, and the verifier and the countdown timer are shared within the subcomponent.
   */
  private final class PhoneConfirmationSubcomponentImpl implements PhoneConfirmationSubcomponent {
    private Provider<ResourceProvider> resourceProvider;

    private Provider<CountdownTimer> countdownTimerProvider;

    private Provider<PhoneCodeVerifier> phoneCodeVerifierProvider;

    private Provider<PhoneCodeResender> phoneCodeResenderProvider;

    private Provider<PhoneConfirmationViewModel> phoneConfirmationViewModelProvider;

    private void initialize(final PhoneConfirmationFragment arg0) {
      // ResourceProvider is built once from the app Context and is resolved eagerly at injection.
      resourceProvider = SingleCheck.provider(ResourceProviderFactory.create(contextProvider));
      countdownTimerProvider = SingleCheck.provider(CountdownTimerFactory.create());
      // The verifier receives the cached countdown timer, so later gets within this subcomponent
      // see one timer. Both verifier and resender are cached as well, so every view model built
      // here shares them.
      phoneCodeVerifierProvider = SingleCheck.provider(PhoneCodeVerifierFactory.create(registerRepositoryProvider, longProvider,
          longProvider2, countdownTimerProvider));
      phoneCodeResenderProvider = SingleCheck.provider(PhoneCodeResenderFactory.create(registerRepositoryProvider));
      // Unscoped, so each get() makes a new view model, but all of them reuse the single cached
      // verifier and resender.
      phoneConfirmationViewModelProvider = PhoneConfirmationViewModelFactory.create(phoneCodeVerifierProvider, phoneCodeResenderProvider);
    }

    private PhoneConfirmationFragment injectPhoneConfirmationFragment(PhoneConfirmationFragment instance) {
      MvpPresenterInjectorSetter.setChildInjector(instance, dispatchingActivityInjector());
      // The resource provider is fetched now, while the view model on the next line stays lazy
      // until the fragment needs it.
      PhoneConfirmationFragmentMembersInjector.injectResourceProvider(instance, resourceProvider.get());
      PhoneConfirmationFragmentMembersInjector.injectViewModel(instance, DoubleCheck.lazy(phoneConfirmationViewModelProvider));
      return instance;
    }

    @Override
    public void inject(PhoneConfirmationFragment arg0) {
      injectPhoneConfirmationFragment(arg0);
    }

    private PhoneConfirmationSubcomponentImpl(PhoneConfirmationFragment arg0) {
      initialize(arg0);
    }
  }

  private final class PhoneConfirmationSubcomponentBuilder implements PhoneConfirmationSubcomponent.Factory {

    @Override
    public PhoneConfirmationSubcomponent create(PhoneConfirmationFragment arg0) {
      // A null fragment is rejected with NullPointerException before construction.
      Preconditions.checkNotNull(arg0);
      return new PhoneConfirmationSubcomponentImpl(arg0);
    }
  }

  private final class PhoneEntryComponentImpl implements PhoneEntryComponent {
    private Provider<PhoneEntryViewModel> registrationPresenterProvider;

    private void initialize(final RegisterPhoneNumberFragment arg0) {
      // Unscoped: each get() builds a new PhoneEntryViewModel over the registration repository
      // provider.
      registrationPresenterProvider = PhoneEntryViewModelFactory.create(registerRepositoryProvider);
    }

    private RegisterPhoneNumberFragment injectNameFragment(RegisterPhoneNumberFragment instance) {
      MvpPresenterInjectorSetter.setChildInjector(instance, dispatchingActivityInjector());
      // DoubleCheck.lazy builds the view model on first access and then reuses it for this
      // injection.
      PhoneEntryMembersInjector.injectViewModel(instance, DoubleCheck.lazy(registrationPresenterProvider));
      return instance;
    }

    @Override
    public void inject(RegisterPhoneNumberFragment arg0) {
      injectNameFragment(arg0);
    }

    private PhoneEntryComponentImpl(RegisterPhoneNumberFragment arg0) {
      initialize(arg0);
    }
  }

  private final class PhoneEntryComponentBuilder implements PhoneEntryComponent.Factory {

    @Override
    public PhoneEntryComponent create(RegisterPhoneNumberFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PhoneEntryComponentImpl(arg0);
    }
  }

  private final class PersonalDetailsComponentImpl implements PersonalDetailsComponent {
    private Provider<PersonalDetailsViewModel> profilePresenterProvider;

    private void initialize(final RegisterProfileFragment arg0) {
      // Unscoped: each get() builds a new PersonalDetailsViewModel from
      // registerRepositoryProvider.
      profilePresenterProvider = PersonalDetailsViewModelFactory.create(registerRepositoryProvider);
    }

    private RegisterProfileFragment injectRegisterOptionsFragment(RegisterProfileFragment instance) {
      MvpPresenterInjectorSetter.setChildInjector(instance, dispatchingActivityInjector());
      // The Lazy passed through injectStep defers building until the fragment first reads it.
      // Re-injecting the fragment gives it a new Lazy.
      PersonalDetailsMembersInjector.injectStep(instance, DoubleCheck.lazy(profilePresenterProvider));
      return instance;
    }

    @Override
    public void inject(RegisterProfileFragment arg0) {
      injectRegisterOptionsFragment(arg0);
    }

    private PersonalDetailsComponentImpl(RegisterProfileFragment arg0) {
      initialize(arg0);
    }
  }

  private final class PersonalDetailsComponentBuilder implements PersonalDetailsComponent.Factory {

    @Override
    public PersonalDetailsComponent create(RegisterProfileFragment arg0) {
      // A null fragment throws here, so PersonalDetailsComponentImpl is never built without a
      // target.
      Preconditions.checkNotNull(arg0);
      return new PersonalDetailsComponentImpl(arg0);
    }
  }
}
