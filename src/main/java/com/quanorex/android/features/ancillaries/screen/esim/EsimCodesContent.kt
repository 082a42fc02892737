/*
 * Renders a full-height eSIM screen in Compose from an EsimUiState and reports each tap to the
 * caller as an EsimAction through onAction. The only state it keeps is a scroll position. The
 * layout is three stacked sections: a fixed header, a middle area that takes the leftover height,
 * and a fixed footer. The header holds an image, the title, the description and a how-to link. The
 * middle area is a card listing the codes, each with a copy control, and the footer holds an
 * external-link button and a walkthrough link. Only the card's contents scroll, so the header and
 * footer stay on screen however many codes there are.
 */
package com.quanorex.android.features.ancillaries.screen.esim

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.CardImageButton
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.theme.bodyMedium
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.bodySmallCentered
import com.quanorex.android.common.core_ui.theme.dimenMedium
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey300
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.imgMaxWidthSize
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * The caller owns the state and handles every action. When uiState.codes is empty, the loop below
 * draws no rows, so the white card shows with no content.
 */
@Composable
internal fun EsimCodesContent(
    modifier: Modifier = Modifier,
    uiState: EsimUiState,
    onAction: (EsimAction) -> Unit,
) {
    // The scroll state is remembered so the list keeps its position across recompositions. It is
    // used only by the codes column inside the card.
    val scrollState = rememberScrollState()
    // The header and footer keep their natural heights, and the weighted middle Box gets whatever
    // height is left between them.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ibColorGrey100),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacingLarge,
                    top = spacingXLarge,
                    end = spacingLarge,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image has a null contentDescription, so accessibility services skip it as
            // decorative.
            Image(
                painter = painterResource(R.drawable.img_anc_esim_codes_header),
                contentDescription = null,
                modifier = Modifier.size(imgMaxWidthSize),
            )
            Spacer(Modifier.height(spacingXLarge))
            // Title and description are UiText values resolved during composition, so either a
            // resource or a dynamic string works here.
            Text(
                text = uiState.title.asComposableString(),
                style = headlineBig.copy(color = ibColorPrimaryRed500),
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(spacingMedium))
            Text(
                text = uiState.description.asComposableString(),
                color = ibColorGrey600,
                style = bodySmallCentered,
            )
            Spacer(Modifier.height(spacingXLarge))
            // Modifier order matters here. clip comes before clickable so the ripple is confined
            // to the pill shape, since RoundedCornerShape(50) means 50 percent corners. padding
            // comes after clickable, so the padded area is part of the tap target.
            Text(
                text = stringResource(R.string.label_esim_howtogetmyesim),
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .clickable { onAction(EsimAction.OnHowToGetEsimClicked) }
                    .padding(horizontal = spacingMedium, vertical = spacingSmall),
                color = ibColorGrey800,
                style = bodySemibold,
            )
        }
        // Weighted children in a Column are measured after the unweighted ones. This Box therefore
        // only gets the height left over once the header and footer are placed, so a long code
        // list cannot push the footer off screen.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = spacingLarge, top = spacingLarge, end = spacingLarge),
            contentAlignment = Alignment.TopCenter,
        ) {
            // The card has no height modifier, so it wraps its content. With few codes it stays
            // short and sits at the top through the Box's TopCenter alignment instead of
            // stretching.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(dimenMedium),
                colors = CardDefaults.cardColors(containerColor = ibColorWhite),
                elevation = CardDefaults.cardElevation(defaultElevation = dimenNone),
            ) {
                // Scrolling is applied inside the card, so the card's rounded frame stays fixed
                // while the rows move.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .verticalScroll(scrollState),
                ) {
                    // One row is drawn per entry, in list order. Duplicate strings each get their
                    // own row and their own copy action.
                    uiState.codes.forEachIndexed { index, code ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The raw code string is shown exactly as given, with no formatting.
                            Text(
                                text = code,
                                modifier = Modifier.padding(
                                    start = spacingRegular,
                                    top = spacingSemiLarge,
                                    bottom = spacingSemiLarge,
                                ),
                                color = ibColorGrey700,
                                style = bodyMedium,
                            )
                            // The tap target covers the icon, the label and their padding. It
                            // sends the code of this row, so the handler knows which value to
                            // copy.
                            Row(
                                modifier = Modifier
                                    .clickable { onAction(EsimAction.OnCopyCodeClicked(code)) }
                                    .padding(
                                        start = spacingMedium,
                                        top = spacingSemiLarge,
                                        end = spacingRegular,
                                        bottom = spacingSemiLarge,
                                    ),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The icon has no contentDescription because the Copy label next
                                // to it already names the action.
                                Icon(
                                    painter = painterResource(R.drawable.ic_copy),
                                    contentDescription = null,
                                    modifier = Modifier.size(dimenRegular),
                                    tint = ibColorPrimaryRed500,
                                )
                                Spacer(Modifier.width(spacingSmall))
                                Text(
                                    text = stringResource(R.string.label_copy),
                                    color = ibColorGrey800,
                                    style = bodySemibold,
                                )
                            }
                        }
                        // Separators go only between rows. For three codes, indexes 0 and 1 get
                        // one and index 2 does not, giving two separators. A single code gets
                        // none.
                        if (index < uiState.codes.size - 1) {
                            DashLineSeparator(color = ibColorGrey300)
                        }
                    }
                }
            }
        }
        // The footer is unweighted, so its full height is reserved before the middle Box is
        // measured. The bottom padding keeps the links off the screen edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacingLarge,
                    top = spacingLarge,
                    end = spacingLarge,
                    bottom = spacingXLarge,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // CardImageButton receives a UiText rather than a resolved string and resolves the
            // text itself. Its click is reported as an action like every other tap.
            CardImageButton(
                modifier = Modifier.fillMaxWidth(),
                iconId = R.drawable.ic_external_link,
                text = UiText.StringResource(R.string.label_esim_go_to_holafly),
                onClick = { onAction(EsimAction.OnGoToHolaflyClicked) },
            )
            Spacer(Modifier.height(spacingLarge))
            // This uses the same clip, clickable and padding order as the how-to link, giving a
            // pill-shaped ripple with a padded tap target.
            Text(
                text = stringResource(R.string.label_esim_walkthrough_entry),
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .clickable { onAction(EsimAction.OnWalkthroughClicked) }
                    .padding(horizontal = spacingMedium, vertical = spacingSmall),
                color = ibColorGrey800,
                style = bodySemibold,
            )
        }
    }
}

/**
 * The annotation renders the preview under several font scales, which shows how the header, three
 * rows and footer share the height as text grows.
 */
@FontScalePreviews
@Composable
private fun EsimCodesContentPreview() = IberiaTheme {
    // The preview uses three identical codes so that both separators appear. onAction is a no-op,
    // so taps in the preview do nothing.
    EsimCodesContent(
        uiState = EsimUiState(
            title = UiText.DynamicString("eSIM ready to install"),
            description = UiText.DynamicString(
                "Please activate based on the steps on how to get your eSIM. Should you have any query, contact our booking help centers. 24-hour Availability.",
            ),
            codes = listOf(
                "LPA:1\$IDEANEARBR\$3YB1TS70AL6SDTCSHGVELD",
                "LPA:1\$IDEANEARBR\$3YB1TS70AL6SDTCSHGVELD",
                "LPA:1\$IDEANEARBR\$3YB1TS70AL6SDTCSHGVELD",
            ),
        ),
        onAction = { },
    )
}
