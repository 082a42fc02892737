/*
 * Renders a home-screen module that invites the user to a survey: a header, then a square-cornered
 * card holding a tinted icon, a centered title, centered body text and a full-width button. The
 * composable keeps no state of its own. isFirstModule is forwarded to the header's highlight flag,
 * and the click lambda goes unchanged to the button. Two previews render it with the flag off and
 * on.
 */
package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.IberiaTheme

/**
 * Stateless: the caller decides what a click does. The modifier parameter applies only to the
 * outer Column, not to the header or the card.
 */
@Composable
fun HomeSurveyModule(
    modifier: Modifier = Modifier,
    isFirstModule: Boolean,
    onSurveyClicked: () -> Unit,
) {
    // wrapContentHeight lets the module's height follow its content, and spacingRegular pads all
    // four sides around both the header and the card.
    Column(
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isFirstModule reaches only the header; the card below looks the same in both states. The
        // header is inset by spacingXLarge, wider than the card's horizontal inset.
        HomeModuleHeader(
            modifier = Modifier.padding(horizontal = spacingXLarge),
            highlight = isFirstModule,
            title = stringResource(R.string.label_typeform_title),
            subtitle = stringResource(R.string.label_home_typeform_subtitle)
        )
        // copy(CornerSize(0)) sets every corner of the theme's medium shape to zero, so the card
        // is square-cornered whatever radius the theme gives medium shapes.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingMedium),
            shape = MaterialTheme.shapes.medium.copy(CornerSize(0))
        ) {
            // This inner column adds its own padding inside the card, so the content sits further
            // in than the card's edges.
            Column(
                Modifier.padding(horizontal = spacingSemiLarge, vertical = spacingRegular),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Adds dimenSmall of extra space above the icon, on top of the column's vertical
                // padding.
                Spacer(Modifier.size(dimenSmall))
                // contentDescription is null, so accessibility services treat the icon as
                // decorative. align(CenterHorizontally) overrides the column's Start alignment for
                // this child only.
                Image(
                    painter = painterResource(R.drawable.ic_more_edit),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimenRegular)
                        .align(Alignment.CenterHorizontally),
                    colorFilter = ColorFilter.tint(ibColorPrimaryRed500)
                )
                // fillMaxWidth is what lets TextAlign.Center center the title across the card.
                // Without it, the text would hug the start edge because the column aligns children
                // at Start.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacingSmall),
                    text = stringResource(R.string.title_home_module_typeform),
                    textAlign = TextAlign.Center,
                    style = headlineBig
                )
                // Filling the width centers the body text the same way as the title, and
                // spacingMedium separates it from the title above.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacingMedium),
                    text = stringResource(R.string.label_typeform_subtitle),
                    textAlign = TextAlign.Center,
                    style = bodySmall
                )
                // onSurveyClicked is passed through as-is, so each tap calls the caller's lambda
                // directly.
                ColoredButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacingRegular),
                    text = stringResource(R.string.label_myexperience_typeform),
                    onClick = onSurveyClicked
                )
            }
        }
    }
}

/**
 * Wrapped in the app theme so the spacing, colors and text styles resolve. The top padding keeps
 * the header off the preview's edge.
 */
@Preview(name = "Typeform Module - Regular")
@Composable
private fun HomeSurveyRegularPreview() {
    IberiaTheme {
        Column(Modifier.padding(top = spacingRegular)) {
            HomeSurveyModule(
                isFirstModule = false,
                onSurveyClicked = {}
            )
        }
    }
}

/**
 * Differs from the regular preview only in isFirstModule = true, so the two previews can be
 * compared for the header's highlighted state.
 */
@Preview(name = "Typeform Module - Highlighted")
@Composable
private fun HomeSurveyHighlightedPreview() {
    IberiaTheme {
        Column(Modifier.padding(top = spacingRegular)) {
            HomeSurveyModule(
                isFirstModule = true,
                onSurveyClicked = {}
            )
        }
    }
}
