/*
 * Builds a time-limited GET link to one object in an S3-compatible store. generateSignedUrl passes
 * the access key, secret key, endpoint and bucket name through decode, which reads them as Base64,
 * configures an AmazonS3Client with them, URL-decodes the object key and asks the client for a
 * presigned URL that expires expirationTime milliseconds after the call.
 */
package com.pelsavan.lekturowo.helpers

import com.amazonaws.ClientConfiguration
import com.amazonaws.HttpMethod
import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest
import com.amazonaws.services.s3.model.ResponseHeaderOverrides
import java.net.URLDecoder
import java.util.Base64
import java.util.Date
import kotlin.text.Charsets

@Suppress("FunctionName", "SameParameterValue")
object SigningHelper {
    fun generateSignedUrl(
        accessKey: String = "RE6nMQk9OSiNXbcVUflEVzQSLlz=",
        secretKey: String = "OEQ2ZFo4TEKcrQjRJFMqGjomwWJbMLOUNP11VCKLIZUSMyCgQ65EcKnTUX==",
        endpoint: String = "aHR0cHM6Ly9mcmExLmRpZ2l0YWxvY2VhbnNwYWNlcy5jb20=",
        bucketName: String = "bGVrdHVyb3dv",
        objectKey: String,
        expirationTime: Long = 18000000
    ): String {
        // Set credentials
        val awsCredentials: AWSCredentials = BasicAWSCredentials(
            decode(accessKey),
            decode(secretKey)
        )

        // Config connection
        val s3Client = AmazonS3Client(awsCredentials, ClientConfiguration().apply {
            // Makes the client sign the request with Signature Version 4.
            signerOverride = "AWSS3V4SignerType"
        })
        s3Client.endpoint = decode(endpoint)
        // These overrides are left empty, so the URL asks for no changed response headers.
        val responseHeaders = ResponseHeaderOverrides()

        // Set expiration time to x hours
        val expiration = Date(System.currentTimeMillis() + expirationTime)

        // Set decoded file
        val fileToSign = URLDecoder.decode(objectKey, "UTF-8")

        // With the default expirationTime of 18000000 ms, the link stays valid for 5 hours from
        // the moment of signing.
        return s3Client.generatePresignedUrl(
            GeneratePresignedUrlRequest(
                decode(bucketName),
                fileToSign
            )
                .withMethod(HttpMethod.GET)
                .withExpiration(expiration)
                .withResponseHeaders(responseHeaders)
        ).toString()
    }

    /**
     * Reads the Base64 text as bytes and turns them into a UTF-8 string; text that is not valid
     * Base64 throws IllegalArgumentException.
     */
    private fun decode(string: String): String = String(Base64.getDecoder().decode(string), Charsets.UTF_8)
}
