/*
 * Keeps two composable lambdas, each built once as an object field, that draw
 * PriceCalendarBottomBar on a white Column with fixed sample data and no-op callbacks.
 */
package com.quanorex.android.features.booking.features.pricecalendar.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.features.booking.features.pricecalendar.model.CalendarBottomBarInfoUiModel

internal object `ComposableSingletons$PriceCalendarBottomBarKt` {
    /**
     * Each lambda carries its own key, distinct from the other's, which the Compose runtime uses
     * to identify its group.
     */
    internal val `lambda$-303672730` = composableLambdaInstance(
        key = -303672730,
        tracked = false,
        block = @Composable {
            Column(
                modifier = Modifier.background(ibColorWhite),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // All three callbacks are empty, so reset, select and info taps do nothing;
                // currency and departure date are plain strings wrapped as UiText through
                // asUiText, and isRoundTrip is left at the model's default.
                PriceCalendarBottomBar(
                    resetDates = {},
                    selectDates = {},
                    bottomBarInfo = CalendarBottomBarInfoUiModel(
                        currency = "EUR (€)".asUiText(),
                        departureDate = "12/12/2012".asUiText()
                    ),
                    showModalInfo = {}
                )
            }
        }
    )

    internal val `lambda$-545728081` = composableLambdaInstance(
        key = -545728081,
        tracked = false,
        block = @Composable {
            Column(
                modifier = Modifier.background(ibColorWhite),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Differs from the first bar only by setting isRoundTrip to true, giving the
                // round-trip variant of the same data.
                PriceCalendarBottomBar(
                    resetDates = {},
                    selectDates = {},
                    bottomBarInfo = CalendarBottomBarInfoUiModel(
                        currency = "EUR (€)".asUiText(),
                        departureDate = "12/12/2012".asUiText(),
                        isRoundTrip = true
                    ),
                    showModalInfo = {}
                )
            }
        }
    )
}
