/*
 * View binding for the parking photo request screen. inflate turns the layout resource into a view
 * tree and hands it to bind. bind looks up seven required children by ID and fails fast if any is
 * absent. The binding keeps only the root ScrollView and the two buttons; the guidelines, image
 * and text views are checked for presence but not stored.
 */
package com.quavedor.parkingphoto.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quavedor.parkingphoto.R;

public final class FragmentParkingPhotoRequestBinding implements ViewBinding {

    /**
     * The same view bind received, cast to ScrollView, so the layout's root must be a ScrollView.
     */
    private final ScrollView rootView;

    public final Button withoutPhotoButton;
    public final Button takePhotoButton;

    /**
     * Seven children are passed in, but only the two buttons are stored; the other five arguments
     * are dropped.
     */
    private FragmentParkingPhotoRequestBinding(
            ScrollView rootView,
            Guideline endGuideline,
            Button endWithoutPhoto,
            ImageView parkingPhotoImage,
            TextView photoMomentBody,
            TextView photoMomentTitle,
            Guideline startGuideline,
            Button takePhotoButton
    ) {
        this.rootView = rootView;

        this.takePhotoButton = takePhotoButton;
        // The public field withoutPhotoButton holds the view found under the end_without_photo ID.
        this.withoutPhotoButton = endWithoutPhoto;
    }

    public static FragmentParkingPhotoRequestBinding bind(View view) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Reaching the return at the end of this block means all seven lookups succeeded. Any null
        // breaks out with id still set to the ID that just failed.
        missingId:
        {
            id = R.id.end_guideline;
            Guideline endGuideline = view.findViewById(id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.end_without_photo;
            Button endWithoutPhoto = view.findViewById(id);
            if (endWithoutPhoto == null) {
                break missingId;
            }

            id = R.id.parking_photo_image;
            ImageView parkingPhotoImage = view.findViewById(id);
            if (parkingPhotoImage == null) {
                break missingId;
            }

            id = R.id.photo_moment_body;
            TextView photoMomentBody = view.findViewById(id);
            if (photoMomentBody == null) {
                break missingId;
            }

            id = R.id.photo_moment_title;
            TextView photoMomentTitle = view.findViewById(id);
            if (photoMomentTitle == null) {
                break missingId;
            }

            id = R.id.start_guideline;
            Guideline startGuideline = view.findViewById(id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.take_photo_button;
            Button takePhotoButton = view.findViewById(id);
            if (takePhotoButton == null) {
                break missingId;
            }

            // If the root is not a ScrollView, this cast throws ClassCastException even when every
            // child was found.
            return new FragmentParkingPhotoRequestBinding((ScrollView) view, endGuideline,
                    endWithoutPhoto, parkingPhotoImage, photoMomentBody, photoMomentTitle,
                    startGuideline, takePhotoButton);
        }
        // Only a break reaches this line, so id names the failed lookup. For example, if
        // parking_photo_image is absent, end_guideline and end_without_photo passed and the
        // message names parking_photo_image.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentParkingPhotoRequestBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the view is inflated without parent layout params and is never
        // attached.
        return inflate(inflater, null, false);
    }

    /** Inflates the layout and adds it to the given parent when attachToParent is set. */
    public static FragmentParkingPhotoRequestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the view is added by hand below. A null parent with
        // attachToParent true therefore fails at addView.
        View view = inflater.inflate(R.layout.fragment_parking_photo_request, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the optional addView, so a missing child throws while the view is
        // already inside parent.
        return bind(view);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
