/*
 * Binds a RelativeLayout panel for dismissible policy errors: a RecyclerView of errors, a title
 * and subtitle, and a bottom panel with close and continue buttons. bind requires all six views,
 * checked in the order of its body, and throws a NullPointerException naming the first absent ID.
 * Only the two buttons and the list are kept as fields. inflate builds the panel detached and
 * attaches it only when attachToParent is true.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import space.electra.R;

public final class PolicyDismissalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final RecyclerView dismissiblePolicyErrors;

    @NonNull
    public final Button rentalContinueButton;

    /**
     * Parameter order must match the call in bind. The two buttons are both Button and the two
     * texts both TextView, so a swap would compile and bind the wrong view.
     */
    private PolicyDismissalBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottomButtonsPanel, @NonNull Button closeButton,
            @NonNull RecyclerView dismissiblePolicyErrors,
            @NonNull TextView policyDismissalSubtitle,
            @NonNull TextView policyDismissalTitle, @NonNull Button rentalContinueButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.dismissiblePolicyErrors = dismissiblePolicyErrors;
        this.rentalContinueButton = rentalContinueButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PolicyDismissalBinding bind(@NonNull View rootView) {
        // Every lookup is required, including those for views without a public field. Removing any
        // of the six IDs from the layout makes bind throw.
        int id;
        missingId: {
            // bottomButtonsPanel is checked first, so the message names it even when later views
            // are missing too.
            id = R.id.bottomButtonsPanel;
            LinearLayout bottomButtonsPanel = rootView.findViewById(R.id.bottomButtonsPanel);
            if (bottomButtonsPanel == null) {
                break missingId;
            }

            id = R.id.closeButton;
            Button closeButton = rootView.findViewById(R.id.closeButton);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.dismissiblePolicyErrors;
            RecyclerView dismissiblePolicyErrors = rootView.findViewById(R.id.dismissiblePolicyErrors);
            if (dismissiblePolicyErrors == null) {
                break missingId;
            }

            id = R.id.policyDismissalSubtitle;
            TextView policyDismissalSubtitle = rootView.findViewById(R.id.policyDismissalSubtitle);
            if (policyDismissalSubtitle == null) {
                break missingId;
            }

            id = R.id.policyDismissalTitle;
            TextView policyDismissalTitle = rootView.findViewById(R.id.policyDismissalTitle);
            if (policyDismissalTitle == null) {
                break missingId;
            }

            id = R.id.rentalContinueButton;
            Button rentalContinueButton = rootView.findViewById(R.id.rentalContinueButton);
            if (rentalContinueButton == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only after all six views are found, so a wrong
            // root type surfaces last.
            return new PolicyDismissalBinding((RelativeLayout) rootView, bottomButtonsPanel,
                    closeButton, dismissiblePolicyErrors, policyDismissalSubtitle,
                    policyDismissalTitle, rentalContinueButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PolicyDismissalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout parameters. A true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.view_policy_error_dismissal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
