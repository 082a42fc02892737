/*
 * Builds the body of a bottom sheet that reports a list of errors: an optional drag handle, an
 * alert icon, a heading, an explanation, a bulleted list of the given messages, a closing prompt,
 * an optional link and an accept button. It keeps no state, so each recomposition draws the sheet
 * again from its parameters. The showDragHandle flag controls both the handle line and the top
 * spacing above the icon, so the layout stays balanced with or without a handle. A preview
 * function renders it with sample data.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.apis

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.line.TopBottomSheetLine
import com.quanorex.android.common.core_ui.components.list.BulletList
import com.quanorex.android.common.core_ui.components.text.LinkableTextWithIcon
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.bodySmallMedium
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Errors are shown in list order with a bullet each. Passing null for onExternalLinkClicked
 * removes the link row, and onAccept is the only required action.
 */
@Composable
fun BottomSheetApisErrorInfo(
    modifier: Modifier = Modifier,
    errors:List<UiText> ,
    showDragHandle:Boolean = true,
    onExternalLinkClicked: (() -> Unit)? = null,
onAccept: () -> Unit,
){

    // The top padding falls to spacingNone when there is no handle, so the icon sits at the top
    // edge instead of leaving a gap where the handle would be.
    Column(
        modifier
            .fillMaxWidth()
            .background(ibColorWhite)
            .padding(horizontal = spacingRegular)
            .padding(
                top = if (showDragHandle) spacingMedium else spacingNone
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if(showDragHandle){
            TopBottomSheetLine()
        }

        // The icon has a null content description, so accessibility services treat it as
        // decoration. The extra spacingLarge on top only applies when it sits below the handle.
        Image(painter = painterResource(R.drawable.ic_alert_triangle), contentDescription = null,
            modifier = Modifier
                .padding(
                    top = if(showDragHandle) spacingLarge else spacingNone
                )
                .size(dimenXLarge)
        )

        Text(
            stringResource(R.string.label_documentation_incident),
            modifier = Modifier.padding(top = spacingMedium, bottom = spacingRegular),
            textAlign = TextAlign.Center,
            style = headlineBig.copy(color = ibColorGrey800)
        )

        Text(
            stringResource(R.string.label_checkin_details_incident_reason),
            modifier = Modifier
                .padding(top = spacingMedium, bottom = spacingRegular)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = bodySmall
        )

        // The caller's UiText items are passed through unchanged, and BulletList resolves them and
        // styles them with bodySmallMedium.
        BulletList(modifier = Modifier, list = errors, textStyle = bodySmallMedium)

        Text(
            stringResource(R.string.label_review_necessary_documentation_checkin),
            modifier = Modifier
                .padding(top = spacingMedium, bottom = spacingRegular)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = bodySmall
        )

        // The link is only composed when a callback exists, so no empty space is left for it
        // otherwise.
        if (onExternalLinkClicked != null)
            LinkableTextWithIcon(
                text = UiText.StringResource(R.string.label_review_trip_documentation),
                modifier = Modifier.padding(bottom = spacingRegular),
                onClick = onExternalLinkClicked
            )

        // This composable never closes the sheet itself, so any dismissal has to happen inside
        // onAccept.
        ColoredButton(
            modifier = Modifier
                .padding(horizontal = spacingMedium, vertical = spacingRegular),
            stringResource(R.string.button_accept),
            onClick = onAccept
        )
    }

}

@FontScalePreviews
@Composable
fun PrevBottomSheetExtraFareInfo() {
    IberiaTheme {

        // Only the required arguments are set here. The handle therefore shows by its default, and
        // the link is hidden because its callback stays null.
        BottomSheetApisErrorInfo(
           errors = listOf(UiText.StringResource(R.string.label_review_trip_documentation)),
            onAccept = {}

        )
    }
}
