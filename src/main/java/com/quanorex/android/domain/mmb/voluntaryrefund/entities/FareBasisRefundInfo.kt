/*
 * Refund eligibility for one slice and the segments it covers.
 */
package com.quanorex.android.domain.mmb.voluntaryrefund.entities

data class FareBasisRefundInfo(
    val sliceId: String,

    val refundable: Boolean,
    val refundableNoShow: Boolean, // used when noShow = true
    val noShow: Boolean,

    val segmentIds: List<String>
) {
    /**
     * noShow picks which flag counts: noShow=true with refundableNoShow=false gives false whatever
     * refundable holds.
     */
    val isRefundableFlight: Boolean get() =
        (noShow && refundableNoShow) || (!noShow && refundable)
}
