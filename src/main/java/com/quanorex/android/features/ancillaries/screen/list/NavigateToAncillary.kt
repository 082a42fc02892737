/*
 * Models a closed set of ancillary targets, each holding AncillariesData, so an exhaustive when
 * over them needs no else branch.
 */
package com.quanorex.android.features.ancillaries.screen.list

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData

/**
 * Each subtype overrides ancillaryData and passes the same value to this constructor, so code
 * holding only the base type can still read it.
 */
sealed class NavigateToAncillary(open val ancillaryData: AncillariesData) {

    /**
     * Unlike its siblings this is not a data class, so instances with equal fields compare by
     * identity and print without their values.
     */
    class MealOptions(
        override val ancillaryData: AncillariesData,
        val hasTwoOptions: Boolean
    ) : NavigateToAncillary(ancillaryData)

    data class Baggage(
        override val ancillaryData: AncillariesData,
        val isSpecialBaggage: Boolean
    ) : NavigateToAncillary(ancillaryData)

    data class PriorityBoarding(override val ancillaryData: AncillariesData) :
        NavigateToAncillary(ancillaryData)

    data class Seat(override val ancillaryData: AncillariesData) :
        NavigateToAncillary(ancillaryData)

    data class Esim(override val ancillaryData: AncillariesData) :
        NavigateToAncillary(ancillaryData)

    data class Flexibility(override val ancillaryData: AncillariesData) :
        NavigateToAncillary(ancillaryData)

    data class AllianzFusion(override val ancillaryData: AncillariesData) :
        NavigateToAncillary(ancillaryData)

    data class UpgradingBids(override val ancillaryData: AncillariesData):
        NavigateToAncillary(ancillaryData)
}
