/*
 * Supplies the SessionStateProvider by returning the UserSessionStateRepository it receives, after
 * passing it to CoreModule.provideSessionState. Because the argument comes back unchanged,
 * getSessionState and getUserSessionStateRepository on the component yield the same object. In the
 * component the repository's provider depends on the token repository placeholder, so get() must
 * run only after that delegate is set.
 */
package app.core;

import com.quavedor.common.SessionStateProvider;
import com.quavedor.session.UserSessionStateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserFactory implements Factory<SessionStateProvider> {
  private final Provider<UserSessionStateRepository> userSessionStateRepositoryProvider;

  public UserFactory(Provider<UserSessionStateRepository> userSessionStateRepositoryProvider) {
    this.userSessionStateRepositoryProvider = userSessionStateRepositoryProvider;
  }

  @Override
  public SessionStateProvider get() {
    return provideUser(userSessionStateRepositoryProvider.get());
  }

  public static UserFactory create(Provider<UserSessionStateRepository> userSessionStateRepositoryProvider) {
    return new UserFactory(userSessionStateRepositoryProvider);
  }

  public static SessionStateProvider provideUser(UserSessionStateRepository _userSessionStateRepository) {
    // The repository itself serves as the session state provider.
    CoreModule.INSTANCE.provideSessionState(_userSessionStateRepository);
    return Preconditions.checkNotNullFromProvides(_userSessionStateRepository);
  }
}
