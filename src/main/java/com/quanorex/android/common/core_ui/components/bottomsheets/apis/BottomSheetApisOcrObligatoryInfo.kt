/*
 * Shows the body of a bottom sheet saying that a document scan is mandatory for the APIS form,
 * with an airline name put into the explanation text and one button that reports the user's choice
 * through onAccept. The showDragHandle flag sets both whether the drag line is drawn and the top
 * spacing of the column and icon. A preview renders the sheet at several font scales.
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
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

@Composable
fun BottomSheetApisOcrObligatoryInfo(
    modifier: Modifier = Modifier,
    airline: UiText,
    showDragHandle: Boolean = true,
    onAccept: () -> Unit
) {
    // Background comes before padding in the chain, so the white fill also covers the padded area;
    // without the handle the top padding drops to zero.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = ibColorWhite)
            .padding(horizontal = spacingRegular)
            .padding(top = if (showDragHandle) spacingMedium else spacingNone),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showDragHandle) TopBottomSheetLine()
        // The icon is decorative, so contentDescription is null and accessibility services skip
        // it; its top gap also collapses when there is no handle.
        Image(
            modifier = Modifier
                .padding(top = if (showDragHandle) spacingLarge else spacingNone)
                .size(size = dimenXLarge),
            painter = painterResource(id = R.drawable.ic_person_document),
            contentDescription = null,
        )
        Text(
            modifier = Modifier.padding(top = spacingMedium, bottom = spacingRegular),
            text = stringResource(id = R.string.label_apis_mandatory_ocr_document),
            style = headlineBig.copy(color = ibColorGrey800),
            textAlign = TextAlign.Center
        )
        // The literal token {{airline}} in the resource is swapped for the resolved airline text,
        // for example "flying with {{airline}}" with DynamicString("X") gives "flying with X"; if
        // the token is missing, the text shows unchanged.
        Text(
            modifier = Modifier
                .padding(top = spacingMedium, bottom = spacingRegular)
                .fillMaxWidth(),
            text = stringResource(id = R.string.label_apis_mandatory_ocr_explanation)
                .replace("{{airline}}", airline.asComposableString()),
            style = bodySmall,
            textAlign = TextAlign.Center
        )

        Text(
            modifier = Modifier
                .padding(top = spacingMedium, bottom = spacingRegular)
                .fillMaxWidth(),
            text = stringResource(R.string.label_review_necessary_documentation_checkin),
            style = bodySmall,
            textAlign = TextAlign.Center
        )

        // Tapping only calls onAccept; closing the sheet or moving to the form is left to the
        // caller.
        ColoredButton(
            modifier = Modifier.padding(horizontal = spacingMedium, vertical = spacingRegular),
            text = stringResource(R.string.button_access_to_apis_form),
            onClick = onAccept
        )
    }
}

@FontScalePreviews
@Composable
fun PrevBottomSheetApisOcrObligatoryInfo() {
    IberiaTheme {
        // The trailing lambda fills onAccept with a no-op, and the defaults leave the drag handle
        // shown.
        BottomSheetApisOcrObligatoryInfo(
            airline = UiText.DynamicString("Iberia")
        ) {}
    }
}
