/*
 * Loads a booking by locator and surname, then builds accepted segments from the passengers marked
 * as checked in each outward and return segment. It then requests passenger acceptance for those
 * segments using the booking's check-in id, so the two calls must run in that order. Both results
 * are returned together in Output. A blank input or any failed step ends in a failure instead.
 */
package com.quanorex.android.domain.useCases.boardingpass

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment
import com.quanorex.android.domain.common.entities.passengeracceptance.PassengerAcceptanceModel
import com.quanorex.android.domain.useCases.UseCase
import com.quanorex.android.domain.useCases.checkin.GetBookingInformationUseCase
import com.quanorex.android.domain.useCases.passengeracceptance.GetPassengerAcceptanceUseCase
import javax.inject.Inject

class GetBoardingPassInfoUseCase @Inject constructor(
    private val getPassengerAcceptanceUseCase: GetPassengerAcceptanceUseCase,
    private val getBookingInformationUseCase: GetBookingInformationUseCase
) : UseCase<GetBoardingPassInfoUseCase.Input, GetBoardingPassInfoUseCase.Output>() {

    data class Input(
        val locator: String = "",
        val surname: String = "",
        val buildNumber: String = ""
    )

    data class Output(
        val checkInfoModel: CheckInInfoModel,
        val passengerAcceptanceModel: PassengerAcceptanceModel
    )

    override suspend fun buildUseCase(value: Input): Either<Output, IberiaError> {
        /**
         * An empty locator or surname fails with IberiaError.None before any call is made, while
         * an empty buildNumber is passed on as is.
         */
        if(value.locator.isEmpty() || value.surname.isEmpty()) return eitherFailure(IberiaError.None)
        /**
         * getDataOrNull turns any failure of the booking call into null, so the original cause is
         * dropped and DownloadBoardingPassError is returned instead.
         */
        val bookingInfo = getBookingInformationUseCase.execute(
            GetBookingInformationUseCase.Input(
                value.locator,
                value.surname,
                value.buildNumber
            )
        ).getDataOrNull() ?: return eitherFailure(IberiaError.DownloadBoardingPassError)

        val acceptedSegments = mutableListOf<AcceptedSegment>()

        /**
         * Segments with no checked passenger are skipped, so an AcceptedSegment never carries an
         * empty id list; for example, passengers A (checked) and B (unchecked) give
         * AcceptedSegment(segmentId, [A]).
         */
        bookingInfo.outwardSegments.filter { segment -> segment.passengers.any { it.isChecked } }
            .forEach { segment ->
                acceptedSegments.add(
                    AcceptedSegment(
                        segment.id,
                        segment.passengers.filter { it.isChecked }.map { it.id })
                )
            }
        /**
         * Return segments are appended after the outward ones, so the list keeps
         * outward-then-return order.
         */
        bookingInfo.returnSegments.filter { segment -> segment.passengers.any { it.isChecked } }
            .forEach { segment ->
                acceptedSegments.add(
                    AcceptedSegment(
                        segment.id,
                        segment.passengers.filter { it.isChecked }.map { it.id })
                )
            }

        /**
         * The acceptance call still runs when no passenger is checked, receiving an empty segment
         * list; its failure also maps to DownloadBoardingPassError.
         */
        val passengerAcceptanceInfo = getPassengerAcceptanceUseCase.execute(
            GetPassengerAcceptanceUseCase.Input(
                bookingInfo.checkinId,
                acceptedSegments,
                true
            )
        ).getDataOrNull()
            ?: return eitherFailure(IberiaError.DownloadBoardingPassError)

        return eitherSuccess(
            Output(
                checkInfoModel = bookingInfo,
                passengerAcceptanceModel = passengerAcceptanceInfo
            )
        )
    }
}
