/*
 * Models one passenger on a boarding pass, with identity, barcode, seat, cabin, baggage and
 * service flags such as fast track, VIP and standby. Equality and hashing rest on id alone, so two
 * instances with the same id match even when other fields differ.
 */
package com.quanorex.checkin.models.boardingPasses

import com.quanorex.checkin.models.CabinClass
import com.quanorex.checkin.models.FrequentFlyer
import com.quanorex.checkin.models.Seat

class BoardingPassPassenger(
        val type: String?,
        val id: String?,
        val name: String?,
        val surname: String?,
        val frequentFlyer: FrequentFlyer?,
        val observations: List<String>?,
        val group: String?,
        val barcode: String?,
        val barcodeContent: String?,
        val boardingNumber: String?,
        val ticketNumber: String?,
        val seat: Seat?,
        val cabinClass: CabinClass?,
        val extraSeat: Seat?,
        val boardingBaggage: BoardingBaggage?,
        val fastTrack: Boolean = false,
        val isVip: Boolean = false,
        val standby: Boolean = false,
        val bagTags: BagTags?
) {

    val displayName: String
        get() = "$name $surname"

    /**
     * Case-sensitive comparison with INFANT; a null type gives false.
     */
    val isInfant: Boolean
        get() = type?.equals("INFANT") ?: false

    /**
     * Two passengers whose ids are both null count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null || javaClass != other.javaClass)
            return false
        val passenger = other as BoardingPassPassenger?
        return if (id != null) id == passenger!!.id else passenger!!.id == null
    }

    /**
     * Null ids hash to 0, which keeps this consistent with equals.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
