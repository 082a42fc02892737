/*
 * Previews SelectablePassengerButton in four stacked variants from one composable lambda. Each
 * variant uses the same value and the adult passenger icon, with a no-op onSelected. They differ
 * only in isSelected and in the passengerBottomInfo list given to each button. Each list is built
 * just before its call, and an array spread into listOf turns into the List the button takes.
 */
package com.quanorex.android.common.core_ui.components.selectables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.common.R

internal object ComposableSingletonsSelectablePassengerButtonKt {
    // Sample layout showing the passenger button in its different states
    val lambda_5877434: @Composable () -> Unit =
        @Composable {
            // Filling the whole screen with SpaceAround spreads the four buttons evenly over the
            // full height.
            val modifier: Modifier = Modifier.fillMaxSize()
            val verticalArrangement = Arrangement.SpaceAround
            val horizontalAlignment = Alignment.CenterHorizontally
            Column(modifier = modifier, verticalArrangement = verticalArrangement, horizontalAlignment = horizontalAlignment) {
                val icon = R.drawable.ic_pax_adult
                // Two entries pair different baggage drawables with the same text "2", showing a
                // multi-item bottom row.
                val bottomInfo = arrayOf<PassengerBottomInfo>(PassengerBottomInfo(icon = R.drawable.ic_baggage_15, text = "2"), PassengerBottomInfo(icon = R.drawable.ic_baggage_23, text = "2"))
                SelectablePassengerButton(value = "Luc\u00eda Romero Vidal", icon = icon, onSelected = {
                }, isSelected = true, passengerBottomInfo = listOf(elements = *bottomInfo))
                val icon2 = R.drawable.ic_pax_adult
                // Tests the case of no bottom entries at all; how an empty list is drawn is up to
                // SelectablePassengerButton.
                val bottomInfo2 = emptyList<PassengerBottomInfo>()
                SelectablePassengerButton(value = "Luc\u00eda Romero Vidal", icon = icon2, onSelected = {
                }, isSelected = true, passengerBottomInfo = bottomInfo2)
                // This entry sets only icon, so its text comes from whatever default
                // PassengerBottomInfo declares.
                val bottomInfo3 = arrayOf<PassengerBottomInfo>(PassengerBottomInfo(icon = R.drawable.ic_tick_circle_green))
                // From here isSelected is false, so the last two samples show the unselected state.
                SelectablePassengerButton(value = "Luc\u00eda Romero Vidal", icon = R.drawable.ic_pax_adult, onSelected = {
                }, isSelected = false, passengerBottomInfo = listOf(elements = *bottomInfo3))
                // The opposite of the entry above: icon is explicitly null and only text is given.
                val bottomInfo4 = arrayOf<PassengerBottomInfo>(PassengerBottomInfo(icon = null, text = "to complete"))
                SelectablePassengerButton(value = "Luc\u00eda Romero Vidal", icon = R.drawable.ic_pax_adult, onSelected = {
                }, isSelected = false, passengerBottomInfo = listOf(elements = *bottomInfo4))
            }
        }
}
