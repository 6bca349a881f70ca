/*
 * Builds the app's dependency graph for Dagger. The outer class keeps providers for app-wide
 * objects and the component dependencies it was given. Nested factory classes take one target (a
 * messaging service, fragment, view group, button or activity), reject null, and build a
 * subcomponent whose constructor calls initialize to assemble its Provider chain from the outer
 * providers. Calling inject on that subcomponent writes members into the target through the
 * generated MembersInjector helpers; presenters are handed over as Lazy values, so they are
 * created on first use. Because initialize reads the outer provider fields when a subcomponent is
 * built, those fields must be filled before any factory runs.
 */
package com.quavedor.application;

import android.content.Context;
import android.view.View;

import com.quavedor.feature.main.MainActivity;
import com.quavedor.feature.map.MainMapFragment;
import com.quavedor.feature.map.rental.views.pause.PauseRentalViewGroup;
import com.quavedor.feature.map.rental.views.pause.endrental.EndPauseRentalButton;
import com.quavedor.feature.map.rental.views.rental.RentalViewGroup;
import com.quavedor.feature.map.rental.views.rental.afterrental.AfterRentalViewGroup;
import com.quavedor.feature.map.rental.views.rental.endrental.EndActiveRentalButton;
import com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionRentalBasicButton;
import com.quavedor.feature.map.rental.views.reservation.ReservationViewGroup;
import com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedViewGroup;
import com.quavedor.feature.notifications.QuavedorMessagingService;
import com.quavedor.feature.settings.editprofile.birthdate.EditBirthDateFragment;
import com.quavedor.feature.settings.editprofile.mail.EditMailFragment;

import dagger.android.DispatchingAndroidInjector;

// Dagger component of the application: holds the shared providers and builds the per-screen subcomponents.
public final class AppComponentImpl implements AppComponent {
  /**
   * The outer provider fields are shared by every subcomponent below. The factories built in an
   * initialize method keep the provider reference they were given at that moment, so reassigning
   * one of these fields later does not change subcomponents that already exist. Inject methods
   * that call get() on an outer field read it at inject time instead.
   */
  private javax.inject.Provider<shared.core.data.user.UserRepository> userRepositoryProvider;
  private javax.inject.Provider<Context> contextProvider;
  private javax.inject.Provider<shared.core.AppSettings> appSettingsProvider;
  private javax.inject.Provider<shared.core.data.rental.RentalSession> rentalSessionProvider;
  private javax.inject.Provider<com.quavedor.session.SessionManager> sessionManagerProvider;
  /**
   * Passed to the presenters of the after-rental, reservation, rental, pause and selected-vehicle
   * view groups, to the vehicle action presenter, to the map's marker controller, help presenter
   * and map presenter, and to the reservation starter, rental flow, observer, location handler and
   * main presenter of the main activity component.
   */
  private javax.inject.Provider<shared.core.rental.domain.RentalStateStore> rentalStateStoreProvider;
  /**
   * Used in two ways: as a provider inside the selection interactor, marker factory, marker
   * controller and map presenter factories, and through an immediate get() when the map fragment
   * and the main activity are injected.
   */
  private javax.inject.Provider<shared.core.ui.ResourceResolver> resourceResolverProvider;
  private javax.inject.Provider<shared.core.ui.ThemeManager> themeManagerProvider;
  private javax.inject.Provider<shared.core.data.zones.ZoneRepository> zoneRepositoryProvider;
  private javax.inject.Provider<com.quavedor.common.UnitFormatter> unitFormatterProvider;
  private javax.inject.Provider<shared.core.base.IntentLauncher> intentLauncherProvider;
  private javax.inject.Provider<com.quavedor.feature.map.MapNavigator> mapNavigatorProvider;
  private javax.inject.Provider<shared.core.data.vehicles.VehicleFilter> vehicleFilterProvider;
  private javax.inject.Provider<shared.core.data.stations.StationRepository> stationRepositoryProvider;
  private javax.inject.Provider<com.quavedor.feature.map.rental.views.vehicleselected.SelectedVehicleStore> selectedVehicleStoreProvider;
  private javax.inject.Provider<shared.core.data.rental.RentalCache> rentalCacheProvider;
  /**
   * Shared by the marker controller, route controller and zone overlay of the map fragment
   * component, so all three get their cluster manager from this one provider.
   */
  private javax.inject.Provider<com.quavedor.feature.map.markers.cluster.ClusterManager> clusterManagerProvider;
  private javax.inject.Provider<shared.core.tracking.screen.ScreenTracker> screenTrackerProvider;
  private javax.inject.Provider<shared.core.tracking.event.EventTracker> eventTrackerProvider;
  private javax.inject.Provider<com.quavedor.feature.map.rental.status.RouteRepository> routeRepositoryProvider;
  private javax.inject.Provider<com.quavedor.feature.register.code.CodeFragmentComponent.Factory> codeFragmentComponentFactoryProvider;
  private javax.inject.Provider<com.quavedor.offer.OfferRepository> offerRepositoryProvider;
  private javax.inject.Provider<com.quavedor.feature.map.MapState> mapStateProvider;
  /**
   * Location input for the selected-vehicle presenter, the map's vehicle, marker, route and
   * presenter providers, and the main activity's rental location checker.
   */
  private javax.inject.Provider<com.quavedor.location.LocationSource> locationSourceProvider;
  private javax.inject.Provider<f.c.t0.provider.VehicleRepository> vehicleRepositoryProvider;
  private javax.inject.Provider<com.quavedor.feature.map.markers.cluster.ClusterRenderer> clusterRendererProvider;
  /**
   * Read only by the help options provider of the map fragment component, together with the user
   * profile and remote config providers.
   */
  private javax.inject.Provider<ApplicationInfo> applicationInfoProvider;
  private javax.inject.Provider<com.quavedor.feature.main.MainActivityComponent.Factory> mainActivityComponentFactoryProvider;
  private javax.inject.Provider<com.quavedor.feature.register.account.AccountFragmentComponent.Factory> accountFragmentComponentFactoryProvider;
  private javax.inject.Provider<shared.core.data.user.UserProfile> userProfileProvider;
  private javax.inject.Provider<com.quavedor.feature.map.MainMapFragmentComponent.Factory> mainMapFragmentComponentFactoryProvider;
  private javax.inject.Provider<com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedViewGroupComponent.Factory> vehicleSelectedViewGroupComponentFactoryProvider;
  private javax.inject.Provider<com.quavedor.offer.flexibleoffer.FlexibleOfferRepository> flexibleOfferRepositoryProvider;
  private javax.inject.Provider<shared.core.config.RemoteConfig> remoteConfigProvider;
  private javax.inject.Provider<com.quavedor.feature.map.rental.views.pause.PauseRentalViewGroupComponent.Factory> pauseRentalViewGroupComponentFactoryProvider;
  private javax.inject.Provider<com.quavedor.offer.flexibleoffer.FlexibleOfferService> flexibleOfferServiceProvider;
  private javax.inject.Provider<com.quavedor.feature.map.rental.views.rental.RentalViewGroupComponent.Factory> rentalViewGroupComponentFactoryProvider;
  /**
   * Time source passed to the reservation, pause and selected-vehicle presenters; those three
   * presenters get their clock through this provider and nowhere else in the wiring shown here.
   */
  private javax.inject.Provider<shared.core.time.Clock> clockProvider;
  private javax.inject.Provider<com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionRentalBasicButtonComponent.Factory> vehicleActionRentalBasicButtonComponentFactoryProvider;
  private javax.inject.Provider<com.quavedor.feature.trips.TripsComponent.Factory> tripsComponentFactoryProvider;
  /**
   * Feeds the action handler built for each vehicle action button through the button module.
   */
  private javax.inject.Provider<shared.core.data.vehiclestatus.VehicleStatusRepository> vehicleStatusRepositoryProvider;
  private javax.inject.Provider<shared.core.data.user.UserPreferences> userPreferencesProvider;
  private javax.inject.Provider<shared.core.data.user.UserSettings> userSettingsProvider;
  /**
   * The component dependencies are final and set once per component. At inject time this class
   * calls into coreComponent directly for the analytics tracker and the analytics object instead
   * of keeping providers for them, and checks each result against null.
   */
  private final app.core.CoreComponent coreComponent;
  private final com.quavedor.common.error.ErrorComponent errorComponent;
  private final com.quavedor.location.LocationComponent locationComponent;
  private final shared.core.storage.StorageComponent storageComponent;
  private final shared.core.network.NetworkComponent networkComponent;
  private final shared.core.payment.PaymentComponent paymentComponent;
  private final AppModule appModule;

