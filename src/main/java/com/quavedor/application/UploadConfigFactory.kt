/*
 * Creates the AwsConfig used for uploads from a fixed name and two key strings, each joined from a
 * one-element list.
 */
package com.quavedor.application

import app.s3upload.AwsConfig

object UploadConfigFactory {

    fun create(): AwsConfig {
        return AwsConfig(
            "ef-core-uploads", listOf(
                "YOUR_AWS_ACCESS_KEY_ID"
            ).joinToString(""), listOf(
                "YOUR_AWS_SECRET_ACCESS_KEY"
            ).joinToString("")
        )
    }
}
