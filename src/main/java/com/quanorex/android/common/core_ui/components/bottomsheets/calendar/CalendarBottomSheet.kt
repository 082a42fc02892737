/*
 * Shows a bottom sheet where the user picks either one date or a date range on a calendar and then
 * confirms the choice. The start and end dates are held as local state and seeded from the
 * incoming model. Taps from the picker go through onDateSelected, which updates that state. A copy
 * of the model carrying the current selection is derived and fed back to the picker. A confirm
 * button appears only once the selection is complete for the calendar type, and it hands the
 * chosen dates to onSelectionConfirm.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.calendar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.customcalendar.CustomCalendarPicker
import com.quanorex.android.common.core_ui.components.customcalendar.model.CalendarType
import com.quanorex.android.common.core_ui.components.customcalendar.model.CalendarUiModel
import com.quanorex.android.common.core_ui.components.customcalendar.model.SelectionDatesUiModel
import com.quanorex.android.common.core_ui.components.line.TopBottomSheetLine
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import java.time.LocalDate

/**
 * The state string is never displayed. It serves only as a remember key, so passing a new value
 * discards any in-progress picks and reseeds them from calendarUiModel.
 */
@Composable
fun CalendarBottomSheet(
    modifier: Modifier = Modifier,
    state: String,
    calendarType: CalendarType,
    calendarUiModel: CalendarUiModel,
    showDragHandle: Boolean = true,
    onSelectionConfirm: (SelectionDatesUiModel) -> Unit,
) {

    // The start is seeded from the model's selection. If the model has no selection, it starts as
    // null.
    val selectedFrom = remember(state, calendarUiModel) {
        mutableStateOf(calendarUiModel.selectionDates?.selectionFrom)
    }
    // In one-date mode the end is forced to null even when the model carries one, so confirming
    // yields a selection without an end date.
    val selectedTo = remember(state, calendarUiModel) {
        mutableStateOf(
            when (calendarType) {
                CalendarType.ONE_DATE_SELECTION -> null
                CalendarType.RANGE_SELECTION -> calendarUiModel.selectionDates?.selectionTo
            },
        )
    }

    // The selection is rebuilt into a copy of the model on every pick. A null start clears
    // selectionDates entirely, even if an end is still held.
    val calendarModelState = remember(
        calendarUiModel,
        selectedFrom.value,
        selectedTo.value,
    ) {
        derivedStateOf {
            calendarUiModel.copy(
                selectionDates = selectedFrom.value
                    ?.let {
                        SelectionDatesUiModel(
                            it,
                            selectedTo.value,
                        )
                    },
            )
        }
    }

    // In range mode both ends are required. For example, a start alone keeps the confirm button
    // hidden.
    val canConfirm = remember(
        selectedFrom.value,
        selectedTo.value,
    ) {
        derivedStateOf {
            when (calendarType) {
                CalendarType.ONE_DATE_SELECTION -> selectedFrom.value != null
                CalendarType.RANGE_SELECTION -> (selectedFrom.value != null && selectedTo.value != null)
            }
        }
    }

    // The handler is wrapped in remember so the picker receives the same function reference across
    // recompositions until its keys change. It writes into the same state holders the derived
    // model and canConfirm read, so each tap re-renders the picker and may toggle the button.
    val onDateSelected = remember(
        selectedFrom,
        calendarType,
        selectedTo,
    ) {
        fun onDateSelected(selection: LocalDate) {
            // One-date mode simply replaces the start, leaving the end untouched.
            when (calendarType) {
                CalendarType.ONE_DATE_SELECTION -> {
                    selectedFrom.value = selection
                    return
                }
                CalendarType.RANGE_SELECTION -> {
                    val from = selectedFrom.value
                    val to = selectedTo.value
                    // A complete range is extended outward, or restarted from the selection
                    if (from != null && to != null) {
                        // With a range of 10 to 15, a pick of 20 moves the end to 20 and a pick of
                        // 5 moves the start to 5. A pick of 12, or of either bound itself such as
                        // 15, restarts with a start of 12 (or 15) and no end.
                        when {
                            selection.isAfter(to) -> selectedTo.value = selection
                            selection.isBefore(from) -> selectedFrom.value =
                                selection
                            else -> {
                                selectedFrom.value = selection
                                selectedTo.value = null
                            }
                        }
                        return
                    }
                    // Only the start is set: an earlier selection becomes the new start
                    if (from != null) {
                        when {
                            // Picking the start date again sets the end to the same day, producing
                            // a one-day range.
                            selection.isAfter(from) || selection == from -> {
                                selectedTo.value = selection
                            }
                            // The old start is kept as the end, so a start of 10 followed by a
                            // pick of 7 gives the range 7 to 10.
                            selection.isBefore(from) -> {
                                selectedTo.value = from
                                selectedFrom.value = selection
                            }
                        }
                        return
                    }
                    // With nothing selected yet, any pick becomes the start.
                    selectedFrom.value = selection
                }
            }
        }
        ::onDateSelected
    }

    // The Box is bottom-aligned so the confirm button overlays the lower edge of the sheet rather
    // than being laid out after the calendar.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter,
    ) {
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(spacingRegular, spacingRegular, 0.dp, 0.dp))
                .background(ibColorWhite)
                .padding(
                    start = 0.dp,
                    top = if (showDragHandle) spacingMedium else spacingNone,
                    end = 0.dp,
                    bottom = spacingRegular,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Without the drag handle, the top padding of both the column and the icon collapses
            // to spacingNone.
            if (showDragHandle) TopBottomSheetLine()
            Image(
                painter = painterResource(id = R.drawable.ic_basic_calendar),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = if (showDragHandle) spacingLarge else spacingNone,
                        end = 0.dp,
                        bottom = 0.dp,
                    )
                    .size(dimenXLarge),
            )
            Text(
                text = stringResource(id = R.string.label_choose_new_date),
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = spacingMedium,
                    end = 0.dp,
                    bottom = spacingRegular,
                ),
                style = headlineBig.copy(color = ibColorGrey800),
            )

            // The extra bottom padding keeps space below the calendar in the same area where the
            // overlaid button appears.
            CustomCalendarPicker(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = spacingXLarge),
                calendarUiModel = calendarModelState.value,
                onSelectedDate = onDateSelected,
            )
        }

        // The button fades in only when canConfirm holds, per the rules set for each calendar
        // type.
        AnimatedVisibility(visible = canConfirm.value) {
            val onClick = remember(
                selectedFrom,
                onSelectionConfirm,
                selectedTo,
            ) {
                {
                    // The start is re-read at click time and checked for null, so the callback is
                    // never given a model without a start date.
                    val from = selectedFrom.value
                    if (from != null) {
                        onSelectionConfirm(
                            SelectionDatesUiModel(
                                selectionFrom = from,
                                selectionTo = selectedTo.value,
                            ),
                        )
                    }
                }
            }
            ColoredButton(
                modifier = Modifier.padding(spacingRegular),
                text = stringResource(id = R.string.button_select_date),
                onClick = onClick,
            )
        }
    }
}

/**
 * The preview uses range mode with only a start set, so the confirm button stays hidden until a
 * second date is tapped. The confirm callback does nothing.
 */
@FontScalePreviews
@Composable
private fun CalendarBottomSheetPrev() {
    IberiaTheme {
        CalendarBottomSheet(
            state = "",
            calendarType = CalendarType.RANGE_SELECTION,
            calendarUiModel = CalendarUiModel(
                selectionDates = SelectionDatesUiModel(
                    selectionFrom = LocalDate.now(),
                    selectionTo = null,
                ),
            ),
        ) {
        }
    }
}
