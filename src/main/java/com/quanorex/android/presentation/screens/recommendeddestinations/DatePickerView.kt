/*
 * Shows a full-screen date picker: a back bar, a panel echoing the chosen dates, a times-square
 * CalendarPickerView embedded through view binding, and a confirm button pinned at the bottom.
 * Picker selections are copied into four remembered states: two LocalDates and their formatted
 * titles. The panel reads the titles, and the button's enabled rule reads the dates. Initial dates
 * are preselected on the picker once its listener is attached. Confirming passes the departure to
 * the caller, plus the arrival only in range mode.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toDate
import com.quanorex.android.common.common.utils.extension.toLocalDateFormatted
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.fontSize3XL
import com.quanorex.android.common.core_ui.theme.fontSizeS
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.presentation.databinding.DateSelectionViewBinding
import com.squareup.timessquare.CalendarPickerView
import java.time.LocalDate
import java.util.Calendar
import java.util.Date

/**
 * The selectable window starts at initialDate and ends maxSearchTimeDays later. rangeSelection
 * switches the picker between RANGE and SINGLE mode and decides whether an arrival date is shown
 * and required.
 */
@Composable
fun DatePickerView(
    initialDate: Date = Date(),
    departureDate: LocalDate?,
    arrivalDate: LocalDate?,
    rangeSelection: Boolean,
    maxSearchTimeDays: Int,
    onClickBack: () -> Unit,
    onDateSelected: (LocalDate, LocalDate?) -> Unit
) {
    // remember has no keys, so these states take departureDate and arrivalDate only on first
    // composition; later changes to those parameters do not reset them.
    val departureDateSelected: MutableState<LocalDate?> = remember { mutableStateOf(departureDate) }
    val arrivalDateSelected: MutableState<LocalDate?> = remember { mutableStateOf(arrivalDate) }

    // Titles hold the text shown in the panel, formatted with WEEK_DAY_DAY_MONTH_COMMA_SEPARATED;
    // a missing date becomes an empty string, so that side of the panel shows nothing.
    val departureDateTitle: MutableState<String> = remember {
        mutableStateOf(
            departureDate?.let {
                it.toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED)
            } ?: ""
        )
    }
    val arrivalDateTitle: MutableState<String> = remember {
        mutableStateOf(
            arrivalDate?.let {
                it.toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED)
            } ?: ""
        )
    }
    Box(
        modifier = Modifier
            .background(color = ibColorWhite),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.background(color = ibColorWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopBarDatePicker(onClickBack)
            PanelSelectedDates(
                departureDate = departureDateTitle.value,
                arrivalDate = arrivalDateTitle.value,
                rangeSelection = rangeSelection,
            )

            // The factory runs once, when the binding is inflated, to configure the picker. The
            // update block runs afterwards and on recompositions to copy the picker's current
            // selection into the Compose states.
            AndroidViewBinding(
                factory = { inflater, parent, attachToParent ->
                    DateSelectionViewBinding.inflate(inflater, parent, attachToParent).apply {
                        // The end bound is the start plus maxSearchTimeDays calendar days; with
                        // maxSearchTimeDays = 330, the window ends 330 days after initialDate.
                        val calendar = Calendar.getInstance().apply {
                            time = initialDate
                            add(Calendar.DAY_OF_YEAR, maxSearchTimeDays)
                        }
                        calendarPickerView.init(initialDate, calendar.time)
                            .inMode(
                                if (rangeSelection) CalendarPickerView.SelectionMode.RANGE
                                else CalendarPickerView.SelectionMode.SINGLE
                            )
                        // The listener ignores the clicked date itself and rereads the whole
                        // selectedDates list. This keeps both dates consistent whether the click
                        // started a new range or completed one.
                        calendarPickerView.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
                            override fun onDateSelected(date: Date?) {
                                // The listener reads the picker's selectedDates and refreshes the
                                // selected dates and the panel titles from them.
                                date?.let {
                                    // With one selected entry, that entry is the departure and the
                                    // arrival is cleared. With several entries, the first is the
                                    // departure and the last is the arrival. For example, the list
                                    // [10th, 11th, 12th] gives departure 10th and arrival 12th.
                                    val selected = calendarPickerView.selectedDates
                                    departureDateSelected.value = selected.firstOrNull()?.toLocalDateFormatted()
                                    arrivalDateSelected.value =
                                        if (selected.size > 1) selected.lastOrNull()?.toLocalDateFormatted() else null
                                    // The titles are rebuilt from the states just set, so the
                                    // panel always mirrors the picker's current selection.
                                    departureDateTitle.value = departureDateSelected.value
                                        ?.toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED) ?: ""
                                    arrivalDateTitle.value = arrivalDateSelected.value
                                        ?.toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED) ?: ""
                                    arrivalDateSelected.value?.let {
                                    }
                                }
                            }

                            // Unselections need no handling, because the next selection rereads
                            // the full list.
                            override fun onDateUnselected(date: Date?) = Unit

                        })
                        // Preselection happens after init and inMode, so the dates are applied in
                        // the right mode. An arrival date is applied only in range mode, so SINGLE
                        // mode never preselects a second date.
                        departureDate?.let { calendarPickerView.selectDate(it.toDate()) }
                        if (rangeSelection && arrivalDate != null)
                            calendarPickerView.selectDate(arrivalDate.toDate())
                    }
                },
                update = {
                    val selectedDates: MutableList<Date?> = calendarPickerView.selectedDates
                    if (selectedDates.size > 0) {
                        // This branch runs only when the picker has at least one selected date.
                        // With an empty selection, the states keep their remembered values, such
                        // as the dates passed in.
                        departureDateSelected.value = selectedDates.firstOrNull()?.toLocalDateFormatted()
                        departureDateTitle.value = departureDateSelected.value?.let {
                            departureDateSelected.value?.toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED)
                        } ?: ""

                        // The same first/last rule as the listener: an arrival exists only when
                        // more than one date is selected.
                        if (selectedDates.size > 1) {
                            arrivalDateSelected.value =
                                selectedDates.lastOrNull()?.toLocalDateFormatted()
                            arrivalDateTitle.value =
                                arrivalDateSelected.value?.let {
                                    arrivalDateSelected.value?.toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED)
                                } ?: ""
                        } else {
                            // A single selected date means no range end yet. The arrival is
                            // cleared, so in range mode the button stays disabled.
                            arrivalDateSelected.value = null
                        }
                    }

                },
                modifier = Modifier,
            )
        }



        // Aligned to the Box's bottom centre, the button sits over the column's lower edge rather
        // than following the calendar.
        ColoredButton(
            text = stringResource(id = R.string.button_select_date),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 16.dp
                )
                .align(alignment = Alignment.BottomCenter),
            enabled = enabledDateSelection(rangeSelection, departureDateSelected.value, arrivalDateSelected.value),
            onClick = {
                if (!rangeSelection)
                    arrivalDateSelected.value = null
                departureDateSelected.value?.let {
                    // The enclosing let ensures the departure is non-null here. In SINGLE mode,
                    // the arrival has already been cleared, so the caller receives (departure,
                    // null).
                    onDateSelected(departureDateSelected.value!!, arrivalDateSelected.value)
                }
            },
        )
    }
}


