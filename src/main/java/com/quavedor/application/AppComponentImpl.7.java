/*
 * Builds the per-view injectors for the profile name editor and the rental map's buttons and
 * overlays on top of provider fields held by the enclosing component. For each view type, a
 * Builder rejects a null view and returns a new subcomponent. That subcomponent's constructor
 * wires its presenter provider chain from the outer Provider fields right away. Its injectMembers
 * (or inject, for the fragment) then sets the view's collaborators through static injector
 * helpers, mostly as Lazy wrappers. The outer fields are read when a subcomponent is constructed,
 * so they need to hold their providers before any build call. Values memoized with SingleCheck
 * inside a subcomponent live only as long as that subcomponent object, so separately built views
 * do not share those caches.
 */
package com.quavedor.application;

import android.content.Context;
import com.quavedor.common.error.ErrorTrackerComponent;
import com.quavedor.feature.main.presenter.MainPresenter;
import com.quavedor.feature.map.rental.views.errordismissal.DismissalFactory;
import com.quavedor.feature.map.rental.views.errordismissal.DismissalViewInjector;
import com.quavedor.feature.map.rental.views.errordismissal.PolicyErrorDismissalPresenter;
import com.quavedor.feature.map.rental.views.errordismissal.PolicyErrorDismissalViewGroup;
import com.quavedor.feature.map.rental.views.errordismissal.PolicyErrorDismissalViewGroupSubcomponent;
import com.quavedor.feature.map.rental.views.loading.LoadingOverlayFactory;
import com.quavedor.feature.map.rental.views.loading.LoadingOverlaySubcomponent;
import com.quavedor.feature.map.rental.views.loading.LoadingOverlayViewGroup;
import com.quavedor.feature.map.rental.views.loading.LoadingOverlayViewGroupInjector;
import com.quavedor.feature.map.rental.views.loading.LoadingPresenter;
import com.quavedor.feature.map.rental.views.pause.endrental.EndPauseRentalButton;
import com.quavedor.feature.map.rental.views.pause.endrental.EndPauseRentalButtonInjector;
import com.quavedor.feature.map.rental.views.pause.endrental.EndPauseRentalButtonSubcomponent;
import com.quavedor.feature.map.rental.views.pause.endrental.EndPauseRentalFactory;
import com.quavedor.feature.map.rental.views.pause.endrental.EndPauseRentalPresenter;
import com.quavedor.feature.map.rental.views.pause.resumerental.ResumeRentalButton;
import com.quavedor.feature.map.rental.views.pause.resumerental.ResumeRentalButtonInjector;
import com.quavedor.feature.map.rental.views.pause.resumerental.ResumeRentalButtonSubcomponent;
import com.quavedor.feature.map.rental.views.pause.resumerental.ResumeRentalFactory;
import com.quavedor.feature.map.rental.views.pause.resumerental.ResumeRentalPresenter;
import com.quavedor.feature.map.rental.views.rental.endrental.EndActiveRentalButton;
import com.quavedor.feature.map.rental.views.rental.endrental.EndRentalButtonMembersInjector;
import com.quavedor.feature.map.rental.views.rental.endrental.EndRentalFactory;
import com.quavedor.feature.map.rental.views.rental.endrental.EndRentalPresenter;
import com.quavedor.feature.map.rental.views.rental.endrental.EndRentalSubcomponent;
import com.quavedor.feature.map.rental.views.rental.pauserental.PauseRentalButton;
import com.quavedor.feature.map.rental.views.rental.pauserental.PauseRentalButtonComponent;
import com.quavedor.feature.map.rental.views.rental.pauserental.PauseRentalButtonMembersInjector;
import com.quavedor.feature.map.rental.views.rental.pauserental.PauseRentalFactory;
import com.quavedor.feature.map.rental.views.rental.pauserental.PauseRentalPresenter;
import com.quavedor.feature.map.rental.views.reservation.cancel.CancelReservationButton;
import com.quavedor.feature.map.rental.views.reservation.cancel.CancelReservationButtonInjector;
import com.quavedor.feature.map.rental.views.reservation.cancel.CancelReservationButtonMembersInjector;
import com.quavedor.feature.map.rental.views.reservation.cancel.CancelReservationFactory;
import com.quavedor.feature.map.rental.views.reservation.cancel.CancelReservationPresenter;
import com.quavedor.feature.map.rental.views.reservation.directcheckin.CurrentSelectionSystemProvider;
import com.quavedor.feature.map.rental.views.reservation.directcheckin.DirectCheckInButton;
import com.quavedor.feature.map.rental.views.reservation.directcheckin.DirectCheckInButtonInjector;
import com.quavedor.feature.map.rental.views.reservation.directcheckin.DirectCheckInButtonMembersInjector;
import com.quavedor.feature.map.rental.views.reservation.directcheckin.DirectCheckInFactory;
import com.quavedor.feature.map.rental.views.reservation.directcheckin.DirectCheckInPresenter;
import com.quavedor.feature.map.rental.views.reservation.startrental.ActiveReservationSystemProvider;
import com.quavedor.feature.map.rental.views.reservation.startrental.StartRentalButton;
import com.quavedor.feature.map.rental.views.reservation.startrental.StartRentalButtonInjector;
import com.quavedor.feature.map.rental.views.reservation.startrental.StartRentalButtonMembersInjector;
import com.quavedor.feature.map.rental.views.reservation.startrental.StartRentalFactory;
import com.quavedor.feature.map.rental.views.reservation.startrental.StartRentalPresenter;
import com.quavedor.feature.map.rental.views.reservation.startrental.StartRentalProviderFactory;
import com.quavedor.feature.map.rental.views.reservation.startrental.StartRentalUserInputCollector;
import com.quavedor.feature.map.rental.views.vehicleselected.startreservation.ReservationPresenter;
import com.quavedor.feature.map.rental.views.vehicleselected.startreservation.ReserveButton;
import com.quavedor.feature.map.rental.views.vehicleselected.startreservation.ReserveButtonInjector;
import com.quavedor.feature.map.rental.views.vehicleselected.startreservation.ReserveButtonSubcomponent;
import com.quavedor.feature.map.rental.views.vehicleselected.startreservation.ReserveDialogContentFinder;
import com.quavedor.feature.map.rental.views.vehicleselected.startreservation.StartReservationControllerFactory;
import app.geocode.ReverseGeocoder;
import com.quavedor.feature.map.rental.context.LockedVehicleSharedLogic;
import com.quavedor.feature.map.shared.logic.RentalContext;
import com.quavedor.feature.map.rental.context.RentalContextFactory;
import com.quavedor.feature.map.rental.context.RentalContextProvider;
import app.viewmodel.MapViewModelFactory;
import com.quavedor.feature.map.di.rental.HubZoneController;
import com.quavedor.feature.map.di.rental.IncentiveZoneSelector;
import com.quavedor.feature.settings.editprofile.name.EditNameFragment;
import com.quavedor.feature.settings.editprofile.name.EditNamePresenter;
import com.quavedor.feature.settings.editprofile.name.NameFragmentInjector;
import com.quavedor.feature.settings.editprofile.name.NameFragmentSubcomponent;
import com.quavedor.feature.settings.editprofile.name.NamePresenterFactory;
import com.quavedor.location.LocationComponent2;
import com.quavedor.location.LocationPermissionChecker;
import com.quavedor.location.LocationRepository;
import com.quavedor.offer.flexibleoffer.coupon.CouponApi;
import com.quavedor.offer.flexibleoffer.coupon.PromoCodeErrorParser;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import javax.inject.Provider;
import app.core.CoreComponent;
import app.core.RentalNoticeFacade;
import qr.checkout.QrCheckoutHandler;
import app.config.map.BaseConfig;
import app.di.DistanceUnitComponent;
import app.checkout.UserGuideLauncher;
import app.injection.MvpPresenterInjectorSetter;
import app.checkout.ActivityController;
import app.checkout.CheckoutLocationProvider;
import app.checkout.ControllerFactory;
import app.checkout.DefaultStateFactory;
import app.profile.EmailUpdateApi;
import app.checkout.IncentiveZoneProvider;
import app.checkout.LocationStateFactory;
import app.checkout.RentalVehicleSource;
import app.checkout.RentalViewModelFactory;
import com.quavedor.feature.map.rental.state.RentalActionController;
import shared.core.repository.profile.ProfileStore;
import app.di.presenters.PromoCodeStore;
import app.configuration.RemoteVariablesStore;
import app.systems.SystemsRepository;
import app.di.settings.VehicleActionApi;
import app.di.settings.VehicleActionRepository;
import shared.network.client.http.ApiClient;

