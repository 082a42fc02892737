/*
 * Renders one flight slice as a card in the change-flight flow, with an optional cabin row and
 * checkbox, a failure notice and a panel for a new date. The caller's FlightChangeSliceModel
 * decides which blocks appear and which date is shown. Taps leave the card only through the three
 * callbacks. One local flag links the checkbox to the date panel: checking the box opens the
 * panel, and a tap on the panel calls onSelectDateClick. A selectedDate in a later model then
 * fills the panel. The three previews build the same one-segment slice and cabin, and only the
 * third adds cabin additional info.
 */
package com.quanorex.android.common.core_ui.components.card.flightchange

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.blocks.InfoBlock
import com.quanorex.android.common.core_ui.components.cabin.CabinInfo
import com.quanorex.android.common.core_ui.components.cabin.model.CabinInfoModel
import com.quanorex.android.common.core_ui.components.card.flightchange.model.FlightChangeSliceModel
import com.quanorex.android.common.core_ui.components.card.slice.SliceCard
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentAirportDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentFlightDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentInfoModel
import com.quanorex.android.common.core_ui.components.card.slice.model.FlightSliceModel
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.line.SeparateDashedLine
import com.quanorex.android.common.core_ui.components.selectables.CheckBoxButtonItem
import com.quanorex.android.common.core_ui.model.CustomCardElevation
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.formHintLabelStyle
import com.quanorex.android.common.core_ui.theme.formHintStyle
import com.quanorex.android.common.core_ui.theme.formValueStyle
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText

import kotlinx.collections.immutable.persistentListOf

/**
 * Card for one flight slice in the change-flight flow. It shows the slice, optional cabin info
 * with a "change this flight" checkbox, the first failed-condition reason, and a panel for the
 * chosen new date. The three callbacks report cabin taps, panel taps and checkbox unchecks. The
 * card never picks a date itself.
 */
