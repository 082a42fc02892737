/*
 * Lays out two sample ClassicSelectable entries in a full-size padded column. Each entry is built
 * from a ClassicSelectableUiModel with fixed texts and has an empty select handler.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchermerge.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.asUiText

@Composable
public fun ClassicSelectableColumn() {

    // Positional arguments are vertical arrangement then horizontal alignment; SpaceAround splits
    // free height around both entries.
    Column(
        Modifier.fillMaxSize().padding(spacingRegular),
        Arrangement.SpaceAround,
        Alignment.CenterHorizontally
    ) {
        // Only texts are given, so id stays -1 and selected stays false; onSelect is empty.
        ClassicSelectable(
            modifier = Modifier,
            uiModel = ClassicSelectableUiModel(
                title = "Código del bono 1".asUiText(),
                subtitle = "TRdsd654".asUiText(),
                description = "22/01/2017".asUiText(),
                supportingText = "111,00 €".asUiText(),
            ),
            onSelect = {},
        )

        // Differs from the first only in title, so both share id -1.
        ClassicSelectable(
            modifier = Modifier,
            uiModel = ClassicSelectableUiModel(
                title = "Código del bono 2".asUiText(),
                subtitle = "TRdsd654".asUiText(),
                description = "22/01/2017".asUiText(),
                supportingText = "111,00 €".asUiText(),
            ),
            onSelect = {},
        )
    }
}
