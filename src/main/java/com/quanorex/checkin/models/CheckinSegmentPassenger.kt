/*
 * Models a passenger's check-in state on a segment, and every state flag is derived from
 * status.code.
 */
package com.quanorex.checkin.models

open class CheckinSegmentPassenger(
    val id: String,
    val seat: Seat? = null,
    val status: SegmentPassengerCheckinStatus,
    val airCheckDocumentationRequired: Boolean= false,
    val inhibitBoardingCard: List<String>?,
    val ticket: CheckinTicket?,
    val infantTicket: CheckinTicket? = null,
    val farebasis: String? = null,
    val freeType: String? = null
) {

    val statusMessage: String?
        get() = status.message

    val isUncheckable: Boolean
        get() = status.code == "UNCHECKABLE"

    /**
     * True for the codes CHECKABLE, PENDING_AQQ and PENDING_EVUS, so pending AQQ and EVUS
     * passengers can still be checked in.
     */
    val isCheckable: Boolean
        get() = isStatusCheckable || isStatusAQQ || isStatusPendingEvus

    val isStatusCheckable: Boolean
        get() = status.code == "CHECKABLE"

    /**
     * True for any code outside the four recognised ones; for example, a code like CHECKED gives
     * true, and so does an unknown code.
     */
    fun isChecked(): Boolean {
        return !isUncheckable && !isStatusAQQ && !isStatusPendingEvus && !isStatusCheckable
    }

    val isStatusAQQ: Boolean
        get() = status.code == REASON_PENDING_AQQ

    val isStatusPendingEvus: Boolean
        get() = status.code == REASON_PENDING_EVUS

    companion object {
        /**
         * Public so other code can match this code, while the EVUS code stays private.
         */
        const val REASON_PENDING_AQQ = "PENDING_AQQ"
        private const val REASON_PENDING_EVUS = "PENDING_EVUS"
    }
}
