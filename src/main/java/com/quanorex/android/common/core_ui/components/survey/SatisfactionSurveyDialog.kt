/*
 * Shows a modal customer-satisfaction survey and reports a single outcome to the caller.
 * SatisfactionSurveyDialog turns its one nullable callback into the two callbacks of
 * SatisfactionSurveyView. That view draws a dimmed full-window dialog with a centred card and
 * picks the body text by flow. SatisfactionScreen lays out the header, the body, a row of five
 * rating icons from SatisfactionPoints and a decline button. A rating tap yields that point, while
 * the decline button and any back or outside dismissal yield null. No visibility state is held
 * here, so the dialog stays up until the caller stops composing it.
 */
package com.quanorex.android.common.core_ui.components.survey

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.model.survey.FlowTypeSurveyUiModel
import com.quanorex.android.common.core_ui.model.survey.SatisfactionPointSurveyUiModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.fontSizeS
import com.quanorex.android.common.core_ui.theme.letterSpacingL
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular

/**
 * Public entry point. onCloseDialog receives the chosen point, or null when the user declines or
 * dismisses. With dismissOnClickOutsideOrBack false, back presses and outside taps are ignored, so
 * only a rating or the decline button produces a callback.
 */
@Composable
public fun SatisfactionSurveyDialog(
    flow: FlowTypeSurveyUiModel,
    onCloseDialog: (SatisfactionPointSurveyUiModel?) -> Unit = {},
    dismissOnClickOutsideOrBack: Boolean = true,
) {
    // Both paths lead into the one callback: the positional close lambda maps to null, and the
    // trailing lambda forwards the tapped point unchanged.
    SatisfactionSurveyView(
        flow,
        dismissOnClickOutsideOrBack,
        { onCloseDialog(null) }
    ) {
        onCloseDialog(it)
    }
}

@Composable
internal fun SatisfactionSurveyView(
    flow: FlowTypeSurveyUiModel,
    dismissOnClickOutsideOrBack: Boolean,
    onCloseDialog: () -> Unit,
    onSatisfactionPointClick: (SatisfactionPointSurveyUiModel) -> Unit,
) {
    // onDismissRequest only notifies, and the Dialog keeps showing while it is composed.
    // usePlatformDefaultWidth is off so the content can fill the whole window. That lets the scrim
    // cover the screen and the card width be measured against the full window rather than the
    // platform's default dialog width.
    Dialog(
        onDismissRequest = onCloseDialog,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnClickOutsideOrBack,
            dismissOnClickOutside = dismissOnClickOutsideOrBack,
            usePlatformDefaultWidth = false
        )
    ) {
        // The full-size box painted black at 60% alpha is the dimming backdrop, and it centres the
        // card.
        Box(
            modifier = Modifier
                .background(Color.Black.copy(alpha = 0.6f))
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // The card takes 80% of the available width, for example 288dp on a 360dp-wide window.
            Card(
                modifier = Modifier.fillMaxWidth(fraction = .8f),
                shape = RoundedCornerShape(dimenRegular),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = spacingRegular, top = spacingLarge),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The header is the same for every flow; only the body varies.
                    val header = stringResource(R.string.alert_CSAT_survey_header)
                    // Used as an expression, this when must cover every flow value. Adding a flow
                    // therefore needs a new branch with its body string, or the code will not
                    // compile.
                    val body = when (flow) {
                        FlowTypeSurveyUiModel.BKI ->
                            stringResource(R.string.alert_BKI_CSAT_survey_body)
                        FlowTypeSurveyUiModel.CKI ->
                            stringResource(R.string.alert_CKI_CSAT_survey_body)
                        FlowTypeSurveyUiModel.IBERIA_PASS ->
                            stringResource(R.string.alert_WrapUp_CSAT_survey_body)
                    }
                    SatisfactionScreen(header, body, onSatisfactionPointClick, onCloseDialog)
                }
            }
        }
    }
}

/**
 * Lays out the card content from top to bottom. onCloseClick is bound only to the decline button,
 * while back and outside dismissal are handled by the enclosing Dialog.
 */
@Composable
private fun SatisfactionScreen(
    title: String, message: String, onSatisfactionPointClick: (SatisfactionPointSurveyUiModel) -> Unit,
    onCloseClick: () -> Unit,
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .padding(start = spacingRegular, end = spacingRegular),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    Text(
        text = title,
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = fontSizeS,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = letterSpacingL,
    )
    Text(
        text = message,
        modifier = Modifier.padding(vertical = spacingRegular),
        textAlign = TextAlign.Center,
        style = labelMedium
    )
    // Each tap in the rating row reports its point but does not close anything by itself.
    SatisfactionPoints(onSatisfactionPointClick)

    LineSeparator()

    // The decline button spans the card width, and in the public dialog it resolves to a null
    // result.
    TextButton(
        onClick = onCloseClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = spacingRegular, top = spacingMedium, end = spacingRegular),
    ) {
        Text(
            text = stringResource(id = R.string.no_thanks_survey_button),
            style = labelMedium,
            color = MaterialTheme.colorScheme.tertiary
        )
    }
}

/**
 * The five icons run from VeryBad on the left to VeryGood on the right. SpaceBetween spreads them
 * so the outer icons sit against the 16dp side padding. Each image is its own click target and
 * reports one fixed point, so keep each drawable and its point paired when reordering.
 */
@Composable
private fun SatisfactionPoints(
    onSatisfactionPointClick: (SatisfactionPointSurveyUiModel) -> Unit,
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.Top
) {
    Image(
        painter = painterResource(id = R.drawable.ic_survey_very_bad),
        contentDescription = null,
        modifier = Modifier.clickable { onSatisfactionPointClick(SatisfactionPointSurveyUiModel.VeryBad) }
    )
    Image(
        painter = painterResource(id = R.drawable.ic_survey_bad),
        contentDescription = null,
        modifier = Modifier.clickable { onSatisfactionPointClick(SatisfactionPointSurveyUiModel.Bad) }
    )
    Image(
        painter = painterResource(id = R.drawable.ic_survey_indifferent),
        contentDescription = null,
        modifier = Modifier.clickable { onSatisfactionPointClick(SatisfactionPointSurveyUiModel.Indifferent) }
    )
    Image(
        painter = painterResource(id = R.drawable.ic_survey_good),
        contentDescription = null,
        modifier = Modifier.clickable { onSatisfactionPointClick(SatisfactionPointSurveyUiModel.Good) }
    )
    Image(
        painter = painterResource(id = R.drawable.ic_survey_very_good),
        contentDescription = null,
        modifier = Modifier.clickable { onSatisfactionPointClick(SatisfactionPointSurveyUiModel.VeryGood) }
    )
}

/**
 * Previews the pass flow with a no-op callback, so taps and dismissals do nothing.
 */
@Preview
@Composable
private fun SurveyDialogPreview() =
    IberiaTheme { SatisfactionSurveyDialog(FlowTypeSurveyUiModel.IBERIA_PASS, {}) }