@Composable
fun FlightChangeSliceCard(
    modifier: Modifier = Modifier,
    uiModel: FlightChangeSliceModel,
    onCabinInfoClick: (CabinInfoModel) -> Unit,
    onSelectDateClick: () -> Unit,
    onDeselectChangeFlight: () -> Unit
) {
    // Local UI state that holds whether the checkbox is ticked and whether the date panel is open.
    // It is plain remember, not keyed to uiModel, so it starts false each time the card enters
    // composition and is not restored after an activity is recreated. The caller never receives
    // this value; it learns only of unchecks, through onDeselectChangeFlight.
    var isAlterFlightDateEnabled by remember { mutableStateOf(false) }
    // The card's background, shape and elevation come from the shared theme and elevation values,
    // so the card has square corners and a white fill under every child block.
    Card(
        modifier = modifier.background(ibColorWhite),
        shape = RectangleShape,
        elevation = CardDefaults.cardElevation(
            defaultElevation = CustomCardElevation.SMALL.elevation
        )
    ) {
        // The slice summary is drawn unconditionally and always comes first. Every other block
        // below it depends on the model or on the local flag.
        SliceCard(
            modifier = Modifier.background(ibColorWhite),
            uiModel = uiModel.flightSlice
        )
        // All three parts must hold for the block to appear: a non-null sliceCondition, its enable
        // set to true, and a non-null cabinInfoModel. If any part fails, the checkbox is not
        // drawn, so the user has no way to open the date panel from this card.
        if (uiModel.sliceCondition != null && uiModel.sliceCondition.enable && uiModel.cabinInfoModel != null) {
            // The tap handler passes the same cabinInfoModel that is rendered, so the caller gets
            // the exact model behind the row that was tapped.
            CabinInfo(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ibColorWhite)
                    .padding(horizontal = spacingRegular),
                uiModel = uiModel.cabinInfoModel,
                additionalDescription = uiModel.cabinInfoModel.additionalInfo,
                onClickInfo = { onCabinInfoClick(uiModel.cabinInfoModel) }
            )
            // Each tap flips the flag before the check that follows it. The check therefore sees
            // the new value, and onDeselectChangeFlight fires only on a true to false change.
            // Ticking the box sends no callback, so the parent is not told that the panel opened.
            CheckBoxButtonItem(
                modifier = Modifier
                    .background(ibColorWhite)
                    .padding(horizontal = spacingSemiRegular),
                value = stringResource(R.string.label_change_this_flight),
                icon = R.drawable.ic_calendar,
                selected = isAlterFlightDateEnabled,
                valueTextStyle = titleMedium.copy(color = ibColorGrey800),
                onSelected = {
                    isAlterFlightDateEnabled = !isAlterFlightDateEnabled
                    if (!isAlterFlightDateEnabled) onDeselectChangeFlight()
                }
            )
            // The separator belongs to the cabin block and disappears with it. Without it the
            // checkbox would run straight into the failure notice or the date panel.
            LineSeparator(
                modifier = Modifier.fillMaxWidth()
            )
        }
        // Only the first failed condition is shown, and any others are ignored. This block does
        // not check enable or cabinInfoModel, so a reason can appear even when the cabin row and
        // checkbox are hidden. A null sliceCondition, a null list or an empty list shows nothing.
        uiModel.sliceCondition?.failedConditions?.firstOrNull()?.let { condition ->
            Column(
                modifier = Modifier
                    .background(ibColorWhite)
                    .padding(horizontal = spacingRegular),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The dashed line has top padding only. The gap below it comes from the
                // InfoBlock's vertical padding.
                SeparateDashedLine(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ibColorWhite)
                        .padding(
                            top = spacingRegular
                        )
                )
                // The reason is resolved to a string inside composition, so a resource-backed
                // reason follows the current locale and configuration.
                InfoBlock(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = spacingRegular
                        ),
                    text = condition.reason.asComposableString()
                )
            }
        }
        // Visibility depends only on the local flag and not on sliceCondition. The panel animates
        // in and out as the checkbox toggles, and its content stays composed only while it is
        // visible or animating.
        AnimatedVisibility(visible = isAlterFlightDateEnabled) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ibColorWhite)
                    .padding(spacingRegular)
                    .noRippleClickable {
                        // Tapping the panel asks the caller for the date picker. It does not clear
                        // isAlterFlightDateEnabled, so the panel stays open until the checkbox is
                        // unchecked.
                        onSelectDateClick()
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The label is always shown. With no date it reads as a hint. Once the model
                // carries a selectedDate, the label becomes uppercase and switches to the label
                // style, and the formatted date appears under it.
                var text = stringResource(R.string.label_new_date)
                if (uiModel.selectedDate != null) {
                    text = text.uppercase()
                }
                // The style follows the same null check on selectedDate as the uppercase step
                // above, so the label's text and style always change together.
                Text(
                    text = text,
                    style = if (uiModel.selectedDate != null) {
                        formHintLabelStyle
                    } else {
                        formHintStyle
                    }
                )
                // The date is formatted by toSelectedFormat with the
                // DAY_MONTH_YEAR_SLASH_SEPARATED pattern. Nothing is drawn while selectedDate is
                // null, so the panel holds only the hint until the caller supplies a date.
                uiModel.selectedDate?.let { selectedDate ->
                    Text(
                        text = selectedDate.toSelectedFormat(DateExtension.DateFormat.DAY_MONTH_YEAR_SLASH_SEPARATED),
                        style = formValueStyle
                    )
                }
            }
        }
    }
}

/**
 * This preview is rendered at several font scales through FontScalePreviews. It sets only
 * flightSlice and cabinInfoModel, so every other field of FlightChangeSliceModel takes its
 * declared default.
 */
@FontScalePreviews
@Composable
private fun FlightChangeSliceCardPrev() {
    // One MAD-BCN segment with a layover note.
    val flightSliceModel = FlightSliceModel(
        sliceId = "1",
        segmentList = listOf(
            FlightSegmentModel(
                segmentId = "1",
                flightDetail = SegmentFlightDetailModel(
                    flightNumber = "IB3109",
                    flightDate = "14: 25h".asUiText(),
                    carrierName = "Iberia".asUiText(),
                    carrierIcon = R.drawable.ic_carrier_ib
                ),
                segmentInfoModel = SegmentInfoModel(
                    departure = SegmentAirportDetailModel(
                        hour = "14:25".asUiText(),
                        airportCode = "MAD".asUiText(),
                        airportCityName = "Madrid".asUiText()
                    ),
                    arrival = SegmentAirportDetailModel(
                        hour = "15:50".asUiText(),
                        airportCode = "BCN".asUiText(),
                        airportCityName = "Barcelona".asUiText()
                    ),
                    waitingTimeInfo = "Layover in FRA 00:45 h".asUiText()
                )
            )
        ),
        cabinName = "Classic".asUiText()
    )

    // The card is wrapped in the app theme so the preview uses the same theme as the running app.
    // Every callback is a no-op, so taps in the preview only change the local checkbox state.
    IberiaTheme {
        FlightChangeSliceCard(
            uiModel = FlightChangeSliceModel(
                flightSlice = flightSliceModel,
                cabinInfoModel = CabinInfoModel(
                    name = "Classic".asUiText(),
                    commercialCode = "",
                    cabinType = ""
                )
            ),
            onCabinInfoClick = { _ -> },
            onSelectDateClick = { },
            onDeselectChangeFlight = { }
        )
    }
}

