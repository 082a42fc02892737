/*
 * Check-in status of one passenger on one segment, holding a mutable code string and an optional
 * message, tested against the constant codes below.
 */
package com.quanorex.checkin.models

class SegmentPassengerCheckinStatus(
    var code: String,
    var message: String?
) {

    companion object {
        const val CHECKED = "CHECKED"
        const val UNCHECKABLE = "UNCHECKABLE"
        const val CHECKABLE = "CHECKABLE"
        const val REISSUE = "REISSUE"
        const val STANDBY = "STANDBY"
    }

    /**
     * Comparisons are exact and case-sensitive, so "reissue" does not count as a reissue.
     */
    fun isReissue(): Boolean = code == REISSUE
    fun isStandby(): Boolean = code == STANDBY
    fun isCheckable(): Boolean = code == CHECKABLE
}
