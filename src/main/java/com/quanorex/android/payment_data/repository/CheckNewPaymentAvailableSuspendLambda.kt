/*
 * Asks the payment data source whether a new payment is available for the given market and returns
 * only the available flag from its response.
 */
package com.quanorex.android.payment_data.repository

import com.quanorex.android.common.common.utils.EncodingUtils
import java.util.Locale

/**
 * When on hold, the literal "ONHOLD" is sent; otherwise the Base64-decoded flowId up to its first
 * "@", uppercased, so "card@x" gives "CARD".
 */
private suspend fun PaymentRepositoryImpl.checkNewPaymentAvailableCall(
        isOnHold: Boolean,
        flowId: String,
        market: String
) = paymentDataSource
        .checkNewPaymentAvailable(
                market,
                if (isOnHold) "ONHOLD" else
                    EncodingUtils()
                        .decodeBase64(flowId)
                        .split("@")
                        .firstOrNull()
                        ?.uppercase(Locale.ROOT)
                        ?: ""
        )
        .available
