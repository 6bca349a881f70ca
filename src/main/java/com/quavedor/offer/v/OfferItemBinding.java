/*
 * Binds one offer card: a MaterialCardView root containing a buy now button and description, price
 * and title texts. inflate() builds R.layout.item_offer, adds it to the parent only on request,
 * and bind() looks up the four children in order, stopping at the first one missing.
 */
package com.quavedor.offer.v;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import space.electra.R;
import com.quavedor.offer.OfferResourceIds;
import com.google.android.material.card.MaterialCardView;

public final class OfferItemBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final Button buyNowButton;
    public final TextView descriptionText;
    public final TextView priceText;
    public final TextView titleText;

    /**
     * The three TextViews arrive in description, price, title order as bind() finds them; swapping
     * them there would silently put text in the wrong view.
     */
    private OfferItemBinding(MaterialCardView materialCardView, Button button, MaterialCardView materialCardView2, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = materialCardView;
        this.buyNowButton = button;
        this.descriptionText = textView;
        this.priceText = textView2;
        this.titleText = textView3;
    }

    public static OfferItemBinding bind(View view) {
        int id = OfferResourceIds.buyNowButton;
        Button button = (Button) view.findViewById(id);
        if (button != null) {
            // The root cast happens after the button lookup, so a non-card root with no
            // buyNowButton reports the missing button instead of a ClassCastException.
            MaterialCardView materialCardView = (MaterialCardView) view;
            id = OfferResourceIds.descriptionText;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                id = OfferResourceIds.priceText;
                TextView textView2 = (TextView) view.findViewById(id);
                if (textView2 != null) {
                    id = OfferResourceIds.titleText;
                    TextView textView3 = (TextView) view.findViewById(id);
                    if (textView3 != null) {
                        return new OfferItemBinding(materialCardView, button, materialCardView, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static OfferItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets it supply layout parameters while bind()
        // still receives the item root rather than the parent.
        View viewInflate = layoutInflater.inflate(R.layout.item_offer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // ViewBinding
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
