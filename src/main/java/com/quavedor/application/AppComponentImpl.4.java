/*
 * Builds the application-wide dependency graph and hands parts of it to callers.
 * ComponentFactory.create checks the nine objects the caller supplies for null, creates fresh
 * instances of nine module classes, and passes all eighteen to the private constructor. The
 * constructor stores selected dependencies in fields, then runs initializeProviders followed by
 * initialize. activityInjectorMap collects the per-class provider fields into an immutable map
 * keyed by activity, fragment, view and service classes, so an injector source can be looked up by
 * the Class of the object being injected. The nested Provider classes turn getters on the supplied
 * components into Provider objects that fetch the value again on each get call and reject a null
 * result.
 */
package com.quavedor.application;

import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import app.core.CoreComponent;
import analytics.tracking.Analytics;
import app.injection.activity.CreditCardRegisterFragment;
import app.core.creditcard.register.DialogInjector;
import app.di.factories.ConfigurationInvoiceIdentificationModule;
import app.di.factories.NetworkApiModule;
import app.di.factories.RequiringAuthInvoiceModule;
import app.di.factories.SharedPreferencesModule;
import app.core.di.dependency.Dependency;
import app.profile.ProfileRepository;
import app.systems.SystemsRepositoryFactory;
import app.di.DistanceUnitComponent;
import app.network.LocationHeaderFormatter;
import app.payment.inject.PaymentsProviderComponent;
import app.factory.PaymentIntentRepository;
import app.factory.PaymentMethodUpdater;
import app.factory.PaymentsComponent;
import app.s3upload.AwsUploadComponent;
import app.data.api.client.ApiClient;
import com.quavedor.appreview.AppReviewController;
import com.quavedor.appreview.AppReviewEntryPoint;
import com.quavedor.common.error.ErrorTracker;
import com.quavedor.common.error.ErrorTrackerComponent;
import com.quavedor.creditcardchange.update.CreditCardUpdateFragment;
import com.quavedor.creditcardchange.update.CreditCardUpdateSubcomponent;
import com.quavedor.feature.documentupload.IdentificationDocumentFragment;
import com.quavedor.feature.documentupload.IdentificationDocumentSubcomponent;
import com.quavedor.feature.documentupload.service.DocumentsUploadService;
import com.quavedor.feature.documentupload.service.DocumentsUploadServiceSubcomponent;
import com.quavedor.feature.dynamiclink.RedeemPromoCodeFromLinkActivity;
import com.quavedor.feature.dynamiclink.RedeemPromoCodeFromLinkActivitySubcomponent;
import com.quavedor.feature.freeminutes.FreeMinutesActivity;
import com.quavedor.feature.freeminutes.FreeMinutesActivitySubcomponent;
import com.quavedor.feature.freeminutes.FreeMinutesFragment;
import com.quavedor.feature.freeminutes.FreeMinutesFragmentSubcomponent;
import com.quavedor.feature.help.HelpFragment;
import com.quavedor.feature.help.HelpFragmentSubcomponent;
import com.quavedor.feature.help.di.SystemsFragment;
import com.quavedor.feature.help.systems.SystemsFragmentSubcomponent;
import com.quavedor.feature.login.LoginActivity;
import com.quavedor.feature.login.LoginActivitySubcomponent;
import com.quavedor.feature.login.LoginFragment;
import com.quavedor.feature.login.fragment.LoginFragmentSubcomponent;
import com.quavedor.feature.login.fragment.ResetPasswordFragment;
import com.quavedor.feature.login.resetpassword.ResetPasswordFragmentSubcomponent;
import com.quavedor.feature.main.MainActivity;
import com.quavedor.feature.main.MainActivitySubcomponent;
import com.quavedor.feature.map.MainMapFragment;
import com.quavedor.feature.map.MapFragmentSubcomponent;
import com.quavedor.feature.map.di.rental.IncentiveZoneFactory;
import com.quavedor.feature.map.rental.views.errordismissal.PolicyErrorDismissalViewGroup;
import com.quavedor.feature.map.rental.views.errordismissal.PolicyErrorDismissalViewGroupSubcomponent;
import com.quavedor.feature.map.rental.views.honk.HonkButton;
import com.quavedor.feature.map.rental.views.honk.HonkButtonInjector2;
import com.quavedor.feature.map.rental.views.hubselected.HubBottomSheetSubcomponent;
import com.quavedor.feature.map.rental.views.hubselected.HubBottomSheetView;
import com.quavedor.feature.map.rental.views.loading.LoadingOverlaySubcomponent;
import com.quavedor.feature.map.rental.views.loading.LoadingOverlayViewGroup;
import com.quavedor.feature.map.rental.views.pause.PauseRentalViewGroup;
import com.quavedor.feature.map.rental.views.pause.PauseRentalViewGroupSubcomponent;
import com.quavedor.feature.map.rental.views.pause.endrental.EndPauseRentalButton;
import com.quavedor.feature.map.rental.views.pause.resumerental.ResumeRentalButton;
import com.quavedor.feature.map.rental.views.rental.RentalViewGroup;
import com.quavedor.feature.map.rental.views.rental.RentalViewGroupComponent;
import com.quavedor.feature.map.rental.views.rental.afterrental.AfterRentalSubcomponent;
import com.quavedor.feature.map.rental.views.rental.afterrental.AfterRentalViewGroup;
import com.quavedor.feature.map.rental.views.rental.endrental.EndActiveRentalButton;
import com.quavedor.feature.map.rental.views.rental.pauserental.PauseRentalButton;
import com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionRentalBasicButton;
import com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionRentalBasicButtonComponent;
import com.quavedor.feature.map.rental.views.reservation.ReservationViewGroup;
import com.quavedor.feature.map.rental.views.reservation.ReservationViewGroupInjector;
import com.quavedor.feature.map.rental.views.reservation.cancel.CancelReservationButton;
import com.quavedor.feature.map.rental.views.reservation.directcheckin.DirectCheckInButton;
import com.quavedor.feature.map.rental.views.reservation.directcheckin.DirectCheckInButtonInjector;
import com.quavedor.feature.map.rental.views.reservation.startrental.StartRentalButton;
import com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedSubcomponent;
import com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedViewGroup;
import com.quavedor.feature.map.rental.views.vehicleselected.startreservation.ReserveButton;
import com.quavedor.feature.map.rental.views.vehicleselected.startreservation.ReserveButtonSubcomponent;
import com.quavedor.feature.notifications.QuavedorMessagingService;
import com.quavedor.feature.notifications.MessagingServiceSubcomponent;
import com.quavedor.feature.payment.PaymentActivity;
import com.quavedor.feature.payment.PaymentActivitySubcomponent;
import com.quavedor.feature.payment.PaymentMethodView;
import com.quavedor.feature.payment.PaymentMethodViewInjector2;
import com.quavedor.feature.payment.invoice.InvoicesFragment;
import com.quavedor.feature.payment.invoice.InvoicesFragmentSubcomponent;
import com.quavedor.feature.payment.invoice.requiringauth.InvoiceRequiringAuthenticationFragment;
import com.quavedor.feature.payment.invoice.requiringauth.InvoiceRequiringAuthenticationFragmentSubcomponent;
import com.quavedor.feature.register.RegisterActivity;
import com.quavedor.feature.register.RegisterActivitySubcomponent;
import com.quavedor.feature.register.emailpassword.EmailPasswordFragment;
import com.quavedor.feature.register.emailpassword.EmailPasswordFragmentSubcomponent;
import com.quavedor.feature.register.finalize.FinalizeFragment;
import com.quavedor.feature.register.finalize.FinalizeFragmentSubcomponent;
import com.quavedor.feature.register.motorvehiclereport.MotorVehicleReportFragment;
import com.quavedor.feature.register.motorvehiclereport.MotorVehicleReportFragmentSubcomponent;
import com.quavedor.feature.register.phonenumber.phoneconfirmation.PhoneConfirmationFragment;
import com.quavedor.feature.register.phonenumber.phoneconfirmation.PhoneConfirmationFragmentSubcomponent;
import com.quavedor.feature.register.phonenumberentry.RegisterPhoneNumberFragment;
import com.quavedor.feature.register.phonenumberentry.RegisterPhoneNumberFragmentSubcomponent;
import com.quavedor.feature.register.profile.RegisterProfileFragment;
import com.quavedor.feature.register.profile.RegisterProfileFragmentSubcomponent;
import com.quavedor.feature.register.selfie.SelfieFragment;
import com.quavedor.feature.register.selfie.SelfieFragmentSubcomponent;
import com.quavedor.feature.register.terms.TermsFragment;
import com.quavedor.feature.register.terms.TermsFragmentSubcomponent;
import com.quavedor.feature.register.welcome.WelcomeFragment;
import com.quavedor.feature.register.welcome.WelcomeFragmentSubcomponent;
import com.quavedor.feature.reportproblem.ReportProblemFragment;
import com.quavedor.feature.reportproblem.ReportProblemSubcomponent;
import com.quavedor.feature.settings.SettingsActivity;
import com.quavedor.feature.settings.SettingsActivitySubcomponent;
import com.quavedor.feature.settings.SettingsFragment;
import com.quavedor.feature.settings.SettingsFragmentSubcomponent;
import com.quavedor.feature.settings.editprofile.address.EditAddressFragment;
import com.quavedor.feature.settings.editprofile.address.EditAddressSubcomponent;
import com.quavedor.feature.settings.editprofile.birthdate.BirthDateFragmentSubcomponent;
import com.quavedor.feature.settings.editprofile.birthdate.EditBirthDateFragment;
import com.quavedor.feature.settings.editprofile.mail.EditMailFragment;
import com.quavedor.feature.settings.editprofile.mail.MailFragmentSubcomponent;
import com.quavedor.feature.settings.editprofile.name.EditNameFragment;
import com.quavedor.feature.settings.editprofile.name.NameFragmentSubcomponent;
import com.quavedor.feature.settings.editprofile.password.EditPasswordFragment;
import com.quavedor.feature.settings.editprofile.password.PasswordFragmentSubcomponent;
import com.quavedor.feature.trips.TripsActivity;
import com.quavedor.feature.trips.TripsActivitySubcomponent;
import com.quavedor.feature.trips.TripsFragment;
import com.quavedor.feature.trips.TripsHostSubcomponent;
import com.quavedor.feature.trips.tripdetails.TripDetailsFragment;
import com.quavedor.feature.trips.tripdetails.TripDetailsSubcomponent;
import com.quavedor.feature.userguide.UserGuideFragment;
import com.quavedor.feature.userguide.UserGuideFragmentSubcomponent;
import com.quavedor.location.LocationComponent;
import com.quavedor.location.LocationRepository;
import com.quavedor.offer.OffersActivity;
import com.quavedor.offer.OffersActivitySubcomponent;
import com.quavedor.offer.flexibleoffer.CouponFragmentSubcomponent;
import com.quavedor.offer.flexibleoffer.FlexibleOfferFragment;
import com.quavedor.offer.flexibleoffer.FlexibleOfferFragmentSubcomponent;
import com.quavedor.offer.flexibleoffer.coupon.CouponFragment;
import com.quavedor.session.TokenRepository;
import com.quavedor.session.UserSessionStateRepository;
import com.quavedor.stripe.PaymentMethodCreator;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import dagger.android.AndroidInjector;
import java.util.Map;
import javax.inject.Provider;

