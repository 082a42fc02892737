/*
 * Holds one composable lambda that renders WaitingListInfo with two fixed passenger names and an
 * empty trailing callback.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.checkin.waitinglist

import androidx.compose.runtime.Composable

import com.quanorex.android.common.core_ui.utils.UiText

object ComposableSingletonsWaitingListInfoBottomSheet {
    val lambda: @Composable () -> Unit = {
        val passengers = listOf(
            UiText.DynamicString("Lucia Ramos Vidal"),
            UiText.DynamicString("Pedro Gil Navarro")
        )

        WaitingListInfo(passengers = passengers) { /* No-op */ }
    }
}
