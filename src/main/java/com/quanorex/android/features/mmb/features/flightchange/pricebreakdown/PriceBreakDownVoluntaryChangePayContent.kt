/*
 * Shows the price breakdown to pay for a voluntary flight change as a single top-aligned,
 * start-aligned column driven by one VoluntaryChangePaymentUiModel. It draws one section per
 * breakdown entry, then the total, an optional warning, optional Avios info and an accept button.
 * The composable holds no state of its own: everything comes from screenModel, and the only output
 * is the action passed to onAction. A preview at several font scales renders it with minimal data.
 */
package com.quanorex.android.features.mmb.features.flightchange.pricebreakdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.avios.AviosInfoSection
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.payment.PriceFlatLabel
import com.quanorex.android.common.core_ui.components.pricebreakdown.PriceBreakDownSection
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

@Composable
internal fun PriceBreakDownVoluntaryChangePayContent(
    modifier: Modifier = Modifier,
    screenModel: VoluntaryChangePriceBreakDown.VoluntaryChangePaymentUiModel,
    onAction: (PriceBreakDownActions) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Sections are drawn in list order, and each title is resolved from UiText at composition
        // time; an empty list draws nothing here, but the total and button still appear.
        screenModel.sections.forEach {
            PriceBreakDownSection(
                modifier = Modifier.fillMaxWidth(),
                title = it.title.asComposableString(),
                subSections = it.subSections,
            )
        }

        // The total label is always shown whatever the sections hold, with a fixed title resource
        // and the model's total as the price.
        PriceFlatLabel(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spacingRegular),
            title = UiText.StringResource(R.string.label_total_to_pay),
            price = screenModel.total,
        )

        // A null warning is skipped entirely, so no padding is left behind; when present it is
        // centred and inset on both sides like the button.
        screenModel.warning?.let {
            Text(
                text = it.asComposableString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacingRegular)
                    .padding(bottom = spacingRegular),
                style = bodySmall,
                textAlign = TextAlign.Center,
            )
        }

        // Avios info appears only when the model supplies it, full width with bottom spacing but
        // no side inset.
        screenModel.aviosSectionInfoUiModel?.let {
            AviosInfoSection(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = spacingRegular),
                aviosUiState = it,
            )
        }

        ColoredButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingRegular)
                .padding(bottom = spacingRegular),
            text = stringResource(id = R.string.button_accept),
            onClick = { onAction(PriceBreakDownActions.OnBackPressed) },
        )
    }
}

/**
 * With empty sections and null optionals, the preview shows only the total label and the accept
 * button.
 */
@Composable
@FontScalePreviews
private fun PriceBreakDownVoluntaryChangePayContentPrev() {
    IberiaTheme {
        PriceBreakDownVoluntaryChangePayContent(
            screenModel = VoluntaryChangePriceBreakDown.VoluntaryChangePaymentUiModel(
                sections = emptyList(),
                total = UiText.StringResource(R.string.label_total_to_pay),
                warning = null,
                aviosSectionInfoUiModel = null,
                faresConditions = null,
                taxesItems = null,
            ),
            onAction = {},
        )
    }
}
