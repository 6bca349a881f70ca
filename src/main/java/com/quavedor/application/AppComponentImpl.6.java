/*
 * Builds the dependency wiring for the app's activities, fragments and messaging service. Each
 * nested Builder class rejects a null argument and returns an injector whose inject method fills
 * the screen's fields. Injectors create their own providers in their constructors from the outer
 * component's shared provider fields, so those fields must be set before any injector is built.
 * Values from the dependency components' getters are fetched at injection time through
 * checkNotNullFromComponent. Presenter providers are handed to screens wrapped in
 * DoubleCheck.lazy, so a presenter is created only when the screen first asks for it and is then
 * reused.
 */
package com.quavedor.application;

import android.content.Context;
import android.location.Geocoder;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.quavedor.common.ContextFactory;
import com.quavedor.common.PhoneNumberFormatter;
import com.quavedor.common.SessionRouter;
import com.quavedor.common.StaticMapUrlBuilder;
import com.quavedor.common.error.ErrorTrackerComponent;
import com.quavedor.common.preferences.GsonOptionalSerializer;
import com.quavedor.feature.documentupload.IdentificationDocumentSubcomponent;
import com.quavedor.feature.documentupload.service.DocumentUploadServiceConnector;
import com.quavedor.feature.documentupload.service.UploadNotificationFactory;
import com.quavedor.feature.help.di.HelpInjector;
import com.quavedor.feature.help.di.HelpPresenterFactory;
import com.quavedor.feature.help.di.HelpSubcomponent;
import com.quavedor.feature.help.di.SystemsFragment;
import com.quavedor.feature.help.di.SystemsPresenter;
import com.quavedor.feature.login.BaseLoginSubcomponent;
import com.quavedor.feature.login.LoginActivity;
import com.quavedor.feature.login.LoginFragment;
import com.quavedor.feature.login.LoginMembersInjector;
import com.quavedor.feature.login.LoginPresenter;
import com.quavedor.feature.login.LoginPresenterFactory;
import com.quavedor.feature.login.LoginSubcomponent;
import com.quavedor.feature.login.SecureScreenManagerFactory;
import com.quavedor.feature.login.fragment.LoginFragmentInjector;
import com.quavedor.feature.login.fragment.LoginFragmentPresenterFactory;
import com.quavedor.feature.login.fragment.LoginFragmentSubcomponent;
import com.quavedor.feature.login.fragment.ResetPasswordFragment;
import com.quavedor.feature.login.fragment.ResetPasswordPresenter;
import com.quavedor.feature.main.MainActivitySubcomponent;
import com.quavedor.feature.map.MapFragmentSubcomponent;
import com.quavedor.feature.map.rental.views.pause.PauseRentalViewGroupSubcomponent;
import com.quavedor.feature.map.rental.views.rental.RentalViewGroupComponent;
import com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionRentalBasicButtonComponent;
import com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedSubcomponent;
import com.quavedor.feature.notifications.QuavedorMessagingService;
import com.quavedor.feature.notifications.MessagingServiceInjector;
import com.quavedor.feature.notifications.MessagingServiceSubcomponent;
import com.quavedor.feature.register.RegisterActivity;
import com.quavedor.feature.register.RegisterActivityMembersInjector;
import com.quavedor.feature.register.RegisterActivitySubcomponent;
import com.quavedor.feature.register.RegisterPresenter;
import com.quavedor.feature.register.RegisterPresenterFactory;
import com.quavedor.feature.register.RegistrationStepFactory;
import com.quavedor.feature.register.emailpassword.EmailPasswordFragment;
import com.quavedor.feature.register.emailpassword.EmailPasswordPresenter;
import com.quavedor.feature.register.emailpassword.SecureScreenFieldInjector;
import com.quavedor.feature.register.emailpassword.SecureScreenSubcomponent;
import com.quavedor.feature.register.emailpassword.ValidationPresenterFactory;
import com.quavedor.feature.register.finalize.FinalizeFragment;
import com.quavedor.feature.register.finalize.FinalizePresenter;
import com.quavedor.feature.register.finalize.FinalizingFragmentInjector;
import com.quavedor.feature.register.finalize.FinalizingPresenterFactory;
import com.quavedor.feature.register.finalize.FinalizingSubcomponent;
import com.quavedor.feature.register.phonenumberentry.PhoneEntryComponent;
import com.quavedor.feature.register.terms.RegisterMembersInjector;
import com.quavedor.feature.register.terms.RegisterModelFactory;
import com.quavedor.feature.register.terms.RegisterSubcomponent;
import com.quavedor.feature.register.terms.TermsFragment;
import com.quavedor.feature.register.terms.TermsPresenter;
import com.quavedor.feature.register.welcome.RegisterFragmentMembersInjector;
import com.quavedor.feature.register.welcome.RegisterFragmentSubcomponent;
import com.quavedor.feature.register.welcome.RegisterWelcomePresenter;
import com.quavedor.feature.register.welcome.StatusFactory;
import com.quavedor.feature.register.welcome.WelcomeFragment;
import com.quavedor.feature.settings.editprofile.birthdate.BirthDateFragmentSubcomponent;
import com.quavedor.feature.trips.TripsActivitySubcomponent;
import com.quavedor.feature.userguide.UserGuideFragment;
import com.quavedor.feature.userguide.UserGuideMembersInjector;
import com.quavedor.feature.userguide.UserGuideProvider;
import com.quavedor.feature.userguide.UserGuideSetup;
import com.quavedor.feature.userguide.UserGuideSetupFactory;
import com.quavedor.feature.userguide.UserGuideSubcomponent;
import com.quavedor.feature.userguide.source.OnboardingImageSource;
import com.quavedor.feature.userguide.source.UserGuideDialogFactory;
import com.quavedor.feature.userguide.source.UserGuideStoreFactory;
import com.quavedor.feature.userguide.source.UserImageSource;
import com.quavedor.location.LocationComponent;
import com.quavedor.offer.flexibleoffer.CouponFragmentSubcomponent;
import com.quavedor.offer.flexibleoffer.FlexibleOfferFragment;
import com.quavedor.offer.flexibleoffer.FlexibleOfferFragmentMembersInjector;
import com.quavedor.offer.flexibleoffer.FlexibleOfferFragmentSubcomponent;
import com.quavedor.offer.flexibleoffer.OffersViewModel;
import com.quavedor.offer.flexibleoffer.coupon.CouponClaimController;
import com.quavedor.offer.flexibleoffer.coupon.CouponFragment;
import com.quavedor.offer.flexibleoffer.coupon.CouponFragmentMembersInjector;
import com.quavedor.offer.flexibleoffer.coupon.CouponViewModel;
import com.quavedor.register.core.data.RegistrationLocalRepository;
import com.quavedor.register.core.data.RegistrationProcessState;
import com.quavedor.register.core.data.RegistrationRepository;
import com.quavedor.securescreenmanager.ScreenManagerProvider;
import com.quavedor.securescreenmanager.SecureScreenLifecycleObserver;
import com.quavedor.securescreenmanager.SecureScreenManager;
import com.quavedor.securescreenmanager.WindowProvider;
import com.quavedor.session.TokenRepository;