/**
 * Shows the departure title, followed in range mode by a red slash and the arrival title. Empty
 * strings produce empty texts, leaving the row blank on that side.
 */
@Composable
private fun PanelSelectedDates(departureDate: String, arrivalDate: String, rangeSelection: Boolean) {
    Column(
        modifier = Modifier
            .background(color = ibColorGrey100),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ){
            Text(
                text = departureDate,
                style = headlineMedium.copy(
                    fontSize = fontSize3XL
                ),
            )
            if (rangeSelection){
                Text(
                    text = "/",
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                    style = headlineMedium.copy(
                        color = ibColorPrimaryRed500,
                        fontSize = fontSize3XL
                    ),
                )
                Text(
                    text = arrivalDate,
                    style = headlineMedium.copy(
                        fontSize = fontSize3XL
                    ),
                )
            }
        }
    }
}

/**
 * Range mode needs both dates and single mode needs only the departure. For example, range mode
 * with only a departure returns false, and single mode with the same input returns true.
 */
private fun enabledDateSelection(rangeSelection: Boolean, departureDateSelected: LocalDate?, arrivalDateSelected: LocalDate?): Boolean {
    return if (rangeSelection) {
        departureDateSelected != null && arrivalDateSelected != null
    } else {
        departureDateSelected != null
    }
}



/**
 * The 34 dp top padding pushes the row down from the screen's top edge. The title fills the
 * remaining width and centres itself after the arrow.
 */
@Composable
fun TopBarDatePicker(onClickBack: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ibColorGrey100)
            .padding(start = 4.dp, top = 34.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The arrow has no content description; tapping it calls onClickBack.
        Image(
            painter = painterResource(R.drawable.ic_arrow_left),
            contentDescription = null,
            modifier = Modifier.clickable(onClick = onClickBack)
        )
        // The label resource is uppercased at runtime, so the string resource itself may be in any
        // case.
        Text(
            text = stringResource(id = R.string.label_calendar).uppercase(),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            color = ibColorGrey800,
            fontSize = fontSizeS
        )
    }
}


@Preview
@Composable
fun DatePickerViewPreview() {
    IberiaTheme {

    }
}
