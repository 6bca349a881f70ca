/*
 * Binds a LinearLayout row for calling customer service, exposing the row and its two text views.
 * bind checks each child in a fixed order and throws a NullPointerException naming the first ID it
 * cannot find. inflate builds the row detached from the parent and attaches it only when asked.
 * HelpCenterBinding reuses this bind for a row embedded in its own layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import space.electra.R;

public final class CallCustomerServiceItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout callCustomerServiceLayout;

    @NonNull
    public final TextView callCustomerServiceText;

    @NonNull
    public final TextView customerServiceNumberText;

    private CallCustomerServiceItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout callCustomerServiceLayout,
            @NonNull TextView callCustomerServiceText,
            @NonNull TextView customerServiceNumberText) {
        this.rootView = rootView;
        this.callCustomerServiceLayout = callCustomerServiceLayout;
        this.callCustomerServiceText = callCustomerServiceText;
        this.customerServiceNumberText = customerServiceNumberText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallCustomerServiceItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root of another type fails with
            // ClassCastException rather than with the missing-view message. The root also serves
            // as callCustomerServiceLayout.
            LinearLayout callCustomerServiceLayout = (LinearLayout) rootView;

            // callCustomerServiceText is checked first, so if both texts are absent the message
            // names callCustomerServiceText.
            id = R.id.callCustomerServiceText;
            TextView callCustomerServiceText = rootView.findViewById(R.id.callCustomerServiceText);
            if (callCustomerServiceText == null) {
                break missingId;
            }

            id = R.id.customerServiceNumberText;
            TextView customerServiceNumberText = rootView.findViewById(R.id.customerServiceNumberText);
            if (customerServiceNumberText == null) {
                break missingId;
            }

            // rootView and callCustomerServiceLayout are the same object, passed twice.
            return new CallCustomerServiceItemBinding((LinearLayout) rootView,
                    callCustomerServiceLayout, callCustomerServiceText, customerServiceNumberText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CallCustomerServiceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout parameters. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_call_customer_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
