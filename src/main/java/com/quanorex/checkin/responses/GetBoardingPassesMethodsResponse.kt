/*
 * Describes how boarding passes can be delivered, through channel names and boarding documents.
 * boardingPassInfo is the first document flagged as a boarding pass, and both format queries build
 * on it, so they fail when no such document exists.
 */
package com.quanorex.checkin.responses

import com.quanorex.checkin.models.boardingPasses.BoardingDocument
import com.quanorex.checkin.models.boardingPasses.BoardingPassDocument
import com.quanorex.checkin.models.boardingPasses.BoardingPassSegment
import com.quanorex.core.utils.Lists

class GetBoardingPassesMethodsResponse(
    val channels: List<String>? = null,
    val documents: List<BoardingDocument>? = null
) {

    val boardingPassInfo: BoardingPassDocument? get() {
        return documents?.find { it.isBoardingPass } as BoardingPassDocument?
    }

    val isDownloadAvailable: Boolean get() {
        // channels must be non-null for this and the email check.
        return channels!!.contains("DOWNLOAD")
    }

    val isEmailSharingAvailable: Boolean get() {
        return channels!!.contains("EMAIL")
    }

    val availableFormatsForAllSegments: List<String> get() {
        val boardingPassInfo: BoardingPassDocument = boardingPassInfo!!
        val segments = boardingPassInfo.segments

        // Keeps each non-NATIVE format that every segment lists. For example, segments [PDF,
        // NATIVE] and [PDF, PKPASS] give [PDF].
        return Lists.filter(Lists.flatMapUnique(segments) { it.formats }) { format ->
            format != "NATIVE" && Lists.all(segments) { it.formats?.contains(format) }
        }
    }

    fun getNonNativeAvailableFormatsFor(segmentId: String): List<String> {
        val boardingPassInfo: BoardingPassDocument = boardingPassInfo!!
        // Fails when no segment has this id.
        val segment: BoardingPassSegment = Lists.find(boardingPassInfo.segments) { it.id == segmentId }!!
        return Lists.filter(segment.formats) { it != "NATIVE" }
    }
}
