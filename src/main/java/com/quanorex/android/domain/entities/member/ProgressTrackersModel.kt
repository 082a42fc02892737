/*
 * Holds a page of progress trackers as immutable data classes with no logic of their own: a total
 * record count, the trackers and rel/href links. Each tracker has an identifier, a name, an
 * optional description, optional qualification dates and attribute values.
 */
package com.quanorex.android.domain.entities.member

import java.time.LocalDate

data class ProgressTrackersModel(
    val totalRecords: Long,
    val progressTrackers: List<ProgressTrackerModel>,
    val links: List<LinkModel>
) {
    data class ProgressTrackerModel(
        val progressTrackerIdentier: ProgressTrackerIdentierModel,
        val name: String,
        val description: String? = null,
        val qualificationStartDate: LocalDate?,
        val qualificationEndDate: LocalDate?,
        val trackerAttributes: TrackerAttributesModel
    ) {
        data class ProgressTrackerIdentierModel(
            val identifier: String
        )

        data class TrackerAttributesModel(
            val trackerStart: TrackerModel,
            val trackerEnd: TrackerModel,
            val trackerCurrent: List<TrackerModel>,
            val trackerThreshold: List<TrackerModel>
        ) {
            data class TrackerModel(
                val value: String,
                val text: String?
            )
        }
    }

    data class LinkModel(
        val rel: String,
        val href: String
    )
}