/**
 * This preview has the same model and font-scale previews as the first. Only the lambda syntax
 * differs, which compiles to the same no-op callbacks.
 */
@FontScalePreviews
@Composable
private fun FlightChangeSliceCardPrev2() {
    // Same slice as the first preview.
    val flightSliceModel = FlightSliceModel(
        sliceId = "1",
        segmentList = listOf(
            FlightSegmentModel(
                segmentId = "1",
                flightDetail = SegmentFlightDetailModel(
                    flightNumber = "IB3109",
                    flightDate = "14: 25h".asUiText(),
                    carrierName = "Iberia".asUiText(),
                    carrierIcon = R.drawable.ic_carrier_ib
                ),
                segmentInfoModel = SegmentInfoModel(
                    departure = SegmentAirportDetailModel(
                        hour = "14:25".asUiText(),
                        airportCode = "MAD".asUiText(),
                        airportCityName = "Madrid".asUiText()
                    ),
                    arrival = SegmentAirportDetailModel(
                        hour = "15:50".asUiText(),
                        airportCode = "BCN".asUiText(),
                        airportCityName = "Barcelona".asUiText()
                    ),
                    waitingTimeInfo = "Layover in FRA 00:45 h".asUiText()
                )
            )
        ),
        cabinName = "Classic".asUiText()
    )

    // The empty commercialCode and cabinType strings fill required constructor parameters. The
    // card itself only passes the cabin model to CabinInfo and back through onCabinInfoClick.
    IberiaTheme {
        FlightChangeSliceCard(
            uiModel = FlightChangeSliceModel(
                flightSlice = flightSliceModel,
                cabinInfoModel = CabinInfoModel(
                    name = "Classic".asUiText(),
                    commercialCode = "",
                    cabinType = ""
                )
            ),
            onCabinInfoClick = {},
            onSelectDateClick = {},
            onDeselectChangeFlight = { },
        )
    }
}

/**
 * This is the only preview whose cabin model sets additionalInfo. The card forwards that value to
 * CabinInfo as additionalDescription.
 */
@Composable
private fun FlightChangeSliceCardPrev3() {
    // The slice is built the same way as in the previews above, so any visual difference comes
    // from the cabin model alone.
    val flightSliceModel = FlightSliceModel(
        sliceId = "1",
        segmentList = listOf(
            FlightSegmentModel(
                segmentId = "1",
                flightDetail = SegmentFlightDetailModel(
                    flightNumber = "IB3109",
                    flightDate = "14: 25h".asUiText(),
                    carrierName = "Iberia".asUiText(),
                    carrierIcon = R.drawable.ic_carrier_ib
                ),
                segmentInfoModel = SegmentInfoModel(
                    departure = SegmentAirportDetailModel(
                        hour = "14:25".asUiText(),
                        airportCode = "MAD".asUiText(),
                        airportCityName = "Madrid".asUiText()
                    ),
                    arrival = SegmentAirportDetailModel(
                        hour = "15:50".asUiText(),
                        airportCode = "BCN".asUiText(),
                        airportCityName = "Barcelona".asUiText()
                    ),
                    waitingTimeInfo = "Layover in FRA 00:45 h".asUiText()
                )
            )
        ),
        cabinName = "Classic".asUiText()
    )

    // Unlike the first two previews, this function carries only @Composable.
    IberiaTheme {
        FlightChangeSliceCard(
            uiModel = FlightChangeSliceModel(
                flightSlice = flightSliceModel,
                cabinInfoModel = CabinInfoModel(
                    name = "Classic".asUiText(),
                    commercialCode = "",
                    cabinType = "",
                    additionalInfo = "Check seat availability".asUiText()
                )
            ),
            onCabinInfoClick = { },
            onSelectDateClick = { },
            onDeselectChangeFlight = { },
        )
    }
}