import app.core.CoreComponent;
import app.core.LanguageProvider;
import analytics.tracking.Analytics;
import app.camera.CameraCacheCleaner;
import app.camera.ContextProviderFactory;
import app.auth.AuthApi;
import app.password.reset.JsonParserProvider;
import app.password.reset.ParserProvider;
import app.password.reset.PasswordResetApi;
import app.password.reset.PasswordResetErrorParser;
import app.password.reset.PasswordResetRepository;
import app.profile.ProfileApi;
import app.profile.ProfileStepErrorParser;
import app.di.presenters.PromoCodeStore;
import app.pushtoken.api.PushTokenSyncRepository;
import app.di.location.RentalSystemStore;
import app.verification.VerificationStep;
import app.injection.MvpFragmentInjectorSetter;
import app.injection.MvpPresenterInjectorSetter;
import app.payment.inject.FragmentFactory;
import app.factory.PaymentsComponent;
import qr.checkout.QrCheckoutHandler;
import qr.vehicle.QrVehicleHandler;
import app.rental.RentalActionHandler;
import app.di.DistanceUnitComponent;

import com.google.common.collect.ImmutableMap;
import dagger.android.DispatchingAndroidInjector;
import java.util.Map;

/**
 * Application component: holds the application-wide providers and the
 * per-screen subcomponents that inject activities, fragments and services.
 */
public final class AppComponentImpl implements AppComponent {

  private final AppModule parentComponent;

  /**
   * Supplies the session state, analytics object and application context read by the injectors;
   * every getter result passes through checkNotNullFromComponent, so a null from any of them fails
   * that injection with a NullPointerException.
   */
  private final CoreComponent activityCallbacks;

  private final ErrorTrackerComponent errorHandler;

  private final LocationComponent locationComponent;

  private final DistanceUnitComponent analyticsComponent;

  /**
   * Supplies the payments setup that the flexible-offer and coupon fragments receive as their
   * tracker.
   */
  private final PaymentsComponent clockComponent;

  /**
   * The provider fields from here on are not final, and injector constructors copy their current
   * references into new factories, so they must be assigned before any injector is created;
   * otherwise the factories would capture null.
   */
  private javax.inject.Provider<PushTokenSyncRepository> apiClientProvider;

  /**
   * Shared by the registration presenter factory and the login presenter factory.
   */
  private javax.inject.Provider<Analytics> localeProvider;

  /**
   * Shared by the registration activity presenter and the terms, welcome, email-password and
   * finalize presenters, so all registration steps work from the same repository binding.
   */
  private javax.inject.Provider<RegistrationRepository> registerRepositoryProvider;

