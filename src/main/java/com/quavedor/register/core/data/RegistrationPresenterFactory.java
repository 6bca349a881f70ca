/*
 * Dagger factory for RegistrationRepository, which takes eleven dependencies. get() pulls one
 * value from each provider and passes them to newInstance, which forwards them by position to the
 * RegistrationRepository constructor. Field and parameter names do not match the types they carry,
 * so read the generic type to see what each provider supplies. Nothing is cached here: each get()
 * queries all eleven providers again and builds a new repository.
 */
package com.quavedor.register.core.data;

import com.quavedor.session.TokenRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegistrationPresenterFactory implements Factory<RegistrationRepository> {
  /**
   * Supplies the TokenHolder, the first constructor argument.
   */
  private final Provider<TokenHolder> profileProvider;

  private final Provider<RegistrationApi> b2cProvider;

  /**
   * Supplies the RegistrationLocalRepository, the type StorageRepositoryFactory builds.
   */
  private final Provider<RegistrationLocalRepository> tokenProvider;

  /**
   * Supplies the PhoneErrorMapper, the type IdentityDataFactory builds.
   */
  private final Provider<PhoneErrorMapper> documentProvider;

  /**
   * Supplies the RegistrationErrorMapper, the type DocumentDataFactory builds.
   */
  private final Provider<RegistrationErrorMapper> contactProvider;

  /**
   * Supplies the CredentialsErrorMapper, the type ProfileDataFactory builds.
   */
  private final Provider<CredentialsErrorMapper> profileProvider2;

  private final Provider<app.profile.ProfileStepErrorParser> nameErrorParserProvider;

  /**
   * Supplies the ErrorSetMapper, the type ContactDataFactory builds.
   */
  private final Provider<ErrorSetMapper> addressErrorParserProvider;

  private final Provider<ResultSource> analyticsTrackerProvider;

  /**
   * Supplies the TokenRepository, the type PreferenceStoreFactory builds.
   */
  private final Provider<TokenRepository> b2cCacheRefreshProvider;

  /**
   * Supplies the Analytics tracker, the last constructor argument.
   */
  private final Provider<analytics.tracking.Analytics> profileRepositoryProvider;

  public RegistrationPresenterFactory(Provider<TokenHolder> profileProvider, Provider<RegistrationApi> b2cProvider,
      Provider<RegistrationLocalRepository> tokenProvider, Provider<PhoneErrorMapper> documentProvider, Provider<RegistrationErrorMapper> contactProvider,
      Provider<CredentialsErrorMapper> profileProvider2, Provider<app.profile.ProfileStepErrorParser> nameErrorParserProvider,
      Provider<ErrorSetMapper> addressErrorParserProvider, Provider<ResultSource> analyticsTrackerProvider, Provider<TokenRepository> b2cCacheRefreshProvider,
      Provider<analytics.tracking.Analytics> profileRepositoryProvider) {
    this.profileProvider = profileProvider;
    this.b2cProvider = b2cProvider;
    this.tokenProvider = tokenProvider;
    this.documentProvider = documentProvider;
    this.contactProvider = contactProvider;
    this.profileProvider2 = profileProvider2;
    this.nameErrorParserProvider = nameErrorParserProvider;
    this.addressErrorParserProvider = addressErrorParserProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.b2cCacheRefreshProvider = b2cCacheRefreshProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static RegistrationPresenterFactory create(Provider<TokenHolder> profileProvider,
      Provider<RegistrationApi> b2cProvider, Provider<RegistrationLocalRepository> tokenProvider,
      Provider<PhoneErrorMapper> documentProvider, Provider<RegistrationErrorMapper> contactProvider,
      Provider<CredentialsErrorMapper> profileProvider2,
      Provider<app.profile.ProfileStepErrorParser> nameErrorParserProvider,
      Provider<ErrorSetMapper> addressErrorParserProvider, Provider<ResultSource> analyticsTrackerProvider,
      Provider<TokenRepository> b2cCacheRefreshProvider, Provider<analytics.tracking.Analytics> profileRepositoryProvider) {
    return new RegistrationPresenterFactory(profileProvider, b2cProvider, tokenProvider, documentProvider, contactProvider, profileProvider2, nameErrorParserProvider, addressErrorParserProvider, analyticsTrackerProvider, b2cCacheRefreshProvider, profileRepositoryProvider);
  }

  public static RegistrationRepository newInstance(TokenHolder profile, RegistrationApi b2cProfile,
      RegistrationLocalRepository token, PhoneErrorMapper document, RegistrationErrorMapper contact,
      CredentialsErrorMapper profile2, app.profile.ProfileStepErrorParser nameErrorParser,
      ErrorSetMapper addressErrorParser, ResultSource analyticsTracker, TokenRepository b2cCacheRefresh,
      analytics.tracking.Analytics profileRepository) {
    // Arguments go through positionally in the same order get() collects them; changing this order
    // means changing get() and the RegistrationRepository constructor together.
    return new RegistrationRepository(profile, b2cProfile, token, document, contact, profile2, nameErrorParser, addressErrorParser, analyticsTracker, b2cCacheRefresh, profileRepository);
  }

  @Override
  public RegistrationRepository get() {
    // The providers are called left to right. If any one throws, no repository is built and the
    // providers after it are not called.
    return newInstance(profileProvider.get(), b2cProvider.get(), tokenProvider.get(), documentProvider.get(), contactProvider.get(), profileProvider2.get(), nameErrorParserProvider.get(), addressErrorParserProvider.get(), analyticsTrackerProvider.get(), b2cCacheRefreshProvider.get(), profileRepositoryProvider.get());
  }
}
