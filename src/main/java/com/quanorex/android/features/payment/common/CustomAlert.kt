/*
 * Shows a modal alert with a title, an optional image, a message whose links can be tapped, an
 * optional confirmation checkbox and a button row. CustomAlert opens a platform Dialog and hands
 * its arguments to CustomAlertBody, which draws the content and holds the checkbox state. The
 * dialog closes only through onDismissRequest, which fires on an outside tap or back press when
 * allowed, or from the default accept button. Three previews show the plain, checkbox and
 * custom-button forms.
 */
package com.quanorex.android.features.payment.common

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
 * The title and message default to string resources, and onDismissRequest is the only argument a
 * caller must pass. dismissOnClickOutsideOrBack controls both outside-tap and back-press dismissal
 * together.
 */
@Composable
fun CustomAlert(
	title: String = stringResource(id = R.string.alert_title_info),
	message: String = stringResource(id = R.string.alert_message_generic_error),
	checkMessage: String? = null,
	drawableId: Int? = null,
	dismissOnClickOutsideOrBack: Boolean = true,
	buttons: (@Composable RowScope.() -> Unit)? = null,
	onDismissRequest: () -> Unit,
) {
	// With usePlatformDefaultWidth set to false, the dialog window is not held to the platform's
	// default width, so the body's full-screen scrim and its 80%-wide card decide the layout.
	Dialog(
		onDismissRequest = onDismissRequest,
		properties = DialogProperties(
			dismissOnClickOutside = dismissOnClickOutsideOrBack,
			dismissOnBackPress = dismissOnClickOutsideOrBack,
			usePlatformDefaultWidth = false,
		)
	) {
		// The let block returns Unit, which is non-null, so the elvis branch runs only when
		// buttons is null. That branch leaves buttons at its null default, so the body draws its
		// own accept button.
		buttons?.let {
			CustomAlertBody(title, message, checkMessage, onDismissRequest, it, drawableId = drawableId)
		} ?: CustomAlertBody(title, message, checkMessage, onDismissRequest, drawableId = drawableId)
	}
}

