/*
 * Builds the JSON requests sent to the Google Pay API and the PaymentsClient that sends them. Both
 * requests start from the same version header and card method: Mastercard, Amex and Visa with
 * CRYPTOGRAM_3DS. The readiness request adds only an optional existing-method flag. The payment
 * request adds a gateway tokenization spec chosen by currency, the transaction totals and the
 * merchant name. getTokenAndNetworkFromData reads the token and card network back out of a
 * completed payment, and JSON errors while building or parsing produce a null result.
 */
package com.quanorex.android.features.payment.common.utils.googlepay

import android.app.Activity
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.quanorex.android.common.common.net.AppEnvironment
import com.quanorex.android.common.common.net.Environment
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object GooglePayUtils {

    /**
     * The currency constants must equal the codes passed in exactly, because
     * gatewayTokenizationSpecification compares them with a plain when match.
     */
    object GooglePayConstants {
        const val MERCHANT_NAME = "Example Airways"
        const val CURRENCY_USD = "USD"
        const val CURRENCY_GBP = "GBP"
        const val MERCHANT_ID_EUR = "YOUR_GATEWAY_MERCHANT_ID_EUR"
        const val MERCHANT_ID_USD = "YOUR_GATEWAY_MERCHANT_ID_USD"
        const val MERCHANT_ID_GBP = "YOUR_GATEWAY_MERCHANT_ID_GBP"
        const val GATEWAY_REDSYS = "redsys"
        const val PRICE_STATUS_FINAL = "FINAL"
        const val PAYMENT_METHOD_TYPE_CARD = "CARD"
        const val TOKENIZATION_TYPE_PAYMENT_GATEWAY = "PAYMENT_GATEWAY"
        const val AUTH_METHOD_CRYPTOGRAM_3DS = "CRYPTOGRAM_3DS"
        const val NETWORK_MASTERCARD = "MASTERCARD"
        const val NETWORK_AMEX = "AMEX"
        const val NETWORK_VISA = "VISA"

        const val KEY_API_VERSION = "apiVersion"
        const val KEY_API_VERSION_MINOR = "apiVersionMinor"
        const val KEY_TYPE = "type"
        const val KEY_PARAMETERS = "parameters"
        const val KEY_ALLOWED_AUTH_METHODS = "allowedAuthMethods"
        const val KEY_ALLOWED_CARD_NETWORKS = "allowedCardNetworks"
        const val KEY_GATEWAY = "gateway"
        const val KEY_GATEWAY_MERCHANT_ID = "gatewayMerchantId"
        const val KEY_TOKENIZATION_SPECIFICATION = "tokenizationSpecification"
        const val KEY_MERCHANT_NAME = "merchantName"
        const val KEY_ALLOWED_PAYMENT_METHODS = "allowedPaymentMethods"
        const val KEY_TRANSACTION_INFO = "transactionInfo"
        const val KEY_MERCHANT_INFO = "merchantInfo"
        const val KEY_CURRENCY_CODE = "currencyCode"
        const val KEY_COUNTRY_CODE = "countryCode"
        const val KEY_TOTAL_PRICE = "totalPrice"
        const val KEY_TOTAL_PRICE_STATUS = "totalPriceStatus"
        const val KEY_PAYMENT_METHOD_DATA = "paymentMethodData"
        const val KEY_TOKENIZATION_DATA = "tokenizationData"
        const val KEY_TOKEN = "token"
        const val KEY_INFO = "info"
        const val KEY_CARD_NETWORK = "cardNetwork"
        const val KEY_EXISTING_PAYMENT_METHOD_REQUIRED = "existingPaymentMethodRequired"
    }

    /**
     * Built once when the object is initialised and reused by every card payment method created
     * below.
     */
    private val allowedCardNetworks = JSONArray(
        listOf(
            GooglePayConstants.NETWORK_MASTERCARD,
            GooglePayConstants.NETWORK_AMEX,
            GooglePayConstants.NETWORK_VISA
        )
    )
    private val allowedCardAuthMethods = JSONArray(listOf(GooglePayConstants.AUTH_METHOD_CRYPTOGRAM_3DS))

    /**
     * Every request starts with apiVersion 2 and apiVersionMinor 0. A new object is returned on
     * each call, so callers can add fields without affecting other requests.
     */
    private fun baseRequest() = JSONObject().apply {
        put(GooglePayConstants.KEY_API_VERSION, 2)
        put(GooglePayConstants.KEY_API_VERSION_MINOR, 0)
    }

    /**
     * The readiness check uses this card method without a tokenization spec, and cardPaymentMethod
     * adds the spec for actual payments.
     */
    private fun baseCardPaymentMethod() = JSONObject().apply {
        val parameters = JSONObject().apply {
            put(GooglePayConstants.KEY_ALLOWED_AUTH_METHODS, allowedCardAuthMethods)
            put(GooglePayConstants.KEY_ALLOWED_CARD_NETWORKS, allowedCardNetworks)
        }

        put(GooglePayConstants.KEY_TYPE, GooglePayConstants.PAYMENT_METHOD_TYPE_CARD)
        put(GooglePayConstants.KEY_PARAMETERS, parameters)
    }

    private fun gatewayTokenizationSpecification(currencyCode: String): JSONObject {
        // Only exact "USD" and "GBP" get their own merchant id. Any other code, including
        // lowercase "usd" or "EUR", falls back to the EUR id.
        val gatewayId = when (currencyCode) {
            GooglePayConstants.CURRENCY_USD -> GooglePayConstants.MERCHANT_ID_USD
            GooglePayConstants.CURRENCY_GBP -> GooglePayConstants.MERCHANT_ID_GBP
            else -> GooglePayConstants.MERCHANT_ID_EUR
        }

        // Asks Google Pay to tokenize for the redsys gateway under the chosen merchant id. The
        // resulting token is what is later read from tokenizationData.
        return JSONObject().apply {
            put(GooglePayConstants.KEY_TYPE, GooglePayConstants.TOKENIZATION_TYPE_PAYMENT_GATEWAY)
            put(
                GooglePayConstants.KEY_PARAMETERS, JSONObject(
                    mapOf(
                        GooglePayConstants.KEY_GATEWAY to GooglePayConstants.GATEWAY_REDSYS,
                        GooglePayConstants.KEY_GATEWAY_MERCHANT_ID to gatewayId
                    )
                )
            )
        }
    }

    private fun cardPaymentMethod(currencyCode: String) = baseCardPaymentMethod().apply {
        put(
            GooglePayConstants.KEY_TOKENIZATION_SPECIFICATION,
            gatewayTokenizationSpecification(currencyCode)
        )
    }

    /**
     * Built once and reused in every payment data request.
     */
    private val merchantInfo = JSONObject().put(GooglePayConstants.KEY_MERCHANT_NAME, GooglePayConstants.MERCHANT_NAME)

    /**
     * When existingPaymentMethodRequired is true, the readiness answer also depends on whether the
     * user already has a usable card. GooglePayService uses this for its express checkout flag.
     */
    fun isReadyToPayRequest(
        existingPaymentMethodRequired: Boolean = false
    ): JSONObject? {
        return try {
            baseRequest().apply {
                if (existingPaymentMethodRequired)
                    put(GooglePayConstants.KEY_EXISTING_PAYMENT_METHOD_REQUIRED, true)
                put(
                    GooglePayConstants.KEY_ALLOWED_PAYMENT_METHODS,
                    JSONArray().put(baseCardPaymentMethod())
                )
            }
        } catch (e: JSONException) {
            null
        }
    }

    fun createPaymentsClient(activity: Activity): PaymentsClient {
        // 1 = production wallet environment, 3 = test wallet environment
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(if (Environment.currentEnvironment == AppEnvironment.Environments.PROD) 1 else 3)
            .build()
        return Wallet.getPaymentsClient(activity, walletOptions)
    }

    private fun getTransactionInfo(
        transactionPrice: String,
        countryCode: String,
        currencyCode: String
    ) = JSONObject().apply {
        // The price string is passed through as given, for example "12.5", and is marked FINAL as
        // the amount to be charged.
        put(GooglePayConstants.KEY_TOTAL_PRICE, transactionPrice)
        put(GooglePayConstants.KEY_TOTAL_PRICE_STATUS, GooglePayConstants.PRICE_STATUS_FINAL)
        put(GooglePayConstants.KEY_COUNTRY_CODE, countryCode)
        put(GooglePayConstants.KEY_CURRENCY_CODE, currencyCode)
    }

    fun getPaymentDataRequest(
        price: String,
        countryCode: String,
        currencyCode: String
    ): PaymentDataRequest? {
        return try {
            // The currency decides both the merchant id and the transaction currency, so "GBP"
            // yields MERCHANT_ID_GBP and currencyCode "GBP" together.
            baseRequest().apply {
                put(
                    GooglePayConstants.KEY_ALLOWED_PAYMENT_METHODS,
                    JSONArray().put(cardPaymentMethod(currencyCode))
                )
                put(
                    GooglePayConstants.KEY_TRANSACTION_INFO,
                    getTransactionInfo(price, countryCode, currencyCode)
                )
                put(GooglePayConstants.KEY_MERCHANT_INFO, merchantInfo)
            }.let { PaymentDataRequest.fromJson(it.toString()) }
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * Follows the same path as GooglePayService.handlePaymentSuccess but returns the pair instead
     * of invoking a callback. A null paymentData gives null, and a missing key gives null through
     * the JSONException catch.
     */
    fun getTokenAndNetworkFromData(paymentData: PaymentData?): Pair<String, String>? = try {
        paymentData?.let {
            val paymentTokenData = JSONObject(it.toJson()!!)
                .getJSONObject(GooglePayConstants.KEY_PAYMENT_METHOD_DATA)
            val paymentToken = paymentTokenData
                .getJSONObject(GooglePayConstants.KEY_TOKENIZATION_DATA)
                .getString(GooglePayConstants.KEY_TOKEN)
            val network = paymentTokenData
                .getJSONObject(GooglePayConstants.KEY_INFO)
                .getString(GooglePayConstants.KEY_CARD_NETWORK)
            Pair(paymentToken, network)
        }
    } catch (e: JSONException) {
        null
    }
}
