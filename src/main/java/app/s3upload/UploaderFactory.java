/*
 * Creates an ImageUploader from a TransferUtility, an ImageResizer and an ErrorTracker. get
 * resolves the three providers in that order and passes the values to newUploader, which calls the
 * ImageUploader constructor directly. Unlike the module-backed factories there is no null check on
 * the result, since a constructor cannot return null.
 */
package app.s3upload;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.quavedor.common.error.ErrorTracker;
import com.quavedor.common.image.ImageResizer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploaderFactory implements Factory<ImageUploader> {
    private final Provider<TransferUtility> transferUtilityProvider;

    private final Provider<ImageResizer> loggerProvider;

    private final Provider<ErrorTracker> errorHandlerProvider;

    /**
     * Providers are stored unresolved and nothing is fetched until get, so constructing the
     * factory does not build its dependencies.
     */
    public UploaderFactory(Provider<TransferUtility> transferUtilityProvider,
            Provider<ImageResizer> loggerProvider, Provider<ErrorTracker> errorHandlerProvider) {
        this.transferUtilityProvider = transferUtilityProvider;
        this.loggerProvider = loggerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static UploaderFactory create(Provider<TransferUtility> transferUtilityProvider,
            Provider<ImageResizer> loggerProvider, Provider<ErrorTracker> errorHandlerProvider) {
        return new UploaderFactory(transferUtilityProvider, loggerProvider, errorHandlerProvider);
    }

    public static ImageUploader newUploader(TransferUtility transferUtility,
            ImageResizer imageResizer,
            ErrorTracker errorTracker) {
        return new ImageUploader(transferUtility, imageResizer, errorTracker);
    }

    @Override
    public ImageUploader get() {
        return newUploader(transferUtilityProvider.get(), loggerProvider.get(), errorHandlerProvider.get());
    }
}
