/*
 * Binds one row of a hub's vehicle list: a LinearLayout with a vehicle image, a pricing item,
 * range texts, a bonus text, a reserve button and an embedded vehicle ID row. bind checks eight
 * IDs in order and hands the embedded row to VehicleIdRowBinding.bind as soon as it is found.
 * inflate creates the row detached from the parent and attaches it only when attachToParent is
 * true.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavedor.common.view.VehicleIdentifyingImage;
import com.quavedor.feature.map.rental.views.reservation.VehiclePricingItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import space.electra.R;

public final class HubDetailsListRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bonusVehicleText;

    @NonNull
    public final VehiclePricingItem pricePerMinuteLayout;

    @NonNull
    public final LinearLayout rangeLayout;

    @NonNull
    public final TextView rangeText;

    @NonNull
    public final Button reserveButton;

    /**
     * Wraps the embedded row. The constructor receives it under the parameter name vehicleIdRow.
     */
    @NonNull
    public final VehicleIdRowBinding vehicleIdRowHubDetailsListRow;

    @NonNull
    public final VehicleIdentifyingImage vehicleIdentifyingImage;

    /**
     * Parameter order must match the call in bind. Several arguments share types, such as the two
     * LinearLayout and two TextView ones, so a swap would still compile and bind the wrong view.
     */
    private HubDetailsListRowBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bonusVehicleText,
            @NonNull VehiclePricingItem pricePerMinuteLayout,
            @NonNull LinearLayout rangeLayout, @NonNull TextView rangeText,
            @NonNull Button reserveButton, @NonNull VehicleIdRowBinding vehicleIdRow,
            @NonNull VehicleIdentifyingImage vehicleIdentifyingImage,
            @NonNull LinearLayout vehicleInfoLayoutsContainer) {
        this.rootView = rootView;
        this.bonusVehicleText = bonusVehicleText;
        this.pricePerMinuteLayout = pricePerMinuteLayout;
        this.rangeLayout = rangeLayout;
        this.rangeText = rangeText;
        this.reserveButton = reserveButton;
        this.vehicleIdRowHubDetailsListRow = vehicleIdRow;
        this.vehicleIdentifyingImage = vehicleIdentifyingImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HubDetailsListRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bonusVehicleText;
            TextView bonusVehicleText = rootView.findViewById(R.id.bonusVehicleText);
            if (bonusVehicleText == null) {
                break missingId;
            }

            id = R.id.pricePerMinuteLayout;
            // The inferred cast to VehiclePricingItem means a view with this ID of another class
            // throws ClassCastException here.
            VehiclePricingItem pricePerMinuteLayout = rootView.findViewById(R.id.pricePerMinuteLayout);
            if (pricePerMinuteLayout == null) {
                break missingId;
            }

            id = R.id.rangeLayout;
            LinearLayout rangeLayout = rootView.findViewById(R.id.rangeLayout);
            if (rangeLayout == null) {
                break missingId;
            }

            id = R.id.rangeText;
            TextView rangeText = rootView.findViewById(R.id.rangeText);
            if (rangeText == null) {
                break missingId;
            }

            id = R.id.reserveButton;
            Button reserveButton = rootView.findViewById(R.id.reserveButton);
            if (reserveButton == null) {
                break missingId;
            }

            // The nested row is found by R.id.vehicleIdRowHubDetailsListRow, which is also the
            // field name. Renaming that ID in the layout must be mirrored here.
            id = R.id.vehicleIdRowHubDetailsListRow;
            View vehicleIdRow = rootView.findViewById(R.id.vehicleIdRowHubDetailsListRow);
            if (vehicleIdRow == null) {
                break missingId;
            }
            // The nested bind runs before vehicleIdentifyingImage and vehicleInfoLayoutsContainer
            // are checked. A missing child of the ID row is therefore reported first, under the
            // nested binding's own ID.
            VehicleIdRowBinding binding_vehicleIdRow = VehicleIdRowBinding.bind(vehicleIdRow);

            id = R.id.vehicleIdentifyingImage;
            VehicleIdentifyingImage vehicleIdentifyingImage = rootView.findViewById(R.id.vehicleIdentifyingImage);
            if (vehicleIdentifyingImage == null) {
                break missingId;
            }

            // Required like every other lookup: if it is absent, the message names
            // vehicleInfoLayoutsContainer.
            id = R.id.vehicleInfoLayoutsContainer;
            LinearLayout vehicleInfoLayoutsContainer = rootView.findViewById(R.id.vehicleInfoLayoutsContainer);
            if (vehicleInfoLayoutsContainer == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all eight lookups succeed.
            return new HubDetailsListRowBinding((LinearLayout) rootView, bonusVehicleText,
                    pricePerMinuteLayout, rangeLayout, rangeText, reserveButton,
                    binding_vehicleIdRow, vehicleIdentifyingImage, vehicleInfoLayoutsContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HubDetailsListRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only lends layout parameters. A true attachToParent
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.hub_details_list_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
