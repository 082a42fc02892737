/*
 * Holds one stored composable lambda that renders DuplicatedSurnameContent with blank name and
 * surname entries, both marked valid with no invalid reason. Its update, check-in and back
 * callbacks all do nothing, so the content can be drawn without any state or view model behind it.
 */
package com.quanorex.android.presentation.screens.checkin.duplicatedsurname

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormFieldEntry
import com.quanorex.android.common.core_ui.components.forms.RequiredFieldId

object `ComposableSingletons$DuplicatedSurnameScreenKt` {
    /**
     * Each no-op callback is wrapped in remember, so the same lambda instance is kept across
     * recompositions of this block.
     */
    internal val `lambda$-602257967`: @Composable () -> Unit = {

        val nameEntry = FormFieldEntry(
            value = "",
            hint = stringResource(id = R.string.hint_name),
            isValid = true,
            invalidReason = null,
        )

        val surnameEntry = FormFieldEntry(
            value = "",
            hint = stringResource(id = R.string.hint_surnames),
            isValid = true,
            invalidReason = null,
        )

        DuplicatedSurnameContent(
            nameField = nameEntry,
            surnameField = surnameEntry,
            onUpdate = remember { { _: RequiredFieldId, _: String -> } },
            onCheckin = remember { {} },
            onBackPressed = remember { {} },
        )
    }
}
