/*
 * Produces the UserGuideSetup for a UserGuideFragment by delegating to
 * UserGuideSetupFactory.createSetup. It passes the fragment, a Context and lazy handles to both
 * image sources, so each source is built only when first requested through its Lazy. It then casts
 * the checked result to UserGuideSetup.
 */
package com.quavedor.feature.userguide;

import android.content.Context;
import com.quavedor.feature.userguide.source.OnboardingImageSource;
import com.quavedor.feature.userguide.source.UserImageSource;

public final class UserGuideProvider {

    public static UserGuideSetup provideUserGuidePresenter(UserGuideSetupFactory userGuideSetupFactory, UserGuideFragment userGuideFragment, Context context, dagger.Lazy<UserImageSource> userImageSource, dagger.Lazy<OnboardingImageSource> onboardingImageSource) {
        // null check on the value built by the module
        return (UserGuideSetup) dagger.internal.Preconditions.checkNotNullFromProvides(userGuideSetupFactory.createSetup(userGuideFragment, context, userImageSource, onboardingImageSource));
    }
}
