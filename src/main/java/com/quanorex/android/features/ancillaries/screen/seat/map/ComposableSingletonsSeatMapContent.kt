package com.quanorex.android.features.ancillaries.screen.seat.map

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.dimen3XLarge
import com.quanorex.android.domain.common.entities.ancillaries.seat.PassengersSeatModel
import com.quanorex.android.domain.common.entities.ancillaries.seat.SegmentPassengersSeatModel
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.common.Seat
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownModel
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownType
import com.quanorex.android.domain.common.entities.pricebreakdown.TotalToShow
import com.quanorex.android.domain.common.entities.seat.SeatMapModel
import java.time.LocalDateTime

/**
 * Each value is built once, when the object is first accessed, and the same lambda instance is
 * handed out on every use after that. Because the lambdas capture no outside variables, sharing
 * one instance carries no state from one caller to the next.
 */
internal object `ComposableSingletons$SeatMapContentKt` {

    /**
     * Draws the info background drawable at the dimen3XLarge theme size. contentDescription is
     * null, so accessibility services treat the image as decorative and announce nothing for it.
     */
    internal val `lambda$1603885471`: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_info_background_red),
            contentDescription = null,
            modifier = Modifier.size(dimen3XLarge),
        )
    }

    // Sample seat map state with a single row and four passengers
    internal val `lambda$-1134023441`: @Composable () -> Unit = {
        SeatMapContent(
            viewModelState = SeatMapViewModel.State(
                false,
                PriceBreakDownModel(
                    PriceBreakDownType.ANCILLARY_SEAT_SELECTION,
                    TotalToShow.Total(""),
                    null,
                    null,
                ),
                SeatMapModel(
                    "",
                    null,
                    listOf(
                        SeatMapModel.Cabin(
                            "",
                            "",
                            listOf(
                                SeatMapModel.Column("A", ""),
                                SeatMapModel.Column("B", ""),
                                SeatMapModel.Column("C", ""),
                                SeatMapModel.Column("", ""),
                                SeatMapModel.Column("D", ""),
                                SeatMapModel.Column("E", ""),
                                SeatMapModel.Column("F", ""),
                            ),
                            true,
                            listOf(
                                SeatMapModel.PassengerMap(
                                    "",
                                    listOf(
                                        listOf(
                                            SeatMapModel.MapItem(
                                                "",
                                                "1",
                                                "A",
                                                SeatMapModel.MapItemType.UPFRONT,
                                                false,
                                                emptyList(),
                                                Price(0.0, null, "", 0.0, 0.0, 0.0),
                                                null,
                                            ),
                                            SeatMapModel.MapItem(
                                                "",
                                                "1",
                                                "B",
                                                SeatMapModel.MapItemType.UPFRONT,
                                                false,
                                                emptyList(),
                                                Price(0.0, null, "", 0.0, 0.0, 0.0),
                                                null,
                                            ),
                                            SeatMapModel.MapItem(
                                                "",
                                                "1",
                                                "C",
                                                SeatMapModel.MapItemType.UPFRONT,
                                                false,
                                                emptyList(),
                                                Price(0.0, null, "", 0.0, 0.0, 0.0),
                                                null,
                                            ),
                                            SeatMapModel.MapItem(
                                                "",
                                                "1",
                                                "",
                                                SeatMapModel.MapItemType.GAP,
                                                false,
                                                emptyList(),
                                                Price(0.0, null, "", 0.0, 0.0, 0.0),
                                                null,
                                            ),
                                            SeatMapModel.MapItem(
                                                "",
                                                "1",
                                                "D",
                                                SeatMapModel.MapItemType.UPFRONT,
                                                false,
                                                emptyList(),
                                                Price(0.0, null, "", 0.0, 0.0, 0.0),
                                                null,
                                            ),
                                            SeatMapModel.MapItem(
                                                "",
                                                "1",
                                                "E",
                                                SeatMapModel.MapItemType.UPFRONT,
                                                false,
                                                emptyList(),
                                                Price(0.0, null, "", 0.0, 0.0, 0.0),
                                                null,
                                            ),
                                            SeatMapModel.MapItem(
                                                "",
                                                "1",
                                                "F",
                                                SeatMapModel.MapItemType.UPFRONT,
                                                false,
                                                emptyList(),
                                                Price(0.0, null, "", 0.0, 0.0, 0.0),
                                                null,
                                            ),
                                        )
                                    ),
                                ),
                            ),
                            null,
                        ),
                    ),
                    emptyList<SeatMapModel.LegendItem>(),
                    Currency(),
                ),
                SegmentPassengersSeatModel(
                    "",
                    Pair("MAD", "BUE"),
                    LocalDateTime.now(),
                    LocalDateTime.now().plusDays(1),
                    false,
                    listOf(
                        PassengersSeatModel(
                            "",
                            "Darth Vader",
                            Seat("14", "E", emptyList()),
                            null,
                            null,
                            0.0,
                            "",
                            false
                        ),
                        PassengersSeatModel(
                            "",
                            "Leia Skywalker",
                            null,
                            null,
                            null,
                            0.0,
                            "",
                            false
                        ),
                        PassengersSeatModel(
                            "",
                            "Luke Skywalker",
                            null,
                            null,
                            null,
                            0.0,
                            "",
                            false
                        ),
                        PassengersSeatModel(
                            "",
                            "Anakin Skywalker",
                            null,
                            null,
                            null,
                            0.0,
                            "",
                            false
                        ),
                    ),
                    false,
                    Pair("MADRID(MAD)", "BARCELONA(BCN)")
                ),
                PassengersSeatModel(
                    "",
                    "Leia Skywalker",
                    null,
                    null,
                    null,
                    0.0,
                    "",
                    false
                ),
                listOf(
                    SeatMapModel.Cabin(
                        "",
                        "",
                        listOf(
                            SeatMapModel.Column("A", ""),
                            SeatMapModel.Column("B", ""),
                            SeatMapModel.Column("C", ""),
                            SeatMapModel.Column("", ""),
                            SeatMapModel.Column("D", ""),
                            SeatMapModel.Column("E", ""),
                            SeatMapModel.Column("F", ""),
                        ),
                        true,
                        listOf(
                            SeatMapModel.PassengerMap(
                                "",
                                listOf(
                                    listOf(
                                        SeatMapModel.MapItem(
                                            "",
                                            "1",
                                            "A",
                                            SeatMapModel.MapItemType.UPFRONT,
                                            false,
                                            emptyList(),
                                            Price(0.0, null, "", 0.0, 0.0, 0.0),
                                            null,
                                        ),
                                        SeatMapModel.MapItem(
                                            "",
                                            "1",
                                            "B",
                                            SeatMapModel.MapItemType.UPFRONT,
                                            false,
                                            emptyList(),
                                            Price(0.0, null, "", 0.0, 0.0, 0.0),
                                            null,
                                        ),
                                        SeatMapModel.MapItem(
                                            "",
                                            "1",
                                            "C",
                                            SeatMapModel.MapItemType.UPFRONT,
                                            false,
                                            emptyList(),
                                            Price(0.0, null, "", 0.0, 0.0, 0.0),
                                            null,
                                        ),
                                        SeatMapModel.MapItem(
                                            "",
                                            "1",
                                            "",
                                            SeatMapModel.MapItemType.GAP,
                                            false,
                                            emptyList(),
                                            Price(0.0, null, "", 0.0, 0.0, 0.0),
                                            null,
                                        ),
                                        SeatMapModel.MapItem(
                                            "",
                                            "1",
                                            "D",
                                            SeatMapModel.MapItemType.UPFRONT,
                                            false,
                                            emptyList(),
                                            Price(0.0, null, "", 0.0, 0.0, 0.0),
                                            null,
                                        ),
                                        SeatMapModel.MapItem(
                                            "",
                                            "1",
                                            "E",
                                            SeatMapModel.MapItemType.UPFRONT,
                                            false,
                                            emptyList(),
                                            Price(0.0, null, "", 0.0, 0.0, 0.0),
                                            null,
                                        ),
                                        SeatMapModel.MapItem(
                                            "",
                                            "1",
                                            "F",
                                            SeatMapModel.MapItemType.UPFRONT,
                                            false,
                                            emptyList(),
                                            Price(0.0, null, "", 0.0, 0.0, 0.0),
                                            null,
                                        ),
                                    )
                                ),
                            ),
                        ),
                        null,
                    ),
                ),
                listOf(
                    listOf(
                        SeatMapModel.MapItem(
                            "",
                            "1",
                            "A",
                            SeatMapModel.MapItemType.UPFRONT,
                            false,
                            emptyList(),
                            Price(0.0, null, "", 0.0, 0.0, 0.0),
                            null,
                        ),
                        SeatMapModel.MapItem(
                            "",
                            "1",
                            "B",
                            SeatMapModel.MapItemType.UPFRONT,
                            false,
                            emptyList(),
                            Price(0.0, null, "", 0.0, 0.0, 0.0),
                            null,
                        ),
                        SeatMapModel.MapItem(
                            "",
                            "1",
                            "C",
                            SeatMapModel.MapItemType.UPFRONT,
                            false,
                            emptyList(),
                            Price(0.0, null, "", 0.0, 0.0, 0.0),
                            null,
                        ),
                        SeatMapModel.MapItem(
                            "",
                            "1",
                            "",
                            SeatMapModel.MapItemType.GAP,
                            false,
                            emptyList(),
                            Price(0.0, null, "", 0.0, 0.0, 0.0),
                            null,
                        ),
                        SeatMapModel.MapItem(
                            "",
                            "1",
                            "D",
                            SeatMapModel.MapItemType.UPFRONT,
                            false,
                            emptyList(),
                            Price(0.0, null, "", 0.0, 0.0, 0.0),
                            null,
                        ),
                        SeatMapModel.MapItem(
                            "",
                            "1",
                            "E",
                            SeatMapModel.MapItemType.UPFRONT,
                            false,
                            emptyList(),
                            Price(0.0, null, "", 0.0, 0.0, 0.0),
                            null,
                        ),
                        SeatMapModel.MapItem(
                            "",
                            "1",
                            "F",
                            SeatMapModel.MapItemType.UPFRONT,
                            false,
                            emptyList(),
                            Price(0.0, null, "", 0.0, 0.0, 0.0),
                            null,
                        ),
                    )
                ),
                null,
            ),
            onPassengerSelected = {},
            onSelectedSeat = {},
            onLegendClick = {},
        )
    }
}