// Application dependency graph. The nested classes inject the name editor and
// the rental, pause, reservation, loading and policy error dismissal views,
// reading the shared providers held by the component.
public final class AppComponentImpl implements AppComponent {
  private final AppModule parentComponent;

  /**
   * Queried anew on every injection of the pause, end, start, direct check-in, cancel, resume and
   * end-pause buttons for the user session repository. Preconditions.checkNotNullFromComponent
   * throws a NullPointerException at injection time if that getter returns null, and because it
   * runs first, the button is left without any of its members set.
   */
  private final CoreComponent activityCallbacks;

  private final DistanceUnitComponent analyticsComponent;

  private final LocationComponent2 locationComponent;

  private final ErrorTrackerComponent errorHandler;

  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Holds BaseConfig. It is passed to RentalContextFactory in the locked-vehicle chains and to the
   * end-rental, direct check-in and end-pause presenter factories, but not to the pause, resume,
   * start-rental, cancel, loading, dismissal or reserve presenter factories.
   */
  private Provider<BaseConfig> analyticsTracker;

  /**
   * Supplies ActivityController instances. Every rental presenter factory below takes this
   * provider. The start-rental and direct check-in helpers call get() on it directly during
   * injection, so there it is resolved eagerly instead of behind a Lazy.
   */
  private Provider<ActivityController> coroutineDispatcherProvider;

