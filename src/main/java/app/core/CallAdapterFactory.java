package app.core;

import app.core.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state, so one instance is shared through a lazy holder. The component caches the value
 * this factory returns.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CallAdapterFactory implements Factory<n.a> {
  @Override
  public n.a get() {
    return provideCallAdapter();
  }

  public static CallAdapterFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static n.a provideCallAdapter() {
    // Throws NullPointerException if provideReplayInterceptor returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideReplayInterceptor());
  }

  private static final class InstanceHolder {
    private static final CallAdapterFactory INSTANCE = new CallAdapterFactory();
  }
}
