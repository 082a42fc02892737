package com.quanorex.android.data.dto.member

import com.quanorex.android.domain.entities.member.ProgressTrackersModel
import com.quanorex.android.user_data.dto.member.ProgressTrackersResponseDTO
import java.time.LocalDate
import java.time.format.DateTimeFormatter

object ProgressTrackersMapper {

    fun toDomain(progressTrackersResponseDTO: ProgressTrackersResponseDTO): ProgressTrackersModel {
        // A new formatter is built on each call and expects a four-digit year with zero-padded
        // month and day; any other shape makes LocalDate.parse throw DateTimeParseException, which
        // is not caught here, so one bad date fails the whole conversion.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // The positional arguments below must stay in the model constructor's parameter order,
        // because the named date arguments sit between them.
        return ProgressTrackersModel(totalRecords = progressTrackersResponseDTO.totalRecords,
            progressTrackers = progressTrackersResponseDTO.progressTrackers.map { tracker ->
                ProgressTrackersModel.ProgressTrackerModel(
                    ProgressTrackersModel.ProgressTrackerModel.ProgressTrackerIdentierModel(
                        tracker.progressTrackerIdentier.identifier
                    ),
                    tracker.name,
                    tracker.description,
                    qualificationStartDate = tracker.qualificationStartDate?.let {
                        // A null date stays null through ?.let, and only a present string is
                        // parsed; the end date below follows the same rule.
                        LocalDate.parse(
                            it, formatter
                        )
                    },
                    qualificationEndDate = tracker.qualificationEndDate?.let {
                        LocalDate.parse(
                            it, formatter
                        )
                    },
                    ProgressTrackersModel.ProgressTrackerModel.TrackerAttributesModel(
                        ProgressTrackersModel.ProgressTrackerModel.TrackerAttributesModel.TrackerModel(
                            tracker.trackerAttributes.trackerStart.value ?: "0",
                            tracker.trackerAttributes.trackerStart.text
                        ),
                        ProgressTrackersModel.ProgressTrackerModel.TrackerAttributesModel.TrackerModel(
                            tracker.trackerAttributes.trackerEnd.value ?: "0",
                            tracker.trackerAttributes.trackerEnd.text
                        ),
                        tracker.trackerAttributes.trackerCurrent.map {
                            ProgressTrackersModel.ProgressTrackerModel.TrackerAttributesModel.TrackerModel(
                                it.value ?: "0", it.text
                            )
                        },
                        tracker.trackerAttributes.trackerThreshold.orEmpty().map {
                            ProgressTrackersModel.ProgressTrackerModel.TrackerAttributesModel.TrackerModel(
                                it.value ?: "0", it.text
                            )
                        },
                    ),
                )
        },
        links = progressTrackersResponseDTO.links.map { link ->
            ProgressTrackersModel.LinkModel(
                rel = link.rel,
                href = link.href
            )
        })
    }
}
