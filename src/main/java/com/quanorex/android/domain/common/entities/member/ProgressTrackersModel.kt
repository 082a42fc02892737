/*
 * Holds a page of progress trackers with a total record count and links, each tracker carrying its
 * start, current and threshold values, and lets callers look up one tracker by its identifier
 * string.
 */
package com.quanorex.android.domain.common.entities.member

import java.time.LocalDate

data class ProgressTrackersModel(
    val totalRecords: Long,
    val progressTrackers: List<ProgressTrackerModel>,
    val links: List<LinkModel>
) {

    data class LinkModel(val rel: String, val href: String)

    data class ProgressTrackerModel(
        val progressTrackerIdentifier: ProgressTrackerIdentifierModel,
        val name: String,
        val description: String? = null,
        val qualificationStartDate: LocalDate?,
        val qualificationEndDate: LocalDate?,
        val trackerAttributes: TrackerAttributesModel
    ) {

        data class ProgressTrackerIdentifierModel(val identifier: String)
        data class TrackerAttributesModel(
            val trackerStart: TrackerModel,
            val trackerCurrent: List<TrackerModel>,
            val trackerThreshold: List<TrackerModel>
        ) {

            data class TrackerModel(
                val value: String,
                val text: String?
            )
        }
    }

    /**
     * Scans trackers in list order and returns the first whose identifier matches exactly, so any
     * later duplicates are ignored; returns null when nothing matches or the list is empty.
     */
    fun getProgressTrackerOf(identifier: String): ProgressTrackerModel? {
        return progressTrackers.firstOrNull {
            it.progressTrackerIdentifier.identifier == identifier
        }
    }
}