  /**
   * Read with get on every help-fragment injection, so each injection receives whatever this
   * binding returns at that moment.
   */
  private javax.inject.Provider<StaticMapUrlBuilder> cacheProvider;

  /**
   * Feeds the login presenter factory together with the token repository and analytics providers.
   */
  private javax.inject.Provider<AuthApi> loginRepositoryProvider;

  /**
   * Wrapped by the password-reset repository provider inside the reset-password injector.
   */
  private javax.inject.Provider<PasswordResetApi> depositProvider;

  private javax.inject.Provider<QrVehicleHandler> dataLoader;

  private javax.inject.Provider<QrCheckoutHandler> cacheLoader;

  /**
   * Used by both the user-guide image source and the help presenter.
   */
  private javax.inject.Provider<RentalSystemStore> customerRepositoryProvider;

  private javax.inject.Provider<OffersViewModel> flexibleOfferProvider;

  private javax.inject.Provider<MainActivitySubcomponent.Builder> mainPresenterProvider;

  private javax.inject.Provider<PhoneEntryComponent.Builder> registerBirthDateInjector;

  private javax.inject.Provider<MapFragmentSubcomponent.Builder> mainMapInjector;

  /**
   * Passed to the login presenter factory.
   */
  private javax.inject.Provider<TokenRepository> sessionManager;

  private javax.inject.Provider<VehicleSelectedSubcomponent.Builder>
      vehicleSelectedPresenterProvider;

  private javax.inject.Provider<RentalActionHandler> crashReporterProvider;

  private javax.inject.Provider<PauseRentalViewGroupSubcomponent.Builder>
      pausePresenterProvider;

  private javax.inject.Provider<Geocoder> geocoderProvider;

  private javax.inject.Provider<RentalViewGroupComponent.Builder> rentalInjector;

  private javax.inject.Provider<IdentificationDocumentSubcomponent.Builder>
      documentUploadProvider;

  private javax.inject.Provider<VehicleActionRentalBasicButtonComponent.Builder>
      rentalActionButtonPresenter;

  private javax.inject.Provider<TripsActivitySubcomponent.Builder> tripsProvider;

  private javax.inject.Provider<CouponClaimController> couponPresenterProvider;

  private javax.inject.Provider<BirthDateFragmentSubcomponent.Builder>
      birthDatePresenter;

  private javax.inject.Provider<CouponViewModel> couponViewProvider;

  private javax.inject.Provider<MessagingServiceSubcomponent.Builder>
      messagingServiceInjector;

  /**
   * Passed to the finalize presenter factory as its third dependency.
   */
  private javax.inject.Provider<PromoCodeStore> paymentServiceProvider;

  private javax.inject.Provider<ProfileApi> carTrackerProvider;

  private javax.inject.Provider<GsonOptionalSerializer<RegistrationProcessState>>
      registerFactoryProvider;

  /**
   * Passed to the registration presenter factory alongside the registration repository.
   */
  private javax.inject.Provider<RegistrationLocalRepository> registerPayload;

  private javax.inject.Provider<ProfileStepErrorParser> offerViewProvider;

  /**
   * Shared by the upload connector, camera cache cleaner, phone number formatter and the
   * user-guide image sources.
   */
  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<LanguageProvider> analyticsProvider;

  private javax.inject.Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> apiProvider;

  private final class LoginActivityInjectorFactory
      implements LoginSubcomponent.Builder {
    @Override
    public LoginSubcomponent create(LoginActivity arg) {
      // A null activity throws NullPointerException here, before any injector is built.
      dagger.internal.Preconditions.checkNotNull(arg);
      return new LoginActivityInjector(arg);
    }
  }

  /**
   * Holds no state: every inject call builds a new SessionRouter, so no router is shared between
   * login activities.
   */
  private final class LoginActivityInjector implements LoginSubcomponent {
    private LoginActivityInjector(LoginActivity arg) {}

    @Override
    public void inject(LoginActivity arg) {
      injectLoginActivity(arg);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      com.quavedor.feature.login.LoginActivityInjector.setNavigator(
          instance,
          createLoginNavigator());
      return instance;
    }

    /**
     * The router takes the current session state, null-checked when injection runs, and a launch
     * intent built by the outer component.
     */
    private SessionRouter createLoginNavigator() {
      return new SessionRouter(
          dagger.internal.Preconditions.checkNotNullFromComponent(
              AppComponentImpl.this.activityCallbacks.getSessionState()),
          buildLaunchIntent());
    }
  }

  private final class FlexibleOfferFragmentInjectorFactory
      implements FlexibleOfferFragmentSubcomponent.Builder {
    @Override
    public FlexibleOfferFragmentSubcomponent create(
        FlexibleOfferFragment arg) {
      dagger.internal.Preconditions.checkNotNull(arg);
      return new FlexibleOfferFragmentInjector(arg);
    }
  }

