/*
 * Shows a modal alert over a dimmed full-screen backdrop, with a title, an optional image, a
 * message and a row of buttons. CustomAlert opens a platform Dialog that controls back-press and
 * outside-tap dismissal, then passes every argument on to CustomAlertBody, which lays out the
 * card. A message containing an href attribute is parsed as HTML and shown as clickable text that
 * opens the tapped link. Any other message is shown as plain text. When a check message is given,
 * a checkbox appears, and the default OK button dismisses only while that box is checked.
 */
package com.quanorex.android.features.mmb.common

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.text.HtmlCompat
import com.quanorex.android.common.common.R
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
import com.quanorex.android.common.core_ui.utils.toAnnotatedString

/**
 * Passing custom buttons replaces the default OK button, and the checkbox gate lives only in that
 * default button, so a custom row must call onDismissRequest itself. The title and message
 * defaults are read from string resources during composition.
 */
@Composable
fun CustomAlert(
    title: String = stringResource(id = R.string.alert_title_info),
    message: String = stringResource(id = R.string.alert_message_generic_error),
    checkMessage: String? = null,
    drawableId: Int? = null,
    dismissOnClickOutsideOrBack: Boolean = true,
    buttons: (@Composable RowScope.() -> Unit)? = null,
    onDismissRequest: () -> Unit
) {
    // usePlatformDefaultWidth is off so the dialog window can span the screen. The body then draws
    // its own backdrop and sizes the card to 80% of the width. A back press or outside tap reaches
    // onDismissRequest only when dismissOnClickOutsideOrBack is true.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnClickOutsideOrBack,
            dismissOnClickOutside = dismissOnClickOutsideOrBack,
            usePlatformDefaultWidth = false
        )
    ) {
        CustomAlertBody(
            title = title,
            message = message,
            checkMessage = checkMessage,
            onDismissRequest = onDismissRequest,
            buttons = buttons,
            drawableId = drawableId
        )
    }
}

/**
 * The checkbox state lives here, so it starts unchecked whenever the body enters composition. The
 * caller learns of it only through whether onDismissRequest is called.
 */
@Composable
private fun CustomAlertBody(
    title: String = stringResource(id = R.string.alert_title_info),
    message: String,
    checkMessage: String?,
    onDismissRequest: () -> Unit,
    buttons: (@Composable RowScope.() -> Unit)? = null,
    drawableId: Int? = null
) {
    val context = LocalContext.current
    // The parse runs on every recomposition whatever the message is, but only the href branch
    // below reads the result.
    val messageClean = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
    // showError drives the checkbox's missing-check hint. OK pressed while unchecked sets it, and
    // checking the box clears it.
    val isCheckBoxChecked = remember { mutableStateOf(value = false) }
    val showError = remember { mutableStateOf(value = false) }

    // Black at 60% alpha fills the whole dialog window behind the card, and the card is centred in
    // it.
    Box(
        modifier = Modifier
            .background(Color.Black.copy(alpha = 0.6f))
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(0.8f),
            shape = RoundedCornerShape(dimenRegular)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingLarge, bottom = spacingRegular),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = spacingRegular, end = spacingRegular),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = fontSizeS,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = letterSpacingL,
                        textAlign = TextAlign.Center,
                    )
                    if (drawableId != null) {
                        Image(painterResource(drawableId), contentDescription = null)
                    }
                    // The test is a case-insensitive substring match on the raw message, so
                    // "HREF=" also selects the clickable branch. The other branch displays the
                    // unparsed message string.
                    if (message.contains("href=", ignoreCase = true)) {
                        ClickableText(
                            text = messageClean.toAnnotatedString(),
                            modifier = Modifier.padding(
                                top = spacingMedium,
                                bottom = spacingLarge
                            ),
                            style = labelMedium,
                            onClick = { offset ->
                                val clean = messageClean.toAnnotatedString()
                                clean.getStringAnnotations(offset, offset)
                                    .firstOrNull()?.let {
                                        // The tap offset is looked up in a freshly converted copy
                                        // of the parsed message. The first string annotation found
                                        // at that offset, whatever its tag, is used as the URI. A
                                        // tap on text with no annotation does nothing.
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        intent.data = Uri.parse(it.item)
                                        // ACTION_VIEW lets the system choose the handler for the
                                        // URI, for example a browser for an https link. It is
                                        // started from the composition's context.
                                        context.startActivity(intent)
                                    }
                            }
                        )
                    } else {
                        Text(
                            text = message,
                            modifier = Modifier.padding(
                                top = spacingMedium,
                                bottom = spacingLarge
                            ),
                            style = labelMedium,
                            textAlign = TextAlign.Center
                        )
                    }
                }
                // The checkbox appears whenever checkMessage is non-null, so an empty string still
                // shows it.
                if (checkMessage != null) {
                    // Checking the box clears the hint and unchecking sets it at once. So after
                    // one uncheck the hint shows even before OK is pressed.
                    TermsAndConditionsCheckBox(
                        msgWithLinks = checkMessage,
                        showMissingCheck = showError.value,
                        checked = isCheckBoxChecked.value,
                        onCheckedChange = {
                            showError.value = !it
                            isCheckBoxChecked.value = it
                        }
                    )
                }
                LineSeparator()
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = spacingRegular,
                            top = spacingMedium,
                            end = spacingRegular
                        ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // The custom lambda runs inside this centred Row with RowScope as receiver, so
                    // its buttons can use weight to share the width.
                    if (buttons != null) {
                        buttons()
                    } else {
                        TextButton(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = {
                                // With a check message, the alert can only be dismissed once the box is checked
                                if (checkMessage != null) {
                                    // Example: pressing OK while unchecked sets showError, so the
                                    // checkbox shows its hint and the dialog stays open. Checking
                                    // the box and pressing OK again calls onDismissRequest.
                                    if (isCheckBoxChecked.value) onDismissRequest()
                                    else showError.value = true

                                } else onDismissRequest()
                            }
                        ) {
                            // The label comes from the string resource and is upper-cased at
                            // runtime.
                            StyledText(
                                text = stringResource(id = R.string.alert_button_ok)
                                    .uppercase(),
                                type = TextStyleType.BodyEmphasis,
                                color = MaterialTheme.colorScheme.primary,
                                letterSpacing = letterSpacingL,
                            )
                        }

                    }
                }
            }
        }
    }
}

/**
 * Previews the full dialog with no image, no checkbox and the default OK button.
 */
@ExpandedPreview
@Composable
private fun CustomAlertPreview() {
    IberiaTheme {
        CustomAlert(
            title = "Title",
            message = "This is a message",
            onDismissRequest = {}
        )
    }
}

@ExpandedPreview
@Composable
private fun CustomAlertPreview2() {
    // This preview calls CustomAlertBody directly, skipping the Dialog window, so the backdrop,
    // card and checkbox render inline.
    IberiaTheme {
        CustomAlertBody(
            title = "Title",
            message = "This is a message",
            checkMessage = "Checkbox",
            onDismissRequest = {}
        )
    }
}

@ExpandedPreview
@Composable
private fun CustomAlertPreview3() {
    // Covers the link branch: the message contains href, so it is parsed and rendered as clickable
    // text alongside the checkbox.
    IberiaTheme {
        CustomAlertBody(
            title = "Title",
            message = "A <a href='https://www.airline.example/es/'>LINK</a> test",
            checkMessage = "Checkbox",
            onDismissRequest = {}
        )
    }
}