  /**
   * Supplies RentalNoticeFacade and is read only by StartRentalProviderFactory, once in the
   * start-rental subcomponent and once in the direct check-in subcomponent.
   */
  private Provider<RentalNoticeFacade> viewModelFactory;

  private Provider<MapViewModelFactory> dialogFactory;

  /**
   * pricingEngine, incentiveZoneSelectorProvider and errorReporter are read only as arguments to
   * RentalViewModelFactory.create in the end-rental, policy error dismissal and end-pause chains.
   */
  private Provider<HubZoneController> pricingEngine;

  private Provider<IncentiveZoneSelector> incentiveZoneSelectorProvider;

  private Provider<RemoteVariablesStore> remoteVariablesStoreProvider;

  /**
   * Read by two chains: LocationStateFactory for the checkout location and RentalContextFactory
   * for the locked-vehicle logic.
   */
  private Provider<LocationRepository> locationProvider;

  private Provider<VehicleActionApi> sessionStore;

  private Provider<VehicleActionRepository> rentalActionPresenterProvider;

  private Provider<ReverseGeocoder> rentalStatusProvider;

  /**
   * Read only by the reserve subcomponent's presenter factory.
   */
  private Provider<ReserveDialogContentFinder> reserveInteractor;

  private Provider<SystemsRepository> errorReporter;

  /**
   * Supplies RentalActionController and is used only as the third argument to
   * LocationStateFactory.create.
   */
  private Provider<RentalActionController> honkPresenterProvider;

  /**
   * Supplies EmailUpdateApi. Each button that receives a session repository also receives this as
   * its presenter callback, wrapped in a fresh Lazy per injection, so nothing is requested from it
   * until the view first reads that Lazy.
   */
  private Provider<EmailUpdateApi> cardUpdateProvider;

  private Provider<UserGuideLauncher> offerRepositoryProvider;

  /**
   * Feeds only com.quavedor.location.StoreFactory, which yields the LocationPermissionChecker in
   * the locked-vehicle chains.
   */
  private Provider<Context> contextProvider;

  private Provider<PromoCodeStore> paymentServiceProvider;

  /**
   * Supplies QrCheckoutHandler and is passed as the last argument to
   * RentalViewModelFactory.create.
   */
  private Provider<QrCheckoutHandler> cacheLoader;

  private Provider<PromoCodeErrorParser> couponLoader;

  private Provider<CouponApi> couponRepository;

  private Provider<ApiClient> eventBus;

  private Provider<ProfileStore> profileStoreProvider;

  /**
   * Only the name-editor subcomponent reads this provider.
   */
  private Provider<app.profile.ProfileRepository> profileRepositoryProvider;

  /**
   * Preconditions.checkNotNull throws a NullPointerException for a null fragment before anything
   * is wired, and each call returns a new subcomponent with its own provider field.
   */
  private final class EditNameComponentFactory implements NameFragmentSubcomponent.Builder {
    @Override
    public NameFragmentSubcomponent build(EditNameFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EditNameSubcomponentImpl(fragment);
    }
  }

  /**
   * Holds one presenter provider created in the constructor. inject can be called repeatedly and
   * reuses that same provider.
   */
  private final class EditNameSubcomponentImpl implements NameFragmentSubcomponent {
    private Provider<EditNamePresenter> editNameViewModelProvider;

    private EditNameSubcomponentImpl(EditNameFragment fragment) {

      initialize(fragment);
    }

    private void initialize(final EditNameFragment fragment) {
      // NamePresenterFactory receives the provider object itself rather than a resolved
      // repository, and the provider it returns is not memoized here.
      this.editNameViewModelProvider = NamePresenterFactory.create(profileRepositoryProvider);
    }

    @Override
    public void inject(EditNameFragment fragment) {
      injectFragment(fragment);
    }

    private EditNameFragment injectFragment(EditNameFragment instance) {
      // Runs before the presenter is set. dispatchingActivityInjector() is called on each
      // injection rather than stored in this subcomponent.
      MvpPresenterInjectorSetter.setChildInjector(instance, dispatchingActivityInjector());
      // DoubleCheck.lazy creates a new Lazy per injection. Its first get() asks the provider for
      // an EditNamePresenter and caches it under a lock, so later get() calls on that fragment
      // return the same presenter. Injecting another fragment hands out a separate Lazy with its
      // own cache.
      NameFragmentInjector.injectPresenterProvider(instance, DoubleCheck.lazy(this.editNameViewModelProvider));
      return instance;
    }
  }

  /**
   * Pause button builder, with the same null rejection and fresh subcomponent per call as the name
   * editor builder.
   */
  private final class PauseRentalSubcomponentBuilder implements PauseRentalButtonComponent.Builder {
    @Override
    public PauseRentalButtonComponent build(PauseRentalButton button) {
      Preconditions.checkNotNull(button);
      return new PauseRentalSubcomponentImpl(button);
    }
  }

