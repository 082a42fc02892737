/*
 * Draws an aircraft seat map: a header of column names for the first eligible cabin, above a lazy
 * list where each ineligible cabin is a single notice block and each eligible cabin expands into
 * one row item per inner list of mapItems, with every entry drawn as a BoxSeat. Seat boxes are
 * sized from the screen width divided by that cabin's column count. Each seat's look comes from
 * its type, its features and whichever passenger holds it. The list scrolls toward the first
 * eligible cabin 400 ms after first composition, and a seat tap scrolls its row near the top
 * before handing the item to onSelectedSeat.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.components.border.Border
import com.quanorex.android.common.core_ui.components.border.border
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.theme.titleSmallBold
import com.quanorex.android.domain.common.entities.ancillaries.seat.PassengersSeatModel
import com.quanorex.android.domain.common.entities.seat.SeatMapModel
import com.quanorex.android.domain.common.entities.seat.SeatMapModel.MapItemFeature
import com.quanorex.android.domain.common.entities.seat.SeatMapModel.MapItemType
import com.quanorex.android.features.ancillaries.screen.seat.map.components.BoxSeat
import com.quanorex.android.features.ancillaries.screen.seat.map.components.BoxSeatType

import kotlin.math.ceil

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The caller's modifier is applied to the LazyColumn, while the outer Column gets a bare Modifier;
 * passengerList marks seats already held or preselected, and selectedPassenger is only a fallback
 * matched on its selected seat.
 */
