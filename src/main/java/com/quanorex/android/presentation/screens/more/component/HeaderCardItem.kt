/*
 * Draws a tappable white card with a red top line, a centred header, an optional uppercase title
 * and an optional info line, plus an optional round red icon badge over the card's top edge. The
 * outer Box holds the card and the badge. Its top padding leaves space above the card into which
 * the badge is shifted. The model supplies all text and the icon, and its onCardClicked runs when
 * the card is tapped. Two private previews show a sample model inside the app theme.
 */
package com.quanorex.android.presentation.screens.more.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmallMedium
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asAnnotatedString
import com.quanorex.android.presentation.screens.more.model.HeaderCardItemModel

/**
 * Takes every piece of content from uiModel. The caller's modifier goes only on the outer Box, so
 * external padding or size wraps both the card and the badge. A null title, info or icon simply
 * leaves that element out.
 */
@Composable
fun HeaderCardItem(
    modifier: Modifier = Modifier,
    uiModel: HeaderCardItemModel,
) {
    // Box draws its children in declaration order, so the icon declared after the Card is painted
    // on top of it. TopCenter alignment centres the badge horizontally over the card.
    Box(
        modifier = modifier.padding(top = spacingLarge),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The click lambda reads uiModel when the tap happens. The badge is a sibling of the Card,
        // not part of it.
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RectangleShape,
            colors = CardDefaults.cardColors(
                containerColor = ibColorWhite,
            ),
            onClick = { uiModel.onCardClicked() },
            elevation = CardDefaults.cardElevation(
                defaultElevation = dimenTiny,
            ),
        ) {
            // The separator is placed before the padded Column, so the column's horizontal padding
            // does not narrow it and it spans the card's full width.
            LineSeparator(color = ibColorPrimaryRed500)
            // The top padding pushes the header down, leaving room below the part of the badge
            // that overlaps the card.
            Column(
                modifier = Modifier
                    .padding(horizontal = spacingSemiLarge)
                    .padding(top = spacingLarge, bottom = spacingSemiLarge),
                verticalArrangement = Arrangement.spacedBy(spacingTiny),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The header is the only required text and is always shown.
                Text(
                    text = uiModel.header.asAnnotatedString(),
                    modifier = Modifier
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = headlineBig,
                )
                // The gap above the title is the column's spacingTiny plus this spacingMedium
                // padding. Uppercasing is applied to the converted AnnotatedString, after the
                // UiText is resolved.
                uiModel.title?.let { title ->
                    Text(
                        text = title
                            .asAnnotatedString()
                            .toUpperCase(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = spacingMedium),
                        textAlign = TextAlign.Center,
                        style = bodySmallMedium.copy(
                            color = ibColorGrey600,
                        ),
                    )
                }
                // This has no extra padding, so the info line sits only spacingTiny below the
                // element before it.
                uiModel.info?.let { info ->
                    Text(
                        text = info.asAnnotatedString(),
                        modifier = Modifier
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = labelMedium,
                    )
                }
            }
        }
        // Icon badge shifted up so it overlaps the card's top edge
        uiModel.icon?.let { icon ->
            Icon(
                modifier = Modifier
                    .offset(y = -dimenLarge)
                    .clip(CircleShape)
                    .background(ibColorPrimaryRed500)
                    .padding(spacingSemiRegular)
                    .size(dimenLarge),
                painter = painterResource(icon),
                contentDescription = null,
                tint = Color.White,
            )
        }
    }
}

/**
 * Wrapping the content in IberiaTheme gives the previewed card the app's theme.
 */
@FontScalePreviews
@Composable
private fun HeaderCardItemPreview() {
    IberiaTheme {
        HeaderCardItemPreviewContent()
    }
}

@Composable
private fun HeaderCardItemPreviewContent() {
    // The sample sets no icon or click handler, so those come from the model's defaults, and the
    // preview shows the card without a badge.
    HeaderCardItem(
        uiModel = HeaderCardItemModel(
            header = UiText.DynamicString("HEADER"),
            title = UiText.DynamicString("TITULO"),
            info = UiText.DynamicString("Descripción del componente estándar sin contenido extra."),
        )
    )
}