  /**
   * Builds a messaging service subcomponent per call; nothing is cached, so two calls with the
   * same service return two separate components.
   */
  private final class MessagingServiceComponentFactory implements com.quavedor.feature.notifications.MessagingServiceComponent.Factory {
    @Override
    public com.quavedor.feature.notifications.MessagingServiceComponent create(QuavedorMessagingService service) {
      // Throws NullPointerException on a null service, so the subcomponent constructor never sees
      // a null target.
      dagger.internal.Preconditions.checkNotNull(service);
      return new MessagingServiceComponentImpl(service);
    }
  }

  /**
   * Same shape as the other factories: null check first, then a fresh subcomponent for each call.
   */
  private final class EditBirthDateFragmentComponentFactory implements com.quavedor.feature.settings.editprofile.birthdate.EditBirthDateFragmentComponent.Factory {
    @Override
    public com.quavedor.feature.settings.editprofile.birthdate.EditBirthDateFragmentComponent create(EditBirthDateFragment fragment) {
      dagger.internal.Preconditions.checkNotNull(fragment);
      return new EditBirthDateFragmentComponentImpl(fragment);
    }
  }

  /**
   * Factory for the intro fragment subcomponent; rejects a null fragment before building anything.
   */
  private final class IntroFragmentComponentFactory implements com.quavedor.feature.register.intro.IntroFragmentComponent.Factory {
    @Override
    public com.quavedor.feature.register.intro.IntroFragmentComponent create(com.quavedor.feature.register.intro.IntroFragment fragment) {
      dagger.internal.Preconditions.checkNotNull(fragment);
      return new IntroFragmentComponentImpl(fragment);
    }
  }

  /**
   * Factory for the mail-editing fragment subcomponent; a new instance is returned on every call.
   */
  private final class EditMailFragmentComponentFactory implements com.quavedor.feature.settings.editprofile.mail.EditMailFragmentComponent.Factory {
    @Override
    public com.quavedor.feature.settings.editprofile.mail.EditMailFragmentComponent create(EditMailFragment fragment) {
      dagger.internal.Preconditions.checkNotNull(fragment);
      return new EditMailFragmentComponentImpl(fragment);
    }
  }

  /**
   * Factory for the end-active-rental button subcomponent; it rejects a null button with
   * NullPointerException.
   */
  private final class EndActiveRentalButtonComponentFactory implements com.quavedor.feature.map.rental.views.rental.endrental.EndActiveRentalButtonComponent.Factory {
    @Override
    public com.quavedor.feature.map.rental.views.rental.endrental.EndActiveRentalButtonComponent create(EndActiveRentalButton button) {
      dagger.internal.Preconditions.checkNotNull(button);
      return new EndActiveRentalButtonComponentImpl(button);
    }
  }

  /**
   * Factory for the end-pause-rental button subcomponent; same null check and per-call
   * construction as the others.
   */
  private final class EndPauseRentalButtonComponentFactory implements com.quavedor.feature.map.rental.views.pause.endrental.EndPauseRentalButtonComponent.Factory {
    @Override
    public com.quavedor.feature.map.rental.views.pause.endrental.EndPauseRentalButtonComponent create(EndPauseRentalButton button) {
      dagger.internal.Preconditions.checkNotNull(button);
      return new EndPauseRentalButtonComponentImpl(button);
    }
  }

  /**
   * Subcomponent for one after-rental view group. It holds only a presenter provider and injects
   * that presenter lazily.
   */
  private final class AfterRentalViewGroupComponentImpl implements com.quavedor.feature.map.rental.views.rental.afterrental.AfterRentalViewGroupComponent {
    /**
     * Not wrapped in SingleCheck or DoubleCheck, so each get() on it builds a new presenter; the
     * Lazy created in inject is what limits one view group to one presenter.
     */
    private javax.inject.Provider<com.quavedor.feature.map.rental.views.rental.afterrental.AfterRentalPresenter> presenterProvider;

    /**
     * The group argument is not used here; only the outer rental state provider is read, at the
     * moment the subcomponent is constructed.
     */
    private void initialize(AfterRentalViewGroup group) {
      presenterProvider = com.quavedor.feature.map.rental.views.rental.afterrental.AfterRentalPresenter_Factory.create(AppComponentImpl.this.rentalStateStoreProvider);
    }

    private AfterRentalViewGroup injectAfterRentalViewGroup(AfterRentalViewGroup group) {
      // DoubleCheck.lazy returns a Lazy that calls the provider on its first get() and caches the
      // result with double-checked locking. The presenter is therefore not built during inject but
      // when the view group first asks for it. Injecting two view groups gives two Lazy objects
      // and two presenters.
      com.quavedor.feature.map.rental.views.rental.afterrental.AfterRentalViewGroup_MembersInjector.injectPresenter(group, dagger.internal.DoubleCheck.lazy(presenterProvider));
      return group;
    }

