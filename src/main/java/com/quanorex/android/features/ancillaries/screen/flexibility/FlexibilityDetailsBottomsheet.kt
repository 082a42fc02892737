/*
 * Renders the body of a bottom sheet that explains a flexibility ancillary. The subtype picks only
 * the header icon and title, while the bullet points come from the caller in `pointsList`. An
 * accept button pinned to the bottom hands control back through `onDismiss`, and a preview renders
 * the voucher-refund variant with sample points.
 */
package com.quanorex.android.features.ancillaries.screen.flexibility

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.list.BulletList
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel

/**
 * Only `VOUCHER_REFUND` gets the refund icon and the partial-refund title. Every other subtype
 * falls through to the plane icon and the first-change title.
 */
@Composable
fun FlexibilityDetailsBottomSheet(
    type: AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype,
    onDismiss: () -> Unit,
    pointsList: List<UiText>
) {
    // The same subtype comparison is repeated for the title text below, so any new subtype
    // handling must be added in both places to keep the icon and title matched.
    val icon = if (type == AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype.VOUCHER_REFUND) {
        R.drawable.ic_refund
    } else {
        R.drawable.ic_plane_up_red
    }
    // The Box is capped at 95% of the available height. The button is a second child of this same
    // Box, aligned to its bottom, so it is layered over the content column rather than placed
    // after it.
    Box(modifier = Modifier.fillMaxWidth().fillMaxHeight(0.95f)) {
        Column(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter)) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 0.dp, top = spacingSemiRegular, end = 0.dp, bottom = spacingMedium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The content description is null because the title below carries the meaning, so
                // the icon is treated as decorative.
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = ibColorPrimaryRed500
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = if (type == AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype.VOUCHER_REFUND) {
                        stringResource(R.string.title_partial_refund)
                    } else {
                        stringResource(R.string.label_flexibility_first_change)
                    },
                    style = headlineMedium,
                    textAlign = TextAlign.Center
                )
            }
            // With `weight(1f)`, the bullet list takes all the height left in the outer column
            // after the header. That column has no weight of its own, so this space is measured
            // within the Box's 95% height.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f)
                    .padding(horizontal = spacingSmall, vertical = spacingRegular)
            ) {
                // The points are passed through as `UiText` and shown in list order with the
                // primary red bullet colour. Wording and numbering come entirely from the caller.
                BulletList(
                    list = pointsList,
                    modifier = Modifier.fillMaxWidth(),
                    bulletColor = ibColorPrimaryRed500,
                    textStyle = bodySmall
                )
            }
        }
        // Accept has no separate callback and simply invokes `onDismiss`, so accepting and
        // dismissing behave the same for the caller.
        ColoredButton(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
            text = stringResource(R.string.button_accept),
            onClick = onDismiss
        )
    }
}

/**
 * The preview wraps the sheet in `IberiaTheme` so that the theme-level spacing, colours and text
 * styles resolve as they do in the app.
 */
@FontScalePreviews
@Composable
private fun FlexibilityDetailsBottomSheetPreview() {
    IberiaTheme {
        FlexibilityDetailsBottomSheet(
            type = AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype.VOUCHER_REFUND,
            onDismiss = {},
            pointsList = listOf(
                UiText.DynamicString("1 You can change your flight up to 24 hours before departure."),
                UiText.DynamicString("2 Any excess paid up to 30 days before departure can be refunded."),
                UiText.DynamicString("3 The refund period is from the moment you purchase the flight, until 48 hours before the scheduled departure."),
                UiText.DynamicString("4 In any case, refunds are limited to the minimum possible fare, of any booking class. ")
            ),
        )
    }
}
