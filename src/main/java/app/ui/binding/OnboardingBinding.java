/*
 * Gathers five views from a layout rooted at a FrameLayout into typed final fields. bind looks
 * each one up by id in a fixed order and returns a binding only when all five are present;
 * otherwise it throws a NullPointerException naming the first id it did not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import space.electra.R;

public final class OnboardingBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final PageIndicatorView pagingIndicator;

    @NonNull
    public final Button registerButton;

    @NonNull
    public final Button signInButton;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so bind is the only way to get an instance, and every field is therefore non-null.
     */
    private OnboardingBinding(
            @NonNull final FrameLayout rootView,
            @NonNull final ImageView closeButton,
            @NonNull final PageIndicatorView pagingIndicator,
            @NonNull final Button registerButton,
            @NonNull final Button signInButton,
            @NonNull final ViewPager viewPager) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.pagingIndicator = pagingIndicator;
        this.registerButton = registerButton;
        this.signInButton = signInButton;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("RedundantSuppression")
    public static OnboardingBinding bind(@NonNull final View rootView) {
        final int missingId;
        missing:
        {
            // Lookups run closeButton, pagingIndicator, registerButton, signInButton, viewPager.
            // If registerButton and viewPager are both absent, missingId becomes
            // R.id.registerButton and the last two lookups never run.
            final ImageView closeButton = rootView.findViewById(R.id.closeButton);
            if (closeButton == null) {
                missingId = R.id.closeButton;
                break missing;
            }
            final PageIndicatorView pagingIndicator = rootView.findViewById(R.id.pagingIndicator);
            if (pagingIndicator == null) {
                missingId = R.id.pagingIndicator;
                break missing;
            }
            final Button registerButton = rootView.findViewById(R.id.registerButton);
            if (registerButton == null) {
                missingId = R.id.registerButton;
                break missing;
            }
            final Button signInButton = rootView.findViewById(R.id.signInButton);
            if (signInButton == null) {
                missingId = R.id.signInButton;
                break missing;
            }
            final ViewPager viewPager = rootView.findViewById(R.id.viewPager);
            if (viewPager == null) {
                missingId = R.id.viewPager;
                break missing;
            }
            // The cast assumes the view passed to bind is a FrameLayout; any other type makes it
            // throw a ClassCastException after every child was found.
            return new OnboardingBinding(
                    (FrameLayout) rootView,
                    closeButton,
                    pagingIndicator,
                    registerButton,
                    signInButton,
                    viewPager
            );
        }
        // Throwing rather than returning null keeps the @NonNull contract on bind, and the message
        // carries the resource name instead of the raw integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
