/*
 * Binds the views of a hub details bottom sheet: an app bar with toolbar, hub name, location and
 * walking-distance rows, a HubInfoItem, a RecyclerView, and empty and loading states. inflate
 * merges the layout into the caller's parent and then binds that parent, so the parent becomes the
 * root and every lookup searches its whole subtree. bind checks fourteen IDs in alphabetical order
 * and throws a NullPointerException naming the first absent one. The root is never cast, so any
 * container the caller passes is accepted.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavedor.feature.map.rental.views.hubselected.HubInfoItem;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import space.electra.R;

public final class HubDetailsBottomSheetBinding implements ViewBinding {
    /**
     * Typed as a plain View because, with the merging inflate, the root is whatever parent the
     * caller passed in.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView emptyHubState;

    @NonNull
    public final LinearLayout headContainer;

    @NonNull
    public final HubInfoItem hubInfoItem;

    @NonNull
    public final TextView hubName;

    @NonNull
    public final MaterialProgressBar loadingVehiclesState;

    @NonNull
    public final LinearLayout locationLayout;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout scrollableContent;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final LinearLayout walkingDistanceLayout;

    @NonNull
    public final TextView walkingDistanceText;

    @NonNull
    public final TextView walkingDistanceTimeText;

    private HubDetailsBottomSheetBinding(@NonNull View rootView, @NonNull AppBarLayout appBar,
            @NonNull TextView emptyHubState, @NonNull LinearLayout headContainer,
            @NonNull HubInfoItem hubInfoItem, @NonNull TextView hubName,
            @NonNull MaterialProgressBar loadingVehiclesState,
            @NonNull LinearLayout locationLayout, @NonNull TextView locationText,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout scrollableContent,
            @NonNull MaterialToolbar toolbar, @NonNull LinearLayout walkingDistanceLayout,
            @NonNull TextView walkingDistanceText, @NonNull TextView walkingDistanceTimeText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.emptyHubState = emptyHubState;
        this.headContainer = headContainer;
        this.hubInfoItem = hubInfoItem;
        this.hubName = hubName;
        this.loadingVehiclesState = loadingVehiclesState;
        this.locationLayout = locationLayout;
        this.locationText = locationText;
        this.recyclerView = recyclerView;
        this.scrollableContent = scrollableContent;
        this.toolbar = toolbar;
        this.walkingDistanceLayout = walkingDistanceLayout;
        this.walkingDistanceText = walkingDistanceText;
        this.walkingDistanceTimeText = walkingDistanceTimeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HubDetailsBottomSheetBinding bind(@NonNull View rootView) {
        // Example: if hubName and toolbar are both missing, the break happens at hubName, which is
        // checked earlier, so the message names hubName.
        int id;
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = rootView.findViewById(R.id.appBar);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.emptyHubState;
            TextView emptyHubState = rootView.findViewById(R.id.emptyHubState);
            if (emptyHubState == null) {
                break missingId;
            }

            id = R.id.headContainer;
            LinearLayout headContainer = rootView.findViewById(R.id.headContainer);
            if (headContainer == null) {
                break missingId;
            }

            id = R.id.hubInfoItem;
            // findViewById's generic result is inferred as HubInfoItem. A view with this ID of
            // another class therefore fails with ClassCastException at this assignment, not with
            // the missing-view message.
            HubInfoItem hubInfoItem = rootView.findViewById(R.id.hubInfoItem);
            if (hubInfoItem == null) {
                break missingId;
            }

            id = R.id.hubName;
            TextView hubName = rootView.findViewById(R.id.hubName);
            if (hubName == null) {
                break missingId;
            }

            id = R.id.loadingVehiclesState;
            // The same inferred cast applies to MaterialProgressBar, so the layout must declare
            // this view with that class.
            MaterialProgressBar loadingVehiclesState = rootView.findViewById(R.id.loadingVehiclesState);
            if (loadingVehiclesState == null) {
                break missingId;
            }

            id = R.id.locationLayout;
            LinearLayout locationLayout = rootView.findViewById(R.id.locationLayout);
            if (locationLayout == null) {
                break missingId;
            }

            id = R.id.locationText;
            TextView locationText = rootView.findViewById(R.id.locationText);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scrollableContent;
            LinearLayout scrollableContent = rootView.findViewById(R.id.scrollableContent);
            if (scrollableContent == null) {
                break missingId;
            }

            // The search covers the whole parent subtree. If the parent already held another view
            // with R.id.toolbar, findViewById returns the first match its traversal reaches.
            id = R.id.toolbar;
            MaterialToolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.walkingDistanceLayout;
            LinearLayout walkingDistanceLayout = rootView.findViewById(R.id.walkingDistanceLayout);
            if (walkingDistanceLayout == null) {
                break missingId;
            }

            id = R.id.walkingDistanceText;
            TextView walkingDistanceText = rootView.findViewById(R.id.walkingDistanceText);
            if (walkingDistanceText == null) {
                break missingId;
            }

            id = R.id.walkingDistanceTimeText;
            TextView walkingDistanceTimeText = rootView.findViewById(R.id.walkingDistanceTimeText);
            if (walkingDistanceTimeText == null) {
                break missingId;
            }

            // rootView is stored as is, the same object the caller gave to bind or inflate.
            return new HubDetailsBottomSheetBinding(rootView, appBar, emptyHubState, headContainer,
                    hubInfoItem, hubName, loadingVehiclesState, locationLayout, locationText,
                    recyclerView, scrollableContent, toolbar, walkingDistanceLayout,
                    walkingDistanceText, walkingDistanceTimeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HubDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // requireNonNull throws with the message "parent" before inflating. The two-argument
        // inflate then attaches the layout's views directly to parent.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.hub_details_bottom_sheet, parent);
        return bind(parent);
    }
}
