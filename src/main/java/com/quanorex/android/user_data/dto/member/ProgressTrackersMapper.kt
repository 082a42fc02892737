package com.quanorex.android.user_data.dto.member

import com.quanorex.android.domain.common.entities.member.ProgressTrackersModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter

object ProgressTrackersMapper {
    /**
     * Tracker text is passed through unchanged, and only a null value is replaced, so a start of
     * value=null, text="x" becomes TrackerModel("0", "x").
     */
    fun toDomain(progressTrackersResponseDTO: ProgressTrackersResponseDTO): ProgressTrackersModel {
        val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // The tracker and link lists are mapped without null checks, keeping their order
        // one-to-one.
        return ProgressTrackersModel(
            totalRecords = progressTrackersResponseDTO.totalRecords,
            progressTrackers = progressTrackersResponseDTO.progressTrackers.map { progressTracker ->
                ProgressTrackersModel.ProgressTrackerModel(
                    progressTrackerIdentifier = ProgressTrackersModel.ProgressTrackerModel.ProgressTrackerIdentifierModel(
                        identifier = progressTracker.progressTrackerIdentier.identifier
                    ),
                    name = progressTracker.name,
                    description = progressTracker.description,
                    qualificationStartDate = progressTracker.qualificationStartDate?.let { LocalDate.parse(it, dateTimeFormatter) },
                    qualificationEndDate = progressTracker.qualificationEndDate?.let { LocalDate.parse(it, dateTimeFormatter) },
                    trackerAttributes = ProgressTrackersModel.ProgressTrackerModel.TrackerAttributesModel(
                        trackerStart = ProgressTrackersModel.ProgressTrackerModel.TrackerAttributesModel.TrackerModel(
                            value = progressTracker.trackerAttributes.trackerStart.value ?: "0",
                            text = progressTracker.trackerAttributes.trackerStart.text
                        ),
                        trackerCurrent = progressTracker.trackerAttributes.trackerCurrent.map { trackerCurrent ->
                            ProgressTrackersModel.ProgressTrackerModel.TrackerAttributesModel.TrackerModel(
                                value = trackerCurrent.value ?: "0",
                                text = trackerCurrent.text
                            )
                        },
                        trackerThreshold = if (progressTracker.trackerAttributes.trackerThreshold != null) {

                            // Only a present threshold list is mapped here; null becomes an empty
                            // list, so the model never carries a null threshold list.
                            progressTracker.trackerAttributes.trackerThreshold.map { trackerThreshold ->
                                ProgressTrackersModel.ProgressTrackerModel.TrackerAttributesModel.TrackerModel(
                                    value = trackerThreshold.value ?: "0",
                                    text = trackerThreshold.text
                                )
                            }
                        } else {
                            emptyList()
                        }
                    )
                )
            },
            links = progressTrackersResponseDTO.links.map {
                // Each link maps one-to-one, with rel and href copied as they are.
                ProgressTrackersModel.LinkModel(
                    rel = it.rel,
                    href = it.href
                )
            }
        )
    }
}
