package com.quavedor.offer.v;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavedor.common.view.TimerTextView;
import space.electra.R;
import com.quavedor.offer.OfferResourceIds;
import com.google.android.material.card.MaterialCardView;

public final class ContractItemBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final MaterialCardView card;
    public final TextView description;
    public final TimerTextView expires;
    public final TextView title;

    /**
     * rootView and card are the same view, because bind() passes the root card for both arguments.
     */
    private ContractItemBinding(MaterialCardView materialCardView, TextView textView, TimerTextView timerTextView, MaterialCardView materialCardView2, TextView textView2) {
        this.rootView = materialCardView;
        this.description = textView;
        this.expires = timerTextView;
        this.card = materialCardView2;
        this.title = textView2;
    }

    public static ContractItemBinding bind(View view) {
        int id = OfferResourceIds.description;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            id = OfferResourceIds.expires;
            TimerTextView timerTextView = (TimerTextView) view.findViewById(id);
            if (timerTextView != null) {
                // The root itself is the card. It is cast only after description and expires are
                // found, so a non-card root throws ClassCastException here.
                MaterialCardView materialCardView = (MaterialCardView) view;
                id = OfferResourceIds.title;
                TextView textView2 = (TextView) view.findViewById(id);
                if (textView2 != null) {
                    return new ContractItemBinding(materialCardView, textView, timerTextView, materialCardView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ContractItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating without attaching lets bind() run on the item root. Passing attachToParent as
        // true requires a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.item_contract, viewGroup, false);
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
