/*
 * Creates ReservationFlow objects from an ActivityController and a ReserveDialogContentFinder,
 * resolving both from providers inside get(). Whether a flow shares its controller with the other
 * consumers of ActivityController depends solely on the provider passed here, since this factory
 * never caches anything.
 */
package app.checkout;

import com.quavedor.feature.map.rental.views.vehicleselected.startreservation.ReserveDialogContentFinder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StartReservationPresenterFactory implements Factory<ReservationFlow> {
    private final Provider<ActivityController> reservationProvider;
    private final Provider<ReserveDialogContentFinder> startReservationProvider;

    public StartReservationPresenterFactory(Provider<ActivityController> reservationProvider, Provider<ReserveDialogContentFinder> startReservationProvider) {
        this.reservationProvider = reservationProvider;
        this.startReservationProvider = startReservationProvider;
    }

    public static StartReservationPresenterFactory create(Provider<ActivityController> reservationProvider, Provider<ReserveDialogContentFinder> startReservationProvider) {
        return new StartReservationPresenterFactory(reservationProvider, startReservationProvider);
    }

    public static ReservationFlow newInstance(ActivityController activityController, ReserveDialogContentFinder reserveDialogContentFinder) {
        return new ReservationFlow(activityController, reserveDialogContentFinder);
    }

    @Override
    public ReservationFlow get() {
        // The controller is resolved before the dialog content finder, and a new flow is built on
        // every call.
        return newInstance(this.reservationProvider.get(), this.startReservationProvider.get());
    }
}