    @Override
    public void inject(AfterRentalViewGroup group) {
      injectAfterRentalViewGroup(group);
    }

    /**
     * Calling initialize from the constructor guarantees presenterProvider is set before any
     * inject call can use it.
     */
    private AfterRentalViewGroupComponentImpl(AfterRentalViewGroup group) {
      initialize(group);
    }
  }

  private final class AfterRentalViewGroupComponentFactory implements com.quavedor.feature.map.rental.views.rental.afterrental.AfterRentalViewGroupComponent.Factory {
    @Override
    public com.quavedor.feature.map.rental.views.rental.afterrental.AfterRentalViewGroupComponent create(AfterRentalViewGroup group) {
      dagger.internal.Preconditions.checkNotNull(group);
      return new AfterRentalViewGroupComponentImpl(group);
    }
  }

  /**
   * Subcomponent for one reservation view group; its presenter combines rental state, the clock
   * and the rental session.
   */
  private final class ReservationViewGroupComponentImpl implements com.quavedor.feature.map.rental.views.reservation.ReservationViewGroupComponent {
    private javax.inject.Provider<com.quavedor.feature.map.rental.views.reservation.ReservationPresenter> presenterProvider;

    private void initialize(ReservationViewGroup group) {
      // Reads three outer fields now; if any of them were still unassigned at this point, the
      // presenter factory would hold that empty reference.
      presenterProvider = com.quavedor.feature.map.rental.views.reservation.ReservationPresenter_Factory.create(AppComponentImpl.this.rentalStateStoreProvider, AppComponentImpl.this.clockProvider, AppComponentImpl.this.rentalSessionProvider);
    }

    private ReservationViewGroup injectReservationViewGroup(ReservationViewGroup group) {
      // Hands over a Lazy, so the reservation presenter and its three dependencies are resolved on
      // the group's first access rather than during injection.
      com.quavedor.feature.map.rental.views.reservation.ReservationViewGroup_MembersInjector.injectPresenter(group, dagger.internal.DoubleCheck.lazy(presenterProvider));
      return group;
    }

    @Override
    public void inject(ReservationViewGroup group) {
      injectReservationViewGroup(group);
    }

    private ReservationViewGroupComponentImpl(ReservationViewGroup group) {
      initialize(group);
    }
  }

  /**
   * Factory for reservation view group subcomponents; null check, then a fresh subcomponent per
   * call.
   */
  private final class ReservationViewGroupComponentFactory implements com.quavedor.feature.map.rental.views.reservation.ReservationViewGroupComponent.Factory {
    @Override
    public com.quavedor.feature.map.rental.views.reservation.ReservationViewGroupComponent create(ReservationViewGroup group) {
      dagger.internal.Preconditions.checkNotNull(group);
      return new ReservationViewGroupComponentImpl(group);
    }
  }

  /**
   * Subcomponent for one vehicle action button. Unlike the view-group components it has a module
   * and exposes the button itself as a dependency of its own graph.
   */
  private final class VehicleActionRentalBasicButtonComponentImpl implements com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionRentalBasicButtonComponent {
    /**
     * Wraps the injected button so the module can build an action view from it.
     */
    private javax.inject.Provider<VehicleActionRentalBasicButton> buttonProvider;
    private javax.inject.Provider<shared.core.data.rental.actions.RentalActionView> actionViewProvider;
    private javax.inject.Provider<com.quavedor.feature.map.vehicle.action.VehicleActionHandler> actionHandlerProvider;
    private javax.inject.Provider<com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionPresenter> presenterProvider;

    private void initialize(com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionButtonModule module,
        VehicleActionRentalBasicButton button) {
      // The nested assignments run from the inside out as Java evaluates the arguments. First
      // buttonProvider wraps the button instance, InstanceFactory rejecting null. Then
      // actionViewProvider asks the module for an action view from that button. Last,
      // actionHandlerProvider asks the module for a handler from the action view, the outer
      // vehicle status repository and a fresh mapper factory. None of the three is memoized, so
      // every handler request repeats the module calls.
      actionHandlerProvider = com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionButtonModule_ProvideActionHandlerFactory.create(module,
          actionViewProvider = com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionButtonModule_ProvideActionViewFactory.create(module,
          buttonProvider = dagger.internal.InstanceFactory.create(button)), AppComponentImpl.this.vehicleStatusRepositoryProvider, com.quavedor.feature.map.vehicle.action.VehicleActionMapper_Factory.create());
      // Each presenter the provider builds pulls a new handler, and with it a new action view,
      // from the chain above. The Lazy in inject keeps this to one presenter per button.
      presenterProvider = com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionPresenter_Factory.create(AppComponentImpl.this.rentalStateStoreProvider, actionHandlerProvider, AppComponentImpl.this.rentalSessionProvider);
    }

    private VehicleActionRentalBasicButton injectVehicleActionRentalBasicButton(VehicleActionRentalBasicButton button) {
      com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionRentalBasicButton_MembersInjector.injectPresenter(button, dagger.internal.DoubleCheck.lazy(presenterProvider));
      return button;
    }

    @Override
    public void inject(VehicleActionRentalBasicButton button) {
      injectVehicleActionRentalBasicButton(button);
    }

    /**
     * Takes the module from its factory so the module methods used in initialize come from a known
     * instance.
     */
    private VehicleActionRentalBasicButtonComponentImpl(com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionButtonModule module,
        VehicleActionRentalBasicButton button) {
      initialize(module, button);
    }
  }

  private final class VehicleActionRentalBasicButtonComponentFactory implements com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionRentalBasicButtonComponent.Factory {
    @Override
    public com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionRentalBasicButtonComponent create(VehicleActionRentalBasicButton button) {
      dagger.internal.Preconditions.checkNotNull(button);
      // A new VehicleActionButtonModule is made for each button, so no module state is shared
      // between buttons.
      return new VehicleActionRentalBasicButtonComponentImpl(new com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionButtonModule(), button);
    }
  }

  /**
   * Subcomponent for one rental view group; its presenter needs only the rental state provider.
   */
  private final class RentalViewGroupComponentImpl implements com.quavedor.feature.map.rental.views.rental.RentalViewGroupComponent {
    private javax.inject.Provider<com.quavedor.feature.map.rental.views.rental.RentalPresenter> presenterProvider;

    private void initialize(RentalViewGroup group) {
      presenterProvider = com.quavedor.feature.map.rental.views.rental.RentalPresenter_Factory.create(AppComponentImpl.this.rentalStateStoreProvider);
    }

