/*
 * Fetches return-leg itinerary availability and, optionally, calendar ribbon data at the same
 * time, then merges them into one result. Inside a coroutine scope, two async jobs run
 * concurrently. One job picks either the new-date use case or the regular availability use case,
 * based on a flag. The other job requests the ribbon only when a calendar request is given. The
 * itinerary outcome alone decides success or failure, and the ribbon only enriches a successful
 * result with outbound and return calendar models.
 */
package com.quanorex.android.domain.booking.availability.usecases

import com.quanorex.android.domain.booking.availability.entities.ItineraryCalendarRibbonModel
import com.quanorex.android.domain.booking.availability.entities.ItineraryReturnRequest
import com.quanorex.android.domain.booking.availability.entities.MapCalendarRibbonResponse
import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.availability.AvailabilityRibbonModel
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.useCases.availability.GetAvailabilityRibbonUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class GetItineraryReturnAndRibbonUseCase @Inject constructor(
    private val getItineraryReturnAvailabilityUseCase: GetItineraryReturnAvailabilityUseCase,
    private val getItineraryReturnNewDateUseCase: GetItineraryReturnNewDateUseCase,
    private val getAvailabilityRibbonUseCase: GetAvailabilityRibbonUseCase,
) : UseCase<GetItineraryReturnAndRibbonUseCase.Input, GetItineraryReturnAndRibbonUseCase.Output>() {

    /**
     * Because both jobs run inside coroutineScope, this method returns only after both have
     * finished, and an exception thrown in either job cancels the other.
     */
    override suspend fun buildUseCase(input: Input): Either<Output, IberiaError> {
        return coroutineScope {
            // The ribbon is only requested when a calendar request is present
            val ribbonResult = async {
                input.calendarRequest?.let {
                    getAvailabilityRibbonUseCase.execute(it)
                }
            }
            val itineraryReturnResult = async {
                // When isNewDate is false (the default), the regular return-availability use case
                // handles the same request.
                if (input.isNewDate) {
                    getItineraryReturnNewDateUseCase.execute(
                        GetItineraryReturnNewDateUseCase.Input(
                            input.itineraryReturnRequest
                        )
                    )
                } else
                    getItineraryReturnAvailabilityUseCase.execute(
                        GetItineraryReturnAvailabilityUseCase.Input(
                            input.itineraryReturnRequest
                        )
                    )
            }
            // The two deferreds have different result types, so awaitAll yields a list of a common
            // supertype. That is why each element is cast back to its Either type below.
            val (calendarRibbonResult, itineraryResult) = listOf(ribbonResult, itineraryReturnResult).awaitAll()
            @Suppress("UNCHECKED_CAST")
            val ribbonEither = calendarRibbonResult as Either<AvailabilityRibbonModel, IberiaError>?
            @Suppress("UNCHECKED_CAST")
            val itineraryEither = itineraryResult as Either<AvailabilityResult, IberiaError>
            val itineraryResponse: Either<Output, IberiaError> = try {
                // With no calendar request, ribbonEither is null and so is this value, and both
                // calendar mappers then receive null.
                val calendarRibbonResponse = ribbonEither?.getDataOrNull()
                when (itineraryEither) {
                    is Either.Success -> {
                        // A successful itinerary is returned even if the ribbon call failed or was
                        // skipped, because only the mapped ribbon data depends on it.
                        eitherSuccess(
                            Output(
                                itineraryResponse = itineraryEither.data,
                                calendarOutboundResponse = MapCalendarRibbonResponse.mapCalendarResponseToOutboundModel(calendarRibbonResponse),
                                calendarReturnResponse = MapCalendarRibbonResponse.mapCalendarResponseToReturnModel(calendarRibbonResponse)
                            )
                        )
                    }
                    is Either.Failure -> {
                        eitherFailure(itineraryEither.error)
                    }
                    else -> {
                        // This covers any Either subtype other than Success and Failure, reporting
                        // it as an unknown common error.
                        eitherFailure(IberiaCommonError.CommonError.Unknown)
                    }
                }
            } catch (e: Exception) {
                eitherFailure(e as IberiaError)
            }
            itineraryResponse
        }
    }

    /**
     * calendarRequest is optional. Leaving it null skips the ribbon call entirely.
     */
    data class Input(
        val itineraryReturnRequest: ItineraryReturnRequest,
        val calendarRequest: Availability?,
        val isNewDate: Boolean = false
    )

    /**
     * The two calendar fields come from the same ribbon response, split into outbound and return
     * models, and are nullable.
     */
    data class Output(
        val itineraryResponse: AvailabilityResult,
        val calendarOutboundResponse: ItineraryCalendarRibbonModel?,
        val calendarReturnResponse: ItineraryCalendarRibbonModel?
    )
}
