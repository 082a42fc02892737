/*
 * Builds the content of a bottom sheet that tells the user about a problem with a passenger's
 * check-in and lets them continue. A single centred column stacks an alert icon, a title, two
 * fixed explanatory texts around the caller's passenger text, an optional link row and a continue
 * button. The composable keeps no state of its own. Every user action goes straight to the
 * caller's callbacks, so closing the sheet is left to the caller. The showDragHandle flag controls
 * both the handle line and the top spacing. The two previews render the same content in light and
 * dark night mode.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.apis

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.line.TopBottomSheetLine
import com.quanorex.android.common.core_ui.components.text.LinkableTextWithIcon
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * The caller must supply passenger and onContinue. The other parameters have defaults: the handle
 * is shown and the link row is hidden.
 */
@Composable
fun BottomSheetApisReturnTicketError(
    modifier: Modifier = Modifier,
    passenger: UiText,
    showDragHandle: Boolean = true,
    onExternalLinkClicked: (() -> Unit)? = null,
    onContinue: () -> Unit
) {
    // The top padding depends on the handle. It is spacingMedium when the handle is drawn and
    // spacingNone otherwise, so a sheet without a handle starts flush at its top edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ibColorWhite)
            .padding(horizontal = spacingRegular)
            .padding(top = if (showDragHandle) spacingMedium else spacingNone),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showDragHandle) {
            TopBottomSheetLine()
        }

        // With a handle, spacingLarge separates the icon from the line. Without one, both this
        // padding and the column's top padding are zero, so the icon sits at the very top. A null
        // contentDescription marks the icon as decorative for accessibility services.
        Image(
            modifier = Modifier
                .padding(top = if (showDragHandle) spacingLarge else spacingNone)
                .size(dimenXLarge),
            painter = painterResource(id = R.drawable.ic_alert_triangle),
            contentDescription = null
        )

        // Unlike the texts below, the title does not fill the width. The column's
        // CenterHorizontally alignment centres it as a block, and TextAlign.Center centres its
        // wrapped lines.
        Text(
            modifier = Modifier.padding(top = spacingMedium, bottom = spacingRegular),
            text = stringResource(R.string.label_checkin_unavailable_passenger),
            textAlign = TextAlign.Center,
            style = headlineBig.copy(color = ibColorGrey800)
        )

        Text(
            modifier = Modifier
                .padding(top = spacingMedium, bottom = spacingRegular)
                .fillMaxWidth(),
            text = stringResource(R.string.label_checkin_details_incident),
            textAlign = TextAlign.Center,
            style = bodySmall
        )

        // The passenger text is resolved through asComposableString. The caller can therefore pass
        // either a UiText.StringResource or a UiText.DynamicString; the previews use a dynamic
        // name.
        Text(
            modifier = Modifier
                .padding(top = spacingMedium, bottom = spacingRegular)
                .fillMaxWidth(),
            text = passenger.asComposableString(),
            textAlign = TextAlign.Center,
            style = headlineMedium
        )

        Text(
            modifier = Modifier
                .padding(top = spacingMedium, bottom = spacingRegular)
                .fillMaxWidth(),
            text = stringResource(R.string.label_checkin_destination_authority_control),
            textAlign = TextAlign.Center,
            style = bodySmall
        )

        // The link row appears only when a callback is given, because the default null hides it.
        // Since the parameter is a val, the null check smart-casts it for the invoke inside the
        // lambda.
        if (onExternalLinkClicked != null) {
            LinkableTextWithIcon(
                modifier = Modifier.padding(bottom = spacingRegular),
                text = UiText.StringResource(R.string.label_review_trip_documentation),
                onClick = { onExternalLinkClicked.invoke() }
            )
        }

        // The onContinue callback is handed over unchanged. Pressing the button does nothing else,
        // so the sheet stays open unless the caller closes it.
        ColoredButton(
            modifier = Modifier.padding(horizontal = spacingMedium, vertical = spacingRegular),
            text = stringResource(id = R.string.button_continue),
            onClick = onContinue
        )
    }
}

/**
 * Both previews wrap the sheet in IberiaTheme with a no-op link callback. The link row is
 * therefore visible in the previews, and the drag handle uses its default.
 */
@Preview(name = "EnrichhedApisUnavailable", showBackground = true)
@Composable
fun PrevBottomSheetApisReturnTicketError() {
    IberiaTheme {
        BottomSheetApisReturnTicketError(passenger = UiText.DynamicString("Ana Ejemplo"),
            onExternalLinkClicked = {},
            onContinue = {})
    }
}

/**
 * This preview is identical to the previous one except for uiMode = UI_MODE_NIGHT_YES, which
 * checks the colours in night mode.
 */
@Preview(name = "Enriched Apis Unavailable Dark", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun PrevBottomSheetApisReturnTicketError2() {
    IberiaTheme {
        BottomSheetApisReturnTicketError(passenger = UiText.DynamicString("Ana Ejemplo"),
            onExternalLinkClicked = {},
            onContinue = {})
    }
}
