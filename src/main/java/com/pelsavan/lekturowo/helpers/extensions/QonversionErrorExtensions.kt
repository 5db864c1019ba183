/*
 * Converts a Qonversion SDK error into text for the user by looking only at its code, so any
 * message the SDK attached is not used. Every branch returns a non-empty literal, so the result is
 * never blank.
 */
package com.pelsavan.lekturowo.helpers.extensions

import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.QonversionErrorCode

/**
 * Maps every SDK error code to a Polish message for users. The when is used as a value and has no
 * else branch, so a code added to the SDK enum fails compilation until it is mapped here.
 */
fun QonversionError.localizedDescription(): String {
    return when(this.code) {
        // Catch-all wording for errors the SDK could not classify.
        QonversionErrorCode.UnknownError -> "Wystąpił nieoczekiwany błąd, którego nie można sklasyfikować"

        QonversionErrorCode.PlayStoreError -> "Wystąpił problem z usługą Sklep Play. Na przykład Sklep jest niedostępny lub zwraca niepoprawną odpowiedź lub nieoczekiwany błąd bez szczegółów."

        // Besides naming the problem, this message tells the user to check that they are signed in
        // to the Play Store.
        QonversionErrorCode.BillingUnavailable -> "Usługa rozliczeniowa jest niedostępna na tym urządzeniu. Sprawdź czy jesteś zalogowany w Sklepie Play."

        // Pending and unspecified purchases get bare labels with no guidance.
        QonversionErrorCode.PurchasePending -> "Zakup oczekujący"

        QonversionErrorCode.PurchaseUnspecified -> "Zakup nieokreślony"

        QonversionErrorCode.PurchaseInvalid -> "Niepowodzenie zakupu. Na przykład nie można znaleźć zakupu z takim tokenem zakupu. Możliwy powód: podany klucz sklepu istnieje, ale jest powiązany z innym projektem."

        // Describes the user backing out of the purchase dialog, not a failure.
        QonversionErrorCode.CanceledPurchase -> "Użytkownik nacisnął wstecz lub anulował okno dialogowe zakupu."

        QonversionErrorCode.ProductNotOwned -> "Brak konsumpcji zakupu, ponieważ przedmiot nie jest własnością."

        // Says the item is already bought, so no purchase was made.
        QonversionErrorCode.ProductAlreadyOwned -> "Brak zakupu, ponieważ przedmiot jest już zakupiony."

        QonversionErrorCode.FeatureNotSupported -> "Żądana funkcja nie jest obsługiwana przez Sklep Play na bieżącym urządzeniu."

        QonversionErrorCode.ProductUnavailable -> "Żądany produkt nie jest dostępny w sprzedaży."

        // Asks the user to check their internet connection.
        QonversionErrorCode.NetworkConnectionFailed -> "Wystąpił problem z siecią. Upewnij się, że masz połaczenie z internetem."

        QonversionErrorCode.ParseResponseFailed -> "Wystąpił problem podczas serializacji lub deserializacji danych."

        QonversionErrorCode.BackendError -> "Wystąpił wewnętrzny błąd backendu"

        QonversionErrorCode.ProductNotFound -> "Niepowodzenie zakupu, ponieważ nie znaleziono produktu Qonversion."

        QonversionErrorCode.OfferingsNotFound -> "Nie znaleziono ofert."

        QonversionErrorCode.LaunchError -> "Wystąpił błąd podczas uruchamiania Qonversion SDK."

        // This message, like the credential and project-configuration ones below, points at app or
        // store setup that the user cannot change.
        QonversionErrorCode.SkuDetailsError -> "Nie udało się pobrać SkuDetails dla identyfikatora produktu w aplikacji. Upewnij się, że produkty zostały poprawnie skonfigurowane w Konsoli Google Play."

        QonversionErrorCode.InvalidCredentials -> "Token dostępu jest nieprawidłowy lub nieustawiony"

        QonversionErrorCode.InvalidClientUid -> "Identyfikator klienta jest nieprawidłowy lub nieustawiony"

        QonversionErrorCode.UnknownClientPlatform -> "Bieżąca platforma nie jest obsługiwana"

        // Reports detected fraud with no further detail.
        QonversionErrorCode.FraudPurchase -> "Wykryto nieuczciwy zakup"

        QonversionErrorCode.ProjectConfigError -> "Projekt nie jest skonfigurowany lub skonfigurowany niepoprawnie w panelu ustawień Qonversion."

        QonversionErrorCode.InvalidStoreCredentials -> "To konto nie ma dostępu do żądanej aplikacji. Sprawdź dostarczone klucze Sklepu."

        QonversionErrorCode.RemoteConfigurationNotAvailable -> "Konfiguracja zdalna niedostępna"

        // Reports that too many API calls were made.
        QonversionErrorCode.ApiRateLimitExceeded -> "Przekroczono limit wywołań API"
    }
}
