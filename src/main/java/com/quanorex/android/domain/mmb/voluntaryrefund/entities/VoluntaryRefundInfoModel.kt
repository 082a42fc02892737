/*
 * Holds everything needed to show a voluntary refund for an order: the order, its passengers, tax
 * and fare-basis refund details, and reshop differentials for the whole order and for each
 * passenger. Two helpers read it. One checks for a refundable tax of type JD, OG or QV. The other
 * picks out the flight differentials for one passenger type.
 */
package com.quanorex.android.domain.mmb.voluntaryrefund.entities

import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.common.entities.order.OrderPassenger

data class VoluntaryRefundInfoModel(
    val responseId: String,
    val order: Order,
    val reshopDifferential: ReshopDifferential,
    val passengers: List<OrderPassenger>,
    val listTaxedRefundInfo: List<TaxesRefundInfo>,
    val listFareBasisRefundInfo: List<FareBasisRefundInfo>,
    val less24Hours: Boolean,
    val detailedReshopDifferentials: List<ReshopDifferential>,
    val contextMetadata: ContextMetadata,
) {
    fun hasTaxRefundable(): Boolean {
        listTaxedRefundInfo.forEach {
            // Returns true at the first refundable entry of one of these three types. An empty
            // list returns false.
            if (it.refundable &&
                (
                    it.type == TaxesRefundInfo.TaxRefundType.JD ||
                        it.type == TaxesRefundInfo.TaxRefundType.OG ||
                        it.type == TaxesRefundInfo.TaxRefundType.QV
                    )
            ) {
                return true
            }
        }
        return false
    }

    fun getPassengersInfoForType(passengerType: PassengerType): List<ReshopDifferential> {
        return when (passengerType) {
            PassengerType.ADULT -> detailedReshopDifferentials.filter {
                // The match is a case-insensitive substring of passengerID, so "adult_1" counts as
                // ADULT. Entries with a null passengerID, or with a type other than "flight", are
                // dropped.
                it.type == "flight" && it.passengerID?.contains("ADULT", true) == true
            }
            PassengerType.CHILD -> detailedReshopDifferentials.filter {
                it.type == "flight" && it.passengerID?.contains("CHILD", true) == true
            }
            PassengerType.INFANT -> detailedReshopDifferentials.filter {
                it.type == "flight" && it.passengerID?.contains("INFANT", true) == true
            }
        }
    }
}
