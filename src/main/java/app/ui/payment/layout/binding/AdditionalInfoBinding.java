/*
 * Binds a layout holding a card, a text view, a card-input widget, an image, a FAB and a title.
 * bind looks up each required child by id in a fixed order. The lookups are nested so that id
 * always holds the id of the child being sought. The first lookup that returns null leaves the
 * labeled block, and that id's resource name goes into the NullPointerException message. The FAB
 * child is bound through FabBinding, so it must itself be a FabWithProgress.
 */
package app.ui.payment.layout.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.quavedor.stripe.CardMultilineViewWithName;
import com.google.android.material.card.MaterialCardView;

import space.electra.R;
import app.ui.common.fab.FabBinding;

public final class AdditionalInfoBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final MaterialCardView additionalInfoCard;

    public final TextView additionalInfoText;

    public final CardMultilineViewWithName cardInputWidget;

    public final FabBinding nextStepFabStripePayments;

    private AdditionalInfoBinding(CoordinatorLayout rootView, MaterialCardView additionalInfoCard,
            TextView additionalInfoText, CardMultilineViewWithName cardInputWidget,
            ImageView creditCardImage, FabBinding nextStepFab, TextView title) {
        this.rootView = rootView;
        this.additionalInfoCard = additionalInfoCard;
        this.additionalInfoText = additionalInfoText;
        this.cardInputWidget = cardInputWidget;
        this.nextStepFabStripePayments = nextStepFab;
    }

    public static AdditionalInfoBinding bind(View rootView) {
        // Declared outside the block so the failure path after it can still read the last id
        // tried.
        int id;
        missingId: {
            id = R.id.additionalInfoCard;
            MaterialCardView additionalInfoCard = rootView.findViewById(id);
            if (additionalInfoCard != null) {
                id = R.id.additionalInfoText;
                TextView additionalInfoText = rootView.findViewById(id);
                if (additionalInfoText != null) {
                    id = R.id.cardInputWidget;
                    CardMultilineViewWithName cardInputWidget = rootView.findViewById(id);
                    if (cardInputWidget != null) {
                        id = R.id.creditCardImage;
                        ImageView creditCardImage = rootView.findViewById(id);
                        if (creditCardImage != null) {
                            id = R.id.nextStepFabStripePayments;
                            View nextStepFabStripePayments = rootView.findViewById(id);
                            if (nextStepFabStripePayments != null) {
                                FabBinding nextStepFab = FabBinding.bind(nextStepFabStripePayments);
                                id = R.id.title;
                                TextView title = rootView.findViewById(id);
                                if (title != null) {
                                    // Reached only when all six lookups succeed. The root cast
                                    // throws ClassCastException if the layout root is not a
                                    // CoordinatorLayout.
                                    return new AdditionalInfoBinding((CoordinatorLayout) rootView, additionalInfoCard, additionalInfoText, cardInputWidget, creditCardImage, nextStepFab, title);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if every lookup through cardInputWidget succeeds but creditCardImage is absent,
        // id is still R.id.creditCardImage here, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
