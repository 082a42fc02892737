/*
 * Keeps one composable lambda, built once as an object field, that draws PriceCalendarTopBar
 * inside IberiaTheme.
 */
package com.quanorex.android.features.booking.features.pricecalendar.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.quanorex.android.common.core_ui.theme.IberiaTheme

internal object `ComposableSingletons$CalendarTopBarKt` {
    internal val `lambda$-421650493` = composableLambdaInstance(
        key = -421650493,
        tracked = false,
        block = @Composable {
            // The trailing lambda is empty, so the bar's callback does nothing.
            IberiaTheme { PriceCalendarTopBar { } }
        }
    )
}
