/*
 * Holds two composable lambdas as singleton values. The first stacks six PhoneField instances in a
 * full-size column on the theme background, centered vertically. Each instance pairs a
 * FieldPickerEntry for the prefix with a FormFieldEntry for the number, and the six vary only in
 * values, enabled flags and invalidReason. Every change callback is an empty lambda, so the fields
 * keep the fixed state they are given. The second lambda passes a picker entry and its two
 * callbacks to PickerDialogBody.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms.phone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldPickerEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormFieldEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.picker.PickerDialogBody
import com.quanorex.android.common.core_ui.components.forms.BasicRequiredFields

/**
 * Because the lambdas are vals of an object, each is created once when the object is initialized
 * and is then reused by every caller.
 */
internal object `ComposableSingletons$PhoneFieldKt` {
    /**
     * No remember is used, so every entry below is rebuilt with the same values on each
     * recomposition.
     */
    internal val `lambda$_958454058`: @Composable () -> Unit = {
        // Phone field variants: filled, empty, read-only prefix, editable number and with supporting text
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center
        ) {
            // stringResource reads from the current composition's resources, so the hint follows
            // the active configuration.
            val stringResource1 = stringResource(R.string.hint_phone_prefix)
            // All six prefix entries get the same three options, so only value, hint and enabled
            // state change between variants.
            val list = listOf("A", "B", "C")
            val txt_title = "Title"
            // The same BasicRequiredFields.MANDATORY_DOCUMENT id is used for every prefix entry
            // below.
            val fieldOfficeOfIssue = BasicRequiredFields.MANDATORY_DOCUMENT

            // Both parts are filled here, with a prefix of "España" and a number of "600123456".
            // Neither enabled flag is passed, so PhoneField's defaults apply.
            PhoneField(
                entryPrefix = FieldPickerEntry(
                    id = fieldOfficeOfIssue,
                    value = "España",
                    hint = stringResource1,
                    title = txt_title,
                    options = list,
                    isValid = true
                ),
                entryNumber = FormFieldEntry(
                    value = "600123456",
                    hint = stringResource(R.string.hint_phone_number)),
                onValueChangePrefix = {},
                onValueChangeNumber = {}
            )
            val stringResource2 = stringResource(R.string.hint_phone_prefix)
            val list2 = listOf("A", "B", "C")
            val txt_title2 = "Title"
            // This is a var because each later block reassigns it, always to the same
            // MANDATORY_DOCUMENT value.
            var fieldOfficeOfIssue2 = BasicRequiredFields.MANDATORY_DOCUMENT

            // The same variable is reused for each later field. Each PhoneField call receives the
            // object held at the time of that call, so a later reassignment leaves the fields
            // already passed unchanged.
            var prefixPickerEntry = FieldPickerEntry(
                id = fieldOfficeOfIssue2,
                value = "",
                isValid = true,
                hint = stringResource2,
                title = txt_title2,
                options = list2)

            // The number value is empty and invalidReason is omitted, so FormFieldEntry's default
            // is used for this variant only.
            var fieldPhoneNumber = FormFieldEntry(
                value = "",
                hint = stringResource(R.string.hint_phone_number))

            PhoneField(
                entryPrefix = prefixPickerEntry,
                entryNumber = fieldPhoneNumber,
                onValueChangePrefix = {},
                onValueChangeNumber = {}
            )
            val stringResource3 = stringResource(R.string.hint_phone_prefix)
            val list3 = listOf("A", "B", "C")
            val txt_title3 = "Title"
            fieldOfficeOfIssue2 = BasicRequiredFields.MANDATORY_DOCUMENT

            prefixPickerEntry = FieldPickerEntry(
                id = fieldOfficeOfIssue2,
                value = "",
                isValid = true,
                hint = stringResource3,
                title = txt_title3,
                options = list3)

            // Unlike the previous number entry, invalidReason is set to null explicitly.
            fieldPhoneNumber = FormFieldEntry(
                value = "",
                hint = stringResource(R.string.hint_phone_number),
                invalidReason = null)

            // Both parts are empty, and both are disabled through enabledPrefix and enabledNumber
            // set to false.
            PhoneField(
                entryPrefix = prefixPickerEntry,
                entryNumber = fieldPhoneNumber,
                enabledPrefix = false,
                enabledNumber = false,
                onValueChangePrefix = {},
                onValueChangeNumber = {}
            )
            val stringResource4 = stringResource(R.string.hint_phone_prefix)
            val list4 = listOf("A", "B", "C")
            val txt_title4 = "Title"
            fieldOfficeOfIssue2 = BasicRequiredFields.MANDATORY_DOCUMENT

            prefixPickerEntry = FieldPickerEntry(
                id = fieldOfficeOfIssue2,
                value = "",
                isValid = true,
                hint = stringResource4,
                title = txt_title4,
                options = list4)

            fieldPhoneNumber = FormFieldEntry(
                value = "600123456",
                hint = stringResource(R.string.hint_phone_number),
                invalidReason = null)

            // Only the prefix is disabled. The number keeps its default enabled state and shows
            // "600123456".
            PhoneField(
                entryPrefix = prefixPickerEntry,
                entryNumber = fieldPhoneNumber,
                enabledPrefix = false,
                onValueChangePrefix = {},
                onValueChangeNumber = {}
            )
            val stringResource5 = stringResource(R.string.hint_phone_prefix)
            val list5 = listOf("A", "B", "C")
            val txt_title5 = "Title"
            fieldOfficeOfIssue2 = BasicRequiredFields.MANDATORY_DOCUMENT

            // The prefix value carries a dialling code before the country name, "+34 España",
            // while the number stays empty.
            prefixPickerEntry = FieldPickerEntry(
                id = fieldOfficeOfIssue2,
                value = "+34 España",
                isValid = true,
                hint = stringResource5,
                title = txt_title5,
                options = list5)

            fieldPhoneNumber = FormFieldEntry(
                value = "",
                hint = stringResource(R.string.hint_phone_number),
                invalidReason = null)

            // Only the number is disabled, the mirror of the previous variant.
            PhoneField(
                entryPrefix = prefixPickerEntry,
                entryNumber = fieldPhoneNumber,
                enabledNumber = false,
                onValueChangePrefix = {},
                onValueChangeNumber = {}
            )
            val stringResource6 = stringResource(R.string.hint_phone_prefix)
            val list6 = listOf("A", "B", "C")
            val txt_title6 = "Title"
            fieldOfficeOfIssue2 = BasicRequiredFields.MANDATORY_DOCUMENT

            prefixPickerEntry = FieldPickerEntry(
                id = fieldOfficeOfIssue2,
                value = "",
                isValid = true,
                hint = stringResource6,
                title = txt_title6,
                options = list6)

            // A non-null invalidReason is paired with a four-digit number, so this is the only
            // variant here that supplies an error text.
            fieldPhoneNumber = FormFieldEntry(
                value = "1234",
                hint = stringResource(R.string.hint_phone_number),
                invalidReason = "Faltan caracteres")

            // Both parts are disabled even though the number carries an invalidReason.
            PhoneField(
                entryPrefix = prefixPickerEntry,
                entryNumber = fieldPhoneNumber,
                enabledPrefix = false,
                enabledNumber = false,
                onValueChangePrefix = {},
                onValueChangeNumber = {}
            )
        }
    }

    /**
     * The lambda receives the picker entry, a callback for the chosen String and a dismiss
     * callback. It passes them to PickerDialogBody by position, so their order must match that
     * function's parameter order.
     */
    internal val `lambda$_1567186346`: @Composable (FieldPickerEntry<String>, (String) -> Unit, () -> Unit) -> Unit =
        { entry, onValuePicked, onDismiss ->
            PickerDialogBody(
                entry,
                onValuePicked,
                onDismiss
            )
        }
}
