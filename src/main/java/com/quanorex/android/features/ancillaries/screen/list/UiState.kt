/*
 * Immutable state for the ancillaries list screen. Every field has a default, so UiState() is the
 * starting screen: no items, hidden price footer, not loading, no alert and no on-hold options. As
 * a data class, instances compare by value and change through copies with new fields.
 */
package com.quanorex.android.features.ancillaries.screen.list

import com.quanorex.android.common.core_ui.model.UiOnHoldOption
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.features.ancillaries.screen.list.model.AncillaryItem

/**
 * priceBreakdown defaults to a model with no sections and no tax items, and ancillariesData is
 * null until set, so readers must handle its absence.
 */
data class UiState(
    val ancillaries: List<AncillaryItem> = listOf(),
    val priceFooterState: PriceFooterState = PriceFooterState.Hidden,
    val showGoToMyBooking: Boolean = false,
    val isLogged: Boolean = false,
    val loading: Boolean = false,
    val alert: Alert = Alert.None,
    val priceBreakdown: PriceBreakDownUiModel = PriceBreakDownUiModel(
        title = UiText.DynamicString(""),
        sections = listOf(),
        total = UiText.Empty,
        taxesItems = listOf(),
    ),
    val onHoldOptions: List<UiOnHoldOption> = listOf(),
    val ancillariesData: AncillariesData? = null,
)