    private RentalViewGroup injectRentalViewGroup(RentalViewGroup group) {
      // The presenter is delivered as a Lazy, so a rental view group that never reads it never
      // creates one.
      com.quavedor.feature.map.rental.views.rental.RentalViewGroup_MembersInjector.injectPresenter(group, dagger.internal.DoubleCheck.lazy(presenterProvider));
      return group;
    }

    @Override
    public void inject(RentalViewGroup group) {
      injectRentalViewGroup(group);
    }

    private RentalViewGroupComponentImpl(RentalViewGroup group) {
      initialize(group);
    }
  }

  /**
   * Factory for rental view group subcomponents; it null-checks the group and builds a new
   * component per call.
   */
  private final class RentalViewGroupComponentFactory implements com.quavedor.feature.map.rental.views.rental.RentalViewGroupComponent.Factory {
    @Override
    public com.quavedor.feature.map.rental.views.rental.RentalViewGroupComponent create(RentalViewGroup group) {
      dagger.internal.Preconditions.checkNotNull(group);
      return new RentalViewGroupComponentImpl(group);
    }
  }

  /**
   * Subcomponent for one paused-rental view group; its presenter takes the same three dependencies
   * as the reservation presenter.
   */
  private final class PauseRentalViewGroupComponentImpl implements com.quavedor.feature.map.rental.views.pause.PauseRentalViewGroupComponent {
    private javax.inject.Provider<com.quavedor.feature.map.rental.views.pause.PauseRentalPresenter> presenterProvider;

    private void initialize(PauseRentalViewGroup group) {
      presenterProvider = com.quavedor.feature.map.rental.views.pause.PauseRentalPresenter_Factory.create(AppComponentImpl.this.rentalStateStoreProvider, AppComponentImpl.this.clockProvider, AppComponentImpl.this.rentalSessionProvider);
    }

    private PauseRentalViewGroup injectPauseRentalViewGroup(PauseRentalViewGroup group) {
      // Lazy injection again defers building the pause presenter to the group's first access.
      com.quavedor.feature.map.rental.views.pause.PauseRentalViewGroup_MembersInjector.injectPresenter(group, dagger.internal.DoubleCheck.lazy(presenterProvider));
      return group;
    }

    @Override
    public void inject(PauseRentalViewGroup group) {
      injectPauseRentalViewGroup(group);
    }

    private PauseRentalViewGroupComponentImpl(PauseRentalViewGroup group) {
      initialize(group);
    }
  }

  /**
   * Factory for paused-rental view group subcomponents; it rejects null and returns a new
   * component on each call.
   */
  private final class PauseRentalViewGroupComponentFactory implements com.quavedor.feature.map.rental.views.pause.PauseRentalViewGroupComponent.Factory {
    @Override
    public com.quavedor.feature.map.rental.views.pause.PauseRentalViewGroupComponent create(PauseRentalViewGroup group) {
      dagger.internal.Preconditions.checkNotNull(group);
      return new PauseRentalViewGroupComponentImpl(group);
    }
  }

  /**
   * Subcomponent for one selected-vehicle view group. It is the only view-group component here
   * that keeps a memoized helper of its own.
   */
  private final class VehicleSelectedViewGroupComponentImpl implements com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedViewGroupComponent {
    private javax.inject.Provider<com.quavedor.feature.map.vehicle.selection.VehicleSelectionInteractor> selectionInteractorProvider;
    private javax.inject.Provider<com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedPresenter> presenterProvider;

    private void initialize(VehicleSelectedViewGroup group) {
      // SingleCheck caches the first interactor the factory returns and hands out that same object
      // on later get() calls inside this subcomponent. It uses no lock, so under concurrent first
      // calls more than one may be built. The interactor draws on the resource resolver, selected
      // vehicle store, user repository and app settings.
      selectionInteractorProvider = dagger.internal.SingleCheck.provider(com.quavedor.feature.map.vehicle.selection.VehicleSelectionInteractor_Factory.create(AppComponentImpl.this.resourceResolverProvider, AppComponentImpl.this.selectedVehicleStoreProvider, AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appSettingsProvider));
      // The presenter gets the memoized interactor provider, so repeated presenter creation within
      // one subcomponent reuses a single interactor while the outer providers are passed through
      // unchanged.
      presenterProvider = com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedPresenter_Factory.create(AppComponentImpl.this.clockProvider, AppComponentImpl.this.locationSourceProvider, AppComponentImpl.this.rentalStateStoreProvider,
          AppComponentImpl.this.routeRepositoryProvider, selectionInteractorProvider, AppComponentImpl.this.zoneRepositoryProvider);
    }

    private VehicleSelectedViewGroup injectVehicleSelectedViewGroup(VehicleSelectedViewGroup group) {
      com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedViewGroup_MembersInjector.injectPresenter(group, dagger.internal.DoubleCheck.lazy(presenterProvider));
      return group;
    }

    @Override
    public void inject(VehicleSelectedViewGroup group) {
      injectVehicleSelectedViewGroup(group);
    }

    private VehicleSelectedViewGroupComponentImpl(VehicleSelectedViewGroup group) {
      initialize(group);
    }
  }

  /**
   * Factory for selected-vehicle view group subcomponents; null check, then a fresh component per
   * call, each with its own interactor.
   */
  private final class VehicleSelectedViewGroupComponentFactory implements com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedViewGroupComponent.Factory {
    @Override
    public com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedViewGroupComponent create(VehicleSelectedViewGroup group) {
      dagger.internal.Preconditions.checkNotNull(group);
      return new VehicleSelectedViewGroupComponentImpl(group);
    }
  }

  /**
   * Subcomponent for one map fragment. Most of its helpers are memoized per component, so one
   * fragment's presenter, controllers and overlays share the same instances.
   */
  private final class MainMapFragmentComponentImpl implements com.quavedor.feature.map.MainMapFragmentComponent {
    private javax.inject.Provider<com.quavedor.feature.map.MapVehiclesProvider> mapVehiclesProvider;
    private javax.inject.Provider<com.quavedor.feature.map.markers.MarkerFactory> markerFactoryProvider;
    private javax.inject.Provider<com.quavedor.feature.map.markers.MarkerController> markerControllerProvider;
    private javax.inject.Provider<com.quavedor.feature.map.markers.RouteController> routeControllerProvider;
    private javax.inject.Provider<com.quavedor.feature.map.markers.ZoneOverlay> zoneOverlayProvider;
    private javax.inject.Provider<com.quavedor.common.IntentHelper> intentHelperProvider;
    private javax.inject.Provider<com.quavedor.feature.customerservice.CustomerServiceRepository> customerServiceRepositoryProvider;
    private javax.inject.Provider<com.quavedor.feature.customerservice.CustomerServiceLauncher> customerServiceLauncherProvider;
    private javax.inject.Provider<com.quavedor.feature.map.help.HelpOptionsProvider> helpOptionsProvider;
    private javax.inject.Provider<com.quavedor.feature.map.help.HelpPresenter> helpPresenterProvider;
    private javax.inject.Provider<com.quavedor.feature.map.markers.MarkerIconCache> markerIconCacheProvider;
    private javax.inject.Provider<com.quavedor.feature.map.MainMapPresenter> presenterProvider;
    private javax.inject.Provider<com.quavedor.feature.map.onboarding.MapTutorial> mapTutorialProvider;