  private final class PauseRentalSubcomponentImpl implements PauseRentalButtonComponent {
    private Provider<PauseRentalPresenter> pauseRentalPresenterProvider;

    private PauseRentalSubcomponentImpl(PauseRentalButton button) {

      initialize(button);
    }

    private void initialize(final PauseRentalButton button) {
      // Pause wiring has no intermediate providers: the presenter factory depends only on
      // coroutineDispatcherProvider.
      this.pauseRentalPresenterProvider = PauseRentalFactory.create(coroutineDispatcherProvider);
    }

    @Override
    public void injectMembers(PauseRentalButton button) {
      injectButton(button);
    }

    private PauseRentalButton injectButton(PauseRentalButton instance) {
      // Fails fast with a NullPointerException if CoreComponent returns null, before the callback
      // or listener are set.
      com.quavedor.feature.map.confirmation.RentalViewInjector.setSession(instance, Preconditions.checkNotNullFromComponent(activityCallbacks.getUserSessionStateRepository()));
      // A new Lazy per injection, so no EmailUpdateApi is requested until this button first calls
      // get() on it.
      com.quavedor.feature.map.confirmation.RentalViewInjector.setPresenterCallback(instance, DoubleCheck.lazy(cardUpdateProvider));
      // The listener also arrives as a Lazy. The first get() creates a PauseRentalPresenter, and
      // every later get() on the same Lazy returns that instance.
      PauseRentalButtonMembersInjector.injectPauseRentalListener(instance, DoubleCheck.lazy(this.pauseRentalPresenterProvider));
      return instance;
    }
  }

  /**
   * End-of-active-rental builder: rejects a null button, then creates a subcomponent that wires
   * its chain at once.
   */
  private final class EndActiveRentalButtonInjectorBuilder implements EndRentalSubcomponent.Builder {
    @Override
    public EndRentalSubcomponent build(EndActiveRentalButton button) {
      Preconditions.checkNotNull(button);
      return new EndActiveRentalSubcomponentImpl(button);
    }
  }

  /**
   * Builds a four-step chain from outer providers: vehicle source, checkout location, incentive
   * zone, then the presenter. The policy error dismissal and end-pause subcomponents build the
   * same first three steps independently.
   */
  private final class EndActiveRentalSubcomponentImpl implements EndRentalSubcomponent {
    private Provider<RentalVehicleSource> controllerFactoryProvider;

    private Provider<CheckoutLocationProvider> checkoutLocationProvider;

    private Provider<IncentiveZoneProvider> incentiveZoneProvider;

    private Provider<EndRentalPresenter> endRentalPresenterProvider;

    private EndActiveRentalSubcomponentImpl(EndActiveRentalButton button) {

      initialize(button);
    }

    private void initialize(final EndActiveRentalButton button) {
      // ControllerFactory turns the outer ActivityController provider into a RentalVehicleSource
      // provider; it is stored in controllerFactoryProvider.
      this.controllerFactoryProvider = ControllerFactory.create(coroutineDispatcherProvider);
      // Combines the static DefaultStateFactory instance with the outer location and
      // RentalActionController providers.
      this.checkoutLocationProvider = LocationStateFactory.create(DefaultStateFactory.getInstance(), locationProvider, honkPresenterProvider);
      // This must follow the two lines above. Java passes the current field values, so calling
      // create before controllerFactoryProvider or checkoutLocationProvider is assigned would hand
      // RentalViewModelFactory a null provider. None of these providers are wrapped in
      // SingleCheck, so any reuse of the intermediate objects depends on the factories themselves.
      this.incentiveZoneProvider = RentalViewModelFactory.create(incentiveZoneSelectorProvider, errorReporter, pricingEngine, controllerFactoryProvider, checkoutLocationProvider, cacheLoader);
      // Takes the incentive zone provider assigned just above plus analyticsTracker. The presenter
      // it yields is created only when the button's Lazy is first read.
      this.endRentalPresenterProvider = EndRentalFactory.create(coroutineDispatcherProvider, incentiveZoneProvider, analyticsTracker);
    }

    @Override
    public void injectMembers(EndActiveRentalButton button) {
      injectButton(button);
    }

    private EndActiveRentalButton injectButton(EndActiveRentalButton instance) {
      com.quavedor.feature.map.confirmation.RentalViewInjector.setSession(instance, Preconditions.checkNotNullFromComponent(activityCallbacks.getUserSessionStateRepository()));
      com.quavedor.feature.map.confirmation.RentalViewInjector.setPresenterCallback(instance, DoubleCheck.lazy(cardUpdateProvider));
      // Like the other buttons, the action is a per-injection Lazy, so an EndRentalPresenter, and
      // the incentive zone chain behind it, is resolved only on first use.
      EndRentalButtonMembersInjector.injectEndRentalAction(instance, DoubleCheck.lazy(this.endRentalPresenterProvider));
      return instance;
    }
  }

