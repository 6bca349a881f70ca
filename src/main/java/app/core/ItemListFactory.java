/*
 * Creates the SignOutHandler from the token repository and a Function0 that yields the Clearable
 * items, calling the constructor directly. The function is passed on unevaluated, so the list is
 * whatever it returns when invoked later, not a snapshot taken here. In the component the token
 * repository comes through a DelegateFactory, so get() must not run before that delegate is set.
 */
package app.core;

import com.quavedor.session.TokenRepository;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ItemListFactory implements Factory<SignOutHandler> {
  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<Function0<? extends List<? extends Clearable>>> clearOnSignOutRepositoriesProvider;

  public ItemListFactory(Provider<TokenRepository> tokenRepositoryProvider,
      Provider<Function0<? extends List<? extends Clearable>>> clearOnSignOutRepositoriesProvider) {
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.clearOnSignOutRepositoriesProvider = clearOnSignOutRepositoriesProvider;
  }

  @Override
  public SignOutHandler get() {
    return provideItemList(tokenRepositoryProvider.get(), clearOnSignOutRepositoriesProvider.get());
  }

  public static ItemListFactory create(Provider<TokenRepository> tokenRepositoryProvider,
      Provider<Function0<? extends List<? extends Clearable>>> clearOnSignOutRepositoriesProvider) {
    return new ItemListFactory(tokenRepositoryProvider, clearOnSignOutRepositoriesProvider);
  }

  public static SignOutHandler provideItemList(TokenRepository tokenRepository,
      Function0<? extends List<? extends Clearable>> clearOnSignOutRepositories) {
    // Each call builds a new handler; sharing comes only from the DoubleCheck wrapper in the
    // component.
    return new SignOutHandler(tokenRepository, clearOnSignOutRepositories);
  }
}
