/*
 * Declares a component whose factory binds a Context and an AwsConfig as instances, takes an
 * ErrorTrackerComponent as a dependency, and exposes the ImageUploader.
 */
package app.s3upload

import android.content.Context
import com.quavedor.common.error.ErrorTrackerComponent
import dagger.BindsInstance
import dagger.Component

abstract class AwsUploadComponent {

    /**
     * Returns the uploader built from the bound config and context.
     */
    abstract fun getImageUploader(): ImageUploader

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance context: Context,
            @BindsInstance awsConfig: AwsConfig,
            errorTrackerComponent: ErrorTrackerComponent
        ): AwsUploadComponent
    }

    companion object {
        fun factory(): Factory {
            // The returned builder is typed as Factory, so callers can only reach create().
            return UploadComponent.builder()
        }
    }
}
