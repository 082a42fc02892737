/*
 * Renders the body of a Google Pay express checkout sheet: a scrollable area with logo, title,
 * explanatory text, total amount and a terms switch, above a fixed footer with the Google Pay
 * button and a link to other payment methods. The switch state lives only in this composable, and
 * both callbacks receive it so the caller decides what happens next. The sheet itself only marks
 * the switch invalid when payment is attempted without accepting the terms. The terms arrive as
 * HTML and are turned into an annotated string whose links open through openUrl.
 */
package com.quanorex.android.features.payment.screens.googlepay

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.text.HtmlCompat
import coil.compose.AsyncImage
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.deprecated.forms.formswitch.FormSwitch
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacing2XLarge
import com.quanorex.android.common.core_ui.theme.spacing3XLarge
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodyLarge
import com.quanorex.android.common.core_ui.theme.bodySmallCentered
import com.quanorex.android.common.core_ui.theme.headlineBigBold
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.toAnnotatedString
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl

@Composable
fun ExpressCheckoutSheetContent(
    totalAmount: String,
    termsAndConditions: String,
    onPay: (Boolean) -> Unit,
    onOtherMethods: (Boolean) -> Unit,
) {
    // Held with remember, so it starts unchecked whenever the sheet enters composition and does
    // not survive a configuration change.
    var checked by remember { mutableStateOf(false) }
    // Raised only by pressing Pay while unchecked and cleared only by switching on; switching off
    // again does not bring the error back until the next Pay press.
    var showTermsError by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Keyed on termsAndConditions, so the HTML is parsed once per distinct string rather than on
    // every recomposition.
    val annotatedTerms = remember(termsAndConditions) {
        HtmlCompat.fromHtml(termsAndConditions, HtmlCompat.FROM_HTML_MODE_LEGACY)
            .toAnnotatedString()
    }

    // Splits the sheet into a scrolling content part and a footer that is always laid out below
    // it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = spacingLarge),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f, false) lets this part take only the height it needs, capped at what remains
        // after the footer. On a short screen or with large fonts the content scrolls while the
        // buttons stay visible.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, false)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.padding(spacingSmall))
            // No content description, so accessibility services treat the logo as decorative.
            Image(
                modifier = Modifier
                    .height(spacing2XLarge)
                    .padding(bottom = spacingRegular),
                painter = painterResource(R.drawable.ic_google_pay_black_button),
                contentDescription = null
            )
            Text(
                modifier = Modifier
                    .padding(bottom = spacingMedium)
                    .padding(horizontal = spacingRegular),
                text = stringResource(R.string.label_express_checkout_modal_title),
                color = ibColorPrimaryRed500,
                style = headlineBigBold,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.padding(spacingMedium))

            Text(
                modifier = Modifier
                    .padding(horizontal = spacingRegular)
                    .padding(bottom = spacingLarge),
                text = stringResource(R.string.label_express_checkout_modal_body),
                style = bodySmallCentered
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = spacingRegular),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // uppercase() uses the device's default locale, so the label's casing follows that
                // locale's rules.
                Text(
                    text = stringResource(R.string.label_total).uppercase(),
                    style = bodyLarge
                )
                Text(
                    text = totalAmount,
                    style = bodyLarge
                )
            }

            LineSeparator(modifier = Modifier.fillMaxWidth(), color = ibColorPrimaryRed500)

            // isValid is the inverse of showTermsError. The switch therefore shows the invalid
            // state only after a failed Pay press, and turning it on clears that state in the same
            // change.
            FormSwitch(
                text = annotatedTerms,
                isChecked = checked,
                onURLClick = { openUrl(context, it) },
                onValueChange = {
                    checked = it
                    if (it) showTermsError = false
                },
                isValid = !showTermsError
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LineSeparator(
                modifier = Modifier
                    .padding(bottom = spacingRegular)
            )
            // onPay is always called, even when unchecked, and the error flag is set afterwards.
            // For example, pressing unchecked calls onPay(false) and marks the switch invalid;
            // turning it on clears the mark, and pressing again calls onPay(true).
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(spacing3XLarge)
                    .padding(horizontal = spacingRegular),
                onClick = {
                    onPay(checked)
                    if (!checked) showTermsError = true
                },
                colors = ButtonDefaults.buttonColors(containerColor = ibColorGrey800)
            ) {
                // Coil loads the drawable resource id directly as its model. The content
                // description gives the image-only button its accessible label.
                AsyncImage(
                    modifier = Modifier.width(spacingXLarge),
                    model = R.drawable.ic_pay_with_badge,
                    contentDescription = stringResource(R.string.label_google_pay),
                )
            }
            Spacer(Modifier.height(spacingMedium))
            // Passes the current switch value but never raises the terms error, so leaving for
            // other methods is not blocked by unaccepted terms.
            TextButton(
                onClick = { onOtherMethods(checked) },
            ) {
                Text(text = stringResource(R.string.label_see_other_payment_methods_button))
            }

        }
    }
}

@FontScalePreviews
@Composable
private fun ExpressCheckoutSheetContentPreview() {
    IberiaTheme {
        // Sample data: a preformatted amount string and terms with one anchor, which exercises the
        // HTML conversion and the link handling.
        ExpressCheckoutSheetContent(
            totalAmount = "$420",
            termsAndConditions = "I accept the <a href=\"https://www.airline.example/legal-conditions/\">terms and conditions</a>",
            onPay = {},
            onOtherMethods = {}
        )
    }
}
