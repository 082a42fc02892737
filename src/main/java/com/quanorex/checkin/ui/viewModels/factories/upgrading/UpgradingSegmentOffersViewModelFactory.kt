/*
 * Builds one offers view model per check-in segment for upgrading. Each model pairs the segment's
 * own view model with its offer options and a default offer, both taken from
 * UpgradingOfferSelectionViewModelFactory. Segments left with no options are then dropped.
 */
package com.quanorex.checkin.ui.viewModels.factories.upgrading

import com.quanorex.checkin.common.logic.viewModels.builders.CheckinSegmentViewModelFactory
import com.quanorex.checkin.models.CheckinSegment
import com.quanorex.checkin.ui.viewModels.upgrading.UpgradingSegmentOffersViewModel
import com.quanorex.common.ancillaries.old.UpgradingInfo
import javax.inject.Inject

class UpgradingSegmentOffersViewModelFactory @Inject constructor(
        private var upgradingOfferSelectionViewModelFactory: UpgradingOfferSelectionViewModelFactory,
        private var checkinSegmentViewModelFactory: CheckinSegmentViewModelFactory
) {
    fun get (
            upgradingInfo: UpgradingInfo?,
            allSegments: List<CheckinSegment>?,
            userOffersSelection: Map<String, String>
    ): List<UpgradingSegmentOffersViewModel> {

        // A null segment list stays null here and becomes an empty list at the return.
        val segmentsOffers = allSegments?.map {
            val offers = upgradingOfferSelectionViewModelFactory.get(upgradingInfo, it, userOffersSelection)
            // The flag is true only when the stored selection for this segment id is exactly
            // "default". A missing entry gives null, which compares false.
            val defaultOffer = upgradingOfferSelectionViewModelFactory.getDefaultOfferForSegment(upgradingInfo, it, userOffersSelection[it.id] == "default")
            UpgradingSegmentOffersViewModel (
                    checkinSegmentViewModelFactory.build(it),
                    offers,
                    defaultOffer
            )
        }

        // Segments without offer options are removed, so three segments with one lacking offers
        // yield two models.
        return segmentsOffers?.filter { it.offerOptions.isNotEmpty() } ?: emptyList()
    }
}
