/*
 * Binds the trip-summary layout: a ConstraintLayout root with the TextViews
 * minutesAndDistanceText, priceText and tripDateText. There is no inflate here, so the caller
 * inflates the layout and passes its root. bind finds the three texts in that order and returns a
 * holder for them, or throws naming the first id it cannot find.
 */
package app.ui.binding;

import space.electra.R;

public final class TripSummaryBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.TextView minutesAndDistanceText;

    @androidx.annotation.NonNull
    public final android.widget.TextView priceText;

    @androidx.annotation.NonNull
    public final android.widget.TextView tripDateText;

    private TripSummaryBinding(@androidx.annotation.NonNull
                                       androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull android.widget.TextView minutesAndDistanceText,
            @androidx.annotation.NonNull android.widget.TextView priceText,
            @androidx.annotation.NonNull android.widget.TextView tripDateText) {
        this.rootView = rootView;
        this.minutesAndDistanceText = minutesAndDistanceText;
        this.priceText = priceText;
        this.tripDateText = tripDateText;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be the layout's inflated root. It is cast to ConstraintLayout only after all
     * three lookups succeed, so a missing view is reported before a wrong root type.
     */
    @androidx.annotation.NonNull
    public static TripSummaryBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId:
        {
            // Example: if only tripDateText is missing, the first two lookups succeed, id ends as
            // R.id.tripDateText, and the exception names that resource.
            id = R.id.minutesAndDistanceText;
            android.widget.TextView minutesAndDistanceText = rootView.findViewById(id);

            if (minutesAndDistanceText == null) {
                break missingId;
            }

            id = R.id.priceText;
            android.widget.TextView priceText = rootView.findViewById(id);

            if (priceText == null) {
                break missingId;
            }

            id = R.id.tripDateText;
            android.widget.TextView tripDateText = rootView.findViewById(id);

            if (tripDateText == null) {
                break missingId;
            }

            return new TripSummaryBinding(
                    (androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    minutesAndDistanceText, priceText, tripDateText);
        }

        // getResourceName gives the package:type/entry form of the failed id, and concat appends
        // it to the fixed prefix of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
