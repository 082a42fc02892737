/*
 * Three button slots of ButtonControlItem, where only the first slot is required.
 */
package com.quanorex.common.viewModels

data class BottomControlsViewModell(
    val button1: ButtonControlItem,
    val button2: ButtonControlItem?,
    val button3: ButtonControlItem?
)
