/*
 * Gives the check-in flow its own flexibility selection presenter type. It matches the booking one
 * except that it receives CheckinState, and every dependency passes unchanged to
 * FlexibilitySelectionPresenter.
 */
package com.quanorex.common.ancillaries.flexibility.logic

import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase
import com.quanorex.checkin.models.CheckinState
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.core.utils.CurrencyUtils
import javax.inject.Inject

class CheckinFlexibilitySelectionPresenter
/**
 * It has no overrides, so changing check-in behaviour means changing the shared base class.
 */
@Inject constructor(
    state: CheckinState,
    localizationUtils: LocalizationUtils,
    currencyUtils: CurrencyUtils,
    ancillariesManager: AncillariesManager,
    addAncillaryUseCase: AddAncillaryUseCase
) : FlexibilitySelectionPresenter(
    state,
    localizationUtils,
    currencyUtils,
    ancillariesManager,
    addAncillaryUseCase
)
