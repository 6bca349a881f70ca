/*
 * Creates OnboardingImageSource objects from a Context provider and a UserImageSource provider.
 * get asks both providers on each call and passes the values to newInstance. So every call returns
 * a new OnboardingImageSource, built around whatever UserImageSource guideProvider currently
 * supplies.
 */
package com.quavedor.feature.userguide.source;

import android.content.Context;

public final class UserGuideDialogFactory implements dagger.internal.Factory<OnboardingImageSource> {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<UserImageSource> guideProvider;

    public UserGuideDialogFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<UserImageSource> guideProvider) {
        this.contextProvider = contextProvider;
        this.guideProvider = guideProvider;
    }

    public static UserGuideDialogFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<UserImageSource> guideProvider) {
        return new UserGuideDialogFactory(contextProvider, guideProvider);
    }

    /**
     * Also usable without providers: callers pass a ready Context and UserImageSource, in the
     * constructor's order.
     */
    public static OnboardingImageSource newInstance(Context context, UserImageSource userImageSource) {
        return new OnboardingImageSource(context, userImageSource);
    }

    @Override
    public OnboardingImageSource get() {
        // Both providers are queried on every call, so any cost of building their values is paid
        // per get unless those providers cache.
        return newInstance(this.contextProvider.get(), this.guideProvider.get());
    }
}
