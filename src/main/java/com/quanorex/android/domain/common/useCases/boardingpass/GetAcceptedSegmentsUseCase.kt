/*
 * Builds, for one requested segment, the segments whose passengers may get boarding passes. The
 * requested segment is looked up, widened with the rest of its check-in group, and each segment is
 * mapped to an AcceptedSegment holding the ids of the passengers that pass the filter.
 */
package com.quanorex.android.domain.common.useCases.boardingpass

import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel.CheckInSegmentModel
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment
import com.quanorex.android.domain.core.usecase.UseCaseInterface

import javax.inject.Inject

class GetAcceptedSegmentsUseCase @Inject constructor() : UseCaseInterface {

    /**
     * Returns an empty list when segmentId matches no entry in allSegments.
     */
    operator fun invoke(
        segmentId: String,
        checkInInfoModel: CheckInInfoModel
    ): List<AcceptedSegment> {
        return getAcceptedSegment(
            getSegmentForRequest(
                checkInInfoModel,
                segmentId
            ), checkInInfoModel
        )

    }

    private fun getSegmentForRequest(
        checkInInfoModel: CheckInInfoModel,
        segmentId: String
    ): MutableList<CheckInSegmentModel> {
        val segments = mutableListOf<CheckInSegmentModel>()
        val segment = checkInInfoModel.allSegments.firstOrNull { it.id == segmentId }
        segment?.let {
            segments.add(it)
            // Group members are added only when the requested segment is itself in the group. For
            // example, with segments A, B and C and group [A, C], requesting A gives [A, C] and
            // requesting B gives [B].
            if (checkInInfoModel.checkinSegmentsInGroup.contains(segmentId)) {
                // Group ids with no matching segment are dropped by mapNotNull.
                checkInInfoModel.checkinSegmentsInGroup
                    .filter { it != segmentId }
                    .mapNotNull { segmentInGroup ->
                        checkInInfoModel.allSegments.firstOrNull { it.id == segmentInGroup }
                    }
                    .let { segments.addAll(it) }
            }
        }

        return segments
    }

    private fun getAcceptedSegment(
        segments: MutableList<CheckInSegmentModel>,
        checkInInfoModel: CheckInInfoModel
    ) = segments.map { segment ->
        val passengersAccepted = checkInInfoModel.passengers.filter { passenger ->
            val passengerSegment =
                segment.passengers.firstOrNull { it.id == passenger.id }
            // A passenger counts only when listed on this segment, with an allowed status, not
            // uncheckable there, and an empty inhibitBoardingCard; a null inhibitBoardingCard
            // means not accepted.
            passengerSegment?.id in segment.passengers.map { it.id }
                    && passenger.status?.isAllowed == true
                    && passengerSegment?.isStatusUncheckable == false
                    && passengerSegment?.inhibitBoardingCard?.isEmpty() ?: false
        }
        AcceptedSegment(
            id = segment.id,
            passengers = passengersAccepted.map { it.id },
        )
    }
}
