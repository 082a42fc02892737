/*
 * Holds the ancillary list screen data: one section per ancillary, the total price entry and the
 * aviosInfoText.
 */
package com.quanorex.common.ancillaries.ancillaryList.logic.viewModels

import com.quanorex.common.viewModels.PriceBreakdownAccessViewModel

data class AncillaryListViewModel (
        val ancillaryListViewModel: List<AncillarySelectionSectionViewModel>,
        val totalPriceViewModel: PriceBreakdownAccessViewModel,
        val aviosInfoText: String
)
