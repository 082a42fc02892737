/*
 * Shows a modal alert built from a UiAlertModel. CustomUiAlert opens a full-window Dialog and
 * hands the model to CustomUiAlertBody, which draws a dimmed backdrop and a centred card. The card
 * holds an optional title, an optional image, the message, an optional confirmation checkbox, a
 * separator and a row of buttons. The message's links become clickable when the text contains
 * "href=". The checkbox state lives only inside the body, so only the default button can require
 * the box to be ticked before dismissing.
 */
package com.quanorex.android.common.core_ui.components.alerts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.text.HtmlCompat
import com.quanorex.android.common.core_ui.components.checkbox.TermsAndConditionsCheckBox
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.fontSizeS
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.letterSpacingL
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.isNotEmpty
import com.quanorex.android.common.core_ui.utils.toAnnotatedStringClickable
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl

/**
 * A single flag controls both back-press and outside-tap dismissal. The platform default width is
 * turned off so the body's fillMaxSize backdrop covers the whole window. This entry point always
 * passes a null drawableId, so it never shows an image.
 */
@Composable
fun CustomUiAlert(
    model: UiAlertModel,
    dismissOnClickOutsideOrBack: Boolean = true,
    buttons: (@Composable RowScope.() -> Unit)? = null,
    onDismissRequest: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties =
            DialogProperties(
                dismissOnBackPress = dismissOnClickOutsideOrBack,
                dismissOnClickOutside = dismissOnClickOutsideOrBack,
                usePlatformDefaultWidth = false
            )
    ) {
        CustomUiAlertBody(
            uiModel = model,
            onDismissRequest = onDismissRequest,
            buttons = buttons,
            drawableId = null
        )
    }
}

/**
 * Lays out the card content for an alert. drawableId is optional, and an image is drawn only when
 * it is non-null. buttons replaces the default single button entirely.
 */
@Composable
internal fun CustomUiAlertBody(
    uiModel: UiAlertModel,
    onDismissRequest: () -> Unit,
    buttons: (@Composable RowScope.() -> Unit)? = null,
    drawableId: Int? = null
) {
    val context = LocalContext.current
    // The message is resolved to a plain string once per composition. It is used both to decide
    // whether links exist and as the text shown when they don't.
    val message = uiModel.message.asComposableString()
    // The message is parsed as HTML on every recomposition, even when only the plain-text branch
    // uses it.
    val spanned = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
    // This flag holds the real tick state of the checkbox. The flag on the next line decides
    // whether the checkbox shows its missing-check state. Both are remembered, so they survive
    // recomposition but reset when the body leaves composition.
    var checkBoxChecked by remember { mutableStateOf(false) }
    var checkBox by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .background(Color.Black.copy(alpha = 0.6f))
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The card takes 80% of the available width, whatever the screen size.
        Card(
            modifier = Modifier.fillMaxWidth(0.8f),
            shape = RoundedCornerShape(dimenRegular)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = spacingLarge,
                        bottom = spacingRegular
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacingRegular),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // A blank title is skipped entirely, so no empty Text adds space above the
                    // message.
                    if (uiModel.title.isNotEmpty()) {
                        Text(
                            text = uiModel.title.asComposableString(),
                            color = MaterialTheme.colorScheme.onBackground,
                            fontSize = fontSizeS,
                            fontWeight = FontWeight.SemiBold,
                            letterSpacing = letterSpacingL,
                            textAlign = TextAlign.Center
                        )
                    }

                    if (drawableId != null) {
                        Image(
                            painter = painterResource(id = drawableId),
                            contentDescription = null
                        )
                    }

                    when {
                        // The match ignores case, so both "<a href=" and "<a HREF=" take the
                        // clickable branch. This branch does not set TextAlign.Center, so linked
                        // messages keep the default alignment.
                        message.contains("href=", true) -> {
                            // The click handler is keyed on the context, so a new lambda is
                            // created only when the context changes, not on every recomposition.
                            val openUrlOnClick: (String) -> Unit = remember(context) {
                                { url -> openUrl(context, url) }
                            }
                            Text(
                                modifier = Modifier.padding(
                                    top = spacingMedium,
                                    bottom = spacingLarge
                                ),
                                text = spanned.toAnnotatedStringClickable(
                                    onClick = openUrlOnClick
                                ),
                                style = labelMedium
                            )
                        }

                        else -> {
                            // Without links, the raw message string is shown as is. The parsed
                            // HTML is not used here.
                            Text(
                                modifier = Modifier.padding(
                                    top = spacingMedium,
                                    bottom = spacingLarge
                                ),
                                text = message,
                                textAlign = TextAlign.Center,
                                style = labelMedium
                            )
                        }
                    }
                }
                // A null checkMessage hides the checkbox and also removes the tick requirement
                // from the default button.
                if (uiModel.checkMessage != null) {
                    TermsAndConditionsCheckBox(
                        msgWithLinks = uiModel.checkMessage.asComposableString(),
                        showMissingCheck = checkBox,
                        checked = checkBoxChecked
                    ) {
                        // The missing-check indicator is always the opposite of the new tick
                        // state. For example, ticking gives it = true, which sets checkBox = false
                        // and checkBoxChecked = true. Unticking shows the indicator again.
                        checkBox = !it
                        checkBoxChecked = it
                    }
                }
                LineSeparator()

                //buttons
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min)
                        .padding(start = spacingRegular, top = spacingMedium, end = spacingRegular),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // Custom buttons get no access to the checkbox state, so they dismiss or not
                    // entirely on their own terms.
                    if (buttons != null) {
                        buttons()
                    } else {
                        TextButton(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = {
                                if (uiModel.checkMessage != null) {
                                    // When a checkMessage exists, the default button dismisses
                                    // only after the box is ticked. Otherwise it turns on the
                                    // missing-check indicator and keeps the dialog open.
                                    if (checkBoxChecked) {
                                        onDismissRequest()
                                    } else {
                                        checkBox = true
                                    }
                                } else {
                                    onDismissRequest()
                                }
                            }
                        ) {
                            Text(
                                text = uiModel.btnText.asComposableString(),
                            )
                        }
                    }
                }
            }
        }
    }
}


/**
 * The preview body is empty, so only the theme wrapper renders at each font scale.
 */
@FontScalePreviews
@Composable
private fun CustomAlertPreview() {
    IberiaTheme {

    }
}

/**
 * As in the first preview, nothing but the theme is composed.
 */
@FontScalePreviews
@Composable
private fun CustomAlertPreview2() {
    IberiaTheme {

    }
}

/**
 * This preview also composes only the theme, with no alert content.
 */
@FontScalePreviews
@Composable
private fun CustomAlertPreview3() {
    IberiaTheme {

    }
}
