/*
 * Binds a promo code entry screen with a FrameLayout root. bind() needs five descendants, looked
 * up in the order constraint layout, progress bar, edit text, text input layout, redeem button,
 * and throws on the first one absent; the binding then exposes the progress bar as loadingView,
 * the edit text and the redeem button.
 */
package com.quavedor.offer.v;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavedor.common.view.ContentLoadingMaterialProgressBar;
import com.quavedor.offer.OfferResourceIds;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PromoCodeBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Filled from the view with id OfferResourceIds.progressBar, so the field name and the layout
     * id differ.
     */
    public final ContentLoadingMaterialProgressBar loadingView;
    public final TextInputEditText promoCodeEditText;
    public final Button redeemButton;

    private PromoCodeBinding(FrameLayout frameLayout, ConstraintLayout constraintLayout, ContentLoadingMaterialProgressBar contentLoadingMaterialProgressBar, TextInputEditText textInputEditText, TextInputLayout textInputLayout, Button button) {
        this.rootView = frameLayout;
        this.loadingView = contentLoadingMaterialProgressBar;
        this.promoCodeEditText = textInputEditText;
        this.redeemButton = button;
    }

    public static PromoCodeBinding bind(View view) {
        // Even the views without a public field must be present, or bind() throws before reaching
        // the redeem button.
        int id = OfferResourceIds.constraintLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(id);
        if (constraintLayout != null) {
            id = OfferResourceIds.progressBar;
            ContentLoadingMaterialProgressBar contentLoadingMaterialProgressBar = (ContentLoadingMaterialProgressBar) view.findViewById(id);
            if (contentLoadingMaterialProgressBar != null) {
                id = OfferResourceIds.promoCodeEditText;
                TextInputEditText textInputEditText = (TextInputEditText) view.findViewById(id);
                if (textInputEditText != null) {
                    id = OfferResourceIds.promoCodeTextInputLayout;
                    TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(id);
                    if (textInputLayout != null) {
                        id = OfferResourceIds.redeemButton;
                        Button button = (Button) view.findViewById(id);
                        if (button != null) {
                            // The FrameLayout cast runs only after all five lookups succeed.
                            return new PromoCodeBinding((FrameLayout) view, constraintLayout, contentLoadingMaterialProgressBar, textInputEditText, textInputLayout, button);
                        }
                    }
                }
            }
        }
        // Example: a layout that has every view but promoCodeTextInputLayout leaves id at that
        // resource, and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
