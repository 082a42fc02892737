/*
 * Holds a list of progress trackers with a total record count and rel/href links, each tracker
 * carrying an optional qualification window and start, end, current and threshold readings as
 * value/text pairs.
 */
package com.quanorex.core.services.agl.members.responses

data class ProgressTrackersResponse(
    val totalRecords: Long,
    val progressTrackers: List<ProgressTracker>,
    val links: List<Link>
) {
    data class Link(
        val rel: String,
        val href: String
    )

    data class ProgressTracker(
        val progressTrackerIdentier: ProgressTrackerIdentier,
        val name: String,
        val description: String? = null,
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
            val trackerThreshold: List<Tracker>
        ) {
            data class Tracker(
                val value: String,
                val text: String
            )
        }
    }
}
