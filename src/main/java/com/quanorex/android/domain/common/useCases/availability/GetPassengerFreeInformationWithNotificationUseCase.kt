/*
 * Runs the free-information lookup and returns its result as waiting-list information. It builds
 * the inner use case's input from its own and runs it through execute. Success is mapped into
 * BookingInformation.WaitingList.Information, and any failure is passed on unchanged.
 */
package com.quanorex.android.domain.common.useCases.availability

import com.quanorex.android.domain.common.entities.checkin.BookingInformation
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetPassengerFreeInformationWithNotificationUseCase @Inject constructor(
    private val getPassengerFreeInformationUseCase: GetPassengerFreeInformationUseCase
) :
    UseCase<GetPassengerFreeInformationWithNotificationUseCase.Input, BookingInformation.WaitingList.Information>() {

    data class Input(
        val locator: String,
        val surname: String
    )

    override suspend fun buildUseCase(
        input: Input
    ): Either<BookingInformation.WaitingList.Information, IberiaError> {
        /**
         * Destructuring follows Input's declared order, so reordering the two fields would
         * silently swap locator and surname.
         */
        val (locator, surname) = input
        /**
         * Every whitespace character is removed from the surname, so "de la Cruz" is sent as
         * "delaCruz". The locator is passed as given.
         */
        return when (
            val result = getPassengerFreeInformationUseCase.execute(
                GetPassengerFreeInformationUseCase.Input(
                    locator = locator,
                    surname = surname.filterNot(Char::isWhitespace)
                )
            )
        ) {
            is Either.Failure -> result.error.eitherFailure()
            is Either.Success -> BookingInformation.WaitingList.Information(
                passengerFreeInformation = result.data
            ).eitherSuccess()
        }
    }
}
