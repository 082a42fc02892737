/*
 * Renders the Bizum payment form from the view model's `uiState`. It shows name, surnames, and
 * phone prefix and number fields, and adds a terms switch only when the view model supplies terms
 * text. Each edit replaces the matching state field with a copy holding the new value, and that
 * assignment to Compose state redraws the form. No field shows an error until `isDirty` becomes
 * true, so an untouched form looks valid.
 */
package com.quanorex.android.presentation.screens.payment.form.bizum

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldPickerEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormFieldEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.formswitch.FormSwitch
import com.quanorex.android.common.core_ui.components.deprecated.forms.phone.PhoneField
import com.quanorex.android.common.core_ui.components.deprecated.forms.text.FormField
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.toAnnotatedString

@Composable
fun BizumForm(viewModel: BizumViewModel) {
    // Full-width white container, so the fields and separators stack vertically on a plain
    // background.
    Column(Modifier
        .fillMaxWidth()
        .background(Color.White)
    ) {
        LineSeparator()
        // The scope makes `uiState` the receiver, so the change lambdas below can assign `name`,
        // `surnames`, `prefix` and `phone` directly on the shared state object.
        with(viewModel.uiState) {
            // `isValid` is true whenever the form is not dirty. For example, an empty name shows
            // no error until `isDirty` is set, and after that it shows the field's own validity
            // and reason.
            FormField(
                entry = FormFieldEntry(
                    value = name.value.orEmpty(),
                    hint = stringResource(R.string.hint_name),
                    isValid = isDirty.not() || name.isValid,
                    invalidReason = name.invalidReason
                ),
                onValueChange = { name = name.copy(value = it) }
            )
            // Same pattern as the name field. The edited text is written back by copying
            // `surnames`, which keeps its validation and reason blocks.
            FormField(
                entry = FormFieldEntry(
                    value = surnames.value.orEmpty(),
                    hint = stringResource(R.string.hint_surnames),
                    isValid = isDirty.not() || surnames.isValid,
                    invalidReason = surnames.invalidReason
                ),
                onValueChange = { surnames = surnames.copy(value = it) }
            )
            // The prefix picker shows the selected `PhoneCode`'s description, or an empty string
            // when none is chosen. Its options come from `phoneCodes` in the state. Unlike the
            // text fields, the picker is given no invalid reason.
            PhoneField (
                entryPrefix = FieldPickerEntry(
                    value = prefix.value?.description.orEmpty(),
                    hint = stringResource(R.string.hint_phone_prefix_short),
                    options = phoneCodes,
                    isValid = isDirty.not() || prefix.isValid
                ),
                entryNumber = FormFieldEntry(
                    value = phone.value.orEmpty(),
                    hint = stringResource(R.string.hint_phone_number),
                    isValid = isDirty.not() || phone.isValid,
                    invalidReason = phone.invalidReason
                ),
                onValueChangePrefix = { prefix = prefix.copy(value = it) },
                onValueChangeNumber = { phone = phone.copy(value = it) }
            )
            // When `terms` is null, the whole block is skipped: no spacer, no separator and no
            // switch.
            viewModel.terms?.also { terms ->
                val context = LocalContext.current
                // Grey strip of regular spacing height that visually separates the terms from the
                // contact fields.
                Spacer(
                    Modifier
                        .height(spacingRegular)
                        .fillMaxWidth()
                        .background(ibColorGrey100)
                )
                LineSeparator()
                // The terms become an annotated string so that tapped links inside the text reach
                // `onURLClick` below.
                val termsLabel = terms.toAnnotatedString()
                // `onValueChange` ignores its argument and flips `areTermsAccepted`. The switch is
                // marked invalid only when the form is dirty and the terms are not accepted.
                FormSwitch(text = termsLabel,
                    isChecked = viewModel.uiState.areTermsAccepted,
                    // Opens links tapped inside the terms text
                    onURLClick = {
                        if (it.isNotBlank()) {
                            // Blank URLs are skipped. Other URLs have surrounding whitespace
                            // trimmed and are handed to the system with an `ACTION_VIEW` intent.
                            context.startActivity(
                                Intent(Intent.ACTION_VIEW).apply {
                                    data = Uri.parse(it.trim())
                                }
                            )
                        }
                    },
                    onValueChange = {
                        viewModel.uiState.areTermsAccepted = !viewModel.uiState.areTermsAccepted
                    },
                    isValid = viewModel.uiState.areTermsAccepted || !viewModel.uiState.isDirty,
                    modifier = Modifier.setId(UiTag.FixedUiTag(EnumTag.TermsFormSwitch))
                )
            }
        }
    }
}
