/*
 * Draws the registration form from a list of FormInputModel, choosing a widget by each model's
 * subtype and id. The form keeps no field values of its own. Each widget reports an edit through
 * onValueChange as a copy of its model, carrying the new value and with its validation replaced by
 * Validation.SuccessFullValidation, and the caller must pass the updated list back for the change
 * to appear. Text ids NAME, FIRST_SURNAME, LAST_SURNAME, EMAIL and PASSWORD get keyboards suited
 * to their content. Any other text id, and any model that is neither a text nor a switch model,
 * draws nothing. The only local state is whether the password is shown.
 */
package com.quanorex.android.features.user.features.signin.register.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.formswitch.FormInputSwitch
import com.quanorex.android.common.core_ui.components.forms.formswitch.FormSwitch
import com.quanorex.android.common.core_ui.components.forms.text.FormInputText
import com.quanorex.android.common.core_ui.components.text.HtmlText
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.formHintStyle
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.features.user.features.signin.register.IberiaRegisterUiMapper

/**
 * Fields are stacked top to bottom in list order, so reordering registerInputForm reorders the
 * screen.
 */
@Composable
internal fun IberiaRegisterForm(
    modifier: Modifier = Modifier,
    registerInputForm: List<FormInputModel>,
    onValueChange: (FormInputModel) -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Each entry is drawn on its own, and an empty list yields an empty Column.
        registerInputForm.forEach {
            when (it) {
                is FormInputModel.InputTextModel -> {
                    // Ids are matched exactly and with case, so a model whose id is "email" falls
                    // through to the else branch and is not shown.
                    when (it.id) {
                        "NAME", "FIRST_SURNAME", "LAST_SURNAME" -> {
                            // The three name fields share one setup. Sentence capitalization
                            // upper-cases the first letter, and ImeAction.Next moves focus on to
                            // the following field instead of submitting.
                            FormInputText(
                                modifier = Modifier.setId(UiTag.DynamicUiTag(it.id)),
                                model = it,
                                keyboardOptions = KeyboardOptions(
                                    capitalization = KeyboardCapitalization.Sentences,
                                    keyboardType = KeyboardType.Text,
                                    imeAction = ImeAction.Next
                                ),
                                onValueChange = { value ->
                                    onValueChange(
                                        it.copy(
                                            value = value,
                                            validation = Validation.SuccessFullValidation
                                        )
                                    )
                                }
                            )
                        }
                        "EMAIL" -> {
                            // Email keyboard with no capitalization option, so KeyboardOptions
                            // keeps its default for that setting.
                            FormInputText(
                                modifier = Modifier.setId(UiTag.DynamicUiTag(it.id)),
                                model = it,
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Email,
                                    imeAction = ImeAction.Next
                                ),
                                onValueChange = { value ->
                                    onValueChange(
                                        it.copy(
                                            value = value,
                                            validation = Validation.SuccessFullValidation
                                        )
                                    )
                                }
                            )
                        }
                        "PASSWORD" -> {
                            // Because this is held with remember, the show/hide choice survives
                            // recomposition but starts hidden again whenever this field leaves
                            // composition and returns. It never reaches the model or the caller.
                            val passwordVisible = remember { mutableStateOf(false) }
                            FormInputText(
                                modifier = Modifier.setId(UiTag.DynamicUiTag(it.id)),
                                model = it,
                                trailingIcon = {
                                    val image = if (passwordVisible.value)
                                        R.drawable.ic_password_not_visible
                                    else R.drawable.ic_password_visible

                                    IconButton(onClick = {
                                        passwordVisible.value = !passwordVisible.value
                                    }, modifier = Modifier) {
                                        // The drawable follows the current state:
                                        // ic_password_not_visible is shown while the password is
                                        // visible, and ic_password_visible while it is hidden.
                                        // Each tap flips the state, which swaps both this image
                                        // and the transformation below.
                                        Image(
                                            modifier = Modifier.size(dimenLarge),
                                            painter = painterResource(id = image),
                                            contentDescription = null
                                        )
                                    }
                                },
                                visualTransformation = if (passwordVisible.value) {
                                    // Visible, so the text is drawn as typed.
                                    VisualTransformation.None
                                } else {
                                    // Hidden, so each character is drawn masked. A
                                    // VisualTransformation changes only how the text is displayed,
                                    // not the entered text itself.
                                    PasswordVisualTransformation()
                                },
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Password,
                                    imeAction = ImeAction.Next,
                                    autoCorrectEnabled = false
                                ),
                                onValueChange = { value ->
                                    onValueChange(
                                        it.copy(
                                            value = value,
                                            validation = Validation.SuccessFullValidation
                                        )
                                    )
                                }
                            )
                        }
                        else -> Unit
                    }
                }
                is FormInputModel.InputSwitchModel -> {
                    // The terms switch gets a FormSwitch showing the terms text as HTML. Every
                    // other switch id uses FormInputSwitch.
                    when (it.id) {
                        "TERMS_AND_COND" -> {
                            // The checked state is parsed with String.toBoolean, which is true
                            // only for "true" in any letter case, so an empty or other value shows
                            // unchecked. The callback stores isChecked.toString(), so the value
                            // goes back as "true" or "false" and parses the same way on the next
                            // pass. isValid is true only when the validation equals
                            // SuccessFullValidation, and it is passed as false for any other
                            // result.
                            FormSwitch(
                                modifier = Modifier
                                    .setId(UiTag.DynamicUiTag(it.id))
                                    .fillMaxWidth(),
                                isChecked = it.value.toBoolean(),
                                content = { contentModifier ->
                                    HtmlText(
                                        contentModifier,
                                        stringResource(R.string.label_register_terms_and_conditions_v2),
                                        textStyle = formHintStyle
                                    )
                                },
                                innerPadding = spacingMedium,
                                onValueChange = { isChecked ->
                                    onValueChange(
                                        it.copy(
                                            value = isChecked.toString(),
                                            validation = Validation.SuccessFullValidation
                                        )
                                    )
                                },
                                isValid = it.validation == Validation.SuccessFullValidation,
                            )
                        }
                        else -> {
                            // Other switches hand the whole model to FormInputSwitch and take back
                            // whatever value it reports. As in every other branch, that value is
                            // wrapped in a copy whose validation is reset to
                            // SuccessFullValidation.
                            FormInputSwitch(
                                modifier = Modifier.setId(UiTag.DynamicUiTag(it.id)),
                                uiModel = it,
                                onValueChange = { value ->
                                    onValueChange(
                                        it.copy(
                                            value = value,
                                            validation = Validation.SuccessFullValidation
                                        )
                                    )
                                },
                                innerPadding = spacingMedium
                            )
                        }
                    }

                }
                else -> Unit
            }
        }
    }
}

/**
 * The preview uses IberiaRegisterUiMapper.buildRegisterPlusForm with a no-op callback, so typing
 * in the preview never changes a field. The password toggle still works because its state is
 * local.
 */
@FontScalePreviews
@Composable
private fun IberiaRegisterFormPrev() {
    IberiaTheme {
        IberiaRegisterForm(
            registerInputForm = IberiaRegisterUiMapper.buildRegisterPlusForm(),
            onValueChange = {},
        )
    }
}
