/*
 * Caches four composable lambdas for the air shuttle open view. The first is the open
 * flight-selection screen on a white background. The second is a ConfirmedFlightDialog inside a
 * full-size Box. The third is a cancel label that runs with a RowScope receiver, and the fourth is
 * a back-arrow icon. Each is created once, on first access to the object, through
 * composableLambdaInstance with its own fixed key, then cast to the composable function type its
 * property declares. The first two take hard-coded flight data and empty callbacks, so their
 * buttons do nothing. The last two read only string, drawable and theme values.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.connect.OriginDestinationsId
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentAirportDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentFlightDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentInfoModel
import com.quanorex.android.common.core_ui.theme.dimen3XLarge
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.utils.UiText.DynamicString
import com.quanorex.android.presentation.components.flight.FlightAvailableModel
import java.time.LocalDateTime

// Compose lambda singletons for the air shuttle open view.
internal object ComposableSingletonsAirShuttleOpenViewKt {
    /**
     * Same naming rule as the other entries: key -582492729 gives the suffix _582492729. With
     * tracked = false the runtime keeps no recompose-scope tracking on this instance, which
     * matches a block that captures no outer values.
     */
    internal val `lambda$_582492729`: @Composable () -> Unit = composableLambdaInstance(
        key = -582492729,
        tracked = false,
        block = @Composable {
            // This Box paints ibColorWhite behind the open screen and adds no sizing, so the
            // screen controls its own extent.
            Box(
                modifier = Modifier.background(ibColorWhite)
            ) {
                // The flight list is two models that differ only in availabilitySeat, false then
                // true. Their unnamed arguments bind by position, and both LocalDateTime.now()
                // calls are re-read on each composition. The screen also gets two weekday headings
                // and today = true. All four callbacks are empty lambdas, so confirming, going
                // back or switching day leaves no effect.
                AirShuttleOpenSelectionFlightsScreen(
                    todayHead = "Martes",
                    yesterdayHead = "Miercoles",
                    flightAvailableList = listOf(
                        FlightAvailableModel(
                            "",
                            "",
                            "Martes",
                            flightSegmentModel = FlightSegmentModel(
                                segmentId = "1",
                                flightDetail = SegmentFlightDetailModel(
                                    flightNumber = "IB3333",
                                    flightDate = DynamicString("sab, 31 ago"),
                                    carrierName = DynamicString("IBERIA AEROLINEAS"),
                                    carrierIcon = R.drawable.ic_iberia_logo
                                ),
                                segmentInfoModel = SegmentInfoModel(
                                    departure = SegmentAirportDetailModel(
                                        hour = DynamicString("18:00"),
                                        airportCode = DynamicString("PMI"),
                                        airportCityName = DynamicString("AEROPUERTOPALMA DE MALLORCA")
                                    ),
                                    arrival = SegmentAirportDetailModel(
                                        hour = DynamicString("11:00"),
                                        airportCode = DynamicString("MAD"),
                                        airportCityName = DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS")
                                    ),
                                    null
                                )
                            ),
                            2,
                            availabilitySeat = false,
                            emptyList(),
                            originDestinationsId = OriginDestinationsId("OD1", "1"),
                            "1",
                            selectedSliceId = "SHUTTLE_01",
                            LocalDateTime.now(),
                            LocalDateTime.now()
                        ),
                        FlightAvailableModel(
                            "",
                            "",
                            "Martes",
                            flightSegmentModel = FlightSegmentModel(
                                segmentId = "1",
                                flightDetail = SegmentFlightDetailModel(
                                    flightNumber = "IB3333",
                                    flightDate = DynamicString("sab, 31 ago"),
                                    carrierName = DynamicString("IBERIA AEROLINEAS"),
                                    carrierIcon = R.drawable.ic_iberia_logo
                                ),
                                segmentInfoModel = SegmentInfoModel(
                                    departure = SegmentAirportDetailModel(
                                        hour = DynamicString("18:00"),
                                        airportCode = DynamicString("PMI"),
                                        airportCityName = DynamicString("AEROPUERTOPALMA DE MALLORCA")
                                    ),
                                    arrival = SegmentAirportDetailModel(
                                        hour = DynamicString("11:00"),
                                        airportCode = DynamicString("MAD"),
                                        airportCityName = DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS")
                                    ),
                                    null
                                )
                            ),
                            2,
                            availabilitySeat = true,
                            emptyList(),
                            originDestinationsId = OriginDestinationsId("OD1", "1"),
                            "1",
                            selectedSliceId = "SHUTTLE_01",
                            LocalDateTime.now(),
                            LocalDateTime.now()
                        )
                    ),
                    today = true,
                    onBackPressed = {},
                    onClickConfirm = {},
                    onClickToday = {},
                    onClickYesterday = {}
                )
            }
        }
    ) as @Composable () -> Unit

    /**
     * Key -668058525 maps to lambda$_668058525. This entry renders the confirmation dialog on its
     * own. It receives a bare FlightSegmentModel with the same segment values as the list, rather
     * than a FlightAvailableModel wrapper.
     */
    internal val `lambda$_668058525`: @Composable () -> Unit = composableLambdaInstance(
        key = -668058525,
        tracked = false,
        block = @Composable {
            // fillMaxSize gives the dialog the whole available area. The screen entries instead
            // use Boxes that only set a background.
            Box(Modifier.fillMaxSize()) {
                // SegmentInfoModel's third argument is passed positionally as null, so it follows
                // parameter order like the list entries. Both onClickCancel and onClickConfirm are
                // empty, so neither dialog button changes anything here.
                ConfirmedFlightDialog(
                    flightSegment = FlightSegmentModel(
                        segmentId = "1",
                        flightDetail = SegmentFlightDetailModel(
                            flightNumber = "IB3333",
                            flightDate = DynamicString("sab, 31 ago"),
                            carrierName = DynamicString("IBERIA AEROLINEAS"),
                            carrierIcon = R.drawable.ic_iberia_logo
                        ),
                        segmentInfoModel = SegmentInfoModel(
                            departure = SegmentAirportDetailModel(
                                hour = DynamicString("18:00"),
                                airportCode = DynamicString("PMI"),
                                airportCityName = DynamicString("AEROPUERTOPALMA DE MALLORCA")
                            ),
                            arrival = SegmentAirportDetailModel(
                                hour = DynamicString("11:00"),
                                airportCode = DynamicString("MAD"),
                                airportCityName = DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS")
                            ),
                            null
                        )
                    ),
                    onClickCancel = {},
                    onClickConfirm = {}
                )
            }
        }
    ) as @Composable () -> Unit

    /**
     * The key is positive, so the name carries no underscore. The lambda has a RowScope receiver,
     * which fits row-based content slots. The block ignores the receiver and draws the localized
     * button_cancel string. labelLarge.copy overrides only fontWeight to Medium and keeps every
     * other part of that style.
     */
    internal val `lambda$713204132`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = 713204132,
        tracked = false,
        block = @Composable { _: RowScope ->
            Text(
                stringResource(R.string.button_cancel),
                style = labelLarge.copy(fontWeight = FontWeight.Medium)
            )
        }
    ) as @Composable RowScope.() -> Unit

    /**
     * Key -295793663 maps to lambda$_295793663. The block draws the ic_menu_back drawable as a
     * single Icon, with nothing around it.
     */
    internal val `lambda$_295793663`: @Composable () -> Unit = composableLambdaInstance(
        key = -295793663,
        tracked = false,
        block = @Composable {
            // The second, unnamed argument is the content description. It is null, so the icon is
            // treated as decorative and not announced by accessibility services. The width is
            // fixed to dimen3XLarge. The tint is MaterialTheme.colorScheme.primary, read at
            // composition time, so it follows whatever theme wraps the caller.
            Icon(
                painter = painterResource(R.drawable.ic_menu_back),
                null,
                Modifier.width(dimen3XLarge),
                MaterialTheme.colorScheme.primary
            )
        }
    ) as @Composable () -> Unit
}
