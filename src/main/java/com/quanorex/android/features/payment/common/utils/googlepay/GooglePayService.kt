/*
 * Wraps a Google Pay PaymentsClient. init creates the client, stores the country, and checks in
 * the background whether Google Pay, and optionally express checkout, may be offered.
 * invokeGooglePay builds a payment request and opens the payment sheet. onActivityResult then
 * reads the card token and network from the returned data and passes them to the callback saved by
 * invokeGooglePay. init must run before invokeGooglePay, because until then paymentsClient is null
 * and countryCode is empty.
 */
package com.quanorex.android.features.payment.common.utils.googlepay

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

class GooglePayService @Inject constructor(
    val remoteConfiguration: RemoteConfiguration
) {
    /**
     * Starts false and is set only from the isReadyToPay listener, so a read right after init may
     * still see false.
     */
    var googlePayAvailable: Boolean = false
    var expressCheckoutAvailable: Boolean = false
    var paymentsClient: PaymentsClient? = null
    var countryCode: String = ""
    var googlePaySuccessCallback: (String, String) -> Unit = { _, _ -> }

    fun init(
        activity: Activity,
        country: String,
        checkExpressCheckout: Boolean = false
    ) {
        paymentsClient = GooglePayUtils.createPaymentsClient(activity)
        countryCode = country
        val readyToPayRequest = GooglePayUtils.isReadyToPayRequest(checkExpressCheckout)
        val request = readyToPayRequest.toString()
        val task = paymentsClient?.isReadyToPay(IsReadyToPayRequest.fromJson(request))
        task?.run {
            addOnCompleteListener {
                try {
                    // getResult rethrows a failed task as ApiException, and in that case both
                    // flags keep their previous values.
                    if (it.getResult(ApiException::class.java) == true) {
                        // Availability is gated per country by remote configuration
                        googlePayAvailable = when (country) {
                            "GB" -> remoteConfiguration.bool(RemoteConfigurationsKeys.GOOGLE_PAY_GB.key)
                            "US" -> remoteConfiguration.bool(RemoteConfigurationsKeys.GOOGLE_PAY_US.key)
                            else -> true
                        }
                        // True only when the readiness check asked for an existing payment method
                        // and the country gate above also passed.
                        expressCheckoutAvailable = checkExpressCheckout && googlePayAvailable
                    }
                } catch (_: ApiException) {
                }
            }
        }
    }

    fun invokeGooglePay(
        activity: Activity,
        total: Double,
        currency: String,
        code: Int,
        onFinished: (String, String) -> Unit
    ) {
        // If the request can't be built, the sheet isn't opened and the previous callback is kept.
        // total.toString() renders, for example, 12.5 as "12.5".
        val paymentDataRequest =
            GooglePayUtils.getPaymentDataRequest(
                price = total.toString(),
                currencyCode = currency,
                countryCode = countryCode
            )
                ?: return

        val request = PaymentDataRequest.fromJson(paymentDataRequest.toString())
        paymentsClient?.let {
            AutoResolveHelper.resolveTask(it.loadPaymentData(request), activity, code)
        }

        // The sheet's result comes back later through the host's onActivityResult under the given
        // request code, so this is the callback that handlePaymentSuccess invokes.
        googlePaySuccessCallback = onFinished
    }

    /**
     * Only RESULT_OK with non-null data reaches the callback; cancellation and RESULT_ERROR never
     * invoke it.
     */
    fun onActivityResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (data == null)
                    return
                PaymentData.getFromIntent(data)?.let(::handlePaymentSuccess)
            }
            AutoResolveHelper.RESULT_ERROR -> {
                AutoResolveHelper.getStatusFromIntent(data)
            }
        }
    }

    /**
     * Reads paymentMethodData.tokenizationData.token and paymentMethodData.info.cardNetwork. If
     * any of these keys is missing, a JSONException is thrown and the callback is skipped.
     */
    private fun handlePaymentSuccess(paymentData: PaymentData) {
        val paymentInfo = paymentData.toJson()
        try {
            val paymentTokenData = JSONObject(
                paymentInfo!!
            ).getJSONObject(GooglePayUtils.GooglePayConstants.KEY_PAYMENT_METHOD_DATA)
            val paymentToken = paymentTokenData.getJSONObject(GooglePayUtils.GooglePayConstants.KEY_TOKENIZATION_DATA)
                .getString(GooglePayUtils.GooglePayConstants.KEY_TOKEN)
            val network = paymentTokenData.getJSONObject(GooglePayUtils.GooglePayConstants.KEY_INFO)
                .getString(GooglePayUtils.GooglePayConstants.KEY_CARD_NETWORK)
            googlePaySuccessCallback.invoke(paymentToken, network)
        } catch (e: JSONException) {
        }
    }

}
