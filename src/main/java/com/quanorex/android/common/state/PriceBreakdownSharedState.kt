/*
 * Keeps price-breakdown and payment data in one shared, mutable instance: points info, the fare
 * offer, the chosen discount, the total, card details and fees. Callers read and write its fields
 * directly. resetState replaces the instance, so an earlier reference keeps its old values.
 */
package com.quanorex.android.common.state

import com.quanorex.android.domain.common.entities.fare.FareOfferDomainModel
import com.quanorex.android.domain.common.entities.payment.AppliedDiscount
import com.quanorex.android.domain.entities.payment.CardInfo
import com.quanorex.android.domain.common.entities.points.FlightInfoForSummaryPoints
import com.quanorex.android.domain.common.entities.points.FlightPointsSummary
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking

class PriceBreakdownSharedState
    private constructor() {

    var aviosInfo: PointsEarnedForBooking? = null
    var passengerAviosInfo: FlightPointsSummary? = null
    var offerDomainModel: FareOfferDomainModel? = null
    var onPaymentFlow = false
    var selectedDiscount: Discount? = null
    var totalToPay: TotalToPay? = null
    var creditCardBin = ""
    var feeAmount = 0.0
    var cardInfo: CardInfo? = null
    var selectedAviosDiscount: Int = 0
    var changesOnPriceBreakdown: Boolean = false
    var summaryPointsRequest: FlightInfoForSummaryPoints? = null

    // Both fields are var, so a total can be edited in place on the shared instance.
    data class TotalToPay(
        var text: String,
        var amount: Double
    )

    companion object {
        private var sharedState = PriceBreakdownSharedState()

        fun getInstance(): PriceBreakdownSharedState {
            return sharedState
        }

        fun resetState() {
            sharedState = PriceBreakdownSharedState()
        }
    }

    // id may be null. amount is a Double, like the other money fields here.
    data class Discount(
        val type: AppliedDiscount.DiscountType,
        val id: String?,
        val amount: Double,
        val description: String
    )
}
