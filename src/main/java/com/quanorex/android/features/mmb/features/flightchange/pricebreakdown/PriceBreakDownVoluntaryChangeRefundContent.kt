/*
 * Shows the refund summary for a voluntary flight change as one vertical Compose column. It stacks
 * a breakdown block for each model section, a total refund line, an optional notice that shows the
 * refund email, and an accept button. The composable holds no state: it reads everything from
 * RefundUiModel and reports out only through onAction. A private preview renders it inside
 * IberiaTheme with sample data.
 */
package com.quanorex.android.features.mmb.features.flightchange.pricebreakdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.blocks.InfoBlock
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.payment.PriceFlatLabel
import com.quanorex.android.common.core_ui.components.pricebreakdown.PriceBreakDownSection
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.fontSizeXS
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * The caller's modifier styles only the outer Column. Each child builds its own Modifier, so
 * caller padding or size wraps the whole stack and never reaches individual rows.
 */
@Composable
internal fun PriceBreakDownVoluntaryChangeRefundContent(
    modifier: Modifier = Modifier,
    screenModel: VoluntaryChangePriceBreakDown.RefundUiModel,
    onAction: (PriceBreakDownActions) -> Unit,
) {
    // Top arrangement and Start alignment keep the children in call order: sections first, then
    // the total, the optional email notice and the button.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each section fills the width and gets its title resolved during composition. An empty
        // sections list draws nothing here, so the total becomes the first row.
        screenModel.sections.forEach { section ->
            PriceBreakDownSection(
                modifier = Modifier.fillMaxWidth(),
                title = section.title.asComposableString(),
                subSections = section.subSections,
            )
        }
        // The label always comes from a fixed string resource. The price is passed through as-is,
        // so any formatting, such as the "€" suffix in the preview, must already be inside the
        // total.
        PriceFlatLabel(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spacingRegular),
            title = UiText.StringResource(resId = R.string.label_total_voucher_refund),
            price = screenModel.total,
        )
        // A null emailToRefund removes the whole notice. Its padding sits on the InfoBlock, so no
        // gap is left in its place.
        screenModel.emailToRefund?.let { email ->
            InfoBlock(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacingRegular)
                    .padding(bottom = spacingRegular),
                text = buildAnnotatedString {
                    // The conditions text keeps InfoBlock's default style, and the email follows
                    // it directly. No separator is added here, so any spacing must come from the
                    // string resource.
                    append(text = stringResource(id = R.string.label_refund_conditions_usage))
                    // Only the email span gets the grey, extra-small, normal-weight style.
                    withStyle(
                        style = SpanStyle(
                            color = ibColorGrey800,
                            fontSize = fontSizeXS,
                            fontWeight = FontWeight.Normal,
                        ),
                    ) {
                        append(
                            text = email.asComposableString()
                                .lowercase(),
                        )
                    }
                },
            )
        }
        // Accept does not confirm anything itself. It sends OnBackPressed, the same action as
        // going back, and the handler decides what follows.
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

@FontScalePreviews
@Composable
private fun PriceBreakDownVoluntaryChangeRefundContentPrev() {
    IberiaTheme {
        // aviosSectionInfoUiModel is never read by this composable, so passing null does not
        // change the preview. The repeated section titles and empty itemsList only fill the
        // layout.
        PriceBreakDownVoluntaryChangeRefundContent(
            screenModel = VoluntaryChangePriceBreakDown.RefundUiModel(
                sections = listOf(
                    PriceBreakdownSection(
                        title = UiText.DynamicString("Section 1"),
                        subSections = listOf(
                            PriceBreakdownSection.PriceBreakdownSubSectionModel(subSectionTitle = UiText.DynamicString("Sub section 1"), itemsList = emptyList()),
                            PriceBreakdownSection.PriceBreakdownSubSectionModel(subSectionTitle = UiText.DynamicString("Sub section 1"), itemsList = emptyList()),
                        ),
                    ),
                    PriceBreakdownSection(
                        title = UiText.DynamicString("Section 1"),
                        subSections = listOf(
                            PriceBreakdownSection.PriceBreakdownSubSectionModel(subSectionTitle = UiText.DynamicString("Sub section 1"), itemsList = emptyList()),
                            PriceBreakdownSection.PriceBreakdownSubSectionModel(subSectionTitle = UiText.DynamicString("Sub section 1"), itemsList = emptyList()),
                        ),
                    ),
                ),
                total = UiText.DynamicString("11,16\u00A0€"),
                aviosSectionInfoUiModel = null,
                emailToRefund = UiText.DynamicString("traveller@mail.example"),
            ),
            onAction = {},
        )
    }
}