  /**
   * Start-rental builder with the same null rejection; each built subcomponent owns its own
   * SingleCheck caches.
   */
  private final class StartRentalSubcomponentBuilder implements StartRentalButtonInjector.Builder {
    @Override
    public StartRentalButtonInjector build(StartRentalButton button) {
      Preconditions.checkNotNull(button);
      return new StartRentalSubcomponentImpl(button);
    }
  }

  /**
   * Permission checker, rental context and locked-vehicle logic are each memoized with SingleCheck
   * for the lifetime of this subcomponent. The presenter and user input collector are built on top
   * of them.
   */
  private final class StartRentalSubcomponentImpl implements StartRentalButtonInjector {
    private Provider<LocationPermissionChecker> locationPermissionProvider;

    private Provider<RentalContext> rentalContextProvider;

    private Provider<LockedVehicleSharedLogic> lockedVehicleSharedLogicProvider;

    private Provider<StartRentalPresenter> startRentalPresenterProvider;

    private Provider<StartRentalUserInputCollector> startRentalUserInputCollectorProvider;

    private StartRentalSubcomponentImpl(StartRentalButton button) {

      initialize(button);
    }

    private void initialize(final StartRentalButton button) {
      // SingleCheck caches the first LocationPermissionChecker without locking. Concurrent first
      // calls could each create one, but once a value is stored every get() returns it.
      this.locationPermissionProvider = SingleCheck.provider(com.quavedor.location.StoreFactory.create(contextProvider));
      // getInstance() is a static accessor. The SingleCheck wrapper is created per subcomponent,
      // so two start-rental buttons built through separate subcomponents hold separate caches.
      this.rentalContextProvider = SingleCheck.provider(RentalContextProvider.getInstance());
      // Reads the two memoized providers just assigned, so repeated gets of these inputs within
      // this subcomponent return the same permission checker and rental context. It must come
      // after them, or it would receive null fields.
      this.lockedVehicleSharedLogicProvider = SingleCheck.provider(RentalContextFactory.create(locationProvider, locationPermissionProvider, rentalContextProvider, analyticsTracker));
      // The presenter provider stays unscoped here; per-view caching comes from the Lazy set
      // during injection.
      this.startRentalPresenterProvider = StartRentalFactory.create(coroutineDispatcherProvider, lockedVehicleSharedLogicProvider);
      // The collector is memoized per subcomponent and fetched eagerly at injection.
      this.startRentalUserInputCollectorProvider = SingleCheck.provider(StartRentalProviderFactory.create(viewModelFactory));
    }

    /**
     * Builds a new ActiveReservationSystemProvider on each call and resolves
     * coroutineDispatcherProvider immediately, so each injection triggers one get() on that outer
     * provider.
     */
    private ActiveReservationSystemProvider createStartRentalHelper() {
      return new ActiveReservationSystemProvider(coroutineDispatcherProvider.get());
    }

    @Override
    public void injectMembers(StartRentalButton button) {
      injectButton(button);
    }

    private StartRentalButton injectButton(StartRentalButton instance) {
      com.quavedor.feature.map.confirmation.RentalViewInjector.setSession(instance, Preconditions.checkNotNullFromComponent(activityCallbacks.getUserSessionStateRepository()));
      com.quavedor.feature.map.confirmation.RentalViewInjector.setPresenterCallback(instance, DoubleCheck.lazy(cardUpdateProvider));
      StartRentalButtonMembersInjector.injectStartRentalListener(instance, DoubleCheck.lazy(this.startRentalPresenterProvider));
      // Unlike the presenter, the collector is fetched eagerly. For example, when two buttons are
      // injected through the same subcomponent, the first injectMembers creates collector C via
      // SingleCheck and the second receives C again. Each button still gets its own Lazy presenter
      // and its own helper from createStartRentalHelper.
      StartRentalButtonMembersInjector.injectStartRentalUserInputCollector(instance, startRentalUserInputCollectorProvider.get());
      StartRentalButtonMembersInjector.injectStartRentalHandler(instance, createStartRentalHelper());
      return instance;
    }
  }

  /**
   * Loading overlay builder with the same null rejection and fresh subcomponent per call.
   */
  private final class LoadingOverlaySubcomponentBuilder implements LoadingOverlaySubcomponent.Builder {
    @Override
    public LoadingOverlaySubcomponent build(LoadingOverlayViewGroup group) {
      Preconditions.checkNotNull(group);
      return new LoadingOverlaySubcomponentImpl(group);
    }
  }

  /**
   * Loading overlay wiring requests no session repository or presenter callback; the only member
   * set is the presenter.
   */
  private final class LoadingOverlaySubcomponentImpl implements LoadingOverlaySubcomponent {
    private Provider<LoadingPresenter> loadingPresenterProvider;

    private LoadingOverlaySubcomponentImpl(LoadingOverlayViewGroup group) {

      initialize(group);
    }

    private void initialize(final LoadingOverlayViewGroup group) {
      // The loading presenter depends only on the outer ActivityController provider.
      this.loadingPresenterProvider = LoadingOverlayFactory.create(coroutineDispatcherProvider);
    }

