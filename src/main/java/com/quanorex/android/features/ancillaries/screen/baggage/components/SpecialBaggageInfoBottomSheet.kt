/*
 * Builds the scrollable body of a special baggage information sheet: a centred icon and title
 * header, then caller-supplied content, then an accept button. All three parts sit in one column
 * that scrolls with the given ScrollState, and a preview shows it inside the app theme with sample
 * text.
 */
package com.quanorex.android.features.ancillaries.screen.baggage.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.spacing2XLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * Content is the last parameter so callers can pass it as a trailing lambda. The scroll state is
 * hoisted so a caller can supply its own to read or drive the scroll position, and otherwise it is
 * remembered here.
 */
@Composable
fun SpecialBaggageInfoBottomSheet(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    title: UiText,
    scrollState: ScrollState = rememberScrollState(),
    onAcceptClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The column fills the space it is given, and verticalScroll lets its children be taller than
    // that. Long content therefore scrolls, and the accept button scrolls with it rather than
    // staying pinned at the bottom.
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing2XLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the icon as decorative, so the title below carries
            // the meaning.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = spacingRegular)
                    .size(32.dp),
            )
            Text(
                text = title.asComposableString(),
                style = headlineBig.copy(
                    color = ibColorGrey800,
                    textAlign = TextAlign.Center,
                ),
            )
        }
        // Content gets no padding or alignment from this function and must provide its own
        // spacing.
        content()
        // The button area uses spacingRegular on every side, which is narrower than the
        // spacing2XLarge horizontal inset of the header.
        Column(
            modifier = Modifier.padding(horizontal = spacingRegular, vertical = spacingRegular),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ColoredButton(
                text = stringResource(R.string.button_accept),
                onClick = onAcceptClick,
            )
        }
    }
}


/**
 * The preview relies on the default modifier and the remembered scroll state, and supplies the
 * content as a trailing lambda.
 */
@Preview
@Composable
private fun SpecialBaggageInfoBottomSheetPreview() {
    IberiaTheme {
        SpecialBaggageInfoBottomSheet(
            icon = R.drawable.icon_special_baggage_hbs,
            title = "Special baggage title".asUiText(),
            onAcceptClick = {}
        ) {
            Text(
                text = "Special baggage content",
                style = bodySmall.copy(
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