@Composable
fun SeatsMap(
    modifier: Modifier = Modifier,
    passengerList: List<PassengersSeatModel>,
    cabins: List<SeatMapModel.Cabin>,
    mapItems: List<List<SeatMapModel.MapItem>>,
    selectedPassenger: PassengersSeatModel?,
    onSelectedSeat: (SeatMapModel.MapItem) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the first eligible cabin drives the header and the seat sizes, so any later
        // eligible cabin is drawn with the same box width and height.
        val cabin = cabins.firstOrNull { it.isEligible }
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp - (spacingRegular * 8)
        val columnSize = cabin?.column?.size ?: 1 // Fallback to avoid dividing by 0
        // Example: with a six-column cabin, each seat box is one sixth of the screen width left
        // after removing eight regular spacings, and its height is 1.5 times that width.
        val rowWidth = screenWidth / columnSize
        val rowHeight = rowWidth * 1.5f

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingMedium, bottom = spacingRegular)
                .padding(horizontal = spacingRegular),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            // Each column name is given the width of one seat box; when no cabin is eligible the
            // header row stays empty.
            cabin?.column?.forEach {
                Text(
                    modifier = Modifier.width(rowWidth),
                    text = it.name,
                    style = titleSmallBold.copy(fontWeight = FontWeight.Normal),
                    textAlign = TextAlign.Center
                )
            }
        }

        // This one list state is shared by the delayed initial scroll, the LazyColumn and every
        // seat's tap handler.
        val rememberScrollState = rememberLazyListState()

        // The constant key makes this run once when the map enters composition; changes to cabins
        // later do not scroll again.
        LaunchedEffect(key1 = true, block = {
            delay(400)

            val index = cabins.indexOfFirst { it.isEligible }
            if (index >= 0) {
                // Item 0 is the top spacer and every cabin before the first eligible one is
                // ineligible and adds one item, so index points at the item just above the first
                // seat row. For example, with index 2 the seat rows start at item 3.
                rememberScrollState.animateScrollToItem(index)
            }
        })

        LazyColumn(
            modifier = modifier
                .padding(horizontal = spacingSemiRegular, vertical = 0.dp)
                .fillMaxWidth(),
            state = rememberScrollState
        ) {
            // This spacer is item 0, which shifts every cabin and row item down by one in the
            // scroll indexes used below.
            item { Box(modifier = Modifier.height(spacingRegular)) }

            // An ineligible cabin adds exactly one list item; an eligible cabin adds one item per
            // inner list in mapItems.
            cabins.forEach { cabinItem ->

                if (!cabinItem.isEligible) {
                    // The notice has a fixed 200 dp height and shows the cabin description in red,
                    // centred, between grey side borders.
                    item {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.White)
                                .height(200.dp)
                                .border(
                                    start = Border(
                                        strokeWidth = 2.dp,
                                        color = ibColorGrey500
                                    ),
                                    end = Border(
                                        strokeWidth = 2.dp,
                                        color = ibColorGrey500
                                    )
                                ),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Column(
                                Modifier
                                    .fillMaxHeight(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = cabinItem.description,
                                    style = labelMedium,
                                    color = ibColorPrimaryRed500,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                } else {
                    // The whole of mapItems is emitted for every eligible cabin, and indexCabin is
                    // the row's position in mapItems, used later to compute the scroll target.
                    mapItems.forEachIndexed { indexCabin, rows ->
                        item {
                            // Each row item has its own coroutine scope, tied to that item's time
                            // in composition.
                            val coroutineScope = rememberCoroutineScope()
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(Color.White)
                                    .border(
                                        start = Border(
                                            strokeWidth = 2.dp,
                                            color = ibColorGrey500
                                        ),
                                        end = Border(
                                            strokeWidth = 2.dp,
                                            color = ibColorGrey500
                                        )
                                    ),
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.SpaceEvenly
                            ) {
                                // Positions come from the item's index within this row and the
                                // current cabin's column count, not the fallback used for sizing.
                                rows.forEachIndexed { index, rowItem ->
                                    val columnSizeCabin = cabinItem.column.size
                                    val columnMiddle = columnSizeCabin / 2
                                    // Integer division already truncates, so ceil changes nothing
                                    // here. Example: with six columns, index 8 gives rowPosition 1
                                    // and columnPosition 2, and a middle of 3.
                                    val rowPosition = ceil((index / columnSizeCabin).toDouble()).toInt()
                                    val columnPosition = index - (columnSizeCabin * rowPosition)

                                    // A passenger in the list matches on their selected seat, or
                                    // on their preselected seat when they have none selected. Only
                                    // when no listed passenger matches does selectedPassenger
                                    // count, and then only by its selected seat.
                                    val passengerSelected = passengerList.firstOrNull {
                                        rowItem.isSeat(it.selectedSeat ?: it.preSelectedSeat)
                                    } ?: selectedPassenger?.takeIf { rowItem.isSeat(it.selectedSeat) }

                                    // The seat shows as preselected only when the matched
                                    // passenger has no selected seat. The name is empty when no
                                    // passenger matches.
                                    BoxSeat(
                                        modifier = Modifier
                                            .padding(horizontal = spacingTiny, vertical = spacingSmall)
                                            .height(rowHeight)
                                            .width(rowWidth),
                                        type = when {
                                            // The branches are checked in order, so an emergency
                                            // seat keeps its exit look even if it also has a
                                            // feature. Columns before the middle get the left
                                            // variant, e.g. column 2 of 6 is left and column 3 is
                                            // right.
                                            rowItem.type == MapItemType.EMERGENCY -> {
                                                if (columnPosition < columnMiddle)
                                                    BoxSeatType.EMERGENCY_EXIT_LEFT
                                                else BoxSeatType.EMERGENCY_EXIT_RIGHT
                                            }

                                            // Among features, priority infant wins over restricted
                                            // mobility, which wins over XL.
                                            rowItem.features.contains(MapItemFeature.PRIORITY_INFANT) -> BoxSeatType.PRIORITY_INFANT
                                            rowItem.features.contains(MapItemFeature.RESTRICTED_MOBILITY) -> BoxSeatType.RESTRICTED_MOBILITY
                                            rowItem.features.contains(MapItemFeature.XL) -> BoxSeatType.XL
                                            rowItem.type == MapItemType.AISLE -> BoxSeatType.AISLE
                                            rowItem.type == MapItemType.GAP -> BoxSeatType.EMPTY
                                            else -> BoxSeatType.STANDARD
                                        },
                                        isOccupied = rowItem.isOccupied,
                                        isPreselected = rowItem.isSeat(passengerSelected?.preSelectedSeat) && passengerSelected?.selectedSeat == null,
                                        isSelected = rowItem.isSeat(passengerSelected?.selectedSeat),
                                        passengerName = passengerSelected?.completeName.orEmpty(),
                                        rowNumber = rowItem.row
                                    ) {
                                        // Because of the top spacer, the tapped row is item index
                                        // + indexCabin + 1, so this scrolls to the item just above
                                        // it. The index is never -1 here, since this code only
                                        // runs inside an eligible cabin.
                                        coroutineScope.launch {
                                            val index = cabins.indexOfFirst { cte ->
                                                cte.isEligible
                                            }

                                            rememberScrollState.scrollToItem(
                                                index = index + indexCabin,
                                            )
                                        }
                                        // The callback fires right away, without waiting for the
                                        // launched scroll to finish.
                                        onSelectedSeat(rowItem)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Bottom spacer so the last row does not sit flush against the list's end.
            item { Box(modifier = Modifier.height(spacingRegular)) }
        }
    }
}

@Preview
@Composable
fun SeatsMapPrev() {
    IberiaTheme {
        // With empty lists there is no eligible cabin, so the header is empty, the list holds only
        // the two spacers, and the initial scroll is skipped because the index is -1.
        SeatsMap(
            passengerList = emptyList(),
            cabins = emptyList(),
            mapItems = emptyList(),
            selectedPassenger = null,
            onSelectedSeat = {}
        )
    }
}
