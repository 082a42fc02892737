/*
 * Holds the fare offers and selected fare tab for upselling, plus two flags that default to false.
 */
package com.quanorex.android.presentation.components.upselling

import com.quanorex.android.common.core_ui.components.tabs.FareTab

data class UpsellingOfferModel(
    val fareOffers: List<FareOffer>,
    val selectedFareTab: FareTab,
    val autoSelectCabin: Boolean = false,
    val addUpsellingUpgradingCard: Boolean = false
)
