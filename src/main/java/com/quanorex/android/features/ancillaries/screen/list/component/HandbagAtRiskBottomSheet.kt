/*
 * Renders the body of a bottom sheet warning that a handbag is at risk. It is a scrollable,
 * centered column holding an alert icon, a title, a subtitle, a two-paragraph description, an
 * optional priority-boarding block, an acceptance notice and a confirm button. The two booleans in
 * HandbagAtRiskBottomSheetModel decide the subtitle text and whether the priority block is shown.
 * User actions leave only through the two callbacks, and apart from its scroll position the sheet
 * keeps no state of its own.
 */
package com.quanorex.android.features.ancillaries.screen.list.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.blocks.GuidelineInfoBlock
import com.quanorex.android.common.core_ui.components.blocks.InfoBlock
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.model.Action
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey400
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.titleSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * The caller handles navigation and dismissal: goToPriorityBoarding fires only from the priority
 * block's action, and onContinue fires only from the bottom button.
 */
@Composable
internal fun HandbagAtRiskBottomSheet(
    modifier: Modifier = Modifier,
    uiModel: HandbagAtRiskBottomSheetModel,
    goToPriorityBoarding: () -> Unit,
    onContinue: () -> Unit
) {
    // The white background is set on the outer Box, while the horizontal padding sits on the inner
    // Column, so the background still reaches both edges of the sheet.
    Box(modifier = modifier
        .fillMaxWidth()
        .background(ibColorWhite)) {
        // verticalScroll lets the content grow past the sheet's height, which can happen at large
        // font scales. spacedBy puts spacingRegular between every pair of children, the separator
        // included.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingRegular)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(spacingRegular),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_anc_alert_bag_green),
                contentDescription = null,
                modifier = Modifier
            )
            Text(
                text = stringResource(id = R.string.title_modal_less_bag),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = headlineBig.copy(
                    color = ibColorGrey800
                )
            )
            // The Madrid-specific label is used when hasOneSegmentOriginMadrid is true; otherwise
            // the generic label is shown.
            Text(
                text = stringResource(
                    id = if(uiModel.hasOneSegmentOriginMadrid) {
                        R.string.label_madrid_modal_less_bag
                    } else {
                        R.string.label_generic_modal_less_bag
                    }
                ),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = titleSmall.copy(
                    fontWeight = FontWeight.Medium
                )
            )

            // The two string resources are joined by a blank line, so they read as two paragraphs
            // inside one centered Text.
            val ancillaryDescription = buildAnnotatedString {
                append(stringResource(id = R.string.label_desc_modal_lessbag))
                append("\n\n")
                append(stringResource(id = R.string.label_desc_2_modal_lessbag))
            }
            Text(
                text = ancillaryDescription,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = bodySmall
            )

            DashLineSeparator(color = ibColorGrey400)
            // This block appears only when hasPriorityBoarding is true. When it is false, the
            // separator is followed directly by the InfoBlock.
            if(uiModel.hasPriorityBoarding) {
                GuidelineInfoBlock(
                    modifier = Modifier.fillMaxWidth(),
                    description = UiText.DynamicString(
                        stringResource(id = R.string.label_ancillary_priority_modal_lessbag)
                    ),
                    actionType = Action.BasicAction(
                        UiText.DynamicString(
                            stringResource(id = R.string.button_ancillary_priority_lessbag)
                        ),
                        { goToPriorityBoarding() }
                    )
                )
            }
            InfoBlock(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.info_accept_modal_lessbag),
            )
            // The bottom padding adds space below the button, so it keeps a gap from the sheet's
            // lower edge when scrolled to the end.
            ColoredButton(
                modifier = Modifier.padding(bottom = spacingRegular),
                text = stringResource(id = R.string.button_accept_and_continue),
                onClick = onContinue
            )
        }
    }
}

@Composable
@FontScalePreviews
private fun HandbagAtRiskBottomSheetPrev() {
    // The preview sets both flags to true, so it shows the Madrid subtitle and the
    // priority-boarding block together.
    IberiaTheme {
        HandbagAtRiskBottomSheet(
            uiModel = HandbagAtRiskBottomSheetModel(
                hasPriorityBoarding = true,
                hasOneSegmentOriginMadrid = true
            ),
            goToPriorityBoarding = {},
            onContinue = {}
        )
    }
}
