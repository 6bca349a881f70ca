/*
 * Supplies ResendCodeStateReducer instances for Dagger from four providers: a
 * RegistrationRepository, two Long values passed as duration and interval, and a
 * TimerObservableProvider. get() resolves every provider on each call and hands the results to the
 * static helper, which calls the reducer's constructor in that same argument order.
 */
package com.quavedor.feature.register.phonenumber.phoneconfirmation;

import com.quavedor.register.core.data.RegistrationRepository;

public final class PhoneConfirmationInteractor_Factory implements dagger.internal.Factory<ResendCodeStateReducer> {

  private final javax.inject.Provider<RegistrationRepository>   repositoryProvider;
  /**
   * The two Long providers have the same type, so only their position in the constructor and
   * create() keeps duration and interval apart.
   */
  private final javax.inject.Provider<Long>                     durationProvider;
  private final javax.inject.Provider<Long>                     intervalProvider;
  private final javax.inject.Provider<TimerObservableProvider>  timerProvider;

  public PhoneConfirmationInteractor_Factory(javax.inject.Provider<RegistrationRepository> repositoryProvider,
      javax.inject.Provider<Long> durationProvider, javax.inject.Provider<Long> intervalProvider,
      javax.inject.Provider<TimerObservableProvider> timerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.durationProvider = durationProvider;
    this.intervalProvider = intervalProvider;
    this.timerProvider = timerProvider;
  }

  @Override public ResendCodeStateReducer get() {
    // longValue() unboxes each Long, so a provider that returns null makes this throw
    // NullPointerException before the reducer is built.
    return newPhoneConfirmationInteractor(repositoryProvider.get(), durationProvider.get().longValue(), intervalProvider.get().longValue(), timerProvider.get());
  }


  public static PhoneConfirmationInteractor_Factory create(javax.inject.Provider<RegistrationRepository> repositoryProvider,
      javax.inject.Provider<Long> durationProvider,
      javax.inject.Provider<Long> intervalProvider,
      javax.inject.Provider<TimerObservableProvider> timerProvider) {
    return new PhoneConfirmationInteractor_Factory(repositoryProvider, durationProvider, intervalProvider, timerProvider);
  }

  public static ResendCodeStateReducer newPhoneConfirmationInteractor(RegistrationRepository repository, long duration, long interval, TimerObservableProvider timerProvider) {
    return new ResendCodeStateReducer(repository, duration, interval, timerProvider);
  }
}
