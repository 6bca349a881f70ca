package app.s3upload

import android.content.Context
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client

object TransferUtilityProvider {

    fun createTransferUtility(context: Context, awsConfig: AwsConfig): TransferUtility {

        val builder = TransferUtility.builder()
            .context(context)
            .s3Client(AmazonS3Client(awsConfig.credentials, Region.getRegion(Regions.EU_WEST_1)))
            .defaultBucket(awsConfig.s3bucketName)

        return builder.build()
    }
}
