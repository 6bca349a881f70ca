/*
 * Binds a ScrollView screen for sharing a promo code, holding a logo, descriptive texts, the code
 * text, a share button and two progress bars. bind checks ten IDs in order, throws a
 * NullPointerException naming the first absent one, and casts the root only after all are found.
 * Six of the found views are kept as fields. There is no inflate, so callers bind a view built
 * elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import space.electra.R;

public final class PromoCodeShareBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView freeMinutesTextDetails;

    @NonNull
    public final RelativeLayout myPromoCodeLayout;

    /**
     * Found by R.id.progressBar, a separate view from shareButtonProgressBar although both share
     * the same type.
     */
    @NonNull
    public final MaterialProgressBar progressBar;

    @NonNull
    public final TextView promoCodeText;

    @NonNull
    public final MaterialProgressBar shareButtonProgressBar;

    @NonNull
    public final Button shareCodeButton;

    /**
     * Parameter order must match the call in bind. Adjacent arguments share types, such as
     * freeMinutesText with freeMinutesTextDetails and progressBar with shareButtonProgressBar, so
     * a swap would compile and bind the wrong view.
     */
    private PromoCodeShareBinding(@NonNull ScrollView rootView, @NonNull TextView freeMinutesText,
            @NonNull TextView freeMinutesTextDetails, @NonNull ImageView logo,
            @NonNull RelativeLayout myPromoCodeLayout, @NonNull MaterialProgressBar progressBar,
            @NonNull TextView promoCodeText, @NonNull MaterialProgressBar shareButtonProgressBar,
            @NonNull Button shareCodeButton, @NonNull TextView textView,
            @NonNull TextView yourPromoCodeText) {
        this.rootView = rootView;
        this.freeMinutesTextDetails = freeMinutesTextDetails;
        this.myPromoCodeLayout = myPromoCodeLayout;
        this.progressBar = progressBar;
        this.promoCodeText = promoCodeText;
        this.shareButtonProgressBar = shareButtonProgressBar;
        this.shareCodeButton = shareCodeButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoCodeShareBinding bind(@NonNull View rootView) {
        // Example: if logo and textView are both absent, the break happens at logo, which is
        // looked up third, and the message names logo.
        int id;
        missingId: {
            id = R.id.freeMinutesText;
            TextView freeMinutesText = rootView.findViewById(R.id.freeMinutesText);
            if (freeMinutesText == null) {
                break missingId;
            }

            id = R.id.freeMinutesTextDetails;
            TextView freeMinutesTextDetails = rootView.findViewById(R.id.freeMinutesTextDetails);
            if (freeMinutesTextDetails == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = rootView.findViewById(R.id.logo);
            if (logo == null) {
                break missingId;
            }

            id = R.id.myPromoCodeLayout;
            RelativeLayout myPromoCodeLayout = rootView.findViewById(R.id.myPromoCodeLayout);
            if (myPromoCodeLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // The inferred cast means a view with this ID that is not a MaterialProgressBar throws
            // ClassCastException here, not the missing-view error.
            MaterialProgressBar progressBar = rootView.findViewById(R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.promoCodeText;
            TextView promoCodeText = rootView.findViewById(R.id.promoCodeText);
            if (promoCodeText == null) {
                break missingId;
            }

            id = R.id.shareButtonProgressBar;
            MaterialProgressBar shareButtonProgressBar = rootView.findViewById(R.id.shareButtonProgressBar);
            if (shareButtonProgressBar == null) {
                break missingId;
            }

            id = R.id.shareCodeButton;
            Button shareCodeButton = rootView.findViewById(R.id.shareCodeButton);
            if (shareCodeButton == null) {
                break missingId;
            }

            // Required like the rest. If the layout lacks a view with this ID, the message names
            // textView.
            id = R.id.textView;
            TextView textView = rootView.findViewById(R.id.textView);
            if (textView == null) {
                break missingId;
            }

            id = R.id.yourPromoCodeText;
            TextView yourPromoCodeText = rootView.findViewById(R.id.yourPromoCodeText);
            if (yourPromoCodeText == null) {
                break missingId;
            }

            // The ScrollView cast comes after all ten lookups, so a wrong root type is reported
            // only when every ID is present.
            return new PromoCodeShareBinding((ScrollView) rootView, freeMinutesText,
                    freeMinutesTextDetails, logo, myPromoCodeLayout, progressBar, promoCodeText,
                    shareButtonProgressBar, shareCodeButton, textView, yourPromoCodeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
