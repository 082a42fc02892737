/*
 * Renders a plan as a white, grey-bordered Material 3 card that stacks an icon and three text
 * lines in a centred column, all taken from a PlanCardModel. The caller supplies the outer
 * modifier for size and placement, while the inner padding, spacing and text styles are fixed
 * here. A private preview wraps the card in the app theme with sample data so it can be checked at
 * several font scales.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.plans.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey300
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryGreen
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asAnnotatedString
import com.quanorex.android.common.core_ui.utils.asUiText

@Composable
fun ClassicPlanCard(modifier: Modifier = Modifier, uiModel: PlanCardModel) {
    // The caller's modifier goes only on the card and the inner column builds its own, so any
    // padding the caller sets lands outside the border.
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = ibColorWhite
        ),
        border = BorderStroke(
            width = dimenMinimum,
            color = ibColorGrey300
        ),
    ) {
        // spacedBy puts spacingSmall only between children, never before the first or after the
        // last.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacingRegular),
            verticalArrangement = Arrangement.spacedBy(spacingSmall),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null content description marks the icon as decorative to accessibility services.
            Image(
                painterResource(uiModel.icon),
                null,
                modifier = Modifier.size(dimenLarge),
            )
            Text(
                text = uiModel.title.asAnnotatedString(),
                style = headlineMedium,
            )
            // The copy overrides only the colour and weight of labelMedium, so the subtitle keeps
            // the description's size.
            Text(
                text = uiModel.subTitle.asAnnotatedString(),
                style = labelMedium.copy(color = ibColorSecondaryGreen, fontWeight = FontWeight.Medium),
            )
            Text(
                text = uiModel.description.asAnnotatedString(),
                style = labelMedium,
            )
        }
    }
}

@FontScalePreviews
@Composable
private fun ClassicPlanCardPrev() {
    IberiaTheme {
        ClassicPlanCard(
            uiModel = previewModel
        )
    }
}

/**
 * Sample data used only by the preview; the icon is a drawable id from the shared common module.
 */
private val previewModel = PlanCardModel(
    icon = com.quanorex.android.common.common.R.drawable.ic_partner_santander_vertical,
    title = "Santander".asUiText(),
    subTitle = "Santander subtitulo".asUiText(),
    description = "descripcion".asUiText()
)
