/*
 * Supplies the OkReplay interceptor from NetworkModule.provideReplayInterceptor. With no inputs,
 * one shared factory is reached through getInstance, and each get() asks the module again.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CallAdapterFactory implements Factory<okreplay.OkReplayInterceptor> {
  @Override
  public okreplay.OkReplayInterceptor get() {
    return provideCallAdapter();
  }

  public static CallAdapterFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static okreplay.OkReplayInterceptor provideCallAdapter() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideReplayInterceptor());
  }

  private static final class InstanceHolder {
    /**
     * Created the first time getInstance runs, when the holder class is initialized.
     */
    private static final CallAdapterFactory INSTANCE = new CallAdapterFactory();
  }
}
