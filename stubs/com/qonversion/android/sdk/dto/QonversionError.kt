/* Stand-in for the Qonversion SDK's error types (see stubs/com/qonversion/android/sdk/Qonversion.kt). */
package com.qonversion.android.sdk.dto

class QonversionError(
    val code: QonversionErrorCode,
    val description: String,
    val additionalMessage: String = "",
)

enum class QonversionErrorCode {
    UnknownError, PlayStoreError, BillingUnavailable, PurchasePending, PurchaseUnspecified, PurchaseInvalid,
    CanceledPurchase, ProductNotOwned, ProductAlreadyOwned, FeatureNotSupported, ProductUnavailable,
    NetworkConnectionFailed, ParseResponseFailed, BackendError, ProductNotFound, OfferingsNotFound, LaunchError,
    SkuDetailsError, InvalidCredentials, InvalidClientUid, UnknownClientPlatform, FraudPurchase, ProjectConfigError,
    InvalidStoreCredentials, RemoteConfigurationNotAvailable, ApiRateLimitExceeded
}
