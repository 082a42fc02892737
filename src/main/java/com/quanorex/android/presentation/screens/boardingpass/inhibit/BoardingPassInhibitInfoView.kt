/*
 * Builds a scrollable Jetpack Compose help screen that explains three steps, using a top bar, a
 * header, three step blocks and a closing button. The caller passes in two callbacks. Back
 * navigation goes to both the top bar's back arrow and the closing button. The link callback goes
 * only to the first step. Each step block is made of an icon with a title on the grey background,
 * followed by a white panel holding the description and an optional link.
 */
package com.quanorex.android.presentation.screens.boardingpass.inhibit

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.theme.fontSize2XL
import com.quanorex.android.common.core_ui.theme.fontSizeM
import com.quanorex.android.common.core_ui.theme.fontSizeXS
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.iberiaHeadlineFamily
import com.quanorex.android.common.core_ui.theme.spacing2XLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Both callbacks are hoisted, so the screen holds no state of its own. Pressing the closing button
 * does exactly what the back arrow does.
 */
@Composable
fun BoardingPassInhibitInfoView(onBackPressed: () -> Unit, onClickLink: () -> Unit) {
    // Scaffold measures the top bar and passes its height in paddingValues. The Box applies that
    // padding so the scrolling content starts below the bar. The grey container colour is what
    // sets the white description panels apart.
    Scaffold(
        topBar = {
            IberiaTopBar(
                style = CustomTopBarStyle.FlatGray,
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.title_aircheck_help_screen),
                    navigationIcon = { BackButton(onClick = onBackPressed) }
                )
            )
        },
        containerColor = ibColorGrey100
    ) { paddingValues ->
        Box(Modifier.padding(paddingValues)) {
            // Scrolling keeps the header, all three steps and the button reachable on short
            // screens. rememberScrollState keeps the scroll position across recompositions.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Header()
                // This is the only step given a link and a callback. The other two steps leave
                // both at their null defaults, so no link row is drawn for them.
                InfoItem(
                    image = R.drawable.ic_inhibit_upload,
                    title = R.string.subtitle_aircheck_help_step1,
                    description = R.string.label_aircheck_help_step1,
                    link = R.string.label_upload_doc,
                    onClickLink = onClickLink
                )
                InfoItem(
                    image = R.drawable.ic_inhibit_uploaded,
                    title = R.string.subtitle_aircheck_help_step2,
                    description = R.string.label_aircheck_help_step2
                )
                InfoItem(
                    image = R.drawable.ic_inhibit_verified,
                    title = R.string.subtitle_aircheck_help_step3,
                    description = R.string.label_aircheck_help_step3
                )
                ColoredButton(
                    modifier = Modifier.padding(
                        horizontal = spacingRegular,
                        vertical = spacingMedium
                    ),
                    text = stringResource(R.string.button_understood),
                    onClick = onBackPressed
                )
            }
        }
    }
}

/**
 * Shows the main subtitle with a dashed separator below it. The separator is spaced from the text
 * by its own top padding.
 */
@Composable
private fun Header() {
    Column(
        modifier = Modifier.padding(horizontal = spacingRegular),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.label_aircheck_help_main_subtitle),
            textAlign = TextAlign.Center,
            fontSize = fontSize2XL,
            fontFamily = iberiaHeadlineFamily
        )
        DashLineSeparator(modifier = Modifier.padding(top = spacingSemiLarge))
    }
}

/**
 * Emits two sibling Columns without a wrapping layout. They are therefore placed by the caller's
 * Column: first the icon and title, then the white description panel. If this were called inside a
 * Row or Box, the two parts would be laid out differently.
 */
@Composable
private fun InfoItem(
    @DrawableRes image: Int,
    @StringRes title: Int,
    @StringRes description: Int,
    @StringRes link: Int? = null,
    onClickLink: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .padding(horizontal = spacingRegular)
            .padding(top = spacing2XLarge, bottom = spacingSemiRegular),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image has no content description, so it is treated as decorative. The title text
        // that follows carries the meaning.
        Image(painter = painterResource(image), contentDescription = null)
        Text(
            text = stringResource(title),
            modifier = Modifier.padding(top = spacingMedium),
            fontSize = fontSizeM,
            fontFamily = iberiaHeadlineFamily
        )
    }
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = spacingRegular, vertical = spacingRegular),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(description),
            color = ibColorGrey700,
            textAlign = TextAlign.Center,
            fontSize = fontSizeXS
        )
        // Only the link resource decides whether the button is shown. If a link is given without
        // onClickLink, the safe call makes the button do nothing when tapped.
        link?.let {
            TextButton(onClick = { onClickLink?.invoke() }) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(it),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = fontSizeXS,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                    // The arrow's height is fixed to dimenSemiRegular so it stays small next to
                    // the extra-small link text. It has no content description because the text
                    // beside it already labels the button.
                    Icon(
                        painterResource(R.drawable.ic_arrow_right),
                        null,
                        modifier = Modifier.height(dimenSemiRegular)
                    )
                }
            }
        }
    }
}

/**
 * Renders the full screen with no-op callbacks, so tapping does nothing here.
 */
@Composable
fun BoardingPassInhibitInfoViewPreview() {
    BoardingPassInhibitInfoView(onBackPressed = {}, onClickLink = {})
}
