package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import space.electra.R;

/**
 * Binds a payment method view made of an ID text, a preview container with an image, and an update
 * text. inflate merges the layout into the caller's parent and binds that parent, so getRoot
 * returns the parent and lookups cover everything under it. bind checks the four IDs in
 * declaration order and throws on the first absent one.
 */
public final class PaymentMethodBinding implements ViewBinding {
    /**
     * Typed as View because the root is the caller's parent, not a view taken from this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView paymentMethodId;

    @NonNull
    public final LinearLayout paymentMethodPreviewContainer;

    @NonNull
    public final ImageView paymentMethodPreviewImage;

    @NonNull
    public final TextView updatePaymentText;

    private PaymentMethodBinding(@NonNull View rootView, @NonNull TextView paymentMethodId,
            @NonNull LinearLayout paymentMethodPreviewContainer,
            @NonNull ImageView paymentMethodPreviewImage, @NonNull TextView updatePaymentText) {
        this.rootView = rootView;
        this.paymentMethodId = paymentMethodId;
        this.paymentMethodPreviewContainer = paymentMethodPreviewContainer;
        this.paymentMethodPreviewImage = paymentMethodPreviewImage;
        this.updatePaymentText = updatePaymentText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentMethodBinding bind(@NonNull View rootView) {
        // Example: with only paymentMethodPreviewImage absent, id is
        // R.id.paymentMethodPreviewImage at the break. The message is then "Missing required view
        // with ID: " followed by that ID's resource name.
        int id;
        missingId: {
            id = R.id.paymentMethodId;
            TextView paymentMethodId = rootView.findViewById(R.id.paymentMethodId);
            if (paymentMethodId == null) {
                break missingId;
            }

            id = R.id.paymentMethodPreviewContainer;
            LinearLayout paymentMethodPreviewContainer = rootView.findViewById(R.id.paymentMethodPreviewContainer);
            if (paymentMethodPreviewContainer == null) {
                break missingId;
            }

            id = R.id.paymentMethodPreviewImage;
            ImageView paymentMethodPreviewImage = rootView.findViewById(R.id.paymentMethodPreviewImage);
            if (paymentMethodPreviewImage == null) {
                break missingId;
            }

            id = R.id.updatePaymentText;
            TextView updatePaymentText = rootView.findViewById(R.id.updatePaymentText);
            if (updatePaymentText == null) {
                break missingId;
            }

            return new PaymentMethodBinding(rootView, paymentMethodId, paymentMethodPreviewContainer,
                    paymentMethodPreviewImage, updatePaymentText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Throws before inflating, so a null parent leaves no partly added views.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_payment_method, parent);
        // bind is called on parent, which after the merging inflate holds the layout's views as
        // its children.
        return bind(parent);
    }
}
