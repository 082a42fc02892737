package com.quanorex.android.presentation.screens.payment.form.nemuru

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldPickerEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormFieldEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormSwitchEntry
import com.quanorex.android.domain.common.entities.common.PhoneCode

// Content of the "review phone" text button
internal val reviewPhoneButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.label_action_review_phone),
        textAlign = TextAlign.Center,
    )
}

// Form with conditions filled with empty sample entries
internal val nemuruFormWithConditionsPreviewContent: @Composable () -> Unit = {
    NemuruFormWithConditionsContent(
        nameField = FormFieldEntry(
            value = "",
            hint = stringResource(id = R.string.hint_name),
            isValid = true,
        ),
        surnameField = FormFieldEntry(
            value = "",
            hint = stringResource(id = R.string.hint_surnames),
            isValid = true,
        ),
        phonePrefixField = FieldPickerEntry<PhoneCode>(
            value = "",
            hint = stringResource(id = R.string.hint_phone_prefix),
            options = emptyList(),
            isValid = true,
        ),
        phoneNumberField = FormFieldEntry(
            value = "",
            hint = stringResource(id = R.string.hint_phone_number),
            isValid = true,
        ),
        emailField = FormFieldEntry(
            value = "",
            hint = stringResource(id = R.string.hint_email),
            isValid = true,
        ),
        terms = FormSwitchEntry(
            false,
            hint = listOf(
                stringResource(R.string.title_iberia_cards_conditions),
                stringResource(R.string.title_iberia_cards_conditions),
            ),
            isValid = true,
        ),
        onUpdate = { _, _ -> },
        onAcceptTerms = { _ -> },
    )
}