    /**
     * Statement order here is required. Each line passes provider fields assigned on earlier lines
     * into the next factory; markerFactoryProvider, for example, must be set before the marker
     * controller line reads it, or the controller factory would receive an unassigned reference.
     */
    private void initialize(MainMapFragment fragment) {
      mapVehiclesProvider = dagger.internal.SingleCheck.provider(com.quavedor.feature.map.MapVehiclesProvider_Factory.create(AppComponentImpl.this.vehicleRepositoryProvider, AppComponentImpl.this.locationSourceProvider));
      markerFactoryProvider = dagger.internal.SingleCheck.provider(com.quavedor.feature.map.markers.MarkerFactory_Factory.create(AppComponentImpl.this.zoneRepositoryProvider, AppComponentImpl.this.vehicleRepositoryProvider, AppComponentImpl.this.rentalSessionProvider, AppComponentImpl.this.vehicleFilterProvider, AppComponentImpl.this.stationRepositoryProvider,
          AppComponentImpl.this.unitFormatterProvider, AppComponentImpl.this.sessionManagerProvider, AppComponentImpl.this.rentalCacheProvider, AppComponentImpl.this.resourceResolverProvider));
      // The marker controller receives the memoized marker factory provider from the line above,
      // so controller and factory share one marker factory per fragment component.
      markerControllerProvider = dagger.internal.SingleCheck.provider(com.quavedor.feature.map.markers.MarkerController_Factory.create(AppComponentImpl.this.vehicleRepositoryProvider, AppComponentImpl.this.rentalStateStoreProvider, AppComponentImpl.this.locationSourceProvider, markerFactoryProvider, AppComponentImpl.this.resourceResolverProvider,
          AppComponentImpl.this.rentalSessionProvider, AppComponentImpl.this.rentalCacheProvider, AppComponentImpl.this.clusterManagerProvider));
      routeControllerProvider = dagger.internal.SingleCheck.provider(com.quavedor.feature.map.markers.RouteController_Factory.create(AppComponentImpl.this.locationSourceProvider, AppComponentImpl.this.routeRepositoryProvider, AppComponentImpl.this.vehicleRepositoryProvider, AppComponentImpl.this.mapStateProvider, AppComponentImpl.this.clusterRendererProvider,
          AppComponentImpl.this.clusterManagerProvider));
      zoneOverlayProvider = dagger.internal.SingleCheck.provider(com.quavedor.feature.map.markers.ZoneOverlay_Factory.create(AppComponentImpl.this.vehicleRepositoryProvider, AppComponentImpl.this.clusterRendererProvider, AppComponentImpl.this.clusterManagerProvider));
      // Assigned before the customer service chain below, which reads this field as it builds the
      // repository.
      intentHelperProvider = dagger.internal.SingleCheck.provider(com.quavedor.common.IntentHelper_Factory.create(AppComponentImpl.this.contextProvider));
      // Built from the inside out: customerServiceRepositoryProvider is created first from the
      // vehicle repository, intent helper and app settings. The launcher is then built from that
      // repository and the intent launcher. Last, the help options take the launcher, the same
      // repository provider again, app info, the user profile and remote config. Since the
      // repository provider is memoized, the launcher and the help options end up sharing one
      // repository.
      helpOptionsProvider = dagger.internal.SingleCheck.provider(com.quavedor.feature.map.help.HelpOptionsProvider_Factory.create(customerServiceLauncherProvider = dagger.internal.SingleCheck.provider(com.quavedor.feature.customerservice.CustomerServiceLauncher_Factory.create(customerServiceRepositoryProvider = dagger.internal.SingleCheck.provider(com.quavedor.feature.customerservice.CustomerServiceRepository_Factory.create(AppComponentImpl.this.vehicleRepositoryProvider,
          intentHelperProvider, AppComponentImpl.this.appSettingsProvider)), AppComponentImpl.this.intentLauncherProvider)), customerServiceRepositoryProvider, AppComponentImpl.this.applicationInfoProvider, AppComponentImpl.this.userProfileProvider, AppComponentImpl.this.remoteConfigProvider));
      // The help presenter is not memoized; each get() builds a new one on top of the single help
      // options instance.
      helpPresenterProvider = com.quavedor.feature.map.help.HelpPresenter_Factory.create(AppComponentImpl.this.userRepositoryProvider, helpOptionsProvider, AppComponentImpl.this.rentalStateStoreProvider);
      markerIconCacheProvider = dagger.internal.SingleCheck.provider(com.quavedor.feature.map.markers.MarkerIconCache_Factory.create(AppComponentImpl.this.contextProvider));
      // The map presenter factory collects the memoized vehicle, marker, route, zone, help and
      // icon providers. Only the help presenter is created anew each time, and the Lazy in inject
      // allows one presenter per fragment.
      presenterProvider = com.quavedor.feature.map.MainMapPresenter_Factory.create(AppComponentImpl.this.rentalStateStoreProvider, mapVehiclesProvider, AppComponentImpl.this.locationSourceProvider, markerControllerProvider, routeControllerProvider, zoneOverlayProvider, AppComponentImpl.this.vehicleRepositoryProvider, AppComponentImpl.this.mapStateProvider,
          AppComponentImpl.this.rentalSessionProvider, helpPresenterProvider, AppComponentImpl.this.resourceResolverProvider, markerIconCacheProvider);
      // Not memoized, but injected through a Lazy, so the tutorial is built only if the fragment
      // asks for it.
      mapTutorialProvider = com.quavedor.feature.map.onboarding.MapTutorial_Factory.create(AppComponentImpl.this.contextProvider);
    }

