/*
 * Wires the upload object graph. The Builder checks that a Context, an AwsConfig and an
 * ErrorTrackerComponent were supplied, and initialize turns them into a chain of providers that
 * ends in an ImageUploader. TransferUtility, ImageResizer and ImageUploader are each wrapped in
 * SingleCheck, so within one component each is built once and then reused. The ErrorTracker is
 * fetched from the outer component whenever it is needed. getImageUploader is the only way out and
 * returns the cached uploader.
 */
package app.s3upload;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.quavedor.common.error.ErrorTracker;
import com.quavedor.common.error.ErrorTrackerComponent;
import com.quavedor.common.image.ContextFactory;
import com.quavedor.common.image.ImageResizer;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadComponent extends AwsUploadComponent {
    private Provider<Context> contextProvider;

    private Provider<AwsConfig> configProvider;

    private Provider<TransferUtility> transferUtilityProvider;

    private Provider<ImageResizer> loggerProvider;

    private Provider<ErrorTracker> errorHandlerProvider;

    private Provider<ImageUploader> uploaderProvider;

    private UploadComponent(ErrorTrackerComponent errorTrackerComponentParam,
            Context context, AwsConfig awsConfig) {
        initialize(errorTrackerComponentParam, context, awsConfig);
    }

    public static AwsUploadComponent.Factory builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is passed as an argument to the ones assigned after it, so
     * moving an assignment above its inputs would hand null providers to the factories.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ErrorTrackerComponent errorTrackerComponentParam,
            final Context context, final AwsConfig awsConfig) {
        this.contextProvider = InstanceFactory.create(context);
        this.configProvider = InstanceFactory.create(awsConfig);
        this.transferUtilityProvider =
                dagger.internal.SingleCheck.provider(
                    TransferUtilityFactory.create(contextProvider, configProvider));
        this.loggerProvider =
                dagger.internal.SingleCheck.provider(ContextFactory.create(contextProvider));
        // Not wrapped in SingleCheck, so each get asks the outer ErrorTrackerComponent again.
        this.errorHandlerProvider = new ErrorHandlerProvider(errorTrackerComponentParam);
        this.uploaderProvider =
            dagger.internal.SingleCheck.provider(
                    UploaderFactory.create(
                            transferUtilityProvider, loggerProvider, errorHandlerProvider));
    }

    @Override
    public ImageUploader getImageUploader() {
        return uploaderProvider.get();
    }

    private static final class Builder implements AwsUploadComponent.Factory {
        @Override
        public AwsUploadComponent create(Context context, AwsConfig awsConfig,
                ErrorTrackerComponent errorTrackerComponent) {
            // Checked up front so a missing argument fails here instead of later, inside a
            // provider's get.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(awsConfig);
            Preconditions.checkNotNull(errorTrackerComponent);
            return new UploadComponent(errorTrackerComponent, context, awsConfig);
        }
    }

    private static class ErrorHandlerProvider implements Provider<ErrorTracker> {
        private final ErrorTrackerComponent errorTrackerComponent;

        ErrorHandlerProvider(ErrorTrackerComponent errorTrackerComponent) {
            this.errorTrackerComponent = errorTrackerComponent;
        }

        @Override
        public ErrorTracker get() {
            // Do NOT permit null provisions.
            return Preconditions.checkNotNullFromComponent(errorTrackerComponent.errorTracker());
        }
    }
}
