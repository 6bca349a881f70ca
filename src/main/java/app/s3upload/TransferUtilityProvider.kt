package app.s3upload

import android.content.Context
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import space.electra.R

object TransferUtilityProvider {

    fun createTransferUtility(context: Context, awsConfig: AwsConfig): TransferUtility {

        val builder = TransferUtility.builder()
            .context(context)
            .s3Client(AmazonS3Client(awsConfig.credentials, Region.getRegion(Regions.EU_WEST_1)).apply {
                // The upload endpoint is a setting (the backend base URL), path-style, so that the
                // S3 replacement on that server takes the uploads.
                endpoint = System.getProperty("app.baseUrl") ?: context.getString(R.string.backend_base_url)
                setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
            })
            .defaultBucket(awsConfig.s3bucketName)

        return builder.build()
    }
}
