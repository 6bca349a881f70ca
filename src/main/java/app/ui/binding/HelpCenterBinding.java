/*
 * Binds a ScrollView help screen made of text entries, a last-rental panel and three embedded
 * items, each of which gets its own binding object. bind looks up the views in a fixed order. For
 * an embedded item it finds the item's container by ID and hands it to that item's bind, which
 * then checks the item's own children. Any failure throws a NullPointerException naming the first
 * ID not found, and the root is cast to ScrollView only after every lookup succeeds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import space.electra.R;

public final class HelpCenterBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView appVersionText;

    @NonNull
    public final TextView faqText;

    @NonNull
    public final TextView howItWorksText;

    /**
     * Wraps the view found by R.id.itemCallCustomerServiceHelp, so this field name differs from
     * the layout ID.
     */
    @NonNull
    public final CallCustomerServiceItemBinding callCustomerServiceItem;

    /**
     * Wraps the view found by R.id.itemCustomerServiceChatHelp.
     */
    @NonNull
    public final ChatCustomerServiceItemBinding chatCustomerServiceItem;

    /**
     * A MapCardBinding built from the view found under R.id.lastRentalItem.
     */
    @NonNull
    public final MapCardBinding lastRentalItem;

    @NonNull
    public final LinearLayout lastRentalPanel;

    @NonNull
    public final TextView legalText;

    @NonNull
    public final TextView otherCitiesText;

    @NonNull
    public final TextView rentalTypeText;

    @NonNull
    public final TextView reportProblem;

    private HelpCenterBinding(@NonNull ScrollView rootView, @NonNull TextView appVersionText,
            @NonNull TextView faqText, @NonNull TextView howItWorksText,
            @NonNull CallCustomerServiceItemBinding callCustomerServiceItem,
            @NonNull ChatCustomerServiceItemBinding chatCustomerServiceItem,
            @NonNull MapCardBinding lastRentalItem,
            @NonNull LinearLayout lastRentalPanel, @NonNull TextView legalText,
            @NonNull TextView otherCitiesText, @NonNull TextView rentalTypeText,
            @NonNull TextView reportProblem) {
        this.rootView = rootView;
        this.appVersionText = appVersionText;
        this.faqText = faqText;
        this.howItWorksText = howItWorksText;
        this.callCustomerServiceItem = callCustomerServiceItem;
        this.chatCustomerServiceItem = chatCustomerServiceItem;
        this.lastRentalItem = lastRentalItem;
        this.lastRentalPanel = lastRentalPanel;
        this.legalText = legalText;
        this.otherCitiesText = otherCitiesText;
        this.rentalTypeText = rentalTypeText;
        this.reportProblem = reportProblem;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpCenterBinding bind(@NonNull View rootView) {
        // Nested bind calls throw their own exceptions. A child missing inside an embedded item is
        // therefore named by the nested binding's ID, such as callCustomerServiceText, not by an
        // ID assigned here.
        int id;
        missingId: {
            id = R.id.appVersionText;
            TextView appVersionText = rootView.findViewById(R.id.appVersionText);
            if (appVersionText == null) {
                break missingId;
            }

            id = R.id.faqText;
            TextView faqText = rootView.findViewById(R.id.faqText);
            if (faqText == null) {
                break missingId;
            }

            id = R.id.howItWorksText;
            TextView howItWorksText = rootView.findViewById(R.id.howItWorksText);
            if (howItWorksText == null) {
                break missingId;
            }

            id = R.id.itemCallCustomerServiceHelp;
            View itemCallCustomerServiceHelp = rootView.findViewById(R.id.itemCallCustomerServiceHelp);
            if (itemCallCustomerServiceHelp == null) {
                break missingId;
            }
            // Runs before the remaining outer lookups, so a broken call item throws even when
            // later views such as legalText are present. It also requires the found view to be a
            // LinearLayout.
            CallCustomerServiceItemBinding binding_callCustomerServiceItem = CallCustomerServiceItemBinding.bind(itemCallCustomerServiceHelp);

            id = R.id.itemCustomerServiceChatHelp;
            View itemCustomerServiceChatHelp = rootView.findViewById(R.id.itemCustomerServiceChatHelp);
            if (itemCustomerServiceChatHelp == null) {
                break missingId;
            }
            // Follows the same pattern for the chat item, whose layout ID differs from its field
            // name.
            ChatCustomerServiceItemBinding binding_chatCustomerServiceItem = ChatCustomerServiceItemBinding.bind(itemCustomerServiceChatHelp);

            id = R.id.lastRentalItem;
            // Here the ID matches the field name, lastRentalItem. The found view is handed to
            // MapCardBinding.bind as is.
            View lastRentalItem = rootView.findViewById(R.id.lastRentalItem);
            if (lastRentalItem == null) {
                break missingId;
            }
            MapCardBinding binding_lastRentalItem = MapCardBinding.bind(lastRentalItem);

            // From here on, plain lookups resume in order. If both lastRentalPanel and
            // reportProblem are absent, the message names lastRentalPanel.
            id = R.id.lastRentalPanel;
            LinearLayout lastRentalPanel = rootView.findViewById(R.id.lastRentalPanel);
            if (lastRentalPanel == null) {
                break missingId;
            }

            id = R.id.legalText;
            TextView legalText = rootView.findViewById(R.id.legalText);
            if (legalText == null) {
                break missingId;
            }

            id = R.id.otherCitiesText;
            TextView otherCitiesText = rootView.findViewById(R.id.otherCitiesText);
            if (otherCitiesText == null) {
                break missingId;
            }

            id = R.id.rentalTypeText;
            TextView rentalTypeText = rootView.findViewById(R.id.rentalTypeText);
            if (rentalTypeText == null) {
                break missingId;
            }

            id = R.id.reportProblem;
            TextView reportProblem = rootView.findViewById(R.id.reportProblem);
            if (reportProblem == null) {
                break missingId;
            }

            // The ScrollView cast happens last, so a wrong root type surfaces only after every ID,
            // nested ones included, has been found.
            return new HelpCenterBinding((ScrollView) rootView, appVersionText, faqText,
                    howItWorksText, binding_callCustomerServiceItem, binding_chatCustomerServiceItem,
                    binding_lastRentalItem, lastRentalPanel, legalText, otherCitiesText,
                    rentalTypeText, reportProblem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
