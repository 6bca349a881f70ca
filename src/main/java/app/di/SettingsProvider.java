package app.di;

import android.content.Context;

public final class SettingsProvider implements g.b.e_2<f.d.a.a.h_2> {

    private final j.a.a<Context> contextProvider;

    public SettingsProvider(final j.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SettingsProvider create(final j.a.a<Context> contextProvider) {
        return new SettingsProvider(contextProvider);
    }

    /**
     * Static so settings can be built from a context without a provider instance. The result is
     * passed to g.b.h_2.e before being returned.
     */
    public static f.d.a.a.h_2 provideSettings(final Context context) {
        final f.d.a.a.h_2 settings = DistanceUnitPreferences.INSTANCE.createRxPreferences(context);
        g.b.h_2.e(settings);
        return settings;
    }

    @Override
    public f.d.a.a.h_2 get() {
        // Resolves the context and calls createRxPreferences again on every call.
        return provideSettings(contextProvider.get());
    }
}
