/*
 * Groups segments under a nullable slice id and a nullable availability flag.
 */
package com.quanorex.android.data.dto.baggageTracking

data class SliceDTO(
		val sliceId: String?,
		val segments: List<SegmentDTO>,
		val availability: Boolean?
)
