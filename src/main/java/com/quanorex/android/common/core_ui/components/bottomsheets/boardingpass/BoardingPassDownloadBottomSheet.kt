/*
 * Composable content for a bottom sheet that says a boarding pass format is unavailable and offers
 * the caller's alternative download actions. It stacks three sections. The first is a header with
 * an icon, a title and an explanation. The second is a grey panel with a prompt and the caller's
 * actions in an ActionRowCard. The third is a close button. It keeps no state of its own: the
 * caller supplies the actions and decides what dismissal does. The preview renders it inside
 * IberiaTheme with a single PDF action.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.boardingpass

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.components.button.PlainButton
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey400
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.accessibilityBlock
import com.quanorex.android.common.core_ui.utils.accessibilityDescription
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

/**
 * Lays out the sections top to bottom in a fixed order; actions is passed unchanged to
 * ActionRowCard, so an empty list still shows the grey panel with its prompt.
 */
@Composable
fun BoardingPassDownloadBottomSheet(
    modifier: Modifier = Modifier,
    actions: List<ActionButtonModel>,
    onDismiss: () -> Unit,
) {
    // Clip comes before background so the white fill is cut to the rounded top corners; with the
    // order swapped, the background would be drawn square beneath the clip.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = spacingRegular, topEnd = spacingRegular))
            .background(ibColorWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only horizontal padding is applied here, so the separator that follows this column still
        // spans the full width of the sheet.
        Column(
            Modifier
                .padding(horizontal = spacingRegular)
                .accessibilityBlock(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the icon as decorative, so screen readers announce
            // only the two texts below it.
            Image(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier.size(dimenXLarge)
            )
            Text(
                text = stringResource(R.string.label_unavailable_format),
                modifier = Modifier.padding(top = spacingMedium, bottom = spacingRegular),
                style = headlineBig,
                textAlign = TextAlign.Center
            )
            // fillMaxWidth lets the centred explanation wrap across the full padded width instead
            // of shrinking to its text.
            Text(
                text = stringResource(R.string.label_wallet_format_not_available_airport),
                modifier = Modifier
                    .padding(top = spacingMedium, bottom = spacingRegular)
                    .fillMaxWidth(),
                style = bodySmall,
                textAlign = TextAlign.Center
            )
        }
        LineSeparator(color = ibColorGrey200)
        // spacedBy(spacingRegular) puts the gap only between the prompt and the action row; the
        // outer spacing comes from padding(all = spacingRegular).
        Column(
            modifier = Modifier
                .background(ibColorGrey100)
                .fillMaxWidth()
                .padding(all = spacingRegular),
            verticalArrangement = Arrangement.spacedBy(spacingRegular),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.label_download_boarding_pass_different_format),
                modifier = Modifier.fillMaxWidth(),
                style = bodySmall,
                textAlign = TextAlign.Center
            )
            // The accessibility description is read from a string resource and set on the whole
            // row rather than on each action.
            ActionRowCard(
                modifier = Modifier.accessibilityDescription(stringResource(R.string.accessibility_download_pdf_format)),
                actions = actions
            )
        }
        DashLineSeparator(color = ibColorGrey400)
        // The close button only calls onDismiss; actually hiding the sheet is left to the caller.
        PlainButton(
            text = stringResource(R.string.button_close),
            onClick = onDismiss
        )
    }
}

@FontScalePreviews
@Composable
fun BoardingPassDownloadBottomSheetPreview() {
    IberiaTheme {
        // A no-op onDismiss and one PDF action are enough to render every section of the sheet.
        BoardingPassDownloadBottomSheet(
            actions = listOf(
                ActionButtonModel(
                    icon = R.drawable.ic_boarding_pass_pdf,
                    text = UiText.StringResource(R.string.label_download_pdf_format),
                ),
            ),
            onDismiss = {}
        )
    }
}
