/*
 * Supplies the booking flow's flexibility selection presenter. It adds no members of its own and
 * passes its booking state and four helpers straight to FlexibilitySelectionPresenter, so all
 * selection behaviour lives in that base class.
 */
package com.quanorex.common.ancillaries.flexibility.logic

import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.core.utils.CurrencyUtils
import javax.inject.Inject

class BookingFlexibilitySelectionPresenter
/**
 * Marked for injection, so the dependency graph can build it without a provider method.
 */
@Inject constructor(
    state: BookingState,
    localizationUtils: LocalizationUtils,
    currencyUtils: CurrencyUtils,
    ancillariesManager: AncillariesManager,
    addAncillaryUseCase: AddAncillaryUseCase
) : FlexibilitySelectionPresenter(state, localizationUtils, currencyUtils, ancillariesManager, addAncillaryUseCase)
