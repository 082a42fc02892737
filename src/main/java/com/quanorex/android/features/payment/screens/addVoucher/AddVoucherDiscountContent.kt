/*
 * Renders the voucher discount form as a text input followed by a centered, tappable terms line.
 * The composable keeps no state of its own: each edit goes out through onAction as an
 * OnEditVoucher carrying an updated copy of the model. The caller is expected to pass the new
 * model back in as input. Tapping the terms line hands the resolved terms URL to navigateToTerms.
 */
package com.quanorex.android.features.payment.screens.addVoucher

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.text.FormInputText
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.IberiaTheme

/**
 * Content of the Voucher AddDiscount Dialog Screen.
 *
 * @param input data of the input used by [FormInputText]
 * @param navigateToTerms Used for navigation to the Terms & Conditions
 * @param onAction for user interactions
 */
@Composable
fun AddVoucherDiscountContent(
    modifier: Modifier = Modifier,
    input: FormInputModel.InputTextModel,
    navigateToTerms: (url: String) -> Unit,
    onAction: (AddVoucherActions) -> Unit = {}
) {
    // The outer column fills the full height with a white background, so the area below the form
    // stays white.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .background(ibColorWhite)
    ) {
        Column(
            modifier = Modifier
                .background(ibColorWhite)
        ) {
            FormInputText(
                model = input,
                onValueChange = { newInput ->
                    onAction.invoke(
                        AddVoucherActions.OnEditVoucher(
                            input.copy(
                                value = newInput
                            )
                        )
                    )
                }
            )
            // The URL is resolved here in composition because the clickable lambda is not
            // composable and cannot call stringResource itself.
            val externalTermsUrl = stringResource(id = R.string.url_termsandconditions_voucher)
            Text(
                text = buildAnnotatedString {
                    // Both spans use the bodySmall size. The grey first span reads as a lead-in,
                    // and the darker, medium-weight second span stands out.
                    withStyle(
                        style = SpanStyle(
                            color = ibColorGrey600,
                            fontSize = bodySmall.fontSize,
                        )
                    ) {
                        append(stringResource(id = R.string.label_consult_terms))
                    }
                    withStyle(
                        style = SpanStyle(
                            color = ibColorGrey800,
                            fontSize = bodySmall.fontSize,
                            fontWeight = FontWeight.Medium,
                        )
                    ) {
                        // The two spans are joined with no separator, so the leading space keeps
                        // the label and the conditions title apart.
                        append(" " + stringResource(id = R.string.title_conditions_voucher_refund))
                    }
                },
                modifier = Modifier
                    .clickable { navigateToTerms(externalTermsUrl) }
                    .align(Alignment.CenterHorizontally)
                    .padding(top = spacingRegular),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
private fun Preview() {
    IberiaTheme {
        Surface {
        }
    }
}