    private MainMapFragment injectMainMapFragment(MainMapFragment fragment) {
      // The base fragment part is injected first, handing the fragment the app's dispatching
      // injector so it can inject its own children.
      shared.core.base.BaseFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.this.dispatchingAndroidInjector());
      // Unlike the presenter and tutorial, the navigator and the lines through 357 are resolved
      // right away with get(), so their outer providers are called during inject.
      com.quavedor.feature.map.MainMapFragment_MembersInjector.injectMapNavigator(fragment, AppComponentImpl.this.mapNavigatorProvider.get());
      com.quavedor.feature.map.MainMapFragment_MembersInjector.injectPresenter(fragment, dagger.internal.DoubleCheck.lazy(presenterProvider));
      // A new Lazy per inject call, so the tutorial instance is tied to this fragment.
      com.quavedor.feature.map.MainMapFragment_MembersInjector.injectMapTutorial(fragment, dagger.internal.DoubleCheck.lazy(mapTutorialProvider));
      com.quavedor.feature.map.MainMapFragment_MembersInjector.injectResourceResolver(fragment, AppComponentImpl.this.resourceResolverProvider.get());
      com.quavedor.feature.map.MainMapFragment_MembersInjector.injectThemeManager(fragment, AppComponentImpl.this.themeManagerProvider.get());
      com.quavedor.feature.map.MainMapFragment_MembersInjector.injectScreenTracker(fragment, AppComponentImpl.this.screenTrackerProvider.get());
      com.quavedor.feature.map.MainMapFragment_MembersInjector.injectEventTracker(fragment, AppComponentImpl.this.eventTrackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(MainMapFragment fragment) {
      injectMainMapFragment(fragment);
    }

    private MainMapFragmentComponentImpl(MainMapFragment fragment) {
      initialize(fragment);
    }
  }

  /**
   * Factory for map fragment subcomponents; every fragment gets its own component and with it its
   * own set of memoized map helpers.
   */
  private final class MainMapFragmentComponentFactory implements com.quavedor.feature.map.MainMapFragmentComponent.Factory {
    @Override
    public com.quavedor.feature.map.MainMapFragmentComponent create(MainMapFragment fragment) {
      dagger.internal.Preconditions.checkNotNull(fragment);
      return new MainMapFragmentComponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for the main activity. It builds a view injector, several memoized rental helpers
   * and the main presenter.
   */
  private final class MainActivityComponentImpl implements com.quavedor.feature.main.MainActivityComponent {
    private javax.inject.Provider<com.quavedor.feature.main.MainNavigator> mainNavigatorProvider;
    private javax.inject.Provider<com.quavedor.feature.map.rental.views.reservation.startrental.StartRentalController> startRentalControllerProvider;
    private javax.inject.Provider<shared.core.rental.domain.ReservationStarter> reservationStarterProvider;
    private javax.inject.Provider<com.quavedor.feature.map.RentalFlowController> rentalFlowControllerProvider;
    private javax.inject.Provider<com.quavedor.feature.main.MainRentalObserver> rentalObserverProvider;
    private javax.inject.Provider<shared.core.rental.domain.RentalLocationChecker> rentalLocationCheckerProvider;
    private javax.inject.Provider<com.quavedor.feature.main.MainLocationHandler> locationHandlerProvider;
    private javax.inject.Provider<com.quavedor.feature.main.MainPresenter> presenterProvider;

    /**
     * Each call builds a new DispatchingAndroidInjector for views from the outer class's injector
     * factory map and an empty string-keyed map, so lookups go only by class key.
     */
    private DispatchingAndroidInjector<View> viewInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(AppComponentImpl.this.injectorFactories(), com.google.common.collect.ImmutableMap.of());
    }

    /**
     * Order matters: reservationStarterProvider is set before the rental flow controller reads it,
     * and rentalLocationCheckerProvider before the location handler, which comes before the
     * presenter that uses both.
     */
    private void initialize(MainActivity activity) {
      // Memoized within this activity component; injected eagerly, so it is created during inject.
      mainNavigatorProvider = dagger.internal.SingleCheck.provider(com.quavedor.feature.main.MainNavigator_Factory.create());
      startRentalControllerProvider = dagger.internal.SingleCheck.provider(com.quavedor.feature.map.rental.views.reservation.startrental.StartRentalController_Factory.create(AppComponentImpl.this.rentalCommandsProvider));
      reservationStarterProvider = dagger.internal.SingleCheck.provider(shared.core.rental.domain.ReservationStarter_Factory.create(AppComponentImpl.this.rentalStateStoreProvider, AppComponentImpl.this.startReservationInteractorProvider));
      // Rental flow controller built from rental state, zones, error handling, the session, rental
      // data and the memoized reservation starter above.
      rentalFlowControllerProvider = dagger.internal.SingleCheck.provider(com.quavedor.feature.map.RentalFlowController_Factory.create(AppComponentImpl.this.rentalStateStoreProvider, AppComponentImpl.this.zoneRepositoryProvider, AppComponentImpl.this.errorHandlerProvider, AppComponentImpl.this.sessionManagerProvider, AppComponentImpl.this.rentalRepositoryProvider, reservationStarterProvider));
      rentalObserverProvider = dagger.internal.SingleCheck.provider(com.quavedor.feature.main.MainRentalObserver_Factory.create(AppComponentImpl.this.rentalStateStoreProvider));
      // Not memoized, and it creates a fresh time source factory, so each location handler gets
      // its own checker and time source.
      rentalLocationCheckerProvider = shared.core.rental.domain.RentalLocationChecker_Factory.create(shared.core.rental.domain.RentalTimeSource_Factory.create(), AppComponentImpl.this.locationSourceProvider, AppComponentImpl.this.rentalDataSourceProvider);
      locationHandlerProvider = com.quavedor.feature.main.MainLocationHandler_Factory.create(AppComponentImpl.this.rentalStateStoreProvider, rentalLocationCheckerProvider);
      presenterProvider = com.quavedor.feature.main.MainPresenter_Factory.create(AppComponentImpl.this.sessionManagerProvider, AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.rentalStateStoreProvider, rentalFlowControllerProvider, rentalObserverProvider, locationHandlerProvider);
    }

    private MainActivity injectMainActivity(MainActivity activity) {
      // Base activity members go in first: the app-wide dispatching injector, then a newly built
      // view injector from viewInjector().
      shared.core.base.BaseActivity_MembersInjector.injectAndroidInjector(activity, AppComponentImpl.this.dispatchingAndroidInjector());
      shared.core.base.BaseActivity_MembersInjector.injectViewInjector(activity, viewInjector());
      // The navigator and start-rental controller come from this component's memoized providers,
      // so their first get() here fixes the instances for the activity.
      com.quavedor.feature.main.MainActivity_MembersInjector.injectMainNavigator(activity, mainNavigatorProvider.get());
      com.quavedor.feature.main.MainActivity_MembersInjector.injectStartRentalController(activity, startRentalControllerProvider.get());
      com.quavedor.feature.main.MainActivity_MembersInjector.injectVehicleRepository(activity, AppComponentImpl.this.vehicleRepositoryProvider.get());
      com.quavedor.feature.main.MainActivity_MembersInjector.injectResourceResolver(activity, AppComponentImpl.this.resourceResolverProvider.get());
      com.quavedor.feature.main.MainActivity_MembersInjector.injectRentalStatusObserver(activity, AppComponentImpl.this.rentalStatusObserverProvider.get());
      // The presenter is lazy; the flow controller, observer and location handler behind it are
      // resolved only when the activity first reads it.
      com.quavedor.feature.main.MainActivity_MembersInjector.injectPresenter(activity, dagger.internal.DoubleCheck.lazy(presenterProvider));
      // Taken straight from the core component dependency on each inject rather than through a
      // provider.
      shared.core.analytics.AnalyticsTracker analyticsTracker = AppComponentImpl.this.coreComponent.analyticsTracker();
      // Throws NullPointerException if the core component returned null, so the activity never
      // receives a null tracker.
      dagger.internal.Preconditions.checkNotNullFromComponent(analyticsTracker);
      com.quavedor.feature.main.MainActivity_MembersInjector.injectAnalyticsTracker(activity, analyticsTracker);
      com.quavedor.feature.main.MainActivity_MembersInjector.injectDialogPresenter(activity, AppComponentImpl.this.dialogPresenterProvider.get());
      return activity;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivityComponentImpl(MainActivity activity) {
      initialize(activity);
    }
  }

  /**
   * Factory for main activity subcomponents; it rejects a null activity and builds a new
   * component, with new memoized helpers, per call.
   */
  private final class MainActivityComponentFactory implements com.quavedor.feature.main.MainActivityComponent.Factory {
    @Override
    public com.quavedor.feature.main.MainActivityComponent create(MainActivity activity) {
      dagger.internal.Preconditions.checkNotNull(activity);
      return new MainActivityComponentImpl(activity);
    }
  }
}

// Moved from AppComponentImpl.java: its members that are not built yet.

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
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Set;


import retrofit2.Retrofit;