    @Override
    public void injectMembers(LoadingOverlayViewGroup group) {
      injectLoadingOverlayViewGroup(group);
    }

    private LoadingOverlayViewGroup injectLoadingOverlayViewGroup(LoadingOverlayViewGroup instance
        ) {
      // The LoadingPresenter is created on the first get() of this Lazy and then reused for that
      // view group.
      LoadingOverlayViewGroupInjector.injectPresenter(instance, DoubleCheck.lazy(this.loadingPresenterProvider));
      return instance;
    }
  }

  /**
   * Direct check-in builder with the same null rejection and fresh subcomponent per call.
   */
  private final class DirectCheckInSubcomponentBuilder implements DirectCheckInButtonInjector.Builder {
    @Override
    public DirectCheckInButtonInjector build(DirectCheckInButton button) {
      Preconditions.checkNotNull(button);
      return new DirectCheckInSubcomponentImpl(button);
    }
  }

  /**
   * Mirrors the start-rental wiring with its own SingleCheck caches. The differences are that the
   * presenter factory also receives analyticsTracker and the helper is a
   * CurrentSelectionSystemProvider.
   */
  private final class DirectCheckInSubcomponentImpl implements DirectCheckInButtonInjector {
    private Provider<LocationPermissionChecker> locationPermissionProvider;

    private Provider<RentalContext> rentalContextProvider;

    private Provider<LockedVehicleSharedLogic> lockedVehicleSharedLogicProvider;

    private Provider<DirectCheckInPresenter> directCheckInPresenterProvider;

    private Provider<StartRentalUserInputCollector> startRentalUserInputCollectorProvider;

    private DirectCheckInSubcomponentImpl(DirectCheckInButton button) {

      initialize(button);
    }

    private void initialize(final DirectCheckInButton button) {
      this.locationPermissionProvider = SingleCheck.provider(com.quavedor.location.StoreFactory.create(contextProvider));
      this.rentalContextProvider = SingleCheck.provider(RentalContextProvider.getInstance());
      this.lockedVehicleSharedLogicProvider = SingleCheck.provider(RentalContextFactory.create(locationProvider, locationPermissionProvider, rentalContextProvider, analyticsTracker));
      // Argument order differs from StartRentalFactory: analyticsTracker sits between the
      // dispatcher provider and the locked-vehicle logic.
      this.directCheckInPresenterProvider = DirectCheckInFactory.create(coroutineDispatcherProvider, analyticsTracker, lockedVehicleSharedLogicProvider);
      this.startRentalUserInputCollectorProvider = SingleCheck.provider(StartRentalProviderFactory.create(viewModelFactory));
    }

    /**
     * Creates a new helper per call, resolving coroutineDispatcherProvider on the spot, as the
     * start-rental helper does.
     */
    private CurrentSelectionSystemProvider createDirectCheckInHelper() {
      return new CurrentSelectionSystemProvider(coroutineDispatcherProvider.get());
    }

    @Override
    public void injectMembers(DirectCheckInButton button) {
      injectButton(button);
    }

    private DirectCheckInButton injectButton(DirectCheckInButton instance) {
      com.quavedor.feature.map.confirmation.RentalViewInjector.setSession(instance, Preconditions.checkNotNullFromComponent(activityCallbacks.getUserSessionStateRepository()));
      com.quavedor.feature.map.confirmation.RentalViewInjector.setPresenterCallback(instance, DoubleCheck.lazy(cardUpdateProvider));
      DirectCheckInButtonMembersInjector.injectCheckInListener(instance, DoubleCheck.lazy(this.directCheckInPresenterProvider));
      // Fetched eagerly through SingleCheck, so repeated injections through this subcomponent
      // share one collector.
      DirectCheckInButtonMembersInjector.injectStartRentalUserInputCollector(instance, startRentalUserInputCollectorProvider.get());
      DirectCheckInButtonMembersInjector.injectCheckInHandler(instance, createDirectCheckInHelper());
      return instance;
    }
  }

  /**
   * Policy error dismissal builder with the same null rejection and fresh subcomponent per call.
   */
  private final class PolicyErrorDismissalSubcomponentBuilder implements PolicyErrorDismissalViewGroupSubcomponent.Builder {
    @Override
    public PolicyErrorDismissalViewGroupSubcomponent build(PolicyErrorDismissalViewGroup group) {
      Preconditions.checkNotNull(group);
      return new PolicyErrorDismissalSubcomponentImpl(group);
    }
  }

  /**
   * Builds the same three-step checkout chain as the end-rental subcomponent, separately, ending
   * in a dismissal presenter that takes no analyticsTracker.
   */
  private final class PolicyErrorDismissalSubcomponentImpl implements PolicyErrorDismissalViewGroupSubcomponent {
    private Provider<RentalVehicleSource> rentalVehicleSourceProvider;

    private Provider<CheckoutLocationProvider> checkoutLocationProvider;

    private Provider<IncentiveZoneProvider> incentiveZoneProvider;

    private Provider<PolicyErrorDismissalPresenter> policyErrorDismissalPresenterProvider;

