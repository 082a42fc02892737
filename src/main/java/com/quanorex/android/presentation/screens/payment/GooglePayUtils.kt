package com.quanorex.android.presentation.screens.payment

import android.app.Activity
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.quanorex.android.common.common.net.AppEnvironment
import com.quanorex.android.common.common.net.Environment
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object GooglePayUtils {

    /**
     * Every request builder writes into and returns this one shared object, and put replaces any
     * key of the same name, so each call overwrites allowedPaymentMethods.
     */
    private val baseRequest = JSONObject().apply {
        put("apiVersion", 2)
        put("apiVersionMinor", 0)
    }

    private val merchantInfo = JSONObject()
        .put("merchantName", "Example Merchant")

    private val allowedCardNetworks = JSONArray(listOf("MASTERCARD", "AMEX", "VISA"))
    private val allowedCardAuthMethods = JSONArray(listOf("CRYPTOGRAM_3DS"))

    /**
     * Provide Google Pay API with a payment amount, currency, and amount status
     *
     * @return information about the requested payment
     */
    private fun getTransactionInfo(price: String, countryCode: String, currencyCode: String): JSONObject = JSONObject().apply {
        // The price string is sent unchanged; FINAL marks the amount as one that will not change.
        put("totalPrice", price)
        put("totalPriceStatus", "FINAL")
        // countryCode: ISO 3166-1 alpha-2 country code where the transaction is processed
        put("countryCode", countryCode)
        put("currencyCode", currencyCode)
    }

    private fun baseCardPaymentMethod(): JSONObject = JSONObject().apply {
            val parameters = JSONObject().apply {
                put("allowedAuthMethods", allowedCardAuthMethods)
                put("allowedCardNetworks", allowedCardNetworks)
            }

            put("type", "CARD")
            put("parameters", parameters)
    }

    /**
     * Gateway Integration: Identify your gateway.
     */
    private fun gatewayTokenizationSpecification(currencyCode: String): JSONObject = JSONObject().apply{
        // Any currency other than GBP or USD, including an unexpected code, falls back to the EUR
        // merchant ID.
        val gatewayMerchantId = when(currencyCode) {
            "EUR" -> "GATEWAY_MERCHANT_ID_EUR"
            "GBP" -> "GATEWAY_MERCHANT_ID_GBP"
            "USD" -> "GATEWAY_MERCHANT_ID_USD"
            else -> "GATEWAY_MERCHANT_ID_EUR"

        }
        put("type", "PAYMENT_GATEWAY")
        put("parameters", JSONObject(mapOf(
            "gateway" to "redsys",
            "gatewayMerchantId" to gatewayMerchantId
        )))
    }

    /**
     * Describes the request to make to Google Pay to present a credit card payment option to the user.
     */
    private fun cardPaymentMethod(currencyCode: String): JSONObject {
        val cardPaymentMethod = baseCardPaymentMethod()
        cardPaymentMethod.put("tokenizationSpecification", gatewayTokenizationSpecification(currencyCode))

        return cardPaymentMethod
    }

    fun isReadyToPayRequest(): JSONObject? {
        return try {
            // The readiness check sends only card networks and auth methods, with no
            // tokenizationSpecification; a JSONException yields null.
            baseRequest.put("allowedPaymentMethods", JSONArray().put(baseCardPaymentMethod()))
            baseRequest
        } catch (e: JSONException) {
            null
        }
    }

    fun createPaymentsClient(activity: Activity): PaymentsClient {
        // Only the PROD environment gets the production wallet; every other environment uses the
        // test one.
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(
                if (AppEnvironment.Environments.PROD == Environment.currentEnvironment) WalletConstants.ENVIRONMENT_PRODUCTION else WalletConstants.ENVIRONMENT_TEST
            )
            .build()
        return Wallet.getPaymentsClient(activity, walletOptions)
    }

    /**
     * Creates the payment data request for the requested payment information
     *
     * @param price: selected price
     * @param countryCode: ISO 3166-1 alpha-2 country code where the transaction is processed
     * @param currencyCode: ISO 4217 alphabetic currency code and the expected currency of the processed transaction
     * @return the request as JSON, or null if it could not be built
     */
    fun getPaymentDataRequest(price: String, countryCode: String, currencyCode: String): JSONObject? {
        return try {
            // A fresh array on each call, so allowedPaymentMethods holds exactly one card method
            // whose gateway merchant ID matches currencyCode.
            val cardPaymentMethod = JSONArray()
            baseRequest.put("allowedPaymentMethods", cardPaymentMethod.put(cardPaymentMethod(currencyCode)))
            baseRequest.put("transactionInfo", getTransactionInfo(price, countryCode, currencyCode))
            baseRequest.put("merchantInfo", merchantInfo)
            baseRequest
        } catch (e: JSONException) {
            null
        }
    }
}