  /**
   * Subcomponent for the messaging service. It keeps no providers of its own and resolves both
   * members when inject runs.
   */
  private final class NotificationServiceInjector implements com.quavedor.feature.notifications.MessagingServiceSubcomponent {
    private QuavedorMessagingService injectMessagingService(QuavedorMessagingService service) {
      // The notification helper is fetched with get() at inject time from the outer provider
      // field.
      com.quavedor.feature.notifications.MessagingServiceInjector.injectNotificationHelper(service,
          AppComponentImpl.this.notificationHelper.get());
      // Analytics come directly from the core component dependency, and the next line rejects a
      // null result with NullPointerException before it is injected.
      analytics.tracking.Analytics analytics = AppComponentImpl.this.coreComponent.analytics();
      Preconditions.checkNotNullFromComponent(analytics);
      com.quavedor.feature.notifications.MessagingServiceInjector.injectAnalytics(service, analytics);
      return service;
    }

    @Override
    public void inject(QuavedorMessagingService service) {
      injectMessagingService(service);
    }

    /**
     * The service argument is ignored; construction does no wiring, so the component is ready
     * right away.
     */
    private NotificationServiceInjector(QuavedorMessagingService service) {
    }
  }

  /**
   * Null-checks the service and returns a new injector component per call.
   */
  private final class MessagingServiceInjectorBuilder implements com.quavedor.feature.notifications.MessagingServiceSubcomponent.Factory {
    @Override
    public com.quavedor.feature.notifications.MessagingServiceSubcomponent create(QuavedorMessagingService service) {
      Preconditions.checkNotNull(service);
      return new NotificationServiceInjector(service);
    }
  }

  /**
   * Subcomponent for the birth-date editing fragment; its presenter comes from the profile
   * repository.
   */
  private final class BirthDateSubcomponentImpl implements com.quavedor.feature.settings.editprofile.birthdate.BirthDateFragmentSubcomponent {
    private Provider<com.quavedor.feature.settings.editprofile.birthdate.BirthDatePresenter> birthDateFormProvider;

    private void initialize(EditBirthDateFragment fragment) {
      // Reads the outer profile repository field at construction; the name and mail subcomponents
      // below read the same field.
      birthDateFormProvider = com.quavedor.feature.settings.editprofile.birthdate.BirthDatePresenterFactory.create(AppComponentImpl.this.profileRepositoryProvider);
    }

    private EditBirthDateFragment injectBirthDateFragment(EditBirthDateFragment fragment) {
      // Gives the fragment the activity-level dispatching injector for its children before its
      // presenter is set.
      app.injection.MvpPresenterInjectorSetter.setChildInjector(fragment, AppComponentImpl.this.dispatchingActivityInjector());
      // Lazy presenter, so nothing touches the profile repository until the fragment first asks
      // for the presenter.
      com.quavedor.feature.settings.editprofile.birthdate.BirthDateFragmentInjector.injectPresenterProvider(fragment, DoubleCheck.lazy(birthDateFormProvider));
      return fragment;
    }

    @Override
    public void inject(EditBirthDateFragment fragment) {
      injectBirthDateFragment(fragment);
    }

    private BirthDateSubcomponentImpl(EditBirthDateFragment fragment) {
      initialize(fragment);
    }
  }

