/*
 * Builds the application's dependency graph by filling provider fields that later hand out
 * subcomponent builders and shared services. The builder providers are anonymous classes that
 * construct a new builder on every get call. The shared-service providers are factories chained to
 * each other, and most are wrapped in DoubleCheck so that one instance is created per component.
 * The shared providers are assigned in dependency order, because each factory receives the
 * provider fields assigned before it, and moving a line above its inputs would hand that factory a
 * null.
 */
package com.quavedor.application;

import android.content.Context;

import com.quavedor.common.ContextBoundFactory;
import com.quavedor.data.profile.model.UserProfile;
import com.quavedor.feature.notifications.MessageHandlerFactory;
import com.quavedor.feature.notifications.NotificationsFactory;
import com.quavedor.offer.OfferDetailsFactory;
import com.google.gson.JsonObject;

import javax.inject.Provider;

import app.core.ContextCacheFactory;
import app.core.modules.CacheFactory;
import app.di.factories.ConfigApiFactory;
import app.di.factories.JsonCacheFactory;
import app.di.factories.ModuleFactory;
import app.di.factories.RemoteSourceFactory;
import app.di.factories.SecondaryStoreFactory;
import app.di.factories.TripFactory;
import app.di.factories.UserProfileCacheFactory;
import app.pushtoken.api.ApiServiceProvider;
import app.profile.ProfileParserProvider;
import app.profile.ProfileStoreProvider;
import app.profile.UserProfileProvider;
import app.configuration.ApiRepositoryProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SingleCheck;

