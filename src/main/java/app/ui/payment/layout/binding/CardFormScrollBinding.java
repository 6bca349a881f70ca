/*
 * Binds a ScrollView layout holding a card-input widget, a done button and a progress bar. bind
 * checks the three children in that order and keeps the id of the one being sought in id. A null
 * lookup leaves the labeled block, and the failure path reports that id's resource name in a
 * NullPointerException. A root that is not a ScrollView fails the cast only after all three
 * lookups succeed.
 */
package app.ui.payment.layout.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.quavedor.stripe.CardMultilineViewWithName;

import space.electra.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class CardFormScrollBinding implements ViewBinding {
    private final ScrollView rootView;

    public final CardMultilineViewWithName cardInputWidget;

    public final Button doneButton;

    public final MaterialProgressBar progressBar;

    private CardFormScrollBinding(ScrollView rootView, CardMultilineViewWithName cardInputWidget,
            Button doneButton, MaterialProgressBar progressBar) {
        this.rootView = rootView;
        this.cardInputWidget = cardInputWidget;
        this.doneButton = doneButton;
        this.progressBar = progressBar;
    }

    public static CardFormScrollBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cardInputWidget;
            CardMultilineViewWithName cardInputWidget = rootView.findViewById(id);
            if (cardInputWidget != null) {
                id = R.id.doneButton;
                Button doneButton = rootView.findViewById(id);
                if (doneButton != null) {
                    id = R.id.progressBar;
                    MaterialProgressBar progressBar = rootView.findViewById(id);
                    if (progressBar != null) {
                        return new CardFormScrollBinding((ScrollView) rootView, cardInputWidget, doneButton, progressBar);
                    }
                }
            }
            break missingId;
        }
        // Example: with cardInputWidget and doneButton found but no progressBar, id still holds
        // R.id.progressBar, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
