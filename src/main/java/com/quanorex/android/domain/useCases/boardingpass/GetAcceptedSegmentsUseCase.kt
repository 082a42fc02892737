/*
 * Builds accepted segments for one check-in segment: invoke first collects the requested segment,
 * plus the other grouped segments when it belongs to the check-in group, then pairs each collected
 * segment id with the ids of check-in passengers eligible there, in collection order. A segment
 * with no eligible passengers still appears, with an empty list.
 */
package com.quanorex.android.domain.useCases.boardingpass

import com.quanorex.android.domain.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment
import com.quanorex.android.domain.useCases.UseCaseInterface

import javax.inject.Inject

class GetAcceptedSegmentsUseCase @Inject constructor() : UseCaseInterface {

    operator fun invoke(
        segmentId: String,
        checkInInfoModel: CheckInInfoModel
    ): List<AcceptedSegment> {
        val segmentForRequest = getSegmentForRequest(checkInInfoModel, segmentId)
        return getAcceptedSegment(segmentForRequest, checkInInfoModel)
    }

    private fun getSegmentForRequest(
        checkInInfoModel: CheckInInfoModel, segmentId: String
    ): MutableList<CheckInInfoModel.CheckInSegmentModel> {
        val segmentsForRequest = mutableListOf<CheckInInfoModel.CheckInSegmentModel>()
        // An unknown segmentId leaves the list empty, so invoke returns no accepted segments.
        val segment = checkInInfoModel.allSegments.firstOrNull { it.id == segmentId }
        if (segment != null) {
            segmentsForRequest.add(segment)

            // Group members are added only if the requested segment is itself grouped; ids missing
            // from allSegments are skipped, and a repeated group id is added twice.
            if (checkInInfoModel.checkinSegmentsInGroup.contains(segmentId)) {
                val segmentsInGroup =
                    checkInInfoModel.checkinSegmentsInGroup.filter { it != segmentId }
                segmentsInGroup.forEach { id ->
                    checkInInfoModel.allSegments.firstOrNull { it.id == id }?.let {
                        segmentsForRequest.add(it)
                    }
                }
            }
        }
        return segmentsForRequest
    }

    private fun getAcceptedSegment(
        segmentForRequest: MutableList<CheckInInfoModel.CheckInSegmentModel>,
        checkInInfoModel: CheckInInfoModel
    ): MutableList<AcceptedSegment> {
        val acceptedSegments = mutableListOf<AcceptedSegment>()

        segmentForRequest.forEach { segmentModel ->
            val availablePassengers = segmentModel.passengers
            val acceptedPassengers =
                checkInInfoModel.passengers.filter { passengerModel ->
                    val availablePassenger =
                        availablePassengers.firstOrNull { it.id == passengerModel.id }
                    // A passenger is kept only when listed on this segment, with a non-null status
                    // whose isAllowed is true, isUncheckable false and an empty non-null
                    // inhibitBoardingCard; for example, an allowed passenger whose
                    // inhibitBoardingCard holds one entry is dropped.
                    val isOnTheSegment = availablePassengers.map { it.id }
                        .contains(passengerModel.id) && passengerModel.status?.isAllowed == true && availablePassenger?.isUncheckable == false && availablePassenger?.inhibitBoardingCard?.isEmpty() == true
                    isOnTheSegment
                }
            acceptedSegments.add(AcceptedSegment(segmentModel.id, acceptedPassengers.map {
                it.id
            }))
        }
        return acceptedSegments
    }
}
