/*
 * Adapts the generic flexibility presenter to the trips flow. It passes its injected dependencies
 * straight through, with the trips state narrowed to SuitableForAncillariesState, and adds no
 * behaviour of its own.
 */
package com.quanorex.common.ancillaries.flexibility.logic

import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.trips.common.logic.TripsState

import javax.inject.Inject

/**
 * The cast is not checked at compile time, so construction throws ClassCastException unless the
 * injected TripsState also implements SuitableForAncillariesState.
 */
class TripsFlexibilitySelectionPresenter @Inject constructor(
    state: TripsState,
    localizationUtils: LocalizationUtils,
    currencyUtils: CurrencyUtils,
    ancillariesManager: AncillariesManager,
    addAncillaryUseCase: AddAncillaryUseCase
) : FlexibilitySelectionPresenter(
    state as SuitableForAncillariesState,
    localizationUtils,
    currencyUtils,
    ancillariesManager,
    addAncillaryUseCase
) {
}
