/*
 * Refund and no-show flags for one slice and the segments it lists.
 */
package com.quanorex.android.data.mmb.voluntaryrefund.dto

data class FareBasisRefundInfoDTO(
    val sliceId: String,
    val refundable: Boolean,
    val refundableNoShow: Boolean,
    val noShow: Boolean,
    val segmentIds: List<String>
)
