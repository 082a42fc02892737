/*
 * One selectable discount: its price already formatted as text, and the Avios it requires.
 */
package com.quanorex.android.presentation.screens.payment.addAvios

data class AviosOption(
    val price: String,
    val avios: Int
)
