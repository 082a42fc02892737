/*
 * Renders a password input on the shared FormInputText, wrapping the caller's value, validation
 * and hint into an input-text model. The caller owns the text: edits are only forwarded through
 * onValueChange, and the field shows whatever value it is given next. The only local state is
 * whether the password is shown in clear; the trailing icon toggles it, and it selects both the
 * icon and the visual transformation.
 */
package com.quanorex.android.features.user.features.signin.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.text.FormInputText
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.utils.UiText

@Composable
fun PasswordField(
    modifier: Modifier = Modifier,
    value: String,
    validation: Validation,
    onValueChange: (String) -> Unit,
    onKeyboardActionDone: (() -> Unit)? = null,
    onKeyboardActionNext: (() -> Unit)? = null,
    hint: String = stringResource(id = R.string.hint_password),
) {
    // Held with remember, so it starts hidden on each new composition and is not restored after a
    // configuration change.
    val passwordVisible = remember { mutableStateOf(false) }
    // Rebuilt on every recomposition, so a new value or validation from the caller reaches the
    // form input at once.
    val formModel = FormInputModel.InputTextModel(
        hint = UiText.DynamicString(hint),
        value = value,
        validation = validation
    )

    // Without a "done" handler the keyboard moves focus to the next field
    val keyboardOptions = KeyboardOptions(
        autoCorrectEnabled = false,
        keyboardType = KeyboardType.Password,
        imeAction = if (onKeyboardActionDone == null) {
            ImeAction.Next
        } else {
            // With a "done" handler, the IME action is left to the keyboard's default rather than
            // set to Next.
            ImeAction.Default
        }
    )

    // Both callbacks are optional, and an action with no handler does nothing.
    val keyboardActions = KeyboardActions(
        onDone = {
            onKeyboardActionDone?.invoke()
        },
        onNext = {
            onKeyboardActionNext?.invoke()
        }
    )

    FormInputText(
        modifier = modifier,
        model = formModel,
        trailingIcon = {
            IconButton(onClick = {
                passwordVisible.value = !passwordVisible.value
            }) {
                // The drawable swaps with the visibility flag, and the null contentDescription
                // gives the icon no spoken label.
                Image(
                    painter = painterResource(id = if (passwordVisible.value) R.drawable.ic_password_not_visible else R.drawable.ic_password_visible),
                    contentDescription = null,
                    modifier = Modifier.size(dimenLarge)
                )
            }
        },
        onValueChange = { onValueChange(it) },
        visualTransformation = if (passwordVisible.value) {
            VisualTransformation.None
        } else {
            // Masks every character while the flag is false, leaving the value passed to the
            // caller unchanged.
            PasswordVisualTransformation()
        },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
    )
}

@PreviewLightDark
@Composable
fun PasswordFieldPrev() {
    IberiaTheme {
        // With no keyboard handlers, the preview shows the Next IME action on an empty, untouched
        // field.
        PasswordField(
            value = "",
            validation = Validation.Untouched,
            onValueChange = {}
        )
    }
}