// Dagger component that wires the application's dependency graph.
public final class AppComponentImpl implements AppComponent {
  /**
   * The Provider fields from here through registerPhoneNumberInjector each appear once in
   * activityInjectorMap under one Android class. Guava's ImmutableMap.Builder.put throws
   * NullPointerException for a null value, so each of these fields must be assigned before that
   * map is built.
   */
  private Provider<MainActivitySubcomponent.Builder> mainPresenterProvider;

  private Provider<MapFragmentSubcomponent.Builder> mainMapInjector;

  /**
   * Keyed under WelcomeFragment in activityInjectorMap. Here and in several fields below, the
   * field name does not follow the class it serves, so go by the map entry, not the name, when
   * tracing or reusing a field.
   */
  private Provider<WelcomeFragmentSubcomponent.Builder> registerPresenterProvider;

  private Provider<PhoneConfirmationFragmentSubcomponent.Builder> phoneConfirmationInjector;

  /**
   * Keyed under EmailPasswordFragment.
   */
  private Provider<EmailPasswordFragmentSubcomponent.Builder> registerFormInjector;

  /**
   * Keyed under FinalizeFragment.
   */
  private Provider<FinalizeFragmentSubcomponent.Builder> registerVerifyInjector;

  /**
   * Keyed under TermsFragment.
   */
  private Provider<TermsFragmentSubcomponent.Builder> registerSummaryInjector;

