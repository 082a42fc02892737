/*
 * Screen state filled by setup: formatted options, the Avios total and route endpoints.
 */
package com.quanorex.android.presentation.screens.payment.addAvios

data class AddAviosUiState(
    val aviosOptions: List<AviosOption> = emptyList(),
    val totalAvios:Int = 0,
    val departure:String = "",
    val arrival:String = "",
)
