/*
 * Stateless factory for TimerObservableProvider: one shared factory instance sits in a holder
 * class, while get() builds a new timer provider on each call.
 */
package com.quavedor.feature.register.phonenumber.phoneconfirmation;

public final class PhoneConfirmationTimer_Factory implements dagger.internal.Factory<TimerObservableProvider> {

  /**
   * The holder class delays creating INSTANCE until getInstance() first runs, relying on the
   * thread safety of class initialization.
   */
  private static final class SingletonHolder {

    private static final PhoneConfirmationTimer_Factory INSTANCE = new PhoneConfirmationTimer_Factory();
  }

  public static PhoneConfirmationTimer_Factory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static TimerObservableProvider newPhoneConfirmationTimer() {
    return new TimerObservableProvider();
  }

  @Override public TimerObservableProvider get() {
    return newPhoneConfirmationTimer();
  }
}
