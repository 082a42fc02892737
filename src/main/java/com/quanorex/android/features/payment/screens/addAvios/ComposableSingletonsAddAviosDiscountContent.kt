/*
 * Holds one composable lambda that builds a fixed list of four Avios options and an
 * AviosDiscountUIState with totalAvios 15000, then renders AddAviosBottomSheet with that state.
 */
package com.quanorex.android.features.payment.screens.addAvios

import androidx.compose.runtime.Composable
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.features.payment.common.model.AviosOption
import com.quanorex.android.features.payment.common.model.DiscountUiModel

internal object `ComposableSingletons$AddAviosDiscountContentKt` {
    /**
     * The onAccept callback ignores its String argument, so accepting an option in this rendering
     * does nothing.
     */
    val `lambda$1638411091`: @Composable () -> Unit = {
        val avaliableKistasTest = listOf(
            AviosOption("0", "0".asUiText(), 0),
            AviosOption("1", "5000".asUiText(), 50),
            AviosOption("2", "10000".asUiText(), 100),
            AviosOption("3", "15000".asUiText(), 150)
        )

        val state = DiscountUiModel.AviosDiscountUIState(
            aviosOptions = avaliableKistasTest,
            totalAvios = 15000
        )
        AddAviosBottomSheet(uiState = state, onAccept = { _: String -> })
    }
}
