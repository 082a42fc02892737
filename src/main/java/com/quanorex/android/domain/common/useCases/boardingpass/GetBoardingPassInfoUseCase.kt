/*
 * Loads what a boarding pass screen needs by chaining two use cases. It fetches the booking for
 * the locator and surname, then builds one AcceptedSegment per outward or return segment that has
 * at least one checked passenger. It then requests passenger acceptance for those segments and
 * returns both results together. Both calls are read only through getDataOrNull, so any failure
 * from either one becomes DownloadBoardingPassError and the underlying error is not passed on.
 */
package com.quanorex.android.domain.common.useCases.boardingpass

import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment
import com.quanorex.android.domain.common.entities.passengeracceptance.PassengerAcceptanceModel
import com.quanorex.android.domain.common.useCases.checkin.GetBookingInformationUseCase
import com.quanorex.android.domain.common.useCases.passengeracceptance.GetPassengerAcceptanceUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetBoardingPassInfoUseCase @Inject constructor(
    private val getPassengerAcceptanceUseCase: GetPassengerAcceptanceUseCase,
    private val getBookingInformationUseCase: GetBookingInformationUseCase
) : UseCase<GetBoardingPassInfoUseCase.Input, GetBoardingPassInfoUseCase.Output>() {

    override suspend fun buildUseCase(input: Input): Either<Output, IberiaError> =
        if (input.locator.isEmpty() || input.surname.isEmpty()) {
            eitherFailure(IberiaCoreError.None)
        } else {
            val checkinInfo =
                getBookingInformationUseCase.execute(
                    GetBookingInformationUseCase.Input(
                        input.locator,
                        input.surname,
                        input.buildNumber
                    )
                ).getDataOrNull()

            if (checkinInfo == null) {
                eitherFailure(IberiaCommonError.DownloadBoardingPassError)
            } else {
                // A segment is kept only if at least one of its passengers is checked. For
                // example, a segment with passengers A (checked) and B (unchecked) is kept, while
                // a segment with no checked passengers is dropped.
                val outwardSegments =
                    checkinInfo.outwardSegments
                        .filter { it.passengers.any { it.isChecked } }
                // Each AcceptedSegment pairs the segment id with the ids of its checked passengers
                // only, so the example above yields just A's id.
                val outwardAcceptanceSegments = outwardSegments.map {
                    AcceptedSegment(
                        it.id,
                        it.passengers.filter { it.isChecked }.map { it.id }
                    )
                }

                val returnSegments =
                    checkinInfo.returnSegments
                        .filter { it.passengers.any { it.isChecked } }
                val returnAcceptanceSegments = returnSegments.map {
                    AcceptedSegment(
                        it.id,
                        it.passengers.filter { it.isChecked }.map { it.id }
                    )
                }

                // Outward segments always come before return segments; when there are no return
                // segments, the outward list is used as is.
                val segments = if (returnAcceptanceSegments.isNotEmpty()) {
                    outwardAcceptanceSegments + returnAcceptanceSegments
                } else {
                    outwardAcceptanceSegments
                }

                // The acceptance request uses the checkinId from the booking result, and it is
                // still sent when no passenger is checked and segments is empty.
                val output =
                    getPassengerAcceptanceUseCase.execute(
                        GetPassengerAcceptanceUseCase.Input(
                            checkinInfo.checkinId,
                            segments,
                            true
                        )
                    ).getDataOrNull()
                // A missing acceptance result gives the same error as a missing booking, so
                // callers cannot tell which step failed.
                if (output == null) {
                    eitherFailure(IberiaCommonError.DownloadBoardingPassError)
                } else {
                    eitherSuccess(Output(checkinInfo, output))
                }
            }
        }

    /**
     * With the default empty strings, an Input built without arguments fails the check above.
     */
    data class Input(
        val locator: String = "",
        val surname: String = "",
        val buildNumber: String = ""
    )

    data class Output(val checkInfoModel: CheckInInfoModel, val passengerAcceptanceModel: PassengerAcceptanceModel)
}