  /**
   * Keyed under RegisterProfileFragment.
   */
  private Provider<RegisterProfileFragmentSubcomponent.Builder> registerCredentialsInjector;

  private Provider<OffersActivitySubcomponent.Builder> offersActivityInjector;

  private Provider<FlexibleOfferFragmentSubcomponent.Builder> flexibleOfferInjector;

  private Provider<UserGuideFragmentSubcomponent.Builder> userGuideInjector;

  /**
   * Keyed under CreditCardRegisterFragment, so that fragment receives its injector from a
   * DialogInjector builder.
   */
  private Provider<DialogInjector.Builder> dialogInjector;

  /**
   * Keyed under IdentificationDocumentFragment.
   */
  private Provider<IdentificationDocumentSubcomponent.Builder> documentUploadProvider;

  private Provider<LoginFragmentSubcomponent.Builder> loginFragmentInjector;

  /**
   * Keyed under MotorVehicleReportFragment.
   */
  private Provider<MotorVehicleReportFragmentSubcomponent.Builder> registerAddressInjector;

  /**
   * Keyed under SelfieFragment.
   */
  private Provider<SelfieFragmentSubcomponent.Builder> registerPhonePresenter;

  private Provider<VehicleSelectedSubcomponent.Builder> vehicleSelectedPresenterProvider;

  /**
   * This builder type is the nested PauseRentalViewGroupSubcomponentBuilder, not a plain Builder
   * like most fields here. It is keyed under PauseRentalViewGroup.
   */
  private Provider<PauseRentalViewGroupSubcomponent.PauseRentalViewGroupSubcomponentBuilder> pausePresenterProvider;

  private Provider<PolicyErrorDismissalViewGroupSubcomponent.Builder> policyErrorDismissalInjector;

  /**
   * Holds a RentalViewGroupComponent builder, keyed under RentalViewGroup.
   */
  private Provider<RentalViewGroupComponent.Builder> rentalInjector;

  private Provider<VehicleActionRentalBasicButtonComponent.Builder> rentalActionButtonPresenter;

  private Provider<ReservationViewGroupInjector.Builder> reservationInjector;

  private Provider<LoadingOverlaySubcomponent.Builder> loadingOverlayInjector;

  private Provider<DirectCheckInButtonInjector.Builder> directCheckInInjector;

  private Provider<ReserveButtonSubcomponent.Builder> reserveButtonInjector;

  private Provider<AfterRentalSubcomponent.Builder> afterRentalInjector;

