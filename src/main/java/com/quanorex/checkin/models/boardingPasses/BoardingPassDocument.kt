/*
 * Groups per-segment boarding pass entries into one document and derives views across them:
 * segment ids, passengers merged through Lists.distinct, their ids, and formats offered by every
 * segment. The parent is built with no type, so isBoardingPass is false here.
 */
package com.quanorex.checkin.models.boardingPasses

import com.quanorex.core.utils.Lists

class BoardingPassDocument @JvmOverloads constructor(
        val segments: List<BoardingPassSegment>? = null,
        val contactDataRequired: Boolean = false
) : BoardingDocument() {

    /**
     * Keeps only formats every segment lists, e.g. segments {PDF, QR} and {QR} yield [QR].
     */
    val availableFormatsForAllSegments: List<String>
        get() {
            return Lists.filter(Lists.flatMapUnique(segments) { segment -> segment.formats }) { s ->
                Lists.all(segments) { segment -> segment.formats?.contains(s) }
            }
        }

    val passengerIds: List<String>
        get() = passengers.map { passenger -> passenger.id }

    val passengers: List<BoardingPassPassengerBasicInfo>
        get() = Lists.distinct(Lists.flatMap(segments) { segment -> segment.passengers })

    val segmentIds: List<String>
        get() = Lists.map(segments) {segment -> segment.id }
}
