/*
 * Builds the baggage tracking screen state from a BaggageTrackingInfo. It makes one PassengerInfo
 * per passenger, and each holds every order slice with that passenger's bags on the slice. Each
 * bag carries a list of progress steps from mapTracking. mapBaggageStatus sets each step's status
 * by checking that step's date and the next one's. The top-level incident sets both each bag's
 * headline status and the screen's incidentType.
 */
package com.quanorex.android.features.mmb.features.baggageTracking.mapper

import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingInfo
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.Incident
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.OrderItem
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.features.mmb.features.baggageTracking.model.BaggageTrackingState
import com.quanorex.android.features.mmb.features.baggageTracking.model.BaggageTrackingState.BaggageInfoUiModel.BaggageProgressStates
import com.quanorex.android.features.mmb.features.baggageTracking.model.BaggageTrackingState.BaggageInfoUiModel.BaggageProgressStates.BaggageStatus
import javax.inject.Inject

class BaggageTrackingStateMapper @Inject constructor() {

    /**
     * Only the first passenger starts selected, and no passengers gives an empty list. A slice
     * with no segments gets empty departure and arrival codes. The bag index counts from 1 among
     * the passenger's bags on that slice, so the second matching bag gets index 2.
     */
    fun map(baggageInformation: BaggageTrackingInfo) = BaggageTrackingState(
        passengersUiState = baggageInformation.order.passengers.mapIndexed { index, passenger ->

            BaggageTrackingState.PassengerInfo(
                isSelected = index == 0,
                name = passenger.personalInfo.name,
                surname = passenger.personalInfo.surname,
                baggageSlices = baggageInformation.order.slices.map { baggageSlices ->
                    BaggageTrackingState.BaggageSlicesUIModel(
                        baggageSlices.segments.firstOrNull()?.departure?.code.orEmpty(),
                        baggageSlices.segments.firstOrNull()?.arrival?.code.orEmpty(),
                        passenger.orderItems.filter { baggageSlices.sliceId == it.sliceId }
                            .mapIndexed { bagIndex, baggage ->
                                BaggageTrackingState.BaggageInfoUiModel(
                                    tag = "#" + baggage.id,
                                    lastStatus = if (baggageInformation.incident == null) {
                                        // Any top-level incident sets every bag's headline to
                                        // Incident, not just the affected bag. Otherwise the
                                        // headline is the last status name, or an empty string
                                        // when there is none.
                                        BaggageTrackingState.BaggageInfoUiModel.Status.OnTrack(
                                            baggage.getLastStatusName() ?: ""
                                        )
                                    } else {
                                        BaggageTrackingState.BaggageInfoUiModel.Status.Incident
                                    },
                                    index = bagIndex + 1,
                                    type = baggage.type,
                                    stateList = mapTracking(baggage)
                                )
                            }
                    )

                },
                passengerType = PassengerType.ADULT

            )

        },
        showHelp = baggageInformation.showInfoBanner,
        incidentType = baggageInformation.incident?.let {
            // UNKNOWN gives null, the same result as having no incident at all.
            when (it.type) {
                Incident.IncidentType.COMPLETE -> BaggageTrackingState.IncidentType.Complete(it.url)
                Incident.IncidentType.INCOMPLETE -> BaggageTrackingState.IncidentType.Incomplete(it.url)
                Incident.IncidentType.UNKNOWN -> null
            }
        }
    )


    /**
     * A step without a date gets empty hour and day strings and counts as not yet reached.
     */
    private fun mapTracking(baggage: OrderItem) = baggage.tracking.mapIndexed { index, tracking ->
        BaggageProgressStates(
            dateHour = tracking.date?.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE).orEmpty(),
            dateDay = tracking.date?.toSelectedFormat(
                DateExtension.DateFormat.DAY_MONTH_SPACE_SEPARATED
            ).orEmpty(),
            airport = tracking.airport.code,
            airportDetail = tracking.airport.name,
            statusDescription = tracking.status.desc,
            airportTerminal = tracking.airport.terminal,
            status = mapBaggageStatus(
                isStatusNotCompleted = tracking.date == null,
                baggage = baggage,
                indexTrack = index
            )
        )
    }

    /**
     * The furthest reached step is the dated step that is last, or whose next step has no date.
     * That step is INCIDENT when this bag's own incident is set, otherwise ON_TRACK; all other
     * steps are CHECKED. Example: dates on steps 0 and 1 but not 2 give CHECKED, ON_TRACK,
     * CHECKED.
     */
    private fun mapBaggageStatus(
        isStatusNotCompleted: Boolean, baggage: OrderItem, indexTrack: Int
    ): BaggageStatus {
        return when {
            isStatusNotCompleted -> BaggageStatus.CHECKED
            // && binds tighter than ||. The lastIndex check runs before tracking[indexTrack + 1],
            // so the last step never reads past the end.
            baggage.tracking.lastIndex != indexTrack && baggage.tracking[indexTrack + 1].date == null || baggage.tracking.lastIndex == indexTrack -> if (baggage.incident != null) {
                BaggageStatus.INCIDENT
            } else {
                BaggageStatus.ON_TRACK
            }
            else -> BaggageStatus.CHECKED
        }
    }
}
