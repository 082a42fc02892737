/*
 * Converts upgrade offers from the ancillaries UpgradingInfo into the passenger-acceptance domain
 * UpgradingInfo. Missing values are replaced with defaults along the way, so most domain fields
 * come out non-null.
 */
package com.quanorex.checkin.models.upgrading

import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel
import com.quanorex.android.domain.common.entities.passengeracceptance.PassengerAcceptanceModel
import com.quanorex.checkin.models.CabinClass
import com.quanorex.common.ancillaries.old.UpgradingInfo

object UpgradingUtils {

    /**
     * Null offer, segment-class and condition lists become empty lists, and null amounts become
     * 0.0. A null currency stays null, and each condition entry's conditions list also stays
     * nullable.
     */
    fun mapToUpgradingInfo(upgrading: UpgradingInfo) = PassengerAcceptanceModel.UpgradingInfo(
        offers = upgrading.offers?.map {
            PassengerAcceptanceModel.UpgradingInfo.OfferModel(
                id = it.id.orEmpty(),
                cabinClass = it.cabinClass.mapToCabinClass(),
                offerSegmentClasses = it.offerSegmentClasses?.map { offerSegmentClass ->
                    PassengerAcceptanceModel.UpgradingInfo.OfferSegmentClass(
                        segment = offerSegmentClass.segment,
                        cabinClass = offerSegmentClass.cabinClass.mapToCabinClass()
                    )
                }.orEmpty(),
                totalAmount = it.totalAmount?.toDouble() ?: 0.0,
                amountPerPassenger = it.amountPerPassenger?.toDouble() ?: 0.0,
            )
        }.orEmpty(),
        currency = upgrading.currency?.toCurrencyDomain(),
        termsAndConditions = upgrading.termsAndConditions.orEmpty(),
        conditionsByCabinClass = upgrading.conditionsByCabinClass?.map {
            PassengerAcceptanceModel.UpgradingInfo.ConditionByCabinClassModel(
                code = it.code,
                conditions = it.conditions?.toList()
            )
        }.orEmpty()
    )

    /**
     * A null cabin class still yields a domain cabin class whose code, description and type are
     * all empty strings, so mapped offers never hold a null cabin class.
     */
    private fun CabinClass?.mapToCabinClass(): BoardingPassPrintModel.CabinClass {
        return BoardingPassPrintModel.CabinClass(
            code = this?.code.orEmpty(),
            description = this?.description.orEmpty(),
            type = this?.type.orEmpty()
        )
    }
}
