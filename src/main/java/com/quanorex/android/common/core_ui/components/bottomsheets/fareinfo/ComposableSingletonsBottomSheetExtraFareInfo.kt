package com.quanorex.android.common.core_ui.components.bottomsheets.fareinfo

import androidx.compose.runtime.Composable
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.cabin.model.CabinConditionInfo
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText

/** Sample content showing the extra fare info bottom sheet with example cabin conditions. */
internal val bottomSheetExtraFareInfoLambda: @Composable () -> Unit = {
    BottomSheetExtraFareInfo(
        uiModel = FareInfoModel(
            cabinInfoTitle = UiText.StringConcatenationResource(
                R.string.label_cabin_fare,
                UiText.StringConcatenationResource.ConcatenationType.End("Turista")
            ),
            color = ibColorPrimaryRed500,
            conditions = listOf(
                CabinConditionInfo(
                    R.drawable.ic_cabin_baggage,
                    "1 x Equipaje de mano".asUiText(),
                    "1 bulto (56x40x25cm)".asUiText()
                ),
                CabinConditionInfo(
                    R.drawable.ic_baggage_23,
                    "1 x Equipaje en bodega".asUiText(),
                    "1 pieza".asUiText()
                ),
                CabinConditionInfo(
                    R.drawable.ic_seat,
                    "Asiento delantero".asUiText(),
                    "Incluido".asUiText()
                ),
                CabinConditionInfo(
                    R.drawable.ic_bring_flight,
                    "Adelantamos tu vuelo".asUiText(),
                    "Presentante".asUiText()
                )
            )
        )
    )
}
