/*
 * Converts a passenger-acceptance response DTO into its domain model, going from the top-level DTO
 * down through accepted segments to their passengers, and through the optional upgrading block to
 * its offers, per-segment classes and cabin-class conditions. Missing strings become empty,
 * missing amounts 0.0 and missing flags false. Only the upgrading block, the currency and the
 * fields passed through unchanged can stay null.
 */
package com.quanorex.android.data.checkin.passengeracceptance.dto

import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.passengeracceptance.PassengerAcceptanceModel

internal object PassengerAcceptanceMapper {

  /**
   * The allChecked and hasStandby values come from calls on the DTO, not stored fields, so the
   * model gets whatever those methods compute at mapping time.
   */
  fun passengerAcceptanceDtoToModel(
    dto: PostPassengerAcceptanceDTO
  ): PassengerAcceptanceModel = PassengerAcceptanceModel(
    locator = dto.locator,
    acceptedSegments = dto.acceptedSegments.map(::acceptedSegmentsDtoToModel),
    upgrading = upgradingDtoToModel(dto.upgrading),
    allChecked = dto.allChecked(),
    hasStandby = dto.hasStandby(),
  )

  private fun upgradingDtoToModel(
    dto: PostPassengerAcceptanceDTO.UpgradingInfo?
  ): PassengerAcceptanceModel.UpgradingInfo? {
    // A missing upgrading block maps to null rather than to an empty UpgradingInfo, which keeps
    // "no upgrade data" apart from "no offers".
    if (dto == null) return null
    return PassengerAcceptanceModel.UpgradingInfo(
      offers = dto.offers.map(::offersDtoToModel),
      currency = dto.currency?.toDomain(),
      termsAndConditions = dto.termsAndConditions.orEmpty(),
      conditionsByCabinClass = dto.conditionsByCabinClass.map(::conditionsDtoToModel),
    )
  }

  /**
   * Missing prices default to 0.0, so a model amount of 0.0 can mean either zero or absent. A null
   * cabinClass gives a CabinClass whose code, type and description are all empty strings.
   */
  private fun offersDtoToModel(
    dto: PostPassengerAcceptanceDTO.UpgradingInfo.OfferDTO
  ): PassengerAcceptanceModel.UpgradingInfo.OfferModel = PassengerAcceptanceModel.UpgradingInfo.OfferModel(
    id = dto.id.orEmpty(),
    cabinClass = BoardingPassPrintModel.CabinClass(
      code = dto.cabinClass?.code.orEmpty(),
      type = dto.cabinClass?.type.orEmpty(),
      description = dto.cabinClass?.description.orEmpty(),
    ),
    offerSegmentClasses = dto.offerSegmentClasses.map(::segmentClassesDtoToModel),
    totalAmount = dto.totalAmount ?: 0.0,
    amountPerPassenger = dto.amountPerPassenger ?: 0.0,
  )

  /**
   * Uses the same empty-string fallback for the cabin class as offers, while the segment value is
   * copied unchanged.
   */
  private fun segmentClassesDtoToModel(
    dto: PostPassengerAcceptanceDTO.UpgradingInfo.OfferSegmentClass
  ): PassengerAcceptanceModel.UpgradingInfo.OfferSegmentClass = PassengerAcceptanceModel.UpgradingInfo.OfferSegmentClass(
    segment = dto.segment,
    cabinClass = BoardingPassPrintModel.CabinClass(
      code = dto.cabinClass?.code.orEmpty(),
      type = dto.cabinClass?.type.orEmpty(),
      description = dto.cabinClass?.description.orEmpty(),
    ),
  )

  private fun conditionsDtoToModel(
    dto: PostPassengerAcceptanceDTO.UpgradingInfo.ConditionByCabinClassDTO
  ): PassengerAcceptanceModel.UpgradingInfo.ConditionByCabinClassModel = PassengerAcceptanceModel.UpgradingInfo.ConditionByCabinClassModel(
    code = dto.code,
    conditions = dto.conditions,
  )

  /**
   * Public so that UpgradingDTO.UpgradingResponseDTO can reuse it. Both passenger lists go through
   * seatPurchaseDtoToModel and get the same defaults. The cabin class here is a CheckInInfoModel
   * type, unlike the BoardingPassPrintModel type used for offers.
   */
  fun acceptedSegmentsDtoToModel(
    dto: PostPassengerAcceptanceDTO.SegmentPassengerSeatSelectionDTO
  ): PassengerAcceptanceModel.SegmentPassengerSeatSelectionModel =
    PassengerAcceptanceModel.SegmentPassengerSeatSelectionModel(
      id = dto.id.orEmpty(),
      passengers = dto.passengers.map(::seatPurchaseDtoToModel),
      cabinClass = CheckInInfoModel.CabinClassModel(
        code = dto.cabinClass?.code.orEmpty(),
        type = dto.cabinClass?.type.orEmpty(),
        description = dto.cabinClass?.description.orEmpty(),
      ),
      allChecked = dto.allChecked(),
      hasStandBy = dto.hasStandBy(),
      requireSeatPurchase = dto.requireSeatPurchase(),
      requireSeatPurchasePassengers = dto.requireSeatPurchasePassengers().map(::seatPurchaseDtoToModel)
    )

  /**
   * A DTO with seat = null and purchaseSeatRequired = null maps to a Seat with column "" and row
   * "", and to purchaseSeatRequired = false, so the model never holds null for either.
   */
  private fun seatPurchaseDtoToModel(
    dto: PostPassengerAcceptanceDTO.PassengerSeatDTO
  ): PassengerAcceptanceModel.PassengerSeatModel =
    PassengerAcceptanceModel.PassengerSeatModel(
      id = dto.id.orEmpty(),
      seat = BoardingPassPrintModel.Seat(
        column = dto.seat?.column.orEmpty(),
        row = dto.seat?.row.orEmpty(),
      ),
      status = dto.status,
      purchaseSeatRequired = dto.purchaseSeatRequired ?: false,
    )

}
