/*
 * Decides how a passenger whose surname matches more than one booking can proceed. It loads the
 * check-in info for the given name, surname and check-in id. It then returns that info as a
 * bookable result or, for a waiting list candidate, adds stand-by details looked up by locator and
 * surname. Only the repository call can make the use case fail, because the stand-by lookup's
 * outcome is folded into a successful WaitingList result.
 */
package com.quanorex.android.domain.common.useCases.checkin

import com.quanorex.android.domain.common.entities.checkin.BookingInformation
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.common.CheckinId
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.checkin.CheckInRepository
import com.quanorex.android.domain.common.useCases.availability.GetPassengerFreeInformationWithNotificationUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class GetBookingInformationForDuplicatedSurnameUseCase @Inject constructor(
    private val checkInRepository: CheckInRepository,
    private val getPassengerFreeInformationWithNotificationUseCase: GetPassengerFreeInformationWithNotificationUseCase,
) : UseCase<GetBookingInformationForDuplicatedSurnameUseCase.Input, BookingInformation>() {
    data class Input(
        val name: String,
        val surname: String,
        val locator: String,
        val checkinId: CheckinId
    )

    override suspend fun buildUseCase(input: Input): Either<BookingInformation, IberiaError> {
        /**
         * The locator is not sent to the repository; it is only used for the stand-by lookup
         * below.
         */
        return checkInRepository.getCheckInInformationForDuplicatedSurname(
            name = input.name,
            surname = input.surname,
            checkinId = input.checkinId,
        ).onFailure { error ->
            return eitherFailure(error as IberiaCommonError)
        }.getOrThrow().let<CheckInInfoModel, Either<BookingInformation, IberiaError>>  { checkInInfo ->
            return if (!checkInInfo.waitingListCandidate()) {
                // The passenger is not a waiting list candidate, so the check-in info is returned
                // as it is and no stand-by call is made.
                eitherSuccess(BookingInformation.Book(checkInInfo))
            } else {
                val locator = input.locator
                // Whitespace is removed before the stand-by lookup, so "De La Cruz" is sent as
                // "DeLaCruz".
                val lastName = input.surname.filterNot { it.isWhitespace() }
                val getStandByInformation = getPassengerFreeInformationWithNotificationUseCase.execute(
                    GetPassengerFreeInformationWithNotificationUseCase.Input(locator, lastName)
                )
                // A failed stand-by lookup still gives a successful WaitingList.
                // isWaitingListError is true only when the error is a WaitingListError, so any
                // other error gives an Information with that flag false.
                when (getStandByInformation) {
                    is Either.Failure -> eitherSuccess(
                        BookingInformation.WaitingList(
                            checkInInfo,
                            BookingInformation.WaitingList.Information(
                                isWaitingListError = getStandByInformation.error is IberiaCommonError.WaitingListError
                            )
                        )
                    )
                    is Either.Success -> eitherSuccess(
                        BookingInformation.WaitingList(
                            checkInInfo,
                            BookingInformation.WaitingList.Information(
                                passengerFreeInformation = getStandByInformation.data.passengerFreeInformation
                            )
                        )
                    )
                }
            }
        }
    }
}
