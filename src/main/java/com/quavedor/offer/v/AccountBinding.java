/*
 * Binds the views of an account screen layout whose root is a NestedScrollView. bind() looks up
 * seventeen descendants by id in a fixed order, each lookup nested inside the previous null check,
 * and only when every one is found does it call the private constructor; getRoot() returns the
 * scroll view. The public fields give callers direct access to the card, texts, buttons, loading
 * panels, carousels and groups.
 */
package com.quavedor.offer.v;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.quavedor.offer.CarouselLayout;
import com.quavedor.offer.OfferResourceIds;
import com.google.android.material.card.MaterialCardView;

public final class AccountBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot(), typed as NestedScrollView so callers can
     * use scroll methods without casting.
     */
    private final NestedScrollView rootView;
    public final MaterialCardView accountCard;
    public final TextView balanceText;
    public final Button expiredOffersButton;
    public final FrameLayout loadingPanelPacks;
    public final FrameLayout loadingPanelPasses;
    public final TextView nameText;
    public final CarouselLayout packsCarousel;
    public final Group packsGroup;
    public final CarouselLayout passCarousel;
    public final Group passesGroup;
    public final Button redeemCode;

    /**
     * Parameters arrive in the order bind() finds the views, which is not the field order: the
     * second TextView is balanceText and the third is nameText, so reordering arguments in bind()
     * silently binds fields to the wrong views of matching type.
     */
    private AccountBinding(NestedScrollView nestedScrollView, MaterialCardView materialCardView, TextView textView, TextView textView2, FragmentContainerView fragmentContainerView, Button button, FrameLayout frameLayout, FrameLayout frameLayout2, TextView textView3, CarouselLayout carouselLayout, Group group, FrameLayout frameLayout3, CarouselLayout carouselLayout2, Group group2, FrameLayout frameLayout4, TextView textView4, TextView textView5, Button button2) {
        this.rootView = nestedScrollView;
        this.accountCard = materialCardView;
        this.balanceText = textView2;
        this.expiredOffersButton = button;
        this.loadingPanelPacks = frameLayout;
        this.loadingPanelPasses = frameLayout2;
        this.nameText = textView3;
        this.packsCarousel = carouselLayout;
        this.packsGroup = group;
        this.passCarousel = carouselLayout2;
        this.passesGroup = group2;
        this.redeemCode = button2;
    }

    /**
     * findViewById searches the whole subtree and returns the first descendant with the id, so ids
     * must be unique in the layout for the right view to be picked; a view with the right id but
     * the wrong class throws ClassCastException rather than the missing-view error.
     */
    public static AccountBinding bind(View view) {
        // id is reassigned before each lookup so that, if a lookup fails, it still holds the id of
        // the missing view when the exception is built below.
        int id = OfferResourceIds.accountCard;
        MaterialCardView materialCardView = (MaterialCardView) view.findViewById(id);
        // Each null check nests the next, so lookups stop at the first missing view and later
        // views in the chain are never searched.
        if (materialCardView != null) {
            // appliedPromotionsText, contractsContainer, packsPanel, passesPanel and the two
            // recommended texts must exist for bind() to succeed even though no public field
            // refers to them.
            id = OfferResourceIds.appliedPromotionsText;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                id = OfferResourceIds.balanceText;
                TextView textView2 = (TextView) view.findViewById(id);
                if (textView2 != null) {
                    id = OfferResourceIds.contractsContainer;
                    FragmentContainerView fragmentContainerView = (FragmentContainerView) view.findViewById(id);
                    if (fragmentContainerView != null) {
                        id = OfferResourceIds.expiredOffersButton;
                        Button button = (Button) view.findViewById(id);
                        if (button != null) {
                            id = OfferResourceIds.loadingPanelPacks;
                            FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
                            if (frameLayout != null) {
                                id = OfferResourceIds.loadingPanelPasses;
                                FrameLayout frameLayout2 = (FrameLayout) view.findViewById(id);
                                if (frameLayout2 != null) {
                                    id = OfferResourceIds.nameText;
                                    TextView textView3 = (TextView) view.findViewById(id);
                                    if (textView3 != null) {
                                        id = OfferResourceIds.packsCarousel;
                                        CarouselLayout carouselLayout = (CarouselLayout) view.findViewById(id);
                                        if (carouselLayout != null) {
                                            id = OfferResourceIds.packsGroup;
                                            Group group = (Group) view.findViewById(id);
                                            if (group != null) {
                                                id = OfferResourceIds.packsPanel;
                                                FrameLayout frameLayout3 = (FrameLayout) view.findViewById(id);
                                                if (frameLayout3 != null) {
                                                    id = OfferResourceIds.passCarousel;
                                                    CarouselLayout carouselLayout2 = (CarouselLayout) view.findViewById(id);
                                                    if (carouselLayout2 != null) {
                                                        id = OfferResourceIds.passesGroup;
                                                        Group group2 = (Group) view.findViewById(id);
                                                        if (group2 != null) {
                                                            id = OfferResourceIds.passesPanel;
                                                            FrameLayout frameLayout4 = (FrameLayout) view.findViewById(id);
                                                            if (frameLayout4 != null) {
                                                                id = OfferResourceIds.recommendedPacksText;
                                                                TextView textView4 = (TextView) view.findViewById(id);
                                                                if (textView4 != null) {
                                                                    id = OfferResourceIds.recommendedPassesText;
                                                                    TextView textView5 = (TextView) view.findViewById(id);
                                                                    if (textView5 != null) {
                                                                        id = OfferResourceIds.redeemCode;
                                                                        Button button2 = (Button) view.findViewById(id);
                                                                        if (button2 != null) {
                                                                            // The root cast to NestedScrollView happens only
                                                                            // after every lookup succeeds; a root of another
                                                                            // type throws ClassCastException here.
                                                                            return new AccountBinding((NestedScrollView) view, materialCardView, textView, textView2, fragmentContainerView, button, frameLayout, frameLayout2, textView3, carouselLayout, group, frameLayout3, carouselLayout2, group2, frameLayout4, textView4, textView5, button2);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. Example: if accountCard and appliedPromotionsText are
        // found but balanceText is not, id equals OfferResourceIds.balanceText and the message
        // names that resource; getResourceName itself throws if the id has no resource entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // ViewBinding
    public NestedScrollView getRoot() {
        // Returns the same view that was passed to bind().
        return this.rootView;
    }
}
