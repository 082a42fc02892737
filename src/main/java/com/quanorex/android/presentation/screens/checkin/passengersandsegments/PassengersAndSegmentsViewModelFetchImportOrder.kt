/*
 * Loads the imported order for the booking's locator and its last passenger's surname, then
 * continues the view model's initial setup. On success the order data is passed to
 * getAircheckDocumetationStatus; on failure setup finishes through completeInitStateValue with the
 * same inputs but no order.
 */
package com.quanorex.android.presentation.screens.checkin.passengersandsegments

import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation
import com.quanorex.android.domain.common.useCases.order.GetImportOrderUseCase
import com.quanorex.android.domain.core.Either

internal suspend fun PassengersAndSegmentsViewModel.fetchImportOrder(
    checkInInfoModel: CheckInInfoModel,
    passengerFreeInformation: PassengerFreeInformation,
    waitingListError: Boolean,
    isAirCheckRequired: Boolean,
) {
    // With no passengers, or a last passenger whose surname is null, the function returns early
    // and neither continuation runs.
    val passenger = checkInInfoModel.passengers.lastOrNull() ?: return
    val passengerSurname = passenger.surname ?: return
    val input = GetImportOrderUseCase.Input(
        checkInInfoModel.resiberLocator,
        passengerSurname
    )

    val orderResult = getImportOrderUseCase.execute(input)

    if (orderResult is Either.Success) {
        getAircheckDocumetationStatus(
            checkInInfoModel,
            passengerFreeInformation,
            waitingListError,
            isAirCheckRequired,
            orderResult.data
        )
    }
    if (orderResult is Either.Failure) {
        val defaultError = orderResult.error
        completeInitStateValue(
            checkInInfoModel,
            passengerFreeInformation,
            waitingListError,
            isAirCheckRequired,
        )
    }
}