  private Provider<HubBottomSheetSubcomponent.Builder> hubBottomSheetInjector;

  private Provider<LoginActivitySubcomponent.Builder> loginActivityInjector;

  private Provider<HelpFragmentSubcomponent.Builder> helpInjector;

  /**
   * Keyed under SystemsFragment, a class imported from the help.di package.
   */
  private Provider<SystemsFragmentSubcomponent.Builder> helpDetailInjector;

  private Provider<ResetPasswordFragmentSubcomponent.Builder> resetPasswordInjector;

  /**
   * Keyed under TripsActivity. The next field, tripsInjector, holds the TripsHostSubcomponent
   * builder for TripsFragment, so the two trips fields are easy to swap by mistake.
   */
  private Provider<TripsActivitySubcomponent.Builder> tripsProvider;

  private Provider<TripsHostSubcomponent.Builder> tripsInjector;

  private Provider<TripDetailsSubcomponent.Builder> tripDetailsInjector;

  private Provider<FreeMinutesActivitySubcomponent.Builder> freeMinutesActivityInjector;

  private Provider<FreeMinutesFragmentSubcomponent.Builder> freeMinutesFragmentInjector;

  /**
   * Keyed under InvoicesFragment.
   */
  private Provider<InvoicesFragmentSubcomponent.Builder> invoicePresenter;

  private Provider<InvoiceRequiringAuthenticationFragmentSubcomponent.Builder> invoiceAuthInjector;

  private Provider<CreditCardUpdateSubcomponent.Builder> creditCardUpdateInjector;

  private Provider<SettingsFragmentSubcomponent.Builder> settingsFragmentInjector;

  private Provider<SettingsActivitySubcomponent.Builder> settingsActivityInjector;

  private Provider<NameFragmentSubcomponent.NameFragmentSubcomponentBuilder> editNameInjector;

  /**
   * Keyed under EditBirthDateFragment.
   */
  private Provider<BirthDateFragmentSubcomponent.BirthDateFragmentSubcomponentBuilder> birthDatePresenter;

  private Provider<MailFragmentSubcomponent.MailFragmentSubcomponentBuilder> editMailInjector;

  private Provider<PasswordFragmentSubcomponent.PasswordFragmentSubcomponentBuilder> editPasswordInjector;

  private Provider<CouponFragmentSubcomponent.Builder> couponInjector;

  /**
   * Keyed under EditAddressFragment.
   */
  private Provider<EditAddressSubcomponent.Builder> addressPresenter;

  private Provider<PaymentMethodViewInjector2.Builder> paymentMethodViewInjector;

  private Provider<PaymentActivitySubcomponent.PaymentActivitySubcomponentBuilder> paymentActivityInjector;

  private Provider<ReportProblemSubcomponent.Builder> reportProblemInjector;

  /**
   * Keyed under RedeemPromoCodeFromLinkActivity.
   */
  private Provider<RedeemPromoCodeFromLinkActivitySubcomponent.Builder> dynamicLinkHandler;

  private Provider<HonkButtonInjector2.Builder> honkButtonInjector;

  /**
   * Keyed under QuavedorMessagingService, one of two service classes in the map; the other is
   * DocumentsUploadService.
   */
  private Provider<MessagingServiceSubcomponent.MessagingServiceSubcomponentBuilder> messagingServiceInjector;

  private Provider<DocumentsUploadServiceSubcomponent.Builder> documentsUploadServiceInjector;

  private Provider<RegisterActivitySubcomponent.Builder> registerActivityInjector;

  private Provider<RegisterPhoneNumberFragmentSubcomponent.Builder> registerPhoneNumberInjector;

  private Provider<Dependency> dependencyProvider;

  private CoreComponent coreComponent;

  private ErrorTrackerComponent errorTrackerComponent;

  /**
   * getLocationComponent returns this reference unchanged, so callers receive the same object that
   * was passed to ComponentFactory.create.
   */
  private LocationComponent locationComponent;

  /**
   * getDistanceUnitComponent returns this reference unchanged.
   */
  private DistanceUnitComponent distanceUnitComponent;

  private PaymentsComponent paymentsComponent;

  /**
   * getPaymentsProviderComponent returns this reference unchanged. StripeProvider separately reads
   * getPaymentMethodCreator from the same component.
   */
  private PaymentsProviderComponent paymentsProviderComponent;

  /**
   * appModule is the only one of the nine modules kept in a field after construction. It is the
   * same instance the constructor passes to both initialization methods.
   */
  private AppModule appModule;