  /**
   * Factory for birth-date fragment subcomponents; null check first, then a fresh component.
   */
  private final class BirthDateFragmentInjectorBuilder implements com.quavedor.feature.settings.editprofile.birthdate.BirthDateFragmentSubcomponent.Factory {
    @Override
    public com.quavedor.feature.settings.editprofile.birthdate.BirthDateFragmentSubcomponent create(EditBirthDateFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BirthDateSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for the name editing fragment, wired the same way as the birth-date one.
   */
  private final class EditNameSubcomponentImpl implements com.quavedor.feature.settings.editprofile.name.NameFragmentSubcomponent {
    private Provider<com.quavedor.feature.settings.editprofile.name.EditNamePresenter> editNameViewModelProvider;

    private void initialize(EditNameFragment fragment) {
      editNameViewModelProvider = com.quavedor.feature.settings.editprofile.name.NamePresenterFactory.create(AppComponentImpl.this.profileRepositoryProvider);
    }

    /**
     * Child injector first, then the lazily built presenter, the same order as the other
     * edit-profile fragments.
     */
    private EditNameFragment injectFragment(EditNameFragment fragment) {
      app.injection.MvpPresenterInjectorSetter.setChildInjector(fragment, AppComponentImpl.this.dispatchingActivityInjector());
      com.quavedor.feature.settings.editprofile.name.NameFragmentInjector.injectPresenterProvider(fragment, DoubleCheck.lazy(editNameViewModelProvider));
      return fragment;
    }

    @Override
    public void inject(EditNameFragment fragment) {
      injectFragment(fragment);
    }

    private EditNameSubcomponentImpl(EditNameFragment fragment) {
      initialize(fragment);
    }
  }

  /**
   * Factory for name fragment subcomponents; rejects a null fragment.
   */
  private final class EditNameComponentFactory implements com.quavedor.feature.settings.editprofile.name.NameFragmentSubcomponent.Factory {
    @Override
    public com.quavedor.feature.settings.editprofile.name.NameFragmentSubcomponent create(EditNameFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EditNameSubcomponentImpl(fragment);
    }
  }

  /**
   * Factory for password fragment subcomponents; null-checks the fragment and builds a new
   * component on each call.
   */
  private final class EditPasswordComponentFactory implements com.quavedor.feature.settings.editprofile.password.PasswordFragmentSubcomponent.Factory {
    @Override
    public com.quavedor.feature.settings.editprofile.password.PasswordFragmentSubcomponent create(EditPasswordFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EditPasswordComponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for the mail editing fragment, following the same
   * presenter-from-profile-repository pattern.
   */
  private final class EditMailComponentImpl implements com.quavedor.feature.settings.editprofile.mail.MailFragmentSubcomponent {
    private Provider<com.quavedor.feature.settings.editprofile.mail.EditProfileMailPresenter> editMailViewModelProvider;

    private void initialize(EditMailFragment fragment) {
      editMailViewModelProvider = com.quavedor.feature.settings.editprofile.mail.MailPresenterFactory.create(AppComponentImpl.this.profileRepositoryProvider);
    }

    /**
     * Sets the child injector and then a Lazy presenter, so the presenter is built on the
     * fragment's first access.
     */
    private EditMailFragment injectEditMailFragment(EditMailFragment fragment) {
      app.injection.MvpPresenterInjectorSetter.setChildInjector(fragment, AppComponentImpl.this.dispatchingActivityInjector());
      com.quavedor.feature.settings.editprofile.mail.MailFragmentInjector.injectPresenterProvider(fragment, DoubleCheck.lazy(editMailViewModelProvider));
      return fragment;
    }

    @Override
    public void inject(EditMailFragment fragment) {
      injectEditMailFragment(fragment);
    }

    private EditMailComponentImpl(EditMailFragment fragment) {
      initialize(fragment);
    }
  }

  /**
   * Factory for mail fragment subcomponents; each call checks for null and returns a new
   * component.
   */
  private final class EditMailSubcomponentFactory implements com.quavedor.feature.settings.editprofile.mail.MailFragmentSubcomponent.Factory {
    @Override
    public com.quavedor.feature.settings.editprofile.mail.MailFragmentSubcomponent create(EditMailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EditMailComponentImpl(fragment);
    }
  }

  /**
   * Factory for after-rental subcomponents; it rejects a null view group before building.
   */
  private final class AfterRentalSubcomponentFactory implements com.quavedor.feature.map.rental.views.rental.afterrental.AfterRentalSubcomponent.Factory {
    @Override
    public com.quavedor.feature.map.rental.views.rental.afterrental.AfterRentalSubcomponent create(AfterRentalViewGroup group) {
      Preconditions.checkNotNull(group);
      return new AfterRentalViewGroupInjector(group);
    }
  }

  /**
   * The fields from here down are providers and component dependencies that the subcomponent
   * factories and inject methods above read.
   */
  private Provider<com.quavedor.feature.map.rental.views.honk.HonkSubcomponent.Factory> honkSubcomponentFactoryProvider;
  private Provider<com.quavedor.common.store.ObjectStore<UserProfile>> userProfileStoreProvider;
  private Provider<f.c.t0.provider.VehicleRepository> vehicleRepositoryProvider;
  private Provider<com.quavedor.register.core.data.RegisterApi> registerApiProvider;
  private Provider<com.quavedor.feature.map.rental.views.hubselected.HubSelectedSubcomponent.Factory> hubSelectedSubcomponentFactoryProvider;
  /**
   * Shared by the birth-date, name and mail editing subcomponents, which each wrap it in their own
   * presenter factory.
   */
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
  /**
   * A key-value store from Integer keys to sets of Integer values; what the keys and values mean
   * is not visible in this wiring.
   */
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
  /**
   * Provides a whole list of switch tags at once, not single tags.
   */
  private Provider<List<SwitchTag>> switchTagsProvider;
  private Provider<com.quavedor.feature.trips.tripdetails.TripDetailsSubcomponent.Factory> tripDetailsSubcomponentFactoryProvider;
  /**
   * Read at inject time by the messaging service subcomponent, which calls get() on it for every
   * injection.
   */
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
   * One of two Retrofit providers in this class, the other being retrofitProvider; the field names
   * are the only thing that tells them apart here.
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
   * A boxed Long supplied through a provider; its unit is not stated in this wiring.
   */
  private Provider<Long> pollingIntervalProvider;
  private Provider<com.quavedor.feature.login.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;
  private Provider<app.core.data.locale.LocaleRepository> localeRepositoryProvider;
  private Provider<com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectionHandler> vehicleSelectionHandlerProvider;
  private Provider<Long> requestTimeoutProvider;
  private Provider<com.quavedor.feature.login.fragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;
  /**
   * A threeten Clock, a different type from the shared.core.time.Clock provider declared earlier.
   */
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
   * Maps each ViewModel class to a provider for it, so callers look up a view model by its class
   * key and then call get().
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
  /**
   * Analytics provider kept alongside the direct coreComponent.analytics() call used in the
   * messaging service injection.
   */
  private Provider<analytics.tracking.Analytics> analyticsProvider;
  private Provider<app.core.data.vehicles.VehicleMapper> vehicleMapperProvider;
  private Provider<com.quavedor.register.core.data.RegistrationSubmitter> registrationSubmitterProvider;
  private Provider<com.quavedor.feature.map.rental.views.pause.resumerental.ResumeRentalSubcomponent.Factory> resumeRentalSubcomponentFactoryProvider;
  private Provider<app.support.prefs.PreferenceFlag> profilePreferenceProvider;
  private Provider<com.quavedor.location.LocationRepository> locationRepositoryProvider;
  private Provider<com.quavedor.register.core.data.RegistrationStepTracker> registrationStepTrackerProvider;
  /**
   * Final component dependencies set once for the component's lifetime; unlike the provider fields
   * they cannot be reassigned.
   */
  private final com.quavedor.location.LocationComponent locationComponent;
  private final app.factory.PaymentsComponent paymentsComponent;
  private final app.core.clock.ClockComponent clockComponent;
  private final AppModule appModule;

