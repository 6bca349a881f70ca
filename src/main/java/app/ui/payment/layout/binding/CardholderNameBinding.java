package app.ui.payment.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CardMultilineWidget;

import space.electra.R;

import java.util.Objects;

/**
 * Binds the cardholder-name layout: the name field and the card widget. The surrounding
 * TextInputLayout must also exist for binding to succeed.
 */
public final class CardholderNameBinding implements ViewBinding {
    private final View rootView;

    public final TextInputEditText cardHolderNameEditText;

    public final CardMultilineWidget stripeCardInputWidget;

    private CardholderNameBinding(View rootView, TextInputEditText cardHolderNameEditText,
            TextInputLayout cardholderNameLayout, CardMultilineWidget stripeCardInputWidget) {
        this.rootView = rootView;
        this.cardHolderNameEditText = cardHolderNameEditText;
        this.stripeCardInputWidget = stripeCardInputWidget;
    }

    public static CardholderNameBinding bind(View rootView) {
        int id;
        // id always holds the last ID looked up, so when a lookup returns null and control reaches
        // the break, id names the missing view.
        missingId: {
            id = R.id.cardHolderNameEditText;
            TextInputEditText cardHolderNameEditText = rootView.findViewById(id);
            if (cardHolderNameEditText != null) {
                id = R.id.cardholderNameLayout;
                TextInputLayout cardholderNameLayout = rootView.findViewById(id);
                if (cardholderNameLayout != null) {
                    id = R.id.stripeCardInputWidget;
                    CardMultilineWidget stripeCardInputWidget = rootView.findViewById(id);
                    if (stripeCardInputWidget != null) {
                        return new CardholderNameBinding(rootView, cardHolderNameEditText, cardholderNameLayout, stripeCardInputWidget);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The two-argument inflate attaches the inflated views to parent, so the binding is built on
     * parent and getRoot returns parent itself. parent must be non-null.
     */
    public static CardholderNameBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.card_with_cardholder_multiline_widget, parent);
        return CardholderNameBinding.bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
