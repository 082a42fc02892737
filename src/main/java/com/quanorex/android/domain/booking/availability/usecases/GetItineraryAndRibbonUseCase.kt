/*
 * Runs the calendar ribbon lookup and the itinerary availability lookup at the same time and
 * merges them into one Output. Both results are awaited together and cast back to their specific
 * Either types. Only the itinerary result decides success or failure. The ribbon data, or null, is
 * mapped into outbound and return calendar models, and the calendar request is copied back only
 * for round trips. Any other Either case becomes an unknown common error.
 */
package com.quanorex.android.domain.booking.availability.usecases

import com.quanorex.android.domain.booking.availability.entities.ItineraryCalendarRibbonModel
import com.quanorex.android.domain.booking.availability.entities.ItineraryRequest
import com.quanorex.android.domain.booking.availability.entities.MapCalendarRibbonResponse
import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.availability.AvailabilityRibbonModel
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.useCases.availability.GetAvailabilityRibbonUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class GetItineraryAndRibbonUseCase @Inject constructor(
    private val getItineraryAvailabilityUseCase: GetItineraryAvailabilityUseCase,
    private val getAvailabilityRibbonUseCase: GetAvailabilityRibbonUseCase
) : UseCase<GetItineraryAndRibbonUseCase.Input, GetItineraryAndRibbonUseCase.Output>() {
    override suspend fun buildUseCase(input: Input): Either<Output, IberiaError> = coroutineScope {
        // Results come back in launch order: ribbon first, itinerary second
        val (calendarRibbonResult, itineraryResult) = awaitAll(
            async {
                getAvailabilityRibbonUseCase.execute(input.calendarRequest)
            },
            async {
                getItineraryAvailabilityUseCase.execute(
                    GetItineraryAvailabilityUseCase.Input(
                        requestModel = input.requestModel
                    )
                )
            }
        )
        val calendarRibbon = calendarRibbonResult as Either<AvailabilityRibbonModel, IberiaError>
        val availability = itineraryResult as Either<AvailabilityResult, IberiaError>
        try {
            // The ribbon result is never checked for failure here, so a missing ribbon still
            // yields a success with whatever the mappers produce from its data or from null.
            val calendarRibbonResponse = calendarRibbon.getDataOrNull()
            when (availability) {
                is Either.Success -> {
                    eitherSuccess(
                        Output(
                            itineraryResponse = availability.data,
                            calendarOutboundResponse = MapCalendarRibbonResponse.mapCalendarResponseToOutboundModel(calendarRibbonResponse),
                            calendarReturnResponse = MapCalendarRibbonResponse.mapCalendarResponseToReturnModel(calendarRibbonResponse),
                            calendarRequest = if(input.isRoundTrip) input.calendarRequest else null
                        )
                    )
                }

                is Either.Failure -> {
                    eitherFailure(availability.error)
                }

                else -> {
                    eitherFailure(IberiaCommonError.CommonError.Unknown)
                }
            }
        } catch (e: Exception) {
            eitherFailure(e as IberiaError)
        }
    }

    /**
     * isRoundTrip only decides whether calendarRequest is copied into Output; both lookups run
     * either way.
     */
    data class Input(
        val requestModel: ItineraryRequest,
        val calendarRequest: Availability,
        val isRoundTrip: Boolean
    )

    data class Output(
        val itineraryResponse: AvailabilityResult,
        val calendarOutboundResponse: ItineraryCalendarRibbonModel?,
        val calendarReturnResponse: ItineraryCalendarRibbonModel?,
        val calendarRequest: Availability?
    )

}
