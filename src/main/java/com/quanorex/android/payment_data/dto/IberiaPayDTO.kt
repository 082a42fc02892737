/*
 * Groups the Moshi-mapped request and response shapes for a card payment flow as nested data
 * classes of one sealed class: an access token, a card BIN lookup with its fee, vault creation and
 * update, currency-conversion offers and tokenized card details. Prices in several of them share
 * PaymentPrice, and CreditCardResponse pairs a BIN lookup result with its fee.
 */
package com.quanorex.android.payment_data.dto

import com.squareup.moshi.Json
import java.io.Serializable

sealed class IberiaPayDTO {

    data class Token(
        @Json(name = "access_token")
        val accessToken: String,
        @Json(name = "expires_in")
        val expiresIn: Long
    ) : Serializable {

        companion object {
            private const val BEARER = "Bearer"
        }

        /**
         * Computed from accessToken on each read rather than stored, so it stays out of equals,
         * hashCode and toString.
         */
        val bearerAccessToken: String
            get() = " $BEARER $accessToken"
    }

    data class CreditCardBinRequest(
        val bin: String
    )

    data class CreditCardBinResponse(
        val issueCountry: String?,
        val issueBank: String?,
        val cardType: String?,
        val creditCardType: String,
        val creditCardSubtype: String?,
        @Json(name = "numDigitosCVV")
        val cvvLength: Int
    )

    data class CreditCardBinFeeRequest(
        val bin: String,
        val market: String,
        val paymentPrice: PaymentPrice
    )

    data class CreditCardFeeResponse(
        val ccfPrice: PaymentPrice
    )

    data class CreditCardResponse(
        val type: CreditCardBinResponse,
        val fee: CreditCardFeeResponse
    )

    data class Vault(
        val vaultId: String
    )

    data class UpdateVaultRequest(
        val number: String?,
        val cvv: String?
    )

    data class UpdateVaultResponse(
        val bin: String?
    )

    /**
     * processingType and channel default to "SINGLE" and "ANDROID", so callers passing only bin,
     * market, paymentPrice and vaultId send those values.
     */
    data class CreditCardDCCRequest(
        val bin: String,
        val market: String,
        val paymentPrice: PaymentPrice,
        val processingType: String = "SINGLE",
        val vaultId: String,
        val channel: String = "ANDROID"
    )

    data class CreditCardDCCResponse(
        val id: String,
        val comissionPercentage: String,
        val dccPrice: PaymentPrice,
        val expiry: String,
        val marginPercentage: String,
        val rate: String,
        val source: String,
        val sourceTimestamp: String
    )

    data class PaymentPrice(
        val value: Long,
        val currencyCode: String
    )

    data class TokenizedCardCheck(
        val bin: String,
        val tokenizedCreditCard: String,
        val maskedCreditCard: String,
        val creditCardType: String
    )

    /**
     * Same fields as TokenizedCardCheck, except bin may be null here.
     */
    data class CardDetail(
        val bin: String?,
        val tokenizedCreditCard: String,
        val maskedCreditCard: String,
        val creditCardType: String
    )

}