@Composable
internal fun CustomAlertBody(
	title: String = stringResource(id = R.string.alert_title_info),
	message: String,
	checkMessage: String?,
	onDismissRequest: () -> Unit,
	buttons: (@Composable RowScope.() -> Unit)? = null,
	drawableId: Int? = null,
) {
	val context = LocalContext.current
	// The parsed HTML is used only on the link branch below. Otherwise the plain Text shows
	// message exactly as given.
	val htmlAsSpanned = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)

	// Both flags start false, so no missing-check error shows until the user unticks the box or
	// presses accept without ticking it. Both are remembered in this composition and reset when
	// the dialog leaves it.
	val errorState = remember { mutableStateOf(false) }
	val checkedState = remember { mutableStateOf(false) }

	// The box fills the dialog window, dims it with black at 60% alpha and centres the card.
	Box(
		modifier = Modifier
			.background(Color.Black.copy(alpha = 0.6f))
			.fillMaxSize(),
		contentAlignment = Alignment.Center,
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
				horizontalAlignment = Alignment.CenterHorizontally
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

					// painterResource must be called during composition, which is why it sits
					// inside this chain. A null drawableId draws no image, and the image has no
					// content description.
					drawableId?.let { painterResource(id = it) }?.let {
						Image(painter = it, contentDescription = null)
					}

					// The check ignores case, so a message such as "Tap <a HREF='x'>here</a>" also
					// takes the clickable path.
					if (message.contains("href=", ignoreCase = true)) {
						val annotatedText = htmlAsSpanned.toAnnotatedString()
						// On a tap, only the first string annotation covering the tapped character
						// offset is used, and its item is treated as a URI for an ACTION_VIEW
						// intent. A tap outside any annotation does nothing.
						ClickableText(text = annotatedText,
							modifier = Modifier.padding(top = spacingMedium, bottom = spacingLarge),
							style = labelMedium,
							onClick = { offset ->
								annotatedText.getStringAnnotations(offset, offset).firstOrNull()
									?.item?.let { url ->
										val intent = Intent(Intent.ACTION_VIEW)
										intent.data = Uri.parse(url)
										context.startActivity(intent)
									}
							}
						)
					} else {
						Text(
							text = message,
							modifier = Modifier.padding(top = spacingMedium, bottom = spacingLarge),
							textAlign = TextAlign.Center,
							style = labelMedium,
						)
					}
				}

				// The checkbox, and the accept rule tied to it, appear only when checkMessage is
				// non-null. Custom buttons have no access to checkedState, so only the default
				// button enforces the tick.
				checkMessage?.let {
					// Whatever value the checkbox reports, checkedState takes the value itself and
					// errorState takes its negation, so right after a change the two flags are
					// always opposite.
					TermsAndConditionsCheckBox(
						msgWithLinks = checkMessage,
						checked = checkedState.value,
						showMissingCheck = errorState.value,
						onCheckedChange = {
							checkedState.value = it
							errorState.value = !it
						}
					)
				}

				// The separator divides the message area from the button row.
				LineSeparator()

				Row(
					modifier = Modifier
						.fillMaxWidth()
						.padding(start = spacingRegular, top = spacingMedium, end = spacingRegular),
					horizontalArrangement = Arrangement.Center,
					verticalAlignment = Alignment.Top
				) {
					// Custom buttons run in this Row's RowScope and are not given
					// onDismissRequest, so they must close the dialog through their own callbacks.
					buttons?.let {
						it()
					} ?: run {
						// The default button spans the row and shows the common_accept string.
						TextButton(
							modifier = Modifier.fillMaxWidth(),
							onClick = {
								if (checkMessage != null) {
									// With a check message, the default button dismisses only when
									// checkedState is true. Otherwise it sets errorState to true
									// and the dialog stays open, so a press on an unticked box
									// shows the missing-check error.
									if (checkedState.value) onDismissRequest()
									else errorState.value = true
								} else onDismissRequest()
							},
							content = {
								Text(
									text = stringResource(R.string.common_accept),
									style = labelMedium
								)
							}
						)
					}
				}
			}
		}
	}
}

/**
 * Previews the plain alert, with no checkbox and the default accept button.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun CustomAlertPreview() {
	IberiaTheme {
		CustomAlert(title = "Error",
			message = "This is the first approach for a custom alert, feel free to make as much as you like it with any kind of customization for both the header and the buttons. This is the first approach for a custom alert, feel free to make as much as you like it with any kind of customization for both the header and the buttons.",
			onDismissRequest = {})
	}
}

/**
 * Previews the checkbox form, where the default accept button only dismisses once the box is
 * ticked.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun CustomAlertPreview2() {
	IberiaTheme {
		CustomAlert(title = "Error",
			message = "This is the first approach for a custom alert, feel free to make as much as you like it with any kind of customization for both the header and the buttons. This is the first approach for a custom alert, feel free to make as much as you like it with any kind of customization for both the header and the buttons.",
			checkMessage = "Add termas & conditions, you can make proper verification for securely email access with regex improvements.",
			onDismissRequest = {})
	}
}

/**
 * Previews custom buttons next to a checkbox. The button's empty onClick neither dismisses the
 * dialog nor reads the checkbox, so pressing it changes nothing.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun CustomAlertPreview3() {
	IberiaTheme {
		CustomAlert(title = "Custom alert",
			message = "This is the first approach for a custom alert, feel free to make as much as you like it with any kind of customization for both the header and the buttons. This is the first approach for a custom alert, feel free to make as much as you like it with any kind of customization for both the header and the buttons.",
			checkMessage = "Add termas & conditions, you can make proper verification for securely email access with regex improvements.",
			buttons = {
				TextButton(
					onClick = {},
					modifier = Modifier.fillMaxWidth()
				) {
					Text(
						text = "Accept",
						style = labelMedium
					)
				}
			}, onDismissRequest = {})
	}
}
