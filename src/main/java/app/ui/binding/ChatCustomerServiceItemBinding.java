/*
 * Binds a LinearLayout entry for chatting with customer service, and the root doubles as
 * chatWithCustomerServiceLayout. bind requires chatWithCustomerServiceText somewhere under the
 * root and otherwise throws naming that ID. There is no inflate, so callers pass a view built
 * elsewhere, as HelpCenterBinding does.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import space.electra.R;

public final class ChatCustomerServiceItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout chatWithCustomerServiceLayout;

    private ChatCustomerServiceItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout chatWithCustomerServiceLayout,
            @NonNull TextView chatWithCustomerServiceText) {
        this.rootView = rootView;
        this.chatWithCustomerServiceLayout = chatWithCustomerServiceLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatCustomerServiceItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Casting first means a root of another type throws ClassCastException before the text
            // lookup runs.
            LinearLayout chatWithCustomerServiceLayout = (LinearLayout) rootView;

            id = R.id.chatWithCustomerServiceText;
            TextView chatWithCustomerServiceText = rootView.findViewById(R.id.chatWithCustomerServiceText);
            if (chatWithCustomerServiceText == null) {
                break missingId;
            }

            return new ChatCustomerServiceItemBinding((LinearLayout) rootView, chatWithCustomerServiceLayout,
                    chatWithCustomerServiceText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
