/*
 * Supplies CameraCacheCleaner objects to Dagger: get() asks the held Context provider for a
 * context on every call and passes it to newInstance, which constructs a new cleaner each time.
 */
package app.camera;

import android.content.Context;

public final class ContextProviderFactory
		implements dagger.internal.Factory<CameraCacheCleaner> {

	/**
	 * Queried anew on each get(); the context is not cached here.
	 */
	private final javax.inject.Provider<Context> contextProvider;


	public ContextProviderFactory(final javax.inject.Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}


	public static ContextProviderFactory create(final javax.inject.Provider<Context> contextProvider) {

		return new ContextProviderFactory(contextProvider);
	}

	public static CameraCacheCleaner newInstance(final Context context) {

		return new CameraCacheCleaner(context);
	}

	@Override
	public CameraCacheCleaner get() {

		return newInstance(contextProvider.get());
	}
}
