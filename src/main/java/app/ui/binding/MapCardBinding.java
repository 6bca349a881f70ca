/*
 * Gathers the child views of a card layout into typed fields so that callers avoid repeated
 * findViewById lookups. bind finds the map image and two included layouts by id, wraps each
 * included layout in its own binding class, and returns them all with the root cast to
 * MaterialCardView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavedor.common.view.RemoteImageView;
import com.google.android.material.card.MaterialCardView;

import space.electra.R;

public final class MapCardBinding implements ViewBinding {

    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final RemoteImageView mapImage;

    @NonNull
    public final CurrentRentalBinding currentRentalInfo;

    @NonNull
    public final TripSummaryBinding lastRentalInfo;

    private MapCardBinding(
            @NonNull final MaterialCardView rootView,
            @NonNull final RemoteImageView mapImage,
            @NonNull final CurrentRentalBinding currentRentalInfo,
            @NonNull final TripSummaryBinding lastRentalInfo) {
        this.rootView = rootView;
        this.mapImage = mapImage;
        this.currentRentalInfo = currentRentalInfo;
        this.lastRentalInfo = lastRentalInfo;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("RedundantSuppression")
    public static MapCardBinding bind(@NonNull final View rootView) {
        final int missingId;
        // Every failed lookup sets missingId and breaks out of this labeled block, while success
        // returns from inside it; the throw below is therefore reached only with missingId
        // assigned, which is what lets Java accept the final local.
        missing:
        {
            final RemoteImageView mapImage = rootView.findViewById(R.id.remoteMapImage);
            if (mapImage == null) {
                missingId = R.id.remoteMapImage;
                break missing;
            }
            final View currentRentalInfoView = rootView.findViewById(R.id.tripCurrentRentalInfoLayout);
            if (currentRentalInfoView == null) {
                missingId = R.id.tripCurrentRentalInfoLayout;
                break missing;
            }
            // The nested binding is built as soon as its view is found, before
            // tripLastRentalInfoLayout is looked up.
            final CurrentRentalBinding currentRentalInfo = CurrentRentalBinding.bind(currentRentalInfoView);
            final View lastRentalInfoView = rootView.findViewById(R.id.tripLastRentalInfoLayout);
            if (lastRentalInfoView == null) {
                missingId = R.id.tripLastRentalInfoLayout;
                break missing;
            }
            final TripSummaryBinding lastRentalInfo = TripSummaryBinding.bind(lastRentalInfoView);
            return new MapCardBinding(
                    (MaterialCardView) rootView,
                    mapImage,
                    currentRentalInfo,
                    lastRentalInfo
            );
        }
        // getResourceName turns the id into its package:type/entry form for the message; an id it
        // cannot resolve makes it throw Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
