/*
 * Builds the TransferUtility used for uploads from a Context and an AwsConfig, handing
 * construction to TransferUtilityProvider.createTransferUtility. Both inputs are resolved from
 * their providers on every get, and a null result from createTransferUtility ends in a
 * NullPointerException. UploadComponent wraps this factory in SingleCheck so that one instance is
 * reused.
 */
package app.s3upload;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferUtilityFactory implements Factory<TransferUtility> {
    private final Provider<Context> contextProvider;

    private final Provider<AwsConfig> configProvider;

    public TransferUtilityFactory(Provider<Context> contextProvider, Provider<AwsConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static TransferUtilityFactory create(Provider<Context> contextProvider,
            Provider<AwsConfig> configProvider) {
        return new TransferUtilityFactory(contextProvider, configProvider);
    }

    /**
     * Arguments are passed through to createTransferUtility in the same order: context, then
     * config.
     */
    public static TransferUtility provideTransferUtility(Context context, AwsConfig config) {
        // Do NOT permit null provisions.
        return Preconditions.checkNotNullFromProvides(TransferUtilityProvider.INSTANCE.createTransferUtility(context, config));
    }

    @Override
    public TransferUtility get() {
        return provideTransferUtility(contextProvider.get(), configProvider.get());
    }
}
