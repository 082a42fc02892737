/*
 * Converts a PostPassengerAcceptanceDTO into a PassengerAcceptanceModel by walking its tree. It
 * maps the accepted segments, each with its passengers and its seat-purchase passengers, and the
 * optional upgrade info with its offers, per-segment cabin classes and conditions. Most nullable
 * strings become "", nullable amounts become 0.0 and the purchase flag becomes false, so the model
 * receives non-null values. Segment, status, code and conditions pass through unchanged, and the
 * derived flags come from the DTO's own methods.
 */
package com.quanorex.android.data.dto.passengerAcceptance

import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.passengeracceptance.PassengerAcceptanceModel

object PassengerAcceptanceMapper {
    /**
     * Only public entry point. allChecked and hasStandby are computed by calling DTO methods at
     * mapping time, not by copying stored fields.
     */
    fun passengerAcceptanceDtoToModel(dto: PostPassengerAcceptanceDTO) = PassengerAcceptanceModel(
        locator = dto.locator,
        acceptedSegments = dto.acceptedSegments.map { acceptedSegmentsDtoToModel(it) },
        upgrading = upgradingDtoToModel(dto.upgrading),
        allChecked = dto.allChecked(),
        hasStandby = dto.hasStandby()
    )

    private fun upgradingDtoToModel(dto: PostPassengerAcceptanceDTO.UpgradingInfo?) =
        dto?.let {
            PassengerAcceptanceModel.UpgradingInfo(
                offers = dto.offers.map { offerDto -> offersDtoToModel(offerDto) },
                currency = dto.currency?.toDomain(),
                termsAndConditions = dto.termsAndConditions ?: "",
                conditionsByCabinClass = dto.conditionsByCabinClass.map { conditionDtoToModel(it) }
            )
        }

    /**
     * A missing cabinClass still yields a CabinClass with three empty strings. Missing amounts
     * become 0.0, so an absent price and a zero price look the same in the model.
     */
    private fun offersDtoToModel(dto: PostPassengerAcceptanceDTO.UpgradingInfo.OfferDTO) =
        PassengerAcceptanceModel.UpgradingInfo.OfferModel(
            id = dto.id ?: "",
            cabinClass = BoardingPassPrintModel.CabinClass(
                code = dto.cabinClass?.code ?: "",
                type = dto.cabinClass?.type ?: "",
                description = dto.cabinClass?.description ?: ""
            ),
            offerSegmentClasses = dto.offerSegmentClasses.map { segmentClassesDtoToModel(it) },
            totalAmount = dto.totalAmount ?: 0.0,
            amountPerPassenger = dto.amountPerPassenger ?: 0.0,
        )

    private fun segmentClassesDtoToModel(dto: PostPassengerAcceptanceDTO.UpgradingInfo.OfferSegmentClass) =
        PassengerAcceptanceModel.UpgradingInfo.OfferSegmentClass(
            segment = dto.segment,
            cabinClass = BoardingPassPrintModel.CabinClass(
                code = dto.cabinClass?.code ?: "",
                type = dto.cabinClass?.type ?: "",
                description = dto.cabinClass?.description ?: ""
            )
        )

    private fun conditionDtoToModel(dto: PostPassengerAcceptanceDTO.UpgradingInfo.ConditionByCabinClassDTO) =
        PassengerAcceptanceModel.UpgradingInfo.ConditionByCabinClassModel(
            code = dto.code,
            conditions = dto.conditions,
        )

    /**
     * The segment cabin class maps to CheckInInfoModel.CabinClassModel, while offers use
     * BoardingPassPrintModel.CabinClass. Passengers returned by requireSeatPurchasePassengers go
     * through the same seatPurchaseDtoToModel as the full list, so they can appear in both.
     */
    private fun acceptedSegmentsDtoToModel(dto: PostPassengerAcceptanceDTO.SegmentPassengerSeatSelectionDTO) =
        PassengerAcceptanceModel.SegmentPassengerSeatSelectionModel(
            id = dto.id ?: "",
            passengers = dto.passengers.map { seatPurchaseDtoToModel(it) },
            cabinClass = CheckInInfoModel.CabinClassModel(
                code = dto.cabinClass?.code ?: "",
                type = dto.cabinClass?.type ?: "",
                description = dto.cabinClass?.description ?: ""
            ),
            allChecked = dto.allChecked(),
            hasStandBy = dto.hasStandBy(),
            requireSeatPurchase = dto.requireSeatPurchase(),
            requireSeatPurchasePassengers = dto.requireSeatPurchasePassengers().map { seatPurchaseDtoToModel(it) }
        )

    /**
     * A missing seat yields a Seat with empty column and row, and a null purchaseSeatRequired
     * counts as false.
     */
    private fun seatPurchaseDtoToModel(dto: PostPassengerAcceptanceDTO.PassengerSeatDTO) =
        PassengerAcceptanceModel.PassengerSeatModel(
            id = dto.id ?: "",
            seat = BoardingPassPrintModel.Seat(
                column = dto.seat?.column ?: "",
                row = dto.seat?.row ?: ""
            ),
            status = dto.status,
            purchaseSeatRequired = dto.purchaseSeatRequired ?: false
        )
}
