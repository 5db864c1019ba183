/*
 * Picks the endpoint for signed storage URLs on every call, so a property set at runtime applies
 * to the next URL.
 */
package com.pelsavan.lekturowo.helpers

/**
 * The storage endpoint setting: the system property "lekturowo.storage.endpoint", in the same
 * Base64 form as SigningHelper's defaults, points signed URLs at another storage host (the local
 * stand-in when the app runs on a workstation). Without it SigningHelper's default endpoint is
 * used.
 */
object StorageEndpoint {
    const val PROPERTY = "lekturowo.storage.endpoint"

    /**
     * let runs only when the property is present; otherwise the elvis calls the overload that
     * takes no endpoint.
     */
    fun signedUrl(objectKey: String): String = System.getProperty(PROPERTY)
        ?.let { SigningHelper.generateSignedUrl(endpoint = it, objectKey = objectKey) }
        ?: SigningHelper.generateSignedUrl(objectKey = objectKey)
}
