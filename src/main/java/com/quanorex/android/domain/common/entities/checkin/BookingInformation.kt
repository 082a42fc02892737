/*
 * Sealed booking outcome, either Book or WaitingList, each passing its check-in info up as the
 * shared checkInInfo.
 */
package com.quanorex.android.domain.common.entities.checkin

sealed class BookingInformation(val checkInInfo: CheckInInfoModel) {
    data class Book(val checkInInfoModel: CheckInInfoModel) : BookingInformation(checkInInfoModel)

    data class WaitingList(
        val checkInInfoModel: CheckInInfoModel,
        val information: Information,
    ) : BookingInformation(checkInInfoModel) {
        /**
         * Both fields have defaults, so Information() means no passenger details and no
         * waiting-list error.
         */
        data class Information(
            val passengerFreeInformation: PassengerFreeInformation? = null,
            val isWaitingListError: Boolean = false,
        )
    }
}
