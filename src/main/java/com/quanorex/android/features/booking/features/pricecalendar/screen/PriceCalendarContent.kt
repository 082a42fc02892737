/*
 * Renders the price calendar body as a column with a two-tab round trip versus one-way selector
 * above a calendar picker, both driven by a CalendarUiState. The composable keeps no state of its
 * own. Tab taps, date picks and month changes are passed up through the callback parameters to
 * whatever owns the state.
 */
package com.quanorex.android.features.booking.features.pricecalendar.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.customcalendar.CustomCalendarPicker
import com.quanorex.android.common.core_ui.components.tabs.TabsMultiPurpose
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.features.booking.features.pricecalendar.model.CalendarUiState
import com.quanorex.android.features.booking.features.pricecalendar.model.PriceCalendarUiStateBuilder

import java.time.LocalDate

@Composable
fun PriceCalendarContent(
    state: CalendarUiState,
    onDateSelected: (LocalDate) -> Unit,
    onFlightTypeChanged: (Int) -> Unit,
    onShowingNewMonth: (Int, Int) -> Unit = { _, _ -> },
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Tab order matters: round trip is listed first and one way second, so the Int sent to
        // onFlightTypeChanged and the selected value read from state.tabType are expected to
        // follow this order.
        TabsMultiPurpose(
            modifier = Modifier.padding(top = spacingMedium, bottom = spacingMedium),
            tabs = listOf(
                stringResource(id = R.string.label_round_trip) to null,
                stringResource(id = R.string.label_one_way_trip) to null,
            ),
            tabSelected = state.tabType.value,
            onTabSelected = { onFlightTypeChanged(it) },
        )
        // onShowingNewMonth goes straight through as the picker's onWillAppear callback, and its
        // default does nothing, so callers that never load month data can leave it out.
        CustomCalendarPicker(
            calendarUiModel = state.calendarUiModel,
            onWillAppear = onShowingNewMonth,
            onSelectedDate = { onDateSelected(it) },
        )
    }
}

@Preview
@Composable
private fun PriceCalendarContentPreview() {
    // The preview leaves onShowingNewMonth at its no-op default.
    IberiaTheme {
        val uiStateBuilder = PriceCalendarUiStateBuilder()
        // Passing null asks the builder for its default starting state, so the preview renders
        // without real booking data.
        val state = uiStateBuilder.buildInitialState(null)
        PriceCalendarContent(
            state = state,
            onFlightTypeChanged = {  },
            onDateSelected = {  },
            modifier = Modifier
        )
    }
}
