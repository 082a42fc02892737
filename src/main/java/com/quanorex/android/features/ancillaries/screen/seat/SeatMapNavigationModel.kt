/*
 * Carries the inputs for opening the seat map: the optional summary and seat models, the ancillary
 * flow, an id and segment info. It implements Serializable, so every property value must be
 * serializable at runtime or writing the object fails.
 */
package com.quanorex.android.features.ancillaries.screen.seat

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryFlow
import com.quanorex.android.domain.common.entities.seat.SegmentInfo
import java.io.Serializable

data class SeatMapNavigationModel(
    val ancillariesSummaryModel: AncillariesSummaryModel?,
    val seatModel: AncillariesModel.AncillaryModel.SeatModel?,
    val ancillaryFlow: AncillaryFlow,
    val id: String?,
    val segmentInfo: List<SegmentInfo>?
): Serializable
