/*
 * Binds the reservation top sheet and exposes the report-problem button, the location row and its
 * text, the remaining-time timer, a nested VehicleIdRowBinding and the vehicle image. inflate adds
 * the layout's views to the given parent and binds against that parent. The binding's root is
 * therefore the caller's parent, which is why rootView is a plain View that is never cast. bind
 * looks up eleven ids in a fixed order, wraps the vehicle-id row in its own binding once that view
 * is found, and throws naming the first id that is missing.
 */
package app.ui.binding;

import space.electra.R;

public final class ReservationTopSheetBinding implements androidx.viewbinding.ViewBinding {
    /**
     * This is typed as View because, through inflate, it holds the caller's parent, which can be
     * any ViewGroup.
     */
    @androidx.annotation.NonNull
    private final android.view.View rootView;

    @androidx.annotation.NonNull
    public final android.widget.Button reportProblemButton;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout reservationLocationLayout;

    @androidx.annotation.NonNull
    public final android.widget.TextView reservationLocationText;

    @androidx.annotation.NonNull
    public final com.quavedor.common.view.TimerTextView reservationTimeLeftTimer;

    /**
     * This field holds the binding for the nested vehicle-id row, not a view. Reach the row's
     * views through that binding.
     */
    @androidx.annotation.NonNull
    public final VehicleIdRowBinding vehicleIdRowReservationTopSheet;

    @androidx.annotation.NonNull
    public final com.quavedor.common.view.VehicleIdentifyingImage vehicleIdentifyingImage;

    /**
     * The constructor takes every looked-up view but keeps six. The cancel button, the plain
     * layouts and the view-name text must exist for bind to succeed, but they are reachable only
     * through the root.
     */
    private ReservationTopSheetBinding(@androidx.annotation.NonNull android.view.View rootView,
            @androidx.annotation.NonNull com.quavedor.feature.map.rental.views
                    .reservation.cancel.CancelReservationButton
                    cancelReservationButton,
            @androidx.annotation.NonNull android.widget.LinearLayout linearLayout,
            @androidx.annotation.NonNull android.widget.Button reportProblemButton,
            @androidx.annotation.NonNull
                    androidx.constraintlayout.widget.ConstraintLayout reservationLayout,
            @androidx.annotation.NonNull
                    android.widget.LinearLayout reservationLocationLayout,
            @androidx.annotation.NonNull android.widget.TextView reservationLocationText,
            @androidx.annotation.NonNull android.widget.LinearLayout reservationTimeLayout,
            @androidx.annotation.NonNull
                    com.quavedor.common.view.TimerTextView reservationTimeLeftTimer,
            @androidx.annotation.NonNull android.widget.TextView reservationViewName,
            @androidx.annotation.NonNull VehicleIdRowBinding vehicleIdRow,
            @androidx.annotation.NonNull
                    com.quavedor.common.view.VehicleIdentifyingImage vehicleIdentifyingImage) {
        this.rootView = rootView;
        this.reportProblemButton = reportProblemButton;
        this.reservationLocationLayout = reservationLocationLayout;
        this.reservationLocationText = reservationLocationText;
        this.reservationTimeLeftTimer = reservationTimeLeftTimer;
        this.vehicleIdRowReservationTopSheet = vehicleIdRow;
        this.vehicleIdentifyingImage = vehicleIdentifyingImage;
    }

    @Override
    @androidx.annotation.NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ReservationTopSheetBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.NonNull android.view.ViewGroup parent) {
        // parent is required. With the two-argument inflate and a non-null root, the inflater
        // attaches the layout to parent and returns parent, and bind then searches parent's
        // subtree.
        if (parent == null) throw new NullPointerException("parent");
        android.view.View root = inflater.inflate(R.layout.reservation_top_sheet, parent);
        // Because bind receives parent, getRoot later returns the caller's parent rather than a
        // view created from the layout.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ReservationTopSheetBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId:
        {
            id = R.id.cancelReservationButton;
            com.quavedor.feature.map.rental.views.reservation.cancel.CancelReservationButton cancelReservationButton =
                    rootView.findViewById(id);

            if (cancelReservationButton == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            android.widget.LinearLayout linearLayout = rootView.findViewById(id);

            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.reportProblemButton;
            android.widget.Button reportProblemButton = rootView.findViewById(id);

            if (reportProblemButton == null) {
                break missingId;
            }

            id = R.id.reservationLayout;
            androidx.constraintlayout.widget.ConstraintLayout reservationLayout = rootView.findViewById(id);

            if (reservationLayout == null) {
                break missingId;
            }

            id = R.id.reservationLocationLayout;
            android.widget.LinearLayout reservationLocationLayout = rootView.findViewById(id);

            if (reservationLocationLayout == null) {
                break missingId;
            }

            id = R.id.reservationLocationText;
            android.widget.TextView reservationLocationText = rootView.findViewById(id);

            if (reservationLocationText == null) {
                break missingId;
            }

            id = R.id.reservationTimeLayout;
            android.widget.LinearLayout reservationTimeLayout = rootView.findViewById(id);

            if (reservationTimeLayout == null) {
                break missingId;
            }

            id = R.id.reservationTimeLeftTimer;
            com.quavedor.common.view.TimerTextView reservationTimeLeftTimer = rootView.findViewById(id);

            if (reservationTimeLeftTimer == null) {
                break missingId;
            }

            id = R.id.reservationViewName;
            android.widget.TextView reservationViewName = rootView.findViewById(id);

            if (reservationViewName == null) {
                break missingId;
            }

            // The layout id vehicleIdRowReservationTopSheet is also the field name.
            // Renaming either does not rename the other.
            id = R.id.vehicleIdRowReservationTopSheet;
            // The row is found as a plain View and passed to VehicleIdRowBinding.bind only after
            // the null check, so that call never receives null. Any exception it throws leaves
            // this method unchanged.
            android.view.View vehicleIdRowReservationTopSheet = rootView.findViewById(id);

            if (vehicleIdRowReservationTopSheet == null) {
                break missingId;
            }
            VehicleIdRowBinding vehicleIdRow = VehicleIdRowBinding.bind(vehicleIdRowReservationTopSheet);

            // This lookup runs after the nested binding is built. If the image is missing, the
            // method still throws, and the nested binding is discarded.
            id = R.id.vehicleIdentifyingImage;
            com.quavedor.common.view.VehicleIdentifyingImage vehicleIdentifyingImage =
                    rootView.findViewById(id);

            if (vehicleIdentifyingImage == null) {
                break missingId;
            }

            // rootView is passed without a cast, so any View type is accepted as the root.
            return new ReservationTopSheetBinding(rootView, cancelReservationButton,
                    linearLayout, reportProblemButton, reservationLayout,
                    reservationLocationLayout, reservationLocationText, reservationTimeLayout,
                    reservationTimeLeftTimer, reservationViewName, vehicleIdRow,
                    vehicleIdentifyingImage);
        }

        // The message names the id that was searched last, for example
        // R.id.vehicleIdentifyingImage when only the image is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
