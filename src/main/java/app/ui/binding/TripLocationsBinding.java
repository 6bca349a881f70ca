/*
 * Binds the trip-locations layout: under a LinearLayout root, the start and end address texts, an
 * address notice, a line view, a ConstraintLayout holding the locations, and the vehicle image.
 * There is no inflate here, so the caller inflates the layout and passes its root. bind looks up
 * eight ids in order, and the first id not found ends the lookups with a NullPointerException
 * naming it. The ImageViews circleEndPoint and circleStartPoint must be present for bind to
 * succeed, but they have no fields.
 */
package app.ui.binding;

import space.electra.R;

public final class TripLocationsBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.TextView addressNotice;

    @androidx.annotation.NonNull
    public final android.widget.TextView endAddressText;

    /**
     * This is typed as a plain View, so any view class under R.id.line satisfies the lookup and
     * callers get only View methods.
     */
    @androidx.annotation.NonNull
    public final android.view.View line;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout locationsLayout;

    @androidx.annotation.NonNull
    public final android.widget.TextView startAddressText;

    @androidx.annotation.NonNull
    public final com.quavedor.common.view.VehicleIdentifyingImage vehicleIdentifyingImage;

    /**
     * The constructor accepts all eight found views but assigns six. The two ImageViews are
     * reachable only through the root's view tree.
     */
    private TripLocationsBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull android.widget.TextView addressNotice,
            @androidx.annotation.NonNull android.widget.ImageView circleEndPoint,
            @androidx.annotation.NonNull android.widget.ImageView circleStartPoint,
            @androidx.annotation.NonNull android.widget.TextView endAddressText,
            @androidx.annotation.NonNull android.view.View line,
            @androidx.annotation.NonNull
                    androidx.constraintlayout.widget.ConstraintLayout locationsLayout,
            @androidx.annotation.NonNull android.widget.TextView startAddressText,
            @androidx.annotation.NonNull
                    com.quavedor.common.view.VehicleIdentifyingImage
                    vehicleIdentifyingImage) {
        this.rootView = rootView;
        this.addressNotice = addressNotice;
        this.endAddressText = endAddressText;
        this.line = line;
        this.locationsLayout = locationsLayout;
        this.startAddressText = startAddressText;
        this.vehicleIdentifyingImage = vehicleIdentifyingImage;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static TripLocationsBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId:
        {
            id = R.id.addressNotice;
            android.widget.TextView addressNotice = rootView.findViewById(id);

            if (addressNotice == null) {
                break missingId;
            }

            // Example: a layout that has addressNotice but no circleEndPoint throws here, naming
            // R.id.circleEndPoint, although no field would ever hold that image.
            id = R.id.circleEndPoint;
            android.widget.ImageView circleEndPoint = rootView.findViewById(id);

            if (circleEndPoint == null) {
                break missingId;
            }

            id = R.id.circleStartPoint;
            android.widget.ImageView circleStartPoint = rootView.findViewById(id);

            if (circleStartPoint == null) {
                break missingId;
            }

            id = R.id.endAddressText;
            android.widget.TextView endAddressText = rootView.findViewById(id);

            if (endAddressText == null) {
                break missingId;
            }

            id = R.id.line;
            android.view.View line = rootView.findViewById(id);

            if (line == null) {
                break missingId;
            }

            id = R.id.locationsLayout;
            androidx.constraintlayout.widget.ConstraintLayout locationsLayout =
                    rootView.findViewById(id);

            if (locationsLayout == null) {
                break missingId;
            }

            id = R.id.startAddressText;
            android.widget.TextView startAddressText = rootView.findViewById(id);

            if (startAddressText == null) {
                break missingId;
            }

            id = R.id.vehicleIdentifyingImage;
            com.quavedor.common.view.VehicleIdentifyingImage vehicleIdentifyingImage =
                    rootView.findViewById(id);

            if (vehicleIdentifyingImage == null) {
                break missingId;
            }

            // This is reached only when every lookup succeeded. The cast requires a LinearLayout
            // root.
            return new TripLocationsBinding((android.widget.LinearLayout) rootView, addressNotice,
                    circleEndPoint, circleStartPoint, endAddressText, line, locationsLayout,
                    startAddressText, vehicleIdentifyingImage);
        }

        // The message carries the full resource name of the id that was not found, so the missing
        // view can be traced back to the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