  /**
   * Holds no state; it sets the fragment's Android injector first, then its data source from the
   * core component's analytics object and its tracker from the payments setup.
   */
  private final class FlexibleOfferFragmentInjector
      implements FlexibleOfferFragmentSubcomponent {
    private FlexibleOfferFragmentInjector(FlexibleOfferFragment arg) {}

    @Override
    public void inject(FlexibleOfferFragment arg) {
      injectFlexibleOffer(arg);
    }

    private FlexibleOfferFragment injectFlexibleOffer(
        FlexibleOfferFragment instance) {
      // Giving the fragment the outer dispatching injector lets its own child fragments be
      // injected through this same component.
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingActivityInjector());
      FlexibleOfferFragmentMembersInjector.injectDataSource(
          instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponentImpl.this.activityCallbacks.getAnalytics()));
      FlexibleOfferFragmentMembersInjector.injectTracker(
          instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponentImpl.this.clockComponent.getPaymentsSetup()));
      return instance;
    }
  }

  private final class CouponFragmentInjectorFactory
      implements CouponFragmentSubcomponent.Builder {
    @Override
    public CouponFragmentSubcomponent create(CouponFragment arg) {
      dagger.internal.Preconditions.checkNotNull(arg);
      return new CouponFragmentInjector(arg);
    }
  }

  /**
   * Wired like the flexible-offer injector, but through the coupon members injector: the analytics
   * object goes in as the coupon source and the payments setup as the tracker.
   */
  private final class CouponFragmentInjector
      implements CouponFragmentSubcomponent {
    private CouponFragmentInjector(CouponFragment arg) {}

    @Override
    public void inject(CouponFragment arg) {
      injectCouponFragment(arg);
    }

    private CouponFragment injectCouponFragment(CouponFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingActivityInjector());
      CouponFragmentMembersInjector.injectCouponSource(
          instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponentImpl.this.activityCallbacks.getAnalytics()));
      CouponFragmentMembersInjector.injectTracker(
          instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponentImpl.this.clockComponent.getPaymentsSetup()));
      return instance;
    }
  }

  private final class UserGuideInjectorFactory
      implements UserGuideSubcomponent.Builder {
    @Override
    public UserGuideSubcomponent create(UserGuideFragment arg) {
      dagger.internal.Preconditions.checkNotNull(arg);
      // A new UserGuideSetupFactory is made for every injector, so setup factories are never
      // shared between user-guide fragments.
      return new UserGuideInjector(new UserGuideSetupFactory(), arg);
    }
  }

  /**
   * Keeps the setup factory and the fragment because the user-guide setup is built from both at
   * injection time.
   */
  private final class UserGuideInjector implements UserGuideSubcomponent {
    private javax.inject.Provider<UserImageSource> userImageSourceProvider;

    private javax.inject.Provider<OnboardingImageSource> onboardingImageSourceProvider;

    private final UserGuideSetupFactory setupFactory;

    private final UserGuideFragment userGuideFragment;

    private UserGuideInjector(
        UserGuideSetupFactory setupFactoryParam,
        UserGuideFragment userGuideFragmentParam) {
      this.setupFactory = setupFactoryParam;
      this.userGuideFragment = userGuideFragmentParam;
      // The providers are built once in the constructor, so repeated inject calls on this injector
      // share the same provider chain.
      initializeUserGuideDependencies(setupFactoryParam, userGuideFragmentParam);
    }

    private void initializeUserGuideDependencies(
        UserGuideSetupFactory setupFactoryParam,
        UserGuideFragment userGuideFragmentParam) {
      this.userImageSourceProvider =
          UserGuideStoreFactory.create(
              AppComponentImpl.this.contextProvider,
              AppComponentImpl.this.customerRepositoryProvider);
      // This provider is built from the user image source provider assigned just above; if the two
      // assignments were swapped, UserGuideDialogFactory.create would receive null.
      this.onboardingImageSourceProvider =
          UserGuideDialogFactory.create(
              AppComponentImpl.this.contextProvider,
              this.userImageSourceProvider);
    }

    @Override
    public void inject(UserGuideFragment arg) {
      injectUserGuideFragment(arg);
    }

    private UserGuideFragment injectUserGuideFragment(
        UserGuideFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingActivityInjector());
      UserGuideMembersInjector.injectCommonComponent(
          instance,
          createUserGuideNavigator());
      // A new setup object is built on every injection and set as the fragment's presenter.
      UserGuideMembersInjector.injectPresenter(instance, createUserGuideHelper());
      return instance;
    }

    private SessionRouter createUserGuideNavigator() {
      return new SessionRouter(
          dagger.internal.Preconditions.checkNotNullFromComponent(
              AppComponentImpl.this.activityCallbacks.getSessionState()),
          buildLaunchIntent());
    }

    /**
     * Both image sources are wrapped in DoubleCheck.lazy, so neither is created until the setup
     * first asks for it, and each Lazy then keeps returning its cached instance; every call makes
     * a new pair of Lazy wrappers.
     */
    private UserGuideSetup createUserGuideHelper() {
      return UserGuideProvider.provideUserGuidePresenter(
          setupFactory,
          userGuideFragment,
          dagger.internal.Preconditions.checkNotNullFromComponent(AppComponentImpl.this.activityCallbacks.getContext()),
          dagger.internal.DoubleCheck.lazy(userImageSourceProvider),
          dagger.internal.DoubleCheck.lazy(onboardingImageSourceProvider));
    }
  }

  private final class RegisterActivityInjectorFactory
      implements RegisterActivitySubcomponent.Builder {
    @Override
    public RegisterActivitySubcomponent create(RegisterActivity arg) {
      dagger.internal.Preconditions.checkNotNull(arg);
      return new RegisterActivityInjector(arg);
    }
  }

  private final class RegisterActivityInjector
      implements RegisterActivitySubcomponent {
    private javax.inject.Provider<DocumentUploadServiceConnector>
        documentUploadServiceProvider;

    private javax.inject.Provider<RegisterPresenter> registerPresenterProvider;

    private RegisterActivityInjector(RegisterActivity arg) {
      initializeActivityDependencies(arg);
    }

    private void initializeActivityDependencies(RegisterActivity instance) {
      // SingleCheck caches the connector from its first get, so every register presenter this
      // injector creates shares one connector; another injector instance keeps its own cache.
      this.documentUploadServiceProvider =
          dagger.internal.SingleCheck.provider(
              UploadNotificationFactory.create(
                  AppComponentImpl.this.contextProvider));
      // Not scoped, so every get creates a presenter; the activity receives it through a Lazy,
      // which limits it to one per injection.
      this.registerPresenterProvider =
          RegisterPresenterFactory.create(
              AppComponentImpl.this.registerRepositoryProvider,
              AppComponentImpl.this.localeProvider,
              AppComponentImpl.this.registerPayload,
              this.documentUploadServiceProvider);
    }

    @Override
    public void inject(RegisterActivity arg) {
      injectRegisterActivity(arg);
    }

    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      // The child injector lets fragments hosted by the activity be injected through the outer
      // component.
      MvpFragmentInjectorSetter.setChildInjector(
          instance,
          dispatchingActivityInjector());
      // The view injector is built fresh on every injection from activityInjectorMap() and an
      // empty string-keyed map, so views can be matched only by class key.
      MvpFragmentInjectorSetter.setViewInjector(
          instance,
          createDispatchingInjector());
      RegisterActivityMembersInjector.injectDataManager(
          instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(
              AppComponentImpl.this.activityCallbacks.getAnalytics()));
      // DoubleCheck.lazy delays creating the presenter until the activity first calls get, then
      // returns that same presenter on every later call.
      RegisterActivityMembersInjector.injectPresenterProvider(
          instance,
          dagger.internal.DoubleCheck.lazy(registerPresenterProvider));
      RegisterActivityMembersInjector.injectErrorHandler(
          instance,
          createRegisterNavigator());
      // Registration steps are resolved through the step factory built from
      // buildFragmentInjectorMap.
      RegisterActivityMembersInjector.injectHelper(
          instance,
          createRegisterViewModel());
      return instance;
    }

    private RegistrationStepFactory createRegisterViewModel() {
      return new RegistrationStepFactory(
          buildFragmentInjectorMap(),
          dagger.internal.Preconditions.checkNotNullFromComponent(
              AppComponentImpl.this.activityCallbacks.getAnalytics()));
    }

    private SessionRouter createRegisterNavigator() {
      return new SessionRouter(
          dagger.internal.Preconditions.checkNotNullFromComponent(
              AppComponentImpl.this.activityCallbacks.getSessionState()),
          buildLaunchIntent());
    }

    /**
     * Maps only PAYMENT_METHOD to a fragment factory; ImmutableMap is unmodifiable, so a lookup
     * for any other VerificationStep returns null, and a new step needs an entry added here.
     */
    private Map<VerificationStep, kotlin.jvm.functions.Function0<Fragment>>
        buildFragmentInjectorMap() {
      return ImmutableMap.of(
          VerificationStep.PAYMENT_METHOD,
          FragmentFactory.provideFragmentFactory());
    }

    private DispatchingAndroidInjector<View> createDispatchingInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
    }
  }

  /**
   * Holds no state, and its constructor ignores the service, so a single injector can fill
   * whichever service instance it is given.
   */
  private final class NotificationServiceInjector
      implements MessagingServiceSubcomponent {
    private NotificationServiceInjector(QuavedorMessagingService arg) {}

    @Override
    public void inject(QuavedorMessagingService arg) {
      injectMessagingService(arg);
    }

    private QuavedorMessagingService injectMessagingService(
        QuavedorMessagingService instance) {
      MessagingServiceInjector.injectMessageHandler(
          instance,
          AppComponentImpl.this.notificationHelper.get());
      // The notification manager slot receives the core component's analytics object, fetched anew
      // on each injection.
      MessagingServiceInjector.injectNotificationManager(
          instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(
              AppComponentImpl.this.activityCallbacks.getAnalytics()));
      return instance;
    }
  }

  private final class LoginSecureScreenInjectorFactory
      implements BaseLoginSubcomponent.Builder {
    @Override
    public BaseLoginSubcomponent create(LoginFragment arg) {
      dagger.internal.Preconditions.checkNotNull(arg);
      return new LoginSecureScreenInjector(arg);
    }
  }

  /**
   * Keeps the fragment because the window provider for secure-screen handling is derived from it
   * at injection time.
   */
  private final class LoginSecureScreenInjector
      implements BaseLoginSubcomponent {
    private javax.inject.Provider<SecureScreenManager> secureScreenManagerProvider;

    private javax.inject.Provider<LoginPresenter> loginPresenterProvider;

    private final LoginFragment fragment;

    private LoginSecureScreenInjector(LoginFragment fragmentParam) {
      this.fragment = fragmentParam;
      initializeLoginSecureScreenDependencies(fragmentParam);
    }

    private void initializeLoginSecureScreenDependencies(
        LoginFragment fragmentParam) {
      // SingleCheck keeps one secure-screen manager per injector, reused if inject runs again on
      // the same injector.
      this.secureScreenManagerProvider =
          dagger.internal.SingleCheck.provider(ScreenManagerProvider.instance());
      // Unscoped: each get builds a login presenter from the auth, token and analytics providers,
      // and the Lazy below limits it to one per injection.
      this.loginPresenterProvider =
          LoginPresenterFactory.create(
              AppComponentImpl.this.loginRepositoryProvider,
              AppComponentImpl.this.sessionManager,
              AppComponentImpl.this.localeProvider);
    }

    @Override
    public void inject(LoginFragment arg) {
      injectLoginSecureScreen(arg);
    }

    private LoginFragment injectLoginSecureScreen(LoginFragment instance) {
      MvpPresenterInjectorSetter.setChildInjector(instance, dispatchingActivityInjector());
      // A new observer is created on every injection, but the manager inside it is the cached one.
      LoginMembersInjector.injectSecureScreenObserver(
          instance,
          createSecureScreenObserver());
      LoginMembersInjector.injectPresenterProvider(
          instance,
          dagger.internal.DoubleCheck.lazy(loginPresenterProvider));
      return instance;
    }

    /**
     * The window provider comes from the fragment given to the factory, not the one passed to
     * inject, so callers must inject the same fragment the injector was created for.
     */
    private SecureScreenLifecycleObserver createSecureScreenObserver() {
      return new SecureScreenLifecycleObserver(
          secureScreenManagerProvider.get(),
          createSecureScreenDelegate());
    }

    private WindowProvider createSecureScreenDelegate() {
      return SecureScreenManagerFactory.provideSecureScreenManager(fragment);
    }
  }

  private final class LoginPresenterInjectorFactory
      implements LoginFragmentSubcomponent.Builder {
    @Override
    public LoginFragmentSubcomponent create(ResetPasswordFragment arg) {
      // A null reset-password fragment throws NullPointerException before the injector is built.
      dagger.internal.Preconditions.checkNotNull(arg);
      return new LoginPresenterInjector(arg);
    }
  }

  private final class LoginPresenterInjector
      implements LoginFragmentSubcomponent {
    private javax.inject.Provider<PasswordResetErrorParser> passwordResetErrorParserProvider;

    private javax.inject.Provider<PasswordResetRepository> passwordResetRepositoryProvider;

    private javax.inject.Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;

    private LoginPresenterInjector(ResetPasswordFragment arg) {
      initializeLoginPresenterDependencies(arg);
    }

    private void initializeLoginPresenterDependencies(
        ResetPasswordFragment instance) {
      // Cached per injector, so every repository and presenter built by this injector uses the
      // same error parser.
      this.passwordResetErrorParserProvider =
          dagger.internal.SingleCheck.provider(JsonParserProvider.getInstance());
      // The repository is built from the parser provider assigned just above, so that assignment
      // has to come first or ParserProvider.create would receive null; the repository is also
      // cached per injector.
      this.passwordResetRepositoryProvider =
          dagger.internal.SingleCheck.provider(
              ParserProvider.create(
                  AppComponentImpl.this.depositProvider,
                  passwordResetErrorParserProvider));
      // Unscoped presenter provider; the fragment gets it through a Lazy, so one presenter is
      // created per injection, on first use.
      this.resetPasswordPresenterProvider =
          LoginFragmentPresenterFactory.create(passwordResetRepositoryProvider);
    }

    @Override
    public void inject(ResetPasswordFragment arg) {
      injectLoginPresenter(arg);
    }

    private ResetPasswordFragment injectLoginPresenter(ResetPasswordFragment
        instance) {
      MvpPresenterInjectorSetter.setChildInjector(instance, dispatchingActivityInjector());
      LoginFragmentInjector.setPresenterProvider(
          instance,
          dagger.internal.DoubleCheck.lazy(resetPasswordPresenterProvider));
      return instance;
    }
  }

  private final class HelpFragmentInjectorFactory
      implements HelpSubcomponent.Builder {
    @Override
    public HelpSubcomponent create(SystemsFragment arg) {
      dagger.internal.Preconditions.checkNotNull(arg);
      return new HelpFragmentInjector(arg);
    }
  }

  private final class HelpFragmentInjector implements HelpSubcomponent {
    private javax.inject.Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

    private javax.inject.Provider<SystemsPresenter> systemsPresenterProvider;

    private HelpFragmentInjector(SystemsFragment arg) {
      initializeHelpDependencies(arg);
    }

    private void initializeHelpDependencies(SystemsFragment instance) {
      // The phone number formatter is built from the shared context provider and cached for this
      // injector.
      this.phoneNumberFormatterProvider =
          dagger.internal.SingleCheck.provider(ContextFactory.create(AppComponentImpl.this.contextProvider));
      // Combines the rental system store with the cached formatter; presenters are created on each
      // get but reach the fragment lazily.
      this.systemsPresenterProvider =
          HelpPresenterFactory.create(
              AppComponentImpl.this.customerRepositoryProvider,
              phoneNumberFormatterProvider);
    }

    @Override
    public void inject(SystemsFragment arg) {
      injectHelpFragment(arg);
    }

    private SystemsFragment injectHelpFragment(SystemsFragment instance) {
      MvpPresenterInjectorSetter.setChildInjector(instance, dispatchingActivityInjector());
      HelpInjector.setPresenterProvider(instance, dagger.internal.DoubleCheck.lazy(systemsPresenterProvider));
      // cacheProvider.get() runs on every injection, so the tracker is fetched fresh each time
      // rather than held by the injector.
      HelpInjector.setTracker(instance, cacheProvider.get());
      return instance;
    }
  }

  private final class RegisterFragmentInjectorFactory
      implements RegisterSubcomponent.Builder {
    @Override
    public RegisterSubcomponent create(TermsFragment arg) {
      dagger.internal.Preconditions.checkNotNull(arg);
      return new RegisterFragmentInjector(arg);
    }
  }

  /**
   * The terms presenter depends only on the shared registration repository and reaches the
   * fragment as a Lazy dispatcher.
   */
  private final class RegisterFragmentInjector
      implements RegisterSubcomponent {
    private javax.inject.Provider<TermsPresenter> termsPresenterProvider;

    private RegisterFragmentInjector(TermsFragment arg) {
      initializeFragmentDependencies(arg);
    }

    private void initializeFragmentDependencies(TermsFragment instance) {
      this.termsPresenterProvider =
          RegisterModelFactory.create(AppComponentImpl.this.registerRepositoryProvider);
    }

    @Override
    public void inject(TermsFragment arg) {
      injectRegisterFragment(arg);
    }

    private TermsFragment injectRegisterFragment(TermsFragment instance) {
      MvpPresenterInjectorSetter.setChildInjector(instance, dispatchingActivityInjector());
      RegisterMembersInjector.injectDispatcher(
          instance,
          dagger.internal.DoubleCheck.lazy(termsPresenterProvider));
      return instance;
    }
  }

  private final class RegisterFieldsInjectorFactory
      implements RegisterFragmentSubcomponent.Builder {
    @Override
    public RegisterFragmentSubcomponent create(WelcomeFragment arg) {
      dagger.internal.Preconditions.checkNotNull(arg);
      return new RegisterFieldsInjector(arg);
    }
  }

  /**
   * The welcome presenter is built from the shared registration repository, so it sees the same
   * registration state as the other registration steps.
   */
  private final class RegisterFieldsInjector
      implements RegisterFragmentSubcomponent {
    private javax.inject.Provider<RegisterWelcomePresenter> statusProvider;

    private RegisterFieldsInjector(WelcomeFragment arg) {
      initializeFieldsDependencies(arg);
    }

    private void initializeFieldsDependencies(WelcomeFragment instance) {
      this.statusProvider =
          StatusFactory.create(AppComponentImpl.this.registerRepositoryProvider);
    }

    @Override
    public void inject(WelcomeFragment arg) {
      injectFieldsFragment(arg);
    }

    private WelcomeFragment injectFieldsFragment(WelcomeFragment instance) {
      MvpPresenterInjectorSetter.setChildInjector(instance, dispatchingActivityInjector());
      RegisterFragmentMembersInjector.injectDispatcher(
          instance,
          dagger.internal.DoubleCheck.lazy(statusProvider));
      return instance;
    }
  }

  private final class RegisterComponentFactory
      implements SecureScreenSubcomponent.Builder {
    @Override
    public SecureScreenSubcomponent create(EmailPasswordFragment arg) {
      dagger.internal.Preconditions.checkNotNull(arg);
      return new RegisterComponentImpl(arg);
    }
  }

  /**
   * Keeps the email-password fragment because its window provider is derived from it when the
   * observer is built.
   */
  private final class RegisterComponentImpl
      implements SecureScreenSubcomponent {
    private javax.inject.Provider<EmailPasswordPresenter> emailPasswordPresenterProvider;

    private javax.inject.Provider<SecureScreenManager> secureScreenManagerProvider;

    private final EmailPasswordFragment fragment;

    private RegisterComponentImpl(EmailPasswordFragment fragmentParam) {
      this.fragment = fragmentParam;
      initializeSecureScreenDependencies(fragmentParam);
    }

    private void initializeSecureScreenDependencies(EmailPasswordFragment
        fragmentParam) {
      this.emailPasswordPresenterProvider =
          ValidationPresenterFactory.create(AppComponentImpl.this.registerRepositoryProvider);
      // One secure-screen manager per injector, separate from the one the login injector caches.
      this.secureScreenManagerProvider =
          dagger.internal.SingleCheck.provider(ScreenManagerProvider.instance());
    }

    @Override
    public void inject(EmailPasswordFragment arg) {
      injectSecureScreenFragment(arg);
    }

    private EmailPasswordFragment injectSecureScreenFragment(
        EmailPasswordFragment instance) {
      MvpPresenterInjectorSetter.setChildInjector(instance, dispatchingActivityInjector());
      SecureScreenFieldInjector.injectDelegateProvider(
          instance,
          dagger.internal.DoubleCheck.lazy(emailPasswordPresenterProvider));
      // The observer is built after the presenter Lazy is set, and a new one is made on every
      // injection.
      SecureScreenFieldInjector.injectSecureScreenObserver(
          instance,
          createSecureScreenObserver());
      return instance;
    }

    private SecureScreenLifecycleObserver createSecureScreenObserver() {
      return new SecureScreenLifecycleObserver(
          secureScreenManagerProvider.get(),
          createSecureScreenDelegate());
    }

    private WindowProvider createSecureScreenDelegate() {
      // Fully qualified because a class with the same simple name is imported from the login
      // package; this one takes the email-password fragment.
      return com.quavedor.feature.register.emailpassword.SecureScreenManagerFactory.provideSecureScreenManager(fragment);
    }
  }

  private final class RegisterDialogInjectorFactory
      implements FinalizingSubcomponent.Builder {
    @Override
    public FinalizingSubcomponent create(FinalizeFragment arg) {
      dagger.internal.Preconditions.checkNotNull(arg);
      return new RegisterDialogInjector(arg);
    }
  }

  private final class RegisterDialogInjector
      implements FinalizingSubcomponent {
    private javax.inject.Provider<DocumentUploadServiceConnector>
        documentUploadServiceProvider;

    private javax.inject.Provider<CameraCacheCleaner> cameraCacheCleanerProvider;

    private javax.inject.Provider<FinalizePresenter> finalizePresenterProvider;

    private RegisterDialogInjector(FinalizeFragment arg) {
      initializeDialogDependencies(arg);
    }

    private void initializeDialogDependencies(FinalizeFragment instance) {
      // Cached per finalize injector and kept apart from the registration activity injector's
      // cache, so the two caches are not shared.
      this.documentUploadServiceProvider =
          dagger.internal.SingleCheck.provider(
              UploadNotificationFactory.create(
                  AppComponentImpl.this.contextProvider));
      // The camera cache cleaner is built from the shared context provider and cached for this
      // injector.
      this.cameraCacheCleanerProvider =
          dagger.internal.SingleCheck.provider(
              ContextProviderFactory.create(
                  AppComponentImpl.this.contextProvider));
      // Unscoped presenter provider combining the registration repository, the cached upload
      // connector, the promo code store and the cached camera cleaner.
      this.finalizePresenterProvider =
          FinalizingPresenterFactory
              .create(
                  AppComponentImpl.this.registerRepositoryProvider,
                  documentUploadServiceProvider,
                  AppComponentImpl.this.paymentServiceProvider,
                  cameraCacheCleanerProvider);
    }

    @Override
    public void inject(FinalizeFragment arg) {
      injectRegisterDialog(arg);
    }

    private FinalizeFragment injectRegisterDialog(FinalizeFragment instance) {
      // The child injector is set before the presenter Lazy so the fragment's children can be
      // injected through the outer component.
      MvpPresenterInjectorSetter.setChildInjector(instance, dispatchingActivityInjector());
      FinalizingFragmentInjector.injectDelegateProvider(
          instance,
          dagger.internal.DoubleCheck.lazy(finalizePresenterProvider));
      return instance;
    }
  }
}