  // Maps each injectable Android class to the provider of its injector factory.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
    // The expected size of 62 matches the number of put calls below. It is only a capacity hint,
    // so adding or removing an entry stays correct, but keeping the number in step avoids the
    // backing storage being resized.
    ImmutableMap.Builder<Class<?>, Provider<AndroidInjector.Factory<?>>> builder =
        ImmutableMap.builderWithExpectedSize(62);
    // The map's value type is fixed as Provider of AndroidInjector.Factory, while each field is a
    // Provider of a specific builder type. Java generics do not treat these as the same type, so
    // each value is stored through a raw Provider cast, which compiles with only an unchecked
    // warning.
    builder.put(MainActivity.class, (Provider) this.mainPresenterProvider);
    builder.put(MainMapFragment.class, (Provider) this.mainMapInjector);
    builder.put(VehicleSelectedViewGroup.class, (Provider) this.vehicleSelectedPresenterProvider);
    builder.put(PauseRentalViewGroup.class, (Provider) this.pausePresenterProvider);
    builder.put(RentalViewGroup.class, (Provider) this.rentalInjector);
    builder.put(VehicleActionRentalBasicButton.class, (Provider) this.rentalActionButtonPresenter);
    builder.put(ReservationViewGroup.class, (Provider) this.reservationInjector);
    builder.put(AfterRentalViewGroup.class, (Provider) this.afterRentalInjector);
    builder.put(PolicyErrorDismissalViewGroup.class, (Provider) this.policyErrorDismissalInjector);
    builder.put(LoadingOverlayViewGroup.class, (Provider) this.loadingOverlayInjector);
    builder.put(ReserveButton.class, (Provider) this.reserveButtonInjector);
    builder.put(DirectCheckInButton.class, (Provider) this.directCheckInInjector);
    builder.put(EndPauseRentalButton.class, (Provider) this.endPauseRentalButtonInjector);
    builder.put(PauseRentalButton.class, (Provider) this.pauseRentalButtonInjector);
    builder.put(CancelReservationButton.class, (Provider) this.cancelReservationButtonInjector);
    builder.put(StartRentalButton.class, (Provider) this.startRentalButtonInjector);
    builder.put(EndActiveRentalButton.class, (Provider) this.endActiveRentalButtonInjector);
    builder.put(ResumeRentalButton.class, (Provider) this.resumeRentalButtonInjector);
    builder.put(HonkButton.class, (Provider) this.honkButtonInjector);
    builder.put(HubBottomSheetView.class, (Provider) this.hubBottomSheetInjector);
    builder.put(PaymentActivity.class, (Provider) this.paymentActivityInjector);
    builder.put(PaymentMethodView.class, (Provider) this.paymentMethodViewInjector);
    builder.put(RedeemPromoCodeFromLinkActivity.class, (Provider) this.dynamicLinkHandler);
    // CreditCardRegisterFragment is imported from app.injection.activity rather than from a
    // com.quavedor package, but it is keyed the same way as the other classes.
    builder.put(CreditCardRegisterFragment.class, (Provider) this.dialogInjector);
    builder.put(CreditCardUpdateFragment.class, (Provider) this.creditCardUpdateInjector);
    builder.put(InvoicesFragment.class, (Provider) this.invoicePresenter);
    builder.put(FreeMinutesFragment.class, (Provider) this.freeMinutesFragmentInjector);
    builder.put(InvoiceRequiringAuthenticationFragment.class, (Provider) this.invoiceAuthInjector);
    builder.put(FreeMinutesActivity.class, (Provider) this.freeMinutesActivityInjector);
    builder.put(ReportProblemFragment.class, (Provider) this.reportProblemInjector);
    builder.put(HelpFragment.class, (Provider) this.helpInjector);
    builder.put(TripDetailsFragment.class, (Provider) this.tripDetailsInjector);
    builder.put(SettingsActivity.class, (Provider) this.settingsActivityInjector);
    builder.put(SettingsFragment.class, (Provider) this.settingsFragmentInjector);
    builder.put(EditAddressFragment.class, (Provider) this.addressPresenter);
    builder.put(EditMailFragment.class, (Provider) this.editMailInjector);
    builder.put(EditPasswordFragment.class, (Provider) this.editPasswordInjector);
    builder.put(EditNameFragment.class, (Provider) this.editNameInjector);
    builder.put(OffersActivity.class, (Provider) this.offersActivityInjector);
    builder.put(CouponFragment.class, (Provider) this.couponInjector);
    builder.put(FlexibleOfferFragment.class, (Provider) this.flexibleOfferInjector);
    builder.put(UserGuideFragment.class, (Provider) this.userGuideInjector);
    builder.put(LoginActivity.class, (Provider) this.loginActivityInjector);
    builder.put(LoginFragment.class, (Provider) this.loginFragmentInjector);
    builder.put(ResetPasswordFragment.class, (Provider) this.resetPasswordInjector);
    // SystemsFragment is served by the field named helpDetailInjector. The field name and the key
    // differ here, as in many entries below.
    builder.put(SystemsFragment.class, (Provider) this.helpDetailInjector);
    builder.put(RegisterActivity.class, (Provider) this.registerActivityInjector);
    builder.put(WelcomeFragment.class, (Provider) this.registerPresenterProvider);
    builder.put(EmailPasswordFragment.class, (Provider) this.registerFormInjector);
    builder.put(FinalizeFragment.class, (Provider) this.registerVerifyInjector);
    builder.put(TermsFragment.class, (Provider) this.registerSummaryInjector);
    builder.put(MotorVehicleReportFragment.class, (Provider) this.registerAddressInjector);
    builder.put(RegisterPhoneNumberFragment.class, (Provider) this.registerPhoneNumberInjector);
    builder.put(PhoneConfirmationFragment.class, (Provider) this.phoneConfirmationInjector);
    builder.put(RegisterProfileFragment.class, (Provider) this.registerCredentialsInjector);
    builder.put(SelfieFragment.class, (Provider) this.registerPhonePresenter);
    builder.put(IdentificationDocumentFragment.class, (Provider) this.documentUploadProvider);
    builder.put(TripsFragment.class, (Provider) this.tripsInjector);
    builder.put(TripsActivity.class, (Provider) this.tripsProvider);
    builder.put(EditBirthDateFragment.class, (Provider) this.birthDatePresenter);
    builder.put(DocumentsUploadService.class, (Provider) this.documentsUploadServiceInjector);
    builder.put(QuavedorMessagingService.class, (Provider) this.messagingServiceInjector);
    // Guava's build throws IllegalArgumentException if the same class was put twice, so a
    // duplicate key fails the first time the map is built instead of replacing an earlier entry.
    // Each call makes a new map from the current field values; nothing is cached.
    return builder.build();
  }

  @Override
  public void inject(App application) {
    // Only forwards to injectApplication and adds no checks of its own. By the time any caller
    // holds this component, the constructor has already run both initialization steps.
    injectApplication(application);
  }

  @Override
  public r0.b getViewModelFactory() {
    // Asks dialogFactory for a value on every call. Whether the same object comes back each time
    // depends on how that provider was set up.
    return dialogFactory.get();
  }

  @Override
  public PaymentsProviderComponent getPaymentsProviderComponent() {
    // Returns the stored reference itself and creates nothing, so repeated calls return the same
    // object.
    return paymentsProviderComponent;
  }

  @Override
  public LocationComponent getLocationComponent() {
    return locationComponent;
  }

  @Override
  public ProfileRepository getProfileRepository() {
    // Unlike the getters that return stored components, this one goes through a provider on each
    // call. Whether one ProfileRepository instance is shared depends on that provider.
    return profileRepositoryProvider.get();
  }

  @Override
  public DistanceUnitComponent getDistanceUnitComponent() {
    return distanceUnitComponent;
  }

  /**
   * The constructor is private, so in this file instances are created only by
   * ComponentFactory.create. That method has already rejected null for every dependency passed
   * through to here.
   */
  private AppComponentImpl(NetworkApiModule networkApiModule,
      ConfigurationInvoiceIdentificationModule configurationModule,
      AppModule appModule, VehicleActionModule vehicleActionModule,
      SharedPreferencesModule sharedPreferencesModule,
      RequiringAuthInvoiceModule requiringAuthInvoiceModule, RetryConfig retryConfig,
      IncentiveZoneFactory incentiveZoneFactory, SystemsRepositoryFactory systemsRepositoryFactory,
      CoreComponent coreComponent, DistanceUnitComponent distanceUnitComponent,
      PaymentsComponent paymentsComponent, PaymentsProviderComponent paymentsProviderComponent,
      AppReviewEntryPoint appReviewEntryPoint, ErrorTrackerComponent errorTrackerComponent,
      AwsUploadComponent awsUploadComponent, LocationComponent locationComponent,
      App app) {
    // These seven assignments run before either initialization call, so anything that reads these
    // fields during initialization or later sees the passed objects. appReviewEntryPoint and
    // awsUploadComponent are not stored; they reach the rest of the graph only as arguments to the
    // two initialization calls.
    this.coreComponent = coreComponent;
    this.errorTrackerComponent = errorTrackerComponent;
    this.locationComponent = locationComponent;
    this.distanceUnitComponent = distanceUnitComponent;
    this.paymentsComponent = paymentsComponent;
    this.paymentsProviderComponent = paymentsProviderComponent;
    this.appModule = appModule;
    // initializeProviders receives the same eighteen arguments as initialize and runs first. Work
    // done in initialize can therefore rely on whatever the first step assigned, and reordering
    // the two calls would remove that guarantee.
    initializeProviders(networkApiModule, configurationModule, appModule,
        vehicleActionModule, sharedPreferencesModule, requiringAuthInvoiceModule, retryConfig,
        incentiveZoneFactory, systemsRepositoryFactory, coreComponent, distanceUnitComponent,
        paymentsComponent, paymentsProviderComponent, appReviewEntryPoint, errorTrackerComponent,
        awsUploadComponent, locationComponent, app);
    initialize(networkApiModule, configurationModule, appModule,
        vehicleActionModule, sharedPreferencesModule, requiringAuthInvoiceModule, retryConfig,
        incentiveZoneFactory, systemsRepositoryFactory, coreComponent, distanceUnitComponent,
        paymentsComponent, paymentsProviderComponent, appReviewEntryPoint, errorTrackerComponent,
        awsUploadComponent, locationComponent, app);
  }

  /**
   * The only path shown for obtaining an AppComponentImpl. The caller supplies the application and
   * the component dependencies; this factory creates the module objects itself.
   */
  private static final class ComponentFactory implements AppComponent.Factory {
    @Override
    public AppComponent create(App app, CoreComponent coreComponent,
        DistanceUnitComponent distanceUnitComponent, PaymentsComponent paymentsComponent,
        PaymentsProviderComponent paymentsProviderComponent, AppReviewEntryPoint appReviewEntryPoint,
        ErrorTrackerComponent errorTrackerComponent, AwsUploadComponent awsUploadComponent,
        LocationComponent locationComponent) {
      // Each of the nine caller-supplied arguments is checked before any module or component is
      // created. A null argument throws NullPointerException and leaves nothing half-built.
      dagger.internal.Preconditions.checkNotNull(app);
      dagger.internal.Preconditions.checkNotNull(coreComponent);
      dagger.internal.Preconditions.checkNotNull(distanceUnitComponent);
      dagger.internal.Preconditions.checkNotNull(paymentsComponent);
      dagger.internal.Preconditions.checkNotNull(paymentsProviderComponent);
      dagger.internal.Preconditions.checkNotNull(appReviewEntryPoint);
      dagger.internal.Preconditions.checkNotNull(errorTrackerComponent);
      dagger.internal.Preconditions.checkNotNull(awsUploadComponent);
      dagger.internal.Preconditions.checkNotNull(locationComponent);
      // Every call creates new instances of all nine module classes. Two calls therefore produce
      // two independent graphs that share only the objects the caller passed in.
      return new AppComponentImpl(new NetworkApiModule(), new ConfigurationInvoiceIdentificationModule(),
          new AppModule(), new VehicleActionModule(), new SharedPreferencesModule(),
          new RequiringAuthInvoiceModule(), new RetryConfig(), new IncentiveZoneFactory(),
          new SystemsRepositoryFactory(), coreComponent, distanceUnitComponent,
          paymentsComponent, paymentsProviderComponent, appReviewEntryPoint, errorTrackerComponent,
          awsUploadComponent, locationComponent, app);
    }
  }

  // The classes below expose the objects of the component dependencies as providers.
  private static class ContextProvider implements Provider<Context> {
    /**
     * The only state this adapter holds. The value is looked up through this reference on each
     * get, not captured at construction.
     */
    private final CoreComponent coreComponent;

    ContextProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Context get() {
      // getContext is called anew on every get, so this adapter never keeps a Context of its own
      // between calls.
      Context provided = coreComponent.getContext();
      // checkNotNullFromComponent throws NullPointerException if the core component returned null.
      // The failure happens here, where the source is clear, instead of later in an object built
      // from the value.
      dagger.internal.Preconditions.checkNotNullFromComponent(provided);
      return provided;
    }
  }

  /**
   * Adapts CoreComponent.getClock to a Provider of a threetenbp Clock, with the same per-call
   * lookup and null check as ContextProvider.
   */
  private static class ClockProvider implements Provider<org.threeten.bp.Clock> {
    private final CoreComponent coreComponent;

    ClockProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public org.threeten.bp.Clock get() {
      org.threeten.bp.Clock provided = coreComponent.getClock();
      dagger.internal.Preconditions.checkNotNullFromComponent(provided);
      return provided;
    }
  }

  /**
   * Supplies the ErrorTracker from the error-tracker component supplied to
   * ComponentFactory.create, not from the core component.
   */
  private static class ErrorHandlerProvider implements Provider<ErrorTracker> {
    private final ErrorTrackerComponent errorTrackerComponent;

    ErrorHandlerProvider(ErrorTrackerComponent errorTrackerComponent) {
      this.errorTrackerComponent = errorTrackerComponent;
    }

    @Override
    public ErrorTracker get() {
      // A null tracker is rejected on the next line. Code that receives this provider can
      // therefore assume get never returns null.
      ErrorTracker provided = errorTrackerComponent.getErrorTracker();
      dagger.internal.Preconditions.checkNotNullFromComponent(provided);
      return provided;
    }
  }

  /**
   * Supplies a PaymentMethodCreator from the payments-provider component. The same component is
   * also returned whole by getPaymentsProviderComponent.
   */
  private static class StripeProvider implements Provider<PaymentMethodCreator> {
    private final PaymentsProviderComponent paymentsProviderComponent;

    StripeProvider(PaymentsProviderComponent paymentsProviderComponent) {
      this.paymentsProviderComponent = paymentsProviderComponent;
    }

    @Override
    public PaymentMethodCreator get() {
      PaymentMethodCreator provided = paymentsProviderComponent.getPaymentMethodCreator();
      dagger.internal.Preconditions.checkNotNullFromComponent(provided);
      return provided;
    }
  }

  /**
   * Supplies a TokenRepository by calling getTokenRepository on the core component.
   */
  private static class UserSessionProvider implements Provider<TokenRepository> {
    private final CoreComponent coreComponent;

    UserSessionProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public TokenRepository get() {
      TokenRepository provided = coreComponent.getTokenRepository();
      dagger.internal.Preconditions.checkNotNullFromComponent(provided);
      return provided;
    }
  }

  /**
   * Supplies a PaymentIntentRepository by calling getPaymentRepository on the payments component.
   */
  private static class DataStoreProvider implements Provider<PaymentIntentRepository> {
    private final PaymentsComponent paymentsComponent;

    DataStoreProvider(PaymentsComponent paymentsComponent) {
      this.paymentsComponent = paymentsComponent;
    }

    @Override
    public PaymentIntentRepository get() {
      // The getter name and the returned type differ; this adapter is the point where the
      // PaymentIntentRepository type is fixed for the rest of the graph.
      PaymentIntentRepository provided = paymentsComponent.getPaymentRepository();
      dagger.internal.Preconditions.checkNotNullFromComponent(provided);
      return provided;
    }
  }

  /**
   * Supplies a UserSessionStateRepository from the core component. TokenRepository comes from the
   * same component through a separate adapter, UserSessionProvider.
   */
  private static class SessionProvider implements Provider<UserSessionStateRepository> {
    private final CoreComponent coreComponent;

    SessionProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public UserSessionStateRepository get() {
      UserSessionStateRepository provided = coreComponent.getUserSessionStateRepository();
      dagger.internal.Preconditions.checkNotNullFromComponent(provided);
      return provided;
    }
  }

  /**
   * Supplies Analytics by calling getAnalytics on the core component.
   */
  private static class ConfigProvider implements Provider<Analytics> {
    private final CoreComponent coreComponent;

    ConfigProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Analytics get() {
      Analytics provided = coreComponent.getAnalytics();
      dagger.internal.Preconditions.checkNotNullFromComponent(provided);
      return provided;
    }
  }

  /**
   * Supplies an ApiClient by calling getApiClient on the core component.
   */
  private static class StorageProvider implements Provider<ApiClient> {
    private final CoreComponent coreComponent;

    StorageProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ApiClient get() {
      ApiClient provided = coreComponent.getApiClient();
      dagger.internal.Preconditions.checkNotNullFromComponent(provided);
      return provided;
    }
  }

  /**
   * Supplies a LocationRepository through LocationComponent.getRepository. Code that needs only
   * the repository can take this provider instead of the whole component that getLocationComponent
   * returns.
   */
  private static class LocationProvider implements Provider<LocationRepository> {
    private final LocationComponent locationComponent;

    LocationProvider(LocationComponent locationComponent) {
      this.locationComponent = locationComponent;
    }

    @Override
    public LocationRepository get() {
      LocationRepository provided = locationComponent.getRepository();
      dagger.internal.Preconditions.checkNotNullFromComponent(provided);
      return provided;
    }
  }

  /**
   * Supplies an AppReviewController by calling getReviewer on the entry point passed to
   * ComponentFactory.create.
   */
  private static class AppReviewProvider implements Provider<AppReviewController> {
    private final AppReviewEntryPoint appReviewEntryPoint;

    AppReviewProvider(AppReviewEntryPoint appReviewEntryPoint) {
      this.appReviewEntryPoint = appReviewEntryPoint;
    }

    @Override
    public AppReviewController get() {
      // The entry point is held by reference and queried on each get, so the controller is fetched
      // when it is needed, not while the component is being constructed.
      AppReviewController provided = appReviewEntryPoint.getReviewer();
      dagger.internal.Preconditions.checkNotNullFromComponent(provided);
      return provided;
    }
  }

  /**
   * Supplies a PaymentMethodUpdater from the payments component. That component also backs
   * DataStoreProvider, so both payment objects come from one source.
   */
  private static class ResourceProvider implements Provider<PaymentMethodUpdater> {
    private final PaymentsComponent paymentsComponent;

    ResourceProvider(PaymentsComponent paymentsComponent) {
      this.paymentsComponent = paymentsComponent;
    }

    @Override
    public PaymentMethodUpdater get() {
      PaymentMethodUpdater provided = paymentsComponent.getPaymentMethodUpdater();
      dagger.internal.Preconditions.checkNotNullFromComponent(provided);
      return provided;
    }
  }

  /**
   * Supplies the Retrofit instance from the core component.
   */
  private static class RetrofitProvider2 implements Provider<retrofit2.Retrofit> {
    private final CoreComponent coreComponent;

    RetrofitProvider2(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public retrofit2.Retrofit get() {
      // Fetched on each get. Whether callers share one Retrofit instance depends on what
      // getRetrofit returns.
      retrofit2.Retrofit provided = coreComponent.getRetrofit();
      dagger.internal.Preconditions.checkNotNullFromComponent(provided);
      return provided;
    }
  }

  /**
   * Supplies the Gson instance from the core component.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final CoreComponent coreComponent;

    GsonProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Gson get() {
      Gson provided = coreComponent.getGson();
      dagger.internal.Preconditions.checkNotNullFromComponent(provided);
      return provided;
    }
  }

  /**
   * Supplies a LocationHeaderFormatter by calling getLocationHeaderFormatter on the core
   * component.
   */
  private static class TrackerProvider implements Provider<LocationHeaderFormatter> {
    private final CoreComponent coreComponent;

    TrackerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public LocationHeaderFormatter get() {
      // Like the other adapters, it rejects a null result on the next line, so a missing formatter
      // fails here instead of inside code that uses it.
      LocationHeaderFormatter provided = coreComponent.getLocationHeaderFormatter();
      dagger.internal.Preconditions.checkNotNullFromComponent(provided);
      return provided;
    }
  }
}