/**
 * Implements AppComponent by keeping one Provider field per binding; the fields stay null until
 * initializeProviders assigns them, so nothing may read them before that call has run.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Hands out a fresh HonkButtonInjector2 builder on every get call; no caching wrapper is
     * applied when initializeProviders assigns it.
     */
    private Provider<com.quavedor.feature.map.rental.views.honk.HonkButtonInjector2.Builder> honkButtonInjector;

    /**
     * Preference-backed cache for the user profile, built from sharedPreferencesModule and the
     * shared Gson provider; it is not wrapped in DoubleCheck or SingleCheck, so the component
     * itself does not memoise it.
     */
    private Provider<com.quavedor.common.cache.PreferenceCache<UserProfile>> userProfileCache;

    private Provider<com.quavedor.feature.map.rental.views.hubselected.HubBottomSheetSubcomponent.Builder> hubBottomSheetInjector;

    /**
     * Holds the single UserProfileRepository instance, built from seven inputs that
     * initializeProviders assigns first; sessionServiceProvider reads it.
     */
    private Provider<app.core.modules.profile.UserProfileRepository> cardRepositoryProvider;

    private Provider<com.quavedor.feature.payment.PaymentActivitySubcomponent.Builder> paymentActivityInjector;

    /**
     * Supplies the Android Context taken from coreComponent without caching; the context cache,
     * both preference stores, the context-bound helper and the app update cache are all built on
     * it.
     */
    private Provider<Context> contextProvider;

    private Provider<com.quavedor.feature.payment.PaymentMethodViewInjector2.Builder> paymentMethodViewInjector;

    /**
     * Holds the ContextCache built from contextProvider; SingleCheck caches the first result but,
     * unlike DoubleCheck, does not lock, so concurrent first calls could build it more than once.
     */
    private Provider<app.core.ContextCache> analyticsProvider;

    private Provider<com.quavedor.feature.dynamiclink.RedeemPromoCodeFromLinkActivitySubcomponent.Builder> dynamicLinkHandler;

    /**
     * One ProfileSessionService per component, created by appModuleParam from the profile
     * repository and the context cache.
     */
    private Provider<app.core.modules.profile.ProfileSessionService> sessionServiceProvider;

    private Provider<app.injection.activity.ActivitySubcomponent.Builder> dialogInjector;

    /**
     * AppSession singleton; its factory takes no inputs, so DoubleCheck only serves to return the
     * same instance on every get.
     */
    private Provider<AppSession> appSessionProvider;

    private Provider<com.quavedor.creditcardchange.update.CreditCardUpdateSubcomponent.Builder> creditCardUpdateInjector;

    /**
     * ErrorHandler taken from errorTrackerComponent without caching; rxErrorHandlerProvider wraps
     * it.
     */
    private Provider<com.quavedor.common.error.ErrorHandler> errorHandlerProvider;

    private Provider<com.quavedor.feature.payment.invoice.InvoicesFragmentSubcomponent.Builder> invoicePresenter;

    /**
     * Single RxErrorHandler built on top of errorHandlerProvider, shared by every caller of this
     * component.
     */
    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<com.quavedor.feature.freeminutes.FreeMinutesFragmentSubcomponent.Builder> freeMinutesFragmentInjector;

    /**
     * MessagingApi singleton created by networkApiModuleParam from the shared Retrofit provider.
     */
    private Provider<app.core.modules.messaging.MessagingApi> configApiProvider;

    private Provider<com.quavedor.feature.payment.invoice.requiringauth.InvoiceRequiringAuthenticationFragmentSubcomponent.Builder> invoiceAuthInjector;

    /**
     * First of two RxPreferences providers: this one comes from ModuleFactory and feeds
     * apiClientProvider, while secondaryStoreProvider is a separate store of the same type, so the
     * two are not interchangeable.
     */
    private Provider<app.preferences.rx.core.RxPreferences> apiProvider;

    private Provider<com.quavedor.feature.freeminutes.FreeMinutesActivitySubcomponent.Builder> freeMinutesActivityInjector;

    /**
     * Messaging ApiService singleton built on the RxPreferences store held by apiProvider.
     */
    private Provider<app.core.modules.messaging.ApiService> apiClientProvider;

    private Provider<com.quavedor.feature.reportproblem.ReportProblemSubcomponent.Builder> reportProblemInjector;

    /**
     * SessionManager taken uncached from coreComponent; within initializeProviders
     * notificationHelper is its only consumer.
     */
    private Provider<com.quavedor.session.SessionManager> sessionProvider;

    private Provider<com.quavedor.feature.help.HelpFragmentSubcomponent.Builder> helpInjector;

    /**
     * Notifications singleton from a factory with no inputs.
     */
    private Provider<com.quavedor.feature.notifications.Notifications> notificationsProvider;

    private Provider<com.quavedor.feature.trips.tripdetails.TripDetailsSubcomponent.Builder> tripDetailsInjector;

    /**
     * Single MessageHandler that combines the messaging API, the messaging ApiService, the session
     * manager and the notifications object; all four must be assigned before it.
     */
    private Provider<com.quavedor.feature.notifications.MessageHandler> notificationHelper;

    private Provider<com.quavedor.feature.settings.SettingsActivitySubcomponent.Builder> settingsActivityInjector;

    /**
     * Holds the BaseConfig singleton from appModuleParam; both locationServiceProvider and
     * flavorConfigProvider are derived from it.
     */
    private Provider<app.config.map.BaseConfig> analyticsTracker;

    private Provider<com.quavedor.feature.settings.SettingsFragmentSubcomponent.Builder> settingsFragmentInjector;

    /**
     * ConfigRepository singleton built from the BaseConfig held by analyticsTracker.
     */
    private Provider<app.core.config.ConfigRepository> locationServiceProvider;

    private Provider<com.quavedor.feature.settings.editprofile.address.EditAddressSubcomponent.Builder> addressPresenter;

    /**
     * Second RxPreferences store, from SecondaryStoreFactory; it is the first input of
     * priceServiceProvider.
     */
    private Provider<app.preferences.rx.core.RxPreferences> secondaryStoreProvider;

    private Provider<com.quavedor.feature.settings.editprofile.mail.MailFragmentSubcomponent.Builder> editMailInjector;

    /**
     * Preference-backed cache of JsonObject values built with the shared Gson; the component does
     * not memoise it.
     */
    private Provider<com.quavedor.common.cache.PreferenceCache<JsonObject>> jsonObjectCache;

    private Provider<com.quavedor.feature.settings.editprofile.password.PasswordFragmentSubcomponent.Builder> editPasswordInjector;

    /**
     * RemoteConfigSource singleton created by configurationInvoiceIdentificationModule from
     * Retrofit.
     */
    private Provider<app.core.modules.remoteconfig.RemoteConfigSource> remoteSourceProvider;

    private Provider<com.quavedor.feature.settings.editprofile.name.NameFragmentSubcomponent.Builder> editNameInjector;

    /**
     * ContextBound built from contextProvider with no caching wrapper.
     */
    private Provider<com.quavedor.common.ContextBound> contextBoundProvider;

    private Provider<com.quavedor.offer.OffersActivitySubcomponent.Builder> offersActivityInjector;

    /**
     * Wraps the App instance passed to initializeProviders, so every get returns that same object.
     */
    private Provider<App> app;

    private Provider<com.quavedor.offer.flexibleoffer.CouponFragmentSubcomponent.Builder> couponInjector;

    /**
     * ActivityProvider singleton created by appModuleParam from the App provider.
     */
    private Provider<app.injection.ActivityProvider> authProvider;

    private Provider<com.quavedor.offer.flexibleoffer.FlexibleOfferFragmentSubcomponent.Builder> flexibleOfferFragmentInjector;

    /**
     * AppUpdateCache singleton combining the Context and the ActivityProvider.
     */
    private Provider<com.quavedor.application.appupdate.AppUpdateCache> appUpdateCacheProvider;

    private Provider<com.quavedor.feature.userguide.UserGuideSubcomponent.Builder> userGuideInjector;

    /**
     * RemoteConfigListener singleton built around the AppUpdateCache.
     */
    private Provider<app.core.modules.remoteconfig.RemoteConfigListener> listenerProvider;

    private Provider<com.quavedor.feature.login.LoginSubcomponent.Builder> loginActivityInjector;

    /**
     * FlavorConfig singleton derived, like the ConfigRepository, from the BaseConfig.
     */
    private Provider<app.config.FlavorConfig> flavorConfigProvider;

    private Provider<com.quavedor.feature.login.BaseLoginSubcomponent.Builder> baseLoginInjector;

    /**
     * Clock from coreComponent, passed on to the remote config repository.
     */
    private Provider<org.threeten.bp.Clock> threeTenProvider;

    private Provider<com.quavedor.feature.login.fragment.LoginFragmentSubcomponent.Builder> loginFragmentInjector;

    /**
     * RemoteConfigRepository singleton that joins eight inputs, so every one of them has to be
     * assigned earlier in initializeProviders.
     */
    private Provider<app.core.modules.remoteconfig.RemoteConfigRepository> priceServiceProvider;

    private Provider<com.quavedor.feature.map.di.rental.IncentiveZoneApi> mapApiProvider;

    private Provider<com.quavedor.feature.help.di.HelpSubcomponent.Builder> helpDetailInjector;

    /**
     * Error Reporter singleton from appModuleParam.
     */
    private Provider<app.core.reporting.errors.Reporter> dataLoader;

    private Provider<com.quavedor.feature.register.RegisterActivitySubcomponent.Builder> registerActivityInjector;

    /**
     * Event Tracker singleton from appModuleParam.
     */
    private Provider<app.core.reporting.events.Tracker> cacheLoader;

    private Provider<com.quavedor.feature.map.data.MapDataSource> mapDataSourceProvider;

    private Provider<com.quavedor.feature.register.welcome.RegisterFragmentSubcomponent.Builder> registerPresenterProvider;

    /**
     * OfferDetailsService built from Retrofit and cached with SingleCheck.
     */
    private Provider<com.quavedor.offer.OfferDetailsService> offerProvider;

    private Provider<com.quavedor.feature.register.emailpassword.SecureScreenSubcomponent.Builder> registerFormInjector;

    private Provider<app.systems.SystemsRepository> systemsRepositoryProvider;

    private Provider<com.quavedor.feature.register.finalize.FinalizingSubcomponent.Builder> registerVerifyInjector;

    private Provider<com.quavedor.feature.register.terms.RegisterSubcomponent.Builder> registerSummaryInjector;

    private Provider<com.quavedor.feature.map.di.rental.IncentiveZoneInteractor> mapInteractorProvider;

    private Provider<com.quavedor.feature.register.motorvehiclereport.AccountSetupComponent.Builder> registerAddressInjector;

    // Wires the providers of the subcomponent builders and of the shared, mostly scoped, dependencies.
    private void initializeProviders(
            final app.di.factories.NetworkApiModule networkApiModuleParam, final app.di.factories.ConfigurationInvoiceIdentificationModule configurationInvoiceIdentificationModule, final AppModule appModuleParam, final VehicleActionModule vehicleActionModule, final app.di.factories.SharedPreferencesModule sharedPreferencesModule, final app.di.factories.RequiringAuthInvoiceModule requiringAuthInvoiceModule, final RetryConfig retryConfig, final com.quavedor.feature.map.di.rental.IncentiveZoneFactory incentiveZoneFactory, final app.systems.SystemsRepositoryFactory systemsRepositoryFactory, final app.core.CoreComponent coreComponent, final app.di.DistanceUnitComponent appComputationComponent, final app.factory.PaymentsComponent paymentsComponent, final app.payment.inject.PaymentsProviderComponent paymentsProviderComponent, final com.quavedor.appreview.AppReviewEntryPoint appReviewEntryPoint, final com.quavedor.common.error.ErrorTrackerComponent errorTrackerComponent, final app.s3upload.AwsUploadComponent awsUploadComponent, final com.quavedor.location.LocationComponent2 locationComponent2, final App applicationParam) {
        // Each builder provider in this group is an anonymous Provider whose get returns a new
        // builder on every call, with no caching, so anything set on one builder never carries
        // over to the next caller.
        this.mainPresenterProvider = new Provider<com.quavedor.feature.main.MainActivitySubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.main.MainActivitySubcomponent.Builder get() {
                return new MainActivityInjectorBuilder();
            }
        };
        this.mainMapInjector = new Provider<com.quavedor.feature.map.MapFragmentSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.map.MapFragmentSubcomponent.Builder get() {
                return new MainMapFragmentInjectorBuilder();
            }
        };
        this.vehicleSelectedPresenterProvider = new Provider<com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedSubcomponent.Builder get() {
                return new VehicleSelectedViewGroupInjectorBuilder();
            }
        };
        this.pausePresenterProvider = new Provider<com.quavedor.feature.map.rental.views.pause.PauseRentalViewGroupSubcomponent.PauseRentalViewGroupSubcomponentBuilder>() {

            @Override
            public com.quavedor.feature.map.rental.views.pause.PauseRentalViewGroupSubcomponent.PauseRentalViewGroupSubcomponentBuilder get() {
                return new PauseRentalViewGroupInjectorBuilder();
            }
        };
        this.rentalInjector = new Provider<com.quavedor.feature.map.rental.views.rental.RentalViewGroupComponent.Builder>() {

            @Override
            public com.quavedor.feature.map.rental.views.rental.RentalViewGroupComponent.Builder get() {
                return new RentalViewGroupInjectorBuilder();
            }
        };
        this.rentalActionButtonPresenter = new Provider<com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionRentalBasicButtonComponent.Builder>() {

            @Override
            public com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionRentalBasicButtonComponent.Builder get() {
                return new VehicleActionRentalBasicButtonInjectorBuilder();
            }
        };
        this.reservationInjector = new Provider<com.quavedor.feature.map.rental.views.reservation.ReservationViewGroupInjector.Builder>() {

            @Override
            public com.quavedor.feature.map.rental.views.reservation.ReservationViewGroupInjector.Builder get() {
                return new ReservationViewGroupInjectorBuilder();
            }
        };
        this.afterRentalInjector = new Provider<com.quavedor.feature.map.rental.views.rental.afterrental.AfterRentalSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.map.rental.views.rental.afterrental.AfterRentalSubcomponent.Builder get() {
                return new AfterRentalSubcomponentFactory();
            }
        };
        this.policyErrorDismissalInjector = new Provider<com.quavedor.feature.map.rental.views.errordismissal.PolicyErrorDismissalViewGroupSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.map.rental.views.errordismissal.PolicyErrorDismissalViewGroupSubcomponent.Builder get() {
                return new PolicyErrorDismissalSubcomponentBuilder();
            }
        };
        this.loadingOverlayInjector = new Provider<com.quavedor.feature.map.rental.views.loading.LoadingOverlaySubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.map.rental.views.loading.LoadingOverlaySubcomponent.Builder get() {
                return new LoadingOverlaySubcomponentBuilder();
            }
        };
        this.reserveButtonInjector = new Provider<com.quavedor.feature.map.rental.views.vehicleselected.startreservation.ReserveButtonSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.map.rental.views.vehicleselected.startreservation.ReserveButtonSubcomponent.Builder get() {
                return new ReserveSubcomponentBuilder();
            }
        };
        this.directCheckInInjector = new Provider<com.quavedor.feature.map.rental.views.reservation.directcheckin.DirectCheckInButtonInjector.Builder>() {

            @Override
            public com.quavedor.feature.map.rental.views.reservation.directcheckin.DirectCheckInButtonInjector.Builder get() {
                return new DirectCheckInSubcomponentBuilder();
            }
        };
        this.pauseEndRentalButtonInjector = new Provider<com.quavedor.feature.map.rental.views.pause.endrental.EndPauseRentalButtonSubcomponent.EndPauseRentalButtonBuilder>() {

            @Override
            public com.quavedor.feature.map.rental.views.pause.endrental.EndPauseRentalButtonSubcomponent.EndPauseRentalButtonBuilder get() {
                return new EndPauseRentalButtonInjectorBuilder();
            }
        };
        this.pauseRentalButtonInjector = new Provider<com.quavedor.feature.map.rental.views.rental.pauserental.PauseRentalButtonComponent.Builder>() {

            @Override
            public com.quavedor.feature.map.rental.views.rental.pauserental.PauseRentalButtonComponent.Builder get() {
                return new PauseRentalSubcomponentBuilder();
            }
        };
        this.cancelReservationButtonInjector = new Provider<com.quavedor.feature.map.rental.views.reservation.cancel.CancelReservationButtonInjector.Builder>() {

            @Override
            public com.quavedor.feature.map.rental.views.reservation.cancel.CancelReservationButtonInjector.Builder get() {
                return new CancelReservationSubcomponentBuilder();
            }
        };
        this.startRentalButtonInjector = new Provider<com.quavedor.feature.map.rental.views.reservation.startrental.StartRentalButtonInjector.Builder>() {

            @Override
            public com.quavedor.feature.map.rental.views.reservation.startrental.StartRentalButtonInjector.Builder get() {
                return new StartRentalSubcomponentBuilder();
            }
        };
        this.endRentalButtonInjector = new Provider<com.quavedor.feature.map.rental.views.rental.endrental.EndRentalSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.map.rental.views.rental.endrental.EndRentalSubcomponent.Builder get() {
                return new EndActiveRentalButtonInjectorBuilder();
            }
        };
        this.resumeRentalButtonInjector = new Provider<com.quavedor.feature.map.rental.views.pause.resumerental.ResumeRentalButtonSubcomponent.ResumeRentalButtonBuilder>() {

            @Override
            public com.quavedor.feature.map.rental.views.pause.resumerental.ResumeRentalButtonSubcomponent.ResumeRentalButtonBuilder get() {
                return new ResumeRentalSubcomponentBuilder();
            }
        };
        this.honkButtonInjector = new Provider<com.quavedor.feature.map.rental.views.honk.HonkButtonInjector2.Builder>() {

            @Override
            public com.quavedor.feature.map.rental.views.honk.HonkButtonInjector2.Builder get() {
                return new HonkButtonSubcomponentFactory();
            }
        };
        this.hubBottomSheetInjector = new Provider<com.quavedor.feature.map.rental.views.hubselected.HubBottomSheetSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.map.rental.views.hubselected.HubBottomSheetSubcomponent.Builder get() {
                return new HubBottomSheetSubcomponentFactory();
            }
        };
        // Payment screens get their builders the same way, with a new
        // PaymentActivitySubcomponentFactory per get.
        this.paymentActivityInjector = new Provider<com.quavedor.feature.payment.PaymentActivitySubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.payment.PaymentActivitySubcomponent.Builder get() {
                return new PaymentActivitySubcomponentFactory();
            }
        };
        this.paymentMethodViewInjector = new Provider<com.quavedor.feature.payment.PaymentMethodViewInjector2.Builder>() {

            @Override
            public com.quavedor.feature.payment.PaymentMethodViewInjector2.Builder get() {
                return new PaymentMethodViewSubcomponentFactory();
            }
        };
        this.dynamicLinkHandler = new Provider<com.quavedor.feature.dynamiclink.RedeemPromoCodeFromLinkActivitySubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.dynamiclink.RedeemPromoCodeFromLinkActivitySubcomponent.Builder get() {
                return new RedeemPromoCodeSubcomponentFactory();
            }
        };
        this.dialogInjector = new Provider<app.injection.activity.ActivitySubcomponent.Builder>() {

            @Override
            public app.injection.activity.ActivitySubcomponent.Builder get() {
                return new SecureCardUpdateSubcomponentFactory();
            }
        };
        this.creditCardUpdateInjector = new Provider<com.quavedor.creditcardchange.update.CreditCardUpdateSubcomponent.Builder>() {

            @Override
            public com.quavedor.creditcardchange.update.CreditCardUpdateSubcomponent.Builder get() {
                return new CreditCardUpdateFragmentSubcomponentFactory();
            }
        };
        this.invoicePresenter = new Provider<com.quavedor.feature.payment.invoice.InvoicesFragmentSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.payment.invoice.InvoicesFragmentSubcomponent.Builder get() {
                return new InvoicesFragmentSubcomponentFactory();
            }
        };
        this.freeMinutesFragmentInjector = new Provider<com.quavedor.feature.freeminutes.FreeMinutesFragmentSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.freeminutes.FreeMinutesFragmentSubcomponent.Builder get() {
                return new FreeMinutesFragmentSubcomponentFactory();
            }
        };
        this.invoiceAuthInjector = new Provider<com.quavedor.feature.payment.invoice.requiringauth.InvoiceRequiringAuthenticationFragmentSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.payment.invoice.requiringauth.InvoiceRequiringAuthenticationFragmentSubcomponent.Builder get() {
                return new InvoiceAuthSubcomponentFactory();
            }
        };
        this.freeMinutesActivityInjector = new Provider<com.quavedor.feature.freeminutes.FreeMinutesActivitySubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.freeminutes.FreeMinutesActivitySubcomponent.Builder get() {
                return new FreeMinutesActivitySubcomponentFactory();
            }
        };
        this.reportProblemInjector = new Provider<com.quavedor.feature.reportproblem.ReportProblemSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.reportproblem.ReportProblemSubcomponent.Builder get() {
                return new ReportProblemComponentFactory();
            }
        };
        this.helpInjector = new Provider<com.quavedor.feature.help.HelpFragmentSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.help.HelpFragmentSubcomponent.Builder get() {
                return new HelpComponentFactory();
            }
        };
        this.tripDetailsInjector = new Provider<com.quavedor.feature.trips.tripdetails.TripDetailsSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.trips.tripdetails.TripDetailsSubcomponent.Builder get() {
                return new TripDetailsComponentFactory();
            }
        };
        this.settingsActivityInjector = new Provider<com.quavedor.feature.settings.SettingsActivitySubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.settings.SettingsActivitySubcomponent.Builder get() {
                return new SettingsActivityComponentFactory();
            }
        };
        this.settingsFragmentInjector = new Provider<com.quavedor.feature.settings.SettingsFragmentSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.settings.SettingsFragmentSubcomponent.Builder get() {
                return new SettingsComponentFactory();
            }
        };
        this.addressPresenter = new Provider<com.quavedor.feature.settings.editprofile.address.EditAddressSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.settings.editprofile.address.EditAddressSubcomponent.Builder get() {
                return new EditAddressComponentFactory();
            }
        };
        this.editMailInjector = new Provider<com.quavedor.feature.settings.editprofile.mail.MailFragmentSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.settings.editprofile.mail.MailFragmentSubcomponent.Builder get() {
                return new EditMailSubcomponentFactory();
            }
        };
        this.editPasswordInjector = new Provider<com.quavedor.feature.settings.editprofile.password.PasswordFragmentSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.settings.editprofile.password.PasswordFragmentSubcomponent.Builder get() {
                return new EditPasswordComponentFactory();
            }
        };
        this.editNameInjector = new Provider<com.quavedor.feature.settings.editprofile.name.NameFragmentSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.settings.editprofile.name.NameFragmentSubcomponent.Builder get() {
                return new EditNameComponentFactory();
            }
        };
        this.offersActivityInjector = new Provider<com.quavedor.offer.OffersActivitySubcomponent.Builder>() {

            @Override
            public com.quavedor.offer.OffersActivitySubcomponent.Builder get() {
                return new OffersComponentFactory();
            }
        };
        this.couponInjector = new Provider<com.quavedor.offer.flexibleoffer.CouponFragmentSubcomponent.Builder>() {

            @Override
            public com.quavedor.offer.flexibleoffer.CouponFragmentSubcomponent.Builder get() {
                return new CouponFragmentInjectorFactory();
            }
        };
        this.flexibleOfferFragmentInjector = new Provider<com.quavedor.offer.flexibleoffer.FlexibleOfferFragmentSubcomponent.Builder>() {

            @Override
            public com.quavedor.offer.flexibleoffer.FlexibleOfferFragmentSubcomponent.Builder get() {
                return new FlexibleOfferFragmentInjectorFactory();
            }
        };
        this.userGuideInjector = new Provider<com.quavedor.feature.userguide.UserGuideSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.userguide.UserGuideSubcomponent.Builder get() {
                return new UserGuideInjectorFactory();
            }
        };
        // The login and register flow builders below follow the same pattern, and each flow step
        // has its own provider field.
        this.loginActivityInjector = new Provider<com.quavedor.feature.login.LoginSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.login.LoginSubcomponent.Builder get() {
                return new LoginActivityInjectorFactory();
            }
        };
        this.baseLoginInjector = new Provider<com.quavedor.feature.login.BaseLoginSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.login.BaseLoginSubcomponent.Builder get() {
                return new LoginSecureScreenInjectorFactory();
            }
        };
        this.loginFragmentInjector = new Provider<com.quavedor.feature.login.fragment.LoginFragmentSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.login.fragment.LoginFragmentSubcomponent.Builder get() {
                return new LoginPresenterInjectorFactory();
            }
        };
        this.helpDetailInjector = new Provider<com.quavedor.feature.help.di.HelpSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.help.di.HelpSubcomponent.Builder get() {
                return new HelpFragmentInjectorFactory();
            }
        };
        this.registerActivityInjector = new Provider<com.quavedor.feature.register.RegisterActivitySubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.register.RegisterActivitySubcomponent.Builder get() {
                return new RegisterActivityInjectorFactory();
            }
        };
        this.registerPresenterProvider = new Provider<com.quavedor.feature.register.welcome.RegisterFragmentSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.register.welcome.RegisterFragmentSubcomponent.Builder get() {
                return new RegisterFieldsInjectorFactory();
            }
        };
        this.registerFormInjector = new Provider<com.quavedor.feature.register.emailpassword.SecureScreenSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.register.emailpassword.SecureScreenSubcomponent.Builder get() {
                return new RegisterComponentFactory();
            }
        };
        this.registerVerifyInjector = new Provider<com.quavedor.feature.register.finalize.FinalizingSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.register.finalize.FinalizingSubcomponent.Builder get() {
                return new RegisterDialogInjectorFactory();
            }
        };
        this.registerSummaryInjector = new Provider<com.quavedor.feature.register.terms.RegisterSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.register.terms.RegisterSubcomponent.Builder get() {
                return new RegisterFragmentInjectorFactory();
            }
        };
        this.registerAddressInjector = new Provider<com.quavedor.feature.register.motorvehiclereport.AccountSetupComponent.Builder>() {

            @Override
            public com.quavedor.feature.register.motorvehiclereport.AccountSetupComponent.Builder get() {
                return new EmailRegisterSubcomponentBuilder();
            }
        };
        this.registerBirthDateInjector = new Provider<com.quavedor.feature.register.phonenumberentry.PhoneEntryComponent.Builder>() {

            @Override
            public com.quavedor.feature.register.phonenumberentry.PhoneEntryComponent.Builder get() {
                return new NameRegisterSubcomponentBuilder();
            }
        };
        this.phoneConfirmationInjector = new Provider<com.quavedor.feature.register.phonenumber.phoneconfirmation.PhoneConfirmationModule.Builder>() {

            @Override
            public com.quavedor.feature.register.phonenumber.phoneconfirmation.PhoneConfirmationModule.Builder get() {
                return new PhoneConfirmationSubcomponentBuilder();
            }
        };
        this.registerCredentialsInjector = new Provider<com.quavedor.feature.register.profile.PersonalDetailsComponent.Builder>() {

            @Override
            public com.quavedor.feature.register.profile.PersonalDetailsComponent.Builder get() {
                return new RegisterSubcomponentBuilder();
            }
        };
        this.registerPhonePresenter = new Provider<com.quavedor.feature.register.selfie.IdentityDocumentComponent.Builder>() {

            @Override
            public com.quavedor.feature.register.selfie.IdentityDocumentComponent.Builder get() {
                return new PhoneRegisterSubcomponentBuilder();
            }
        };
        this.documentUploadProvider = new Provider<com.quavedor.feature.documentupload.IdentificationDocumentSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.documentupload.IdentificationDocumentSubcomponent.Builder get() {
                return new IdentificationDocumentSubcomponentBuilder();
            }
        };
        this.tripsInjector = new Provider<com.quavedor.feature.trips.TripsHostSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.trips.TripsHostSubcomponent.Builder get() {
                return new TripsFragmentSubcomponentBuilder();
            }
        };
        this.tripsProvider = new Provider<com.quavedor.feature.trips.TripsActivitySubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.trips.TripsActivitySubcomponent.Builder get() {
                return new TripsSubcomponentBuilder();
            }
        };
        this.birthDatePresenter = new Provider<com.quavedor.feature.settings.editprofile.birthdate.BirthDateFragmentSubcomponent.BirthDateFragmentSubcomponentBuilder>() {

            @Override
            public com.quavedor.feature.settings.editprofile.birthdate.BirthDateFragmentSubcomponent.BirthDateFragmentSubcomponentBuilder get() {
                return new BirthDateFragmentInjectorBuilder();
            }
        };
        this.documentsUploadServiceInjector = new Provider<com.quavedor.feature.documentupload.service.DocumentsUploadServiceSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.documentupload.service.DocumentsUploadServiceSubcomponent.Builder get() {
                return new DocumentsUploadServiceSubcomponentBuilder();
            }
        };
        // Last builder provider; none of the shared-service lines that follow reads a builder
        // provider, so the two groups do not constrain each other's order.
        this.messagingServiceInjector = new Provider<com.quavedor.feature.notifications.MessagingServiceSubcomponent.Builder>() {

            @Override
            public com.quavedor.feature.notifications.MessagingServiceSubcomponent.Builder get() {
                return new MessagingServiceInjectorBuilder();
            }
        };
        // Assigns this.retrofit inline from coreComponent and uses it at once for the trip
        // factory; the cache, messaging API, remote config source and offer details factories all
        // rely on this assignment running first.
        this.carTrackerProvider = DoubleCheck.provider(TripFactory.create(networkApiModuleParam, this.retrofit = new RetrofitProvider2(coreComponent)));
        // Uses the same inline pattern for Gson: this.gson is set here, then reused by the profile
        // store, the user profile cache, the JSON cache and the remote config repository.
        this.offerViewProvider = ProfileParserProvider.create(this.gson = new GsonProvider(coreComponent));
        // One instance per component, created by networkApiModuleParam from the Retrofit provider
        // set just above.
        this.cardUpdateProvider = DoubleCheck.provider(CacheFactory.create(networkApiModuleParam, this.retrofit));
        // SingleCheck memoises the Gson-based profile store without locking; it becomes the fourth
        // input of the user profile repository.
        this.cardUpdateServiceProvider = SingleCheck.provider(ProfileStoreProvider.create(this.gson));
        // The config and storage providers are created from coreComponent and are not wrapped in a
        // caching provider here.
        this.localeProvider = new ConfigProvider(coreComponent);
        this.apiClientProvider2 = new StorageProvider(coreComponent);
        // Needs this.gson from the earlier inline assignment; it is left unscoped, so the factory
        // alone decides whether each get builds a new cache.
        this.userProfileCache = UserProfileCacheFactory.create(sharedPreferencesModule, this.gson);
        // Joins seven providers into the single UserProfileRepository. Java passes each field's
        // current value, so a field still null at this point would stay null inside the factory
        // even if it were assigned later.
        this.cardRepositoryProvider = DoubleCheck.provider(UserProfileProvider.create(this.carTrackerProvider, this.offerViewProvider, this.cardUpdateProvider, this.cardUpdateServiceProvider, this.localeProvider, this.apiClientProvider2, this.userProfileCache));
        // Context provider reused below for the context cache, both preference stores, the
        // context-bound helper and the app update cache, so it must come before all of them.
        this.contextProvider = new ContextProvider(coreComponent);
        this.analyticsProvider = SingleCheck.provider(ContextCacheFactory.create(this.contextProvider));
        // Built after the repository and the context cache it depends on; DoubleCheck makes the
        // session service a per-component singleton.
        this.sessionServiceProvider = DoubleCheck.provider(SessionServiceFactory.create(appModuleParam, this.cardRepositoryProvider, this.analyticsProvider));
        // SingletonFactory has no inputs, so this line has no ordering constraint with the others.
        this.appSessionProvider = DoubleCheck.provider(SingletonFactory.getInstance());
        this.errorHandlerProvider = new ErrorHandlerProvider(errorTrackerComponent);
        // Wraps the uncached error handler from the previous line so that one RxErrorHandler is
        // shared.
        this.rxErrorHandlerProvider = DoubleCheck.provider(RxErrorHandlerFactory.create(this.errorHandlerProvider));
        this.configApiProvider = DoubleCheck.provider(ConfigApiFactory.create(networkApiModuleParam, this.retrofit));
        // The RxPreferences store has to precede ApiServiceProvider on the next line, which reads
        // it.
        this.apiProvider = DoubleCheck.provider(ModuleFactory.create(sharedPreferencesModule, this.contextProvider));
        this.apiClientProvider = DoubleCheck.provider(ApiServiceProvider.create(this.apiProvider));
        this.sessionProvider = new SessionProvider(coreComponent);
        this.notificationsProvider = DoubleCheck.provider(NotificationsFactory.getInstance());
        // Final step of the messaging chain: configApiProvider, apiClientProvider, sessionProvider
        // and notificationsProvider are all set on the lines before it.
        this.notificationHelper = DoubleCheck.provider(MessageHandlerFactory.create(this.configApiProvider, this.apiClientProvider, this.sessionProvider, this.notificationsProvider));
        // BaseConfig comes first in the config chain because both the ConfigRepository and the
        // FlavorConfig take it as input.
        this.analyticsTracker = DoubleCheck.provider(BaseConfigFactory.create(appModuleParam));
        this.locationServiceProvider = DoubleCheck.provider(RepositoryFactory.create(appModuleParam, this.analyticsTracker));
        this.secondaryStoreProvider = DoubleCheck.provider(SecondaryStoreFactory.create(sharedPreferencesModule, this.contextProvider));
        // Unscoped JSON cache sharing the same Gson provider as the user profile cache.
        this.jsonObjectCache = JsonCacheFactory.create(sharedPreferencesModule, this.gson);
        // Remote config source built on the shared Retrofit; it must precede the remote config
        // repository that consumes it.
        this.remoteSourceProvider = DoubleCheck.provider(RemoteSourceFactory.create(configurationInvoiceIdentificationModule, this.retrofit));
        this.contextBoundProvider = ContextBoundFactory.create(this.contextProvider);
        // InstanceFactory turns the App argument into a provider, so ActivityProviderFactory can
        // take it like any other dependency; Dagger's InstanceFactory rejects a null instance.
        this.app = InstanceFactory.create(applicationParam);
        this.authProvider = DoubleCheck.provider(ActivityProviderFactory.create(appModuleParam, this.app));
        // Fully qualified because a different CacheFactory is imported from app.core.modules; this
        // one comes from the appupdate package.
        this.appUpdateCacheProvider = DoubleCheck.provider(com.quavedor.application.appupdate.CacheFactory.create(this.contextProvider, this.authProvider));
        // The listener depends on the update cache, which depends on the ActivityProvider, which
        // depends on the App provider, so these four lines must keep this order.
        this.listenerProvider = DoubleCheck.provider(ListenerFactory.create(appModuleParam, this.appUpdateCacheProvider));
        this.flavorConfigProvider = DoubleCheck.provider(FlavorConfigFactory.create(appModuleParam, this.analyticsTracker));
        // Clock from coreComponent, assigned just before its only consumer in this method.
        this.threeTenProvider = new ThreeTenProvider(coreComponent);
        // Eight-input join covering the secondary store, the JSON cache, the remote source, the
        // context-bound helper, the listener, Gson, the flavor config and the clock, so it has to
        // follow all of them; DoubleCheck builds the repository once, on the first get, under a
        // lock.
        this.priceServiceProvider = DoubleCheck.provider(ApiRepositoryProvider.create(this.secondaryStoreProvider, this.jsonObjectCache, this.remoteSourceProvider, this.contextBoundProvider, this.listenerProvider, this.gson, this.flavorConfigProvider, this.threeTenProvider));
        // Reporter and Tracker each depend only on appModuleParam, so neither has an ordering
        // constraint with the other lines.
        this.dataLoader = DoubleCheck.provider(ReporterFactory.create(appModuleParam));
        this.cacheLoader = DoubleCheck.provider(TrackerFactory.create(appModuleParam));
        // The offer details service reuses the Retrofit field set at the top; SingleCheck caches
        // it without locking.
        this.offerProvider = SingleCheck.provider(OfferDetailsFactory.create(this.retrofit));
    }
}
