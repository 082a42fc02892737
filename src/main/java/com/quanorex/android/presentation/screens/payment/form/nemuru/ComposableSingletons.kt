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
        name = FormFieldEntry(
            value = "",
            hint = stringResource(id = R.string.hint_name),
            isMandatory = true,
            error = null,
        ),
        surnames = FormFieldEntry(
            value = "",
            hint = stringResource(id = R.string.hint_surnames),
            isMandatory = true,
            error = null,
        ),
        phonePrefix = FieldPickerEntry(
            value = "",
            hint = stringResource(id = R.string.hint_phone_prefix),
            options = emptyList(),
            isMandatory = true,
        ),
        phoneNumber = FormFieldEntry(
            value = "",
            hint = stringResource(id = R.string.hint_phone_number),
            isMandatory = true,
            error = null,
        ),
        email = FormFieldEntry(
            value = "",
            hint = stringResource(id = R.string.hint_email),
            isMandatory = true,
            error = null,
        ),
        acceptTerms = FormSwitchEntry(
            false,
            label = listOf(
                stringResource(R.string.title_iberia_cards_conditions),
                stringResource(R.string.title_iberia_cards_conditions),
            ),
            isMandatory = true,
        ),
        updateForm = { _, _ -> },
        updateLabel = { _ -> },
    )
}
