/*
 * Groups the bid options for one segment with the header data for that slice.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids.model

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.features.ancillaries.components.HeaderSliceModel

data class BidSegmentUiModel(
  val segmentId: String,
  val bidsOptions: List<BidOptionUiModel>,
  val sliceInfo: HeaderSliceModel,
) {
  /**
   * Returns true at the first option whose status is GRANTED, and false for an empty option list.
   */
  fun isGranted(): Boolean {
    bidsOptions.forEach { record ->
      if (record.bidStatus == AncillariesModel.AncillaryModel.BidStatus.GRANTED) return true
    }
    return false
  }
}
