/*
 * Data classes for a response that carries a total record count, the progress trackers and
 * rel/href links. Each tracker wraps its identifier in a separate object, has optional
 * qualification dates, and has attributes holding start, end, current and threshold points as
 * nullable value/text pairs.
 */
package com.quanorex.android.user_data.dto.member

data class ProgressTrackersResponseDTO(
    val totalRecords: Long,
    val progressTrackers: List<ProgressTracker>,
    val links: List<Link>
) {
    data class ProgressTracker(
        val progressTrackerIdentier: ProgressTrackerIdentier,
        val name: String,
        val description: String ?= null,
        val qualificationStartDate: String?,
        val qualificationEndDate: String?,
        val trackerAttributes: TrackerAttributes
    ) {
        data class ProgressTrackerIdentier(
            val identifier: String
        )

        data class TrackerAttributes(
            val trackerStart: Tracker,
            val trackerEnd: Tracker,
            val trackerCurrent: List<Tracker>,
            val trackerThreshold: List<Tracker>?
        ) {
            data class Tracker(
                val value: String?,
                val text: String?
            )
        }
    }

    data class Link(
        val rel: String,
        val href: String
    )
}