    private PolicyErrorDismissalSubcomponentImpl(PolicyErrorDismissalViewGroup group) {

      initialize(group);
    }

    private void initialize(final PolicyErrorDismissalViewGroup group) {
      this.rentalVehicleSourceProvider = ControllerFactory.create(coroutineDispatcherProvider);
      this.checkoutLocationProvider = LocationStateFactory.create(DefaultStateFactory.getInstance(), locationProvider, honkPresenterProvider);
      // As in the end-rental chain, this must run after the vehicle source and checkout location
      // fields are assigned, or null providers would be passed.
      this.incentiveZoneProvider = RentalViewModelFactory.create(incentiveZoneSelectorProvider, errorReporter, pricingEngine, rentalVehicleSourceProvider, checkoutLocationProvider, cacheLoader);
      this.policyErrorDismissalPresenterProvider = DismissalFactory.create(coroutineDispatcherProvider, incentiveZoneProvider);
    }

    @Override
    public void injectMembers(PolicyErrorDismissalViewGroup group) {
      injectPolicyErrorDismissalViewGroup(group);
    }

    private PolicyErrorDismissalViewGroup injectPolicyErrorDismissalViewGroup(
        PolicyErrorDismissalViewGroup instance) {
      // The view group receives only the presenter, through setListener. No session repository is
      // requested, so a null session getter cannot fail this injection.
      DismissalViewInjector.setListener(instance, DoubleCheck.lazy(this.policyErrorDismissalPresenterProvider));
      return instance;
    }
  }

  /**
   * Cancel reservation builder with the same null rejection and fresh subcomponent per call.
   */
  private final class CancelReservationSubcomponentBuilder implements CancelReservationButtonInjector.Builder {
    @Override
    public CancelReservationButtonInjector build(CancelReservationButton button) {
      Preconditions.checkNotNull(button);
      return new CancelReservationSubcomponentImpl(button);
    }
  }

  private final class CancelReservationSubcomponentImpl implements CancelReservationButtonInjector {
    private Provider<CancelReservationPresenter> cancelReservationPresenterProvider;

    private CancelReservationSubcomponentImpl(CancelReservationButton button) {

      initialize(button);
    }

    private void initialize(final CancelReservationButton button) {
      // The cancel presenter depends only on the outer ActivityController provider, like the pause
      // and loading presenters.
      this.cancelReservationPresenterProvider = CancelReservationFactory.create(coroutineDispatcherProvider);
    }

    @Override
    public void injectMembers(CancelReservationButton button) {
      injectButton(button);
    }

    private CancelReservationButton injectButton(CancelReservationButton instance) {
      // Session and presenter callback are set first, in the same order as the other rental
      // buttons; a null session stops the injection here.
      com.quavedor.feature.map.confirmation.RentalViewInjector.setSession(instance, Preconditions.checkNotNullFromComponent(activityCallbacks.getUserSessionStateRepository()));
      com.quavedor.feature.map.confirmation.RentalViewInjector.setPresenterCallback(instance, DoubleCheck.lazy(cardUpdateProvider));
      CancelReservationButtonMembersInjector.injectCancelListener(instance, DoubleCheck.lazy(this.cancelReservationPresenterProvider));
      return instance;
    }
  }

  /**
   * Reserve builder with the same null rejection and fresh subcomponent per call.
   */
  private final class ReserveSubcomponentBuilder implements ReserveButtonSubcomponent.Builder {
    @Override
    public ReserveButtonSubcomponent build(ReserveButton button) {
      Preconditions.checkNotNull(button);
      return new ReserveSubcomponentImpl(button);
    }
  }

  /**
   * Reserve wiring reads reserveInteractor, which no other subcomponent uses, and sets no session
   * repository or presenter callback.
   */
  private final class ReserveSubcomponentImpl implements ReserveButtonSubcomponent {
    private Provider<ReservationPresenter> reservationPresenterProvider;

    private ReserveSubcomponentImpl(ReserveButton button) {

      initialize(button);
    }

    private void initialize(final ReserveButton button) {
      // Combines the outer ActivityController provider with the ReserveDialogContentFinder
      // provider.
      this.reservationPresenterProvider = StartReservationControllerFactory.create(coroutineDispatcherProvider, reserveInteractor);
    }

    @Override
    public void injectMembers(ReserveButton button) {
      injectButton(button);
    }

    private ReserveButton injectButton(ReserveButton instance) {
      // The ReservationPresenter is created lazily on the button's first get() and cached in that
      // Lazy.
      ReserveButtonInjector.injectPresenter(instance, DoubleCheck.lazy(this.reservationPresenterProvider));
      return instance;
    }
  }

  /**
   * Resume builder with the same null rejection and fresh subcomponent per call.
   */
  private final class ResumeRentalSubcomponentBuilder implements ResumeRentalButtonSubcomponent.ResumeRentalButtonBuilder {
    @Override
    public ResumeRentalButtonSubcomponent build(ResumeRentalButton button) {
      Preconditions.checkNotNull(button);
      return new ResumeRentalSubcomponentImpl(button);
    }
  }

