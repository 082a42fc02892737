/*
 * Bundles the data the voluntary flight change summary reads: the fare response is required, while
 * the imported order, payment conditions, points summary and refund email may be null. The content
 * screen reads paymentConditions to find the terms-and-conditions legend.
 */
package com.quanorex.android.features.mmb.features.flightchange.voluntary.summary

import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.payment.conditions.PaymentConditions
import com.quanorex.android.domain.common.entities.points.FlightPointsSummary

data class FlightChangeSummaryScreenModel(
    val importOrderModel: ImportOrderModel?,
    val fareResponse: FareResponseModel,
    val paymentConditions: PaymentConditions?,
    val flightPointsSummary: FlightPointsSummary?,
    val refundEmail: String?,
)
