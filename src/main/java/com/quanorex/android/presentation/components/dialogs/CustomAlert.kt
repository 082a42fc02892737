/*
 * Shows a modal alert with a title, an optional image, a message, an optional confirmation
 * checkbox and a row of buttons. CustomAlert wraps CustomAlertBody in a Dialog and passes its
 * arguments straight through. The body keeps the checkbox state in two remembered flags. When a
 * check message is set and the caller supplies no buttons, the default OK button closes the alert
 * only after that state is accepted. A message containing a link is parsed from HTML and rendered
 * as tappable text that opens the link target. The previews show three variants inside the app
 * theme.
 */
package com.quanorex.android.presentation.components.dialogs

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.text.HtmlCompat
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.checkbox.TermsAndConditionsCheckBox
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.fontSizeS
import com.quanorex.android.common.core_ui.theme.letterSpacingL
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.toAnnotatedString

/**
 * Both the title and the message defaults are read from string resources during composition. A
 * single flag controls dismissal by both back press and outside tap. onDismiss is the trailing
 * lambda, and the default OK button also calls it.
 */
@Composable
@Deprecated("Use CustomUiAlert from common.ui")
fun CustomAlert(
    title: String = stringResource(id = R.string.alert_title_info),
    message: String = stringResource(id = R.string.alert_message_generic_error),
    checkMessage: String? = null,
    drawableId: Int? = null,
    dismissOnClickOutsideOrBack: Boolean = true,
    buttons: (@Composable RowScope.() -> Unit)? = null,
    onDismiss: () -> Unit

) {

    // usePlatformDefaultWidth = false lets the content use the whole window. The body's dimmed
    // full-size Box then covers the screen, and the card's width is a fraction of the window
    // rather than of the platform dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnClickOutsideOrBack,
            dismissOnClickOutside = dismissOnClickOutsideOrBack,
            usePlatformDefaultWidth = false
        )
    ) {

            // Arguments are passed by position in the same order as the body's parameters, so
            // onDismiss becomes onDismissRequest.
            CustomAlertBody(
                title,
                message,
                checkMessage,
                onDismiss,
                buttons,
                drawableId
            )
    }
}

/**
 * Draws a dimmed backdrop with a centred card and owns the checkbox state used to gate the default
 * button.
 */
@Composable
internal fun CustomAlertBody(
    title: String = stringResource(id = R.string.alert_title_info),
    message: String,
    checkMessage: String?,
    onDismissRequest: () -> Unit,
    buttons: (@Composable RowScope.() -> Unit)? = null,
    drawableId: Int? = null
) {
    val context = LocalContext.current
    // The message is parsed on every recomposition, but the parsed result is only used by the link
    // branch below.
    val htmlAsSpanned = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)

    // Both flags start false and are remembered only while this body stays in composition, so
    // reopening the alert resets them.
    var isChecked by remember { mutableStateOf(false) }
    var isAccepted by remember { mutableStateOf(false) }

    // A 60% black layer fills the window and centres the card over the content behind it.
    Box(
        modifier = Modifier
            .background(Color.Black.copy(alpha = 0.6f))
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The card takes 80% of the available width.
        Card(modifier = Modifier.fillMaxWidth(0.8f), shape = RoundedCornerShape(dimenRegular)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingLarge, bottom = spacingRegular),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = spacingRegular, end = spacingRegular),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = fontSizeS,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = letterSpacingL,
                        textAlign = TextAlign.Center
                    )
                    // The image is shown only when a drawable id is given, and it has no content
                    // description.
                    drawableId?.let {
                        Image(
                            painter = painterResource(id = it),
                            contentDescription = null
                        )
                    }
                    // The branch is chosen by a case-insensitive substring check on the raw
                    // message, not on the parsed spans. For example, "<a HREF='x'>go</a>" takes
                    // the clickable path, while "Message" is shown as-is by the plain Text.
                    if (message.contains("href=", ignoreCase = true)) {
                        // On a tap, the annotated string is rebuilt and the first annotation
                        // covering the tapped character offset is looked up. A tap outside any
                        // annotation does nothing.
                        ClickableText(
                            text = htmlAsSpanned.toAnnotatedString(),
                            modifier = Modifier.padding(top = spacingMedium, bottom = spacingLarge),
                            style = labelMedium,
                            onClick = {
                                htmlAsSpanned
                                    .toAnnotatedString()
                                    .getStringAnnotations(it, it)
                                    .firstOrNull()
                                    ?.let { stringAnnotation ->
                                        val browserIntent = Intent(Intent.ACTION_VIEW)
                                        // The annotation's item is parsed as the URI and opened
                                        // with a generic ACTION_VIEW intent from the composition's
                                        // context.
                                        browserIntent.data = Uri.parse(stringAnnotation.item)
                                        context.startActivity(browserIntent)
                                    }
                            }
                        )
                    } else {
                        Text(
                            text = message,
                            modifier = Modifier.padding(top = spacingMedium, bottom = spacingLarge),
                            textAlign = TextAlign.Center,
                            style = labelMedium
                        )
                    }
                }

                // The checkbox appears whenever checkMessage is non-null, including when it is an
                // empty string.
                checkMessage?.let {
                    TermsAndConditionsCheckBox(
                        Modifier,
                        it,
                        isChecked,
                        isAccepted,
                        { isCheckBoxChecked ->
                            isChecked =
                                isCheckBoxChecked.not()
                            // The callback stores the negation of the value it receives in
                            // isChecked and the value itself in isAccepted. For example, a
                            // callback with true gives isChecked false and isAccepted true.
                            isAccepted = isCheckBoxChecked
                        }
                    )
                }

                LineSeparator()

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = spacingRegular, top = spacingMedium, end = spacingRegular),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // Caller-supplied buttons replace the default one entirely, and nothing in
                    // this code checks isAccepted for them.
                    if (buttons != null) {
                        buttons()
                    } else {
                        TextButton(
                            {
                                // With a check message, OK closes the alert only when isAccepted
                                // is true. Otherwise it sets isChecked to true and leaves the
                                // dialog open. Without a check message, OK always dismisses.
                                if (checkMessage != null) {
                                    if (isAccepted) {
                                        onDismissRequest()
                                    } else {
                                        isChecked = true
                                    }
                                } else {
                                    onDismissRequest()
                                }
                            },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // The label comes from a string resource and is upper-cased at display
                            // time.
                            Text(stringResource(id = R.string.alert_button_ok).uppercase())
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the default OK button with no checkbox or image. The empty trailing lambda is onDismiss,
 * so OK has no visible effect.
 */
@Preview
@Composable
private fun CustomAlertPreview() {
    IberiaTheme {
        CustomAlert(
            title = "Title",
            message = "Message"
        ) {
        }
    }
}

/**
 * Shows the checkbox together with an image from a drawable resource.
 */
@Preview
@Composable
private fun CustomAlertPreview2() {
    IberiaTheme {
        CustomAlert(
            title = "Title",
            message = "Message",
            checkMessage = "Accept this field",
            drawableId = R.drawable.core_ui_ic_close
        ) {

        }
    }
}

/**
 * Shows the checkbox without an image, with dismissal by back press and outside tap passed
 * explicitly.
 */
@Preview
@Composable
private fun CustomAlertPreview3() {
    IberiaTheme {
        CustomAlert(
            title = "Title",
            message = "Message",
            checkMessage = "Accept this field",
            dismissOnClickOutsideOrBack = true
        ) {

            }
        }
}
