/*
 * Binds the trip details screen: a CoordinatorLayout root with an app bar, collapsing toolbar and
 * toolbar, and a scrollable details area. That area holds a map image, a price breakdown list, a
 * progress bar, a report-problem text and four included sections, each exposed as its own binding.
 * bind resolves fourteen IDs in a fixed order and passes each of the four included views to its
 * binding class's bind as soon as it is found. Only after every lookup succeeds is the root cast
 * and the constructor called, so a partly built binding is never returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavedor.common.view.ContentLoadingMaterialProgressBar;
import com.quavedor.common.view.RemoteImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import space.electra.R;

public final class TripDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final CallCustomerServiceItemBinding itemCustomerCallTripDetails;

  @NonNull
  public final ChatCustomerServiceItemBinding itemCustomerChatTripDetails;

  @NonNull
  public final RemoteImageView mapImage;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView priceBreakdownRecycler;

  @NonNull
  public final ContentLoadingMaterialProgressBar progressBar;

  @NonNull
  public final TextView reportProblem;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TripLocationsBinding tripDetailsStartEndLicensePlateTripDetails;

  @NonNull
  public final TripSummaryBinding tripSimpleLayoutTripDetails;

  /**
   * Arguments are matched by position and several share a type; keep this list in step with the
   * return statement in bind when adding or removing a view.
   */
  private TripDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout detailsLayout,
      @NonNull CallCustomerServiceItemBinding itemCustomerCallTripDetails,
      @NonNull ChatCustomerServiceItemBinding itemCustomerChatTripDetails,
      @NonNull RemoteImageView mapImage, @NonNull ConstraintLayout mapImageLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView priceBreakdownRecycler,
      @NonNull ContentLoadingMaterialProgressBar progressBar, @NonNull TextView reportProblem,
      @NonNull MaterialToolbar toolbar,
      @NonNull TripLocationsBinding tripDetailsStartEndLicensePlateTripDetails,
      @NonNull TripSummaryBinding tripSimpleLayoutTripDetails) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.detailsLayout = detailsLayout;
    this.itemCustomerCallTripDetails = itemCustomerCallTripDetails;
    this.itemCustomerChatTripDetails = itemCustomerChatTripDetails;
    this.mapImage = mapImage;
    this.nestedScrollView = nestedScrollView;
    this.priceBreakdownRecycler = priceBreakdownRecycler;
    this.progressBar = progressBar;
    this.reportProblem = reportProblem;
    this.toolbar = toolbar;
    this.tripDetailsStartEndLicensePlateTripDetails = tripDetailsStartEndLicensePlateTripDetails;
    this.tripSimpleLayoutTripDetails = tripSimpleLayoutTripDetails;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // collapsingToolbar is required: a layout without it makes bind throw, naming this ID.
      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = rootView.findViewById(id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.itemCustomerCallTripDetails;
      // Included sections are fetched as plain View, because their expected type is handled by the
      // nested binding class rather than here.
      View itemCustomerCallTripDetails = rootView.findViewById(id);
      if (itemCustomerCallTripDetails == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before later lookups run.
      CallCustomerServiceItemBinding binding_itemCustomerCallTripDetails = CallCustomerServiceItemBinding.bind(itemCustomerCallTripDetails);

      id = R.id.itemCustomerChatTripDetails;
      View itemCustomerChatTripDetails = rootView.findViewById(id);
      if (itemCustomerChatTripDetails == null) {
        break missingId;
      }
      ChatCustomerServiceItemBinding binding_itemCustomerChatTripDetails = ChatCustomerServiceItemBinding.bind(itemCustomerChatTripDetails);

      id = R.id.mapImage;
      RemoteImageView mapImage = rootView.findViewById(id);
      if (mapImage == null) {
        break missingId;
      }

      // mapImageLayout is likewise required; if it is missing, bind throws with this ID.
      id = R.id.mapImageLayout;
      ConstraintLayout mapImageLayout = rootView.findViewById(id);
      if (mapImageLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.priceBreakdownRecycler;
      RecyclerView priceBreakdownRecycler = rootView.findViewById(id);
      if (priceBreakdownRecycler == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // ContentLoadingMaterialProgressBar is a project view; this ID must resolve to that class or
      // a subclass, or the assignment throws ClassCastException.
      ContentLoadingMaterialProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reportProblem;
      TextView reportProblem = rootView.findViewById(id);
      if (reportProblem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // This ID and the next each point to an included section; each is checked for null before
      // its binding class receives it.
      id = R.id.tripDetailsStartEndLicensePlateTripDetails;
      View tripDetailsStartEndLicensePlateTripDetails = rootView.findViewById(id);
      if (tripDetailsStartEndLicensePlateTripDetails == null) {
        break missingId;
      }
      TripLocationsBinding binding_tripDetailsStartEndLicensePlateTripDetails = TripLocationsBinding.bind(tripDetailsStartEndLicensePlateTripDetails);

      id = R.id.tripSimpleLayoutTripDetails;
      View tripSimpleLayoutTripDetails = rootView.findViewById(id);
      if (tripSimpleLayoutTripDetails == null) {
        break missingId;
      }
      TripSummaryBinding binding_tripSimpleLayoutTripDetails = TripSummaryBinding.bind(tripSimpleLayoutTripDetails);

      // The root is cast to CoordinatorLayout only here, so any other root type fails with
      // ClassCastException after all lookups have passed.
      return new TripDetailsBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          detailsLayout, binding_itemCustomerCallTripDetails, binding_itemCustomerChatTripDetails,
          mapImage, mapImageLayout, nestedScrollView, priceBreakdownRecycler, progressBar,
          reportProblem, toolbar, binding_tripDetailsStartEndLicensePlateTripDetails,
          binding_tripSimpleLayoutTripDetails);
    }
    // Example: if reportProblem is absent, the lookups up to progressBar succeed, the break leaves
    // id at R.id.reportProblem, and the message ends with id/reportProblem.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for a missing view, so once bind returns, every public
    // field here is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
