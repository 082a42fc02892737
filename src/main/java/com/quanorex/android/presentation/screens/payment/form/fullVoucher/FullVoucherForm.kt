/*
 * Draws the voucher payer form: name and surnames fields, plus a terms switch when the view model
 * supplies terms text. Each field reads its entry from viewModel.uiState and writes edits straight
 * back into those mutable states, so the view model sees changes without callbacks. Validation
 * errors stay hidden until uiState.isDirty becomes true, which this composable never sets itself.
 */
package com.quanorex.android.presentation.screens.payment.form.fullVoucher

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormFieldEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.formswitch.FormSwitch
import com.quanorex.android.common.core_ui.components.deprecated.forms.text.FormField
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.toAnnotatedString

@Composable
fun FullVoucherForm(viewModel: FullVoucherViewModel) {
    val state = viewModel.uiState
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LineSeparator()

        // isValid is forced true while the form is not dirty, so a pristine empty field shows no
        // error. Each edit copies the entry with the new value and keeps its other properties.
        FormField(
            entry = FormFieldEntry(
                value = state.name.value.value.orEmpty(),
                hint = stringResource(R.string.hint_name),
                isValid = state.isDirty.value.not() || state.name.value.isValid,
                invalidReason = state.name.value.invalidReason
            ),
            onValueChange = { newValue -> state.name.value = state.name.value.copy(value = newValue) },
        )
        FormField(
            entry = FormFieldEntry(
                value = state.surnames.value.value.orEmpty(),
                hint = stringResource(R.string.hint_surnames),
                isValid = state.isDirty.value.not() || state.surnames.value.isValid,
                invalidReason = state.surnames.value.invalidReason
            ),
            onValueChange = { newValue ->
                state.surnames.value = state.surnames.value.copy(
                    value = newValue
                )
            },
        )
        // The whole terms block, including its grey spacer and separator, appears only when
        // viewModel.terms is non-null. Its text is turned into an annotated string so embedded
        // links can be tapped.
        viewModel.terms?.let {
            // The context is read during composition because the click lambda runs later, outside
            // composable scope, where LocalContext.current cannot be called.
            val context = LocalContext.current
            val areTermsAccepted = viewModel.uiState.areTermsAccepted
            Spacer(
                modifier = Modifier
                    .height(spacingRegular)
                    .fillMaxWidth()
                    .background(ibColorGrey100)
            )
            LineSeparator()
            FormSwitch(
                text = it.toAnnotatedString(),
                isChecked = areTermsAccepted.value,
                onURLClick = { url ->
                    if (url.isNotBlank()) {
                        val urlIntent = Intent(Intent.ACTION_VIEW)
                        urlIntent.data = Uri.parse(url.trim())
                        context.startActivity(urlIntent)
                    }
                },
                onValueChange = {
                    areTermsAccepted.value = areTermsAccepted.value.not()
                }
            )
        }
    }
}
