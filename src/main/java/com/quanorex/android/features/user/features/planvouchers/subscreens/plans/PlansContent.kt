/*
 * Draws the plans screen state as a vertically scrolling column with one plan card for each entry
 * in the state's partners list. Each card fills the available width. A private preview shows the
 * same layout with a single sample card inside the app theme.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.plans

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.features.user.features.planvouchers.subscreens.plans.component.ClassicPlanCard
import com.quanorex.android.features.user.features.planvouchers.subscreens.plans.component.PlanCardModel

@Composable
internal fun PlansContent(modifier: Modifier = Modifier, uiState: PlansViewModel.State) {

    // verticalScroll lets the column grow taller than the screen, and rememberScrollState keeps
    // the scroll position across recompositions. Cards are separated by spacingLarge and centred
    // horizontally.
    Column(
        modifier= modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(spacingLarge),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Cards appear in list order. An empty partners list draws an empty column with no
        // placeholder.
        uiState.partners.forEach { plan ->
            ClassicPlanCard(
                modifier = Modifier.fillMaxWidth(),
                uiModel = plan
            )
        }
    }
}

@Composable
@FontScalePreviews
private fun Preview() {
    // The theme wrapper gives the preview the app's styling, and the sample state holds one card.
    IberiaTheme {
        PlansContent(
            uiState = PlansViewModel.State(
                partners = listOf(
                    PlanCardModel(
                        icon = com.quanorex.android.common.common.R.drawable.ic_partner_santander_vertical,
                        title = "Santander".asUiText(),
                        subTitle = "Santander subtitulo".asUiText(),
                        description = "descripcion".asUiText()
                    )
                )
            )
        )
    }
}