  /**
   * Reuses the locked-vehicle chain of the start-rental subcomponent but adds no input collector
   * or helper. Its SingleCheck caches belong to this subcomponent alone.
   */
  private final class ResumeRentalSubcomponentImpl implements ResumeRentalButtonSubcomponent {
    private Provider<LocationPermissionChecker> locationPermissionProvider;

    private Provider<RentalContext> rentalContextProvider;

    private Provider<LockedVehicleSharedLogic> lockedVehicleSharedLogicProvider;

    private Provider<ResumeRentalPresenter> resumeRentalPresenterProvider;

    private ResumeRentalSubcomponentImpl(ResumeRentalButton button) {

      initialize(button);
    }

    private void initialize(final ResumeRentalButton button) {
      this.locationPermissionProvider = SingleCheck.provider(com.quavedor.location.StoreFactory.create(contextProvider));
      this.rentalContextProvider = SingleCheck.provider(RentalContextProvider.getInstance());
      this.lockedVehicleSharedLogicProvider = SingleCheck.provider(RentalContextFactory.create(locationProvider, locationPermissionProvider, rentalContextProvider, analyticsTracker));
      // Built after the memoized locked-vehicle provider it depends on; the presenter provider
      // itself is unscoped.
      this.resumeRentalPresenterProvider = ResumeRentalFactory.create(coroutineDispatcherProvider, lockedVehicleSharedLogicProvider);
    }

    @Override
    public void injectMembers(ResumeRentalButton button) {
      injectButton(button);
    }

    private ResumeRentalButton injectButton(ResumeRentalButton instance) {
      com.quavedor.feature.map.confirmation.RentalViewInjector.setSession(instance, Preconditions.checkNotNullFromComponent(activityCallbacks.getUserSessionStateRepository()));
      com.quavedor.feature.map.confirmation.RentalViewInjector.setPresenterCallback(instance, DoubleCheck.lazy(cardUpdateProvider));
      // Only the presenter is lazy here; the session repository above was resolved eagerly.
      ResumeRentalButtonInjector.injectPresenter(instance, DoubleCheck.lazy(this.resumeRentalPresenterProvider));
      return instance;
    }
  }

  /**
   * End-pause builder with the same null rejection and fresh subcomponent per call.
   */
  private final class EndPauseRentalButtonInjectorBuilder implements EndPauseRentalButtonSubcomponent.EndPauseRentalButtonBuilder {
    @Override
    public EndPauseRentalButtonSubcomponent build(EndPauseRentalButton button) {
      Preconditions.checkNotNull(button);
      return new EndPauseRentalSubcomponentImpl(button);
    }
  }

  /**
   * Builds the end-rental checkout chain again for the paused case, with its own instances of the
   * three intermediate providers.
   */
  private final class EndPauseRentalSubcomponentImpl implements EndPauseRentalButtonSubcomponent {
    private Provider<RentalVehicleSource> rentalVehicleSourceProvider;

    private Provider<CheckoutLocationProvider> checkoutLocationProvider;

    private Provider<IncentiveZoneProvider> incentiveZoneProvider;

    private Provider<EndPauseRentalPresenter> endPauseRentalPresenterProvider;

    private EndPauseRentalSubcomponentImpl(EndPauseRentalButton button) {

      initialize(button);
    }

    private void initialize(final EndPauseRentalButton button) {
      this.rentalVehicleSourceProvider = ControllerFactory.create(coroutineDispatcherProvider);
      this.checkoutLocationProvider = LocationStateFactory.create(DefaultStateFactory.getInstance(), locationProvider, honkPresenterProvider);
      this.incentiveZoneProvider = RentalViewModelFactory.create(incentiveZoneSelectorProvider, errorReporter, pricingEngine, rentalVehicleSourceProvider, checkoutLocationProvider, cacheLoader);
      // Same ordering constraint as in the end-rental subcomponent. Like EndRentalFactory, this
      // presenter factory also takes analyticsTracker.
      this.endPauseRentalPresenterProvider = EndPauseRentalFactory.create(coroutineDispatcherProvider, incentiveZoneProvider, analyticsTracker);
    }

    @Override
    public void injectMembers(EndPauseRentalButton button) {
      injectButton(button);
    }

    private EndPauseRentalButton injectButton(EndPauseRentalButton instance) {
      com.quavedor.feature.map.confirmation.RentalViewInjector.setSession(instance, Preconditions.checkNotNullFromComponent(activityCallbacks.getUserSessionStateRepository()));
      com.quavedor.feature.map.confirmation.RentalViewInjector.setPresenterCallback(instance, DoubleCheck.lazy(cardUpdateProvider));
      // An EndPauseRentalPresenter is created only on the button's first get() of this Lazy and
      // reused afterwards.
      EndPauseRentalButtonInjector.injectPresenter(instance, DoubleCheck.lazy(this.endPauseRentalPresenterProvider));
      return instance;
    }
  }
}
