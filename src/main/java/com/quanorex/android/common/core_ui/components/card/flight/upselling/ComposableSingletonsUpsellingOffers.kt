/*
 * Holds one fixed composable lambda that lays out UpsellingOffers inside a Column. It feeds the
 * component a single fare offer from MAD at 18:00 to BCN at 19:00, under a Turista fare tab. The
 * offer carries three cabins that differ only in price and selection. Both callbacks, for info
 * clicks and for offer selection, are empty, so using the sample triggers no action outside the
 * component.
 */
package com.quanorex.android.common.core_ui.components.card.flight.upselling

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.quanorex.android.common.core_ui.components.tabs.FareTab
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed700
import com.quanorex.android.common.core_ui.utils.UiPrice

/**
 * Composable Singletons Class for UpsellingOffers.
 */
public object `ComposableSingletons$UpsellingOffersKt` {
    /**
     * Arrangement.Top and Alignment.Start are also Column's defaults, so this wrapper stacks
     * UpsellingOffers from the top and against the start edge, exactly as a Column with no
     * arguments would.
     */
    internal val `lambda$1723593830`: @Composable () -> Unit = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The three cabins share id "b", name Turista, commercialCode "2" and the colour
                // ibColorPrimaryRed500. Their prices are 120.0, 1200.0 and 12.0, given in that
                // unsorted order, and the second and third have isSelected = true, so one offer
                // holds more than one selected cabin. selectedFareTab repeats the offer's own
                // FareTab values: cabinType "T", Turista, ibColorPrimaryRed700 and priority 0.
                // onSelectedOffer receives two arguments, and both are ignored.
                UpsellingOffers(
                    uiModel = UpsellingOfferModel(
                        fareOffers = listOf(
                            FareOffer("a",
                                departureTime = "18:00",
                                departureCityCode = "MAD",
                                arrivalTime = "19:00",
                                arrivalCityCode = "BCN",
                                fareTab = FareTab(
                                    cabinType = "T",
                                    cabinName = "Turista",
                                    color = ibColorPrimaryRed700,
                                    priority = 0
                                ),
                                cabinList = listOf(
                                    CabinInfo(id = "b",
                                        name = "Turista",
                                        price = UiPrice.SimplePrice(120.0),
                                        commercialCode = "2",
                                        color = ibColorPrimaryRed500,
                                        conditions = listOf(),
                                        isSelected = false,
                                        priority = 0
                                    ),
                                    CabinInfo(id = "b",
                                        name = "Turista",
                                        price = UiPrice.SimplePrice(1200.0),
                                        commercialCode = "2",
                                        color = ibColorPrimaryRed500,
                                        conditions = listOf(),
                                        isSelected = true,
                                        priority = 0
                                    ),
                                    CabinInfo(id = "b",
                                        name = "Turista",
                                        price = UiPrice.SimplePrice(12.0),
                                        commercialCode = "2",
                                        color = ibColorPrimaryRed500,
                                        conditions = listOf(),
                                        isSelected = true,
                                        priority = 0,
                                    )
                                )
                            )
                        ),
                        selectedFareTab = FareTab(
                            cabinType = "T",
                            cabinName = "Turista",
                            color = ibColorPrimaryRed700,
                            priority = 0
                        )
                    ),
                    onInfoClick = {},
                    onSelectedOffer = { _, _ -> }
                )
            }

        }
}
