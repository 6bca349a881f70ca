/*
 * Builds the AwsUploadComponent from the application context, the error tracker component and the
 * config. First it registers TransferNetworkLossHandler for connectivity broadcasts on the
 * application context, so the receiver lives as long as the app does.
 */
package app.s3upload

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.quavedor.common.error.ErrorTrackerComponent

object UploadComponentProvider {

    fun createComponent(
        applicationContext: Context,
        errorTrackerComponent: ErrorTrackerComponent,
        awsConfig: AwsConfig
    ): AwsUploadComponent {

        val receiver = TransferNetworkLossHandler.getInstance(applicationContext)
        applicationContext.registerReceiver(
            receiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )

        return AwsUploadComponent.factory()
            .create(
                context = applicationContext,
                awsConfig = awsConfig,
                errorTrackerComponent = errorTrackerComponent
            )
    }
}
