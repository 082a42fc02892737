/*
 * Groups the calendar, bottom bar and modal models with the selected trip tab and the pricing type
 * into one immutable screen state.
 */
package com.quanorex.android.features.booking.features.pricecalendar.model

import com.quanorex.android.common.core_ui.components.bottomsheets.model.ModalInfoUiModel
import com.quanorex.android.common.core_ui.components.customcalendar.model.CalendarUiModel
import com.quanorex.android.domain.booking.pricecalendar.entities.PriceCalendarType

/**
 * With all defaults, a new state starts on the round-trip tab with BEST_COMB pricing.
 */
data class CalendarUiState(
    val calendarUiModel: CalendarUiModel = CalendarUiModel(),
    val bottomBarInfoUiModel: CalendarBottomBarInfoUiModel = CalendarBottomBarInfoUiModel(),
    val modalInfoUiModel: ModalInfoUiModel = ModalInfoUiModel(),
    val tabType: TripTypeTab = TripTypeTab.ROUND_TRIP,
    val priceCalendarTypeStatus: PriceCalendarType = PriceCalendarType.BEST_COMB
)
