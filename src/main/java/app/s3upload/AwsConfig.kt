/*
 * Holds the bucket name and keys. The credentials are built once, on first access, from the two
 * private keys.
 */
package app.s3upload

import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.BasicAWSCredentials

data class AwsConfig(
    val s3bucketName: String,
    private val awsAccessKeyId: String,
    private val awsSecretKey: String
) {
    val credentials: AWSCredentials by lazy { BasicAWSCredentials(awsAccessKeyId, awsSecretKey) }
}
