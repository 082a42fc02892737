/*
 * Wraps a slice's segment references with an optional id and seat count; identity rests on sliceId
 * alone.
 */
package com.quanorex.core.services.avm.responses.entities.availability

class ApplicableSlice(
    val segments: ArrayList<SliceSegmentReference>,
    val sliceId: String? = null,
    val remainingSeats: Int = 0
) {

    /**
     * Reads only the first segment, so an empty list throws IndexOutOfBoundsException.
     */
    val fareFamilyFirstSegment: String
        get() = segments[0].fareFamily


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as ApplicableSlice

        // Segments and seats are ignored; two null sliceIds count as equal.
        return if (sliceId != null) sliceId == that.sliceId else that.sliceId == null

    }

    /**
     * Matches equals by hashing sliceId only, using 0 for null.
     */
    override fun hashCode(): Int {
        return sliceId?.hashCode() ?: 0
    }
}
