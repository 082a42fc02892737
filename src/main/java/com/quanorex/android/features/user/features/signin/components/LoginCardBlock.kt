/*
 * Renders a sign-in card that stacks an identifier field, a password field, a login button and a
 * forgotten-password link on a white rounded background. It keeps no state of its own. The caller
 * owns both field values and their Validation results and passes them in. Each edit goes back out
 * through the change callbacks, so a field only shows new text after the caller updates its state
 * and recomposes. The two button taps go unchanged to onLogIn and onForgotPasswordClicked.
 */
package com.quanorex.android.features.user.features.signin.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.R as CommonR
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.button.CustomPrimaryButton
import com.quanorex.android.common.core_ui.components.button.PlainButton
import com.quanorex.android.common.core_ui.components.button.PrimaryButtonUiModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.text.FormInputText
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmallCentered
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Every parameter after modifier lacks a default, so callers must pass each value and callback.
 * The modifier applies to the outer card only, and inner children start from a fresh Modifier.
 */
@Composable
fun LoginCardBlock(
    modifier: Modifier = Modifier,
    identifier: String,
    identifierValidation: Validation,
    password: String,
    passwordValidation: Validation,
    onIdentifierChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onLogIn: () -> Unit,
    onForgotPasswordClicked: () -> Unit
) {
    // Clip comes before background so the white fill is cut to the rounded corners; swapping the
    // two would paint square corners.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(dimenSmall))
            .background(ibColorWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // setId gives the field a fixed tag for lookup. The email keyboard type only hints the
        // soft keyboard and does not restrict input. Each change first runs through
        // StringUtils.cleanFinalSpaces, so onIdentifierChange receives that processed text, not
        // the raw input.
        FormInputText(
            modifier = Modifier.setId(UiTag.FixedUiTag(EnumTag.FFlyerField)),
            model = FormInputModel.InputTextModel(
                hint = UiText.StringResource(CommonR.string.hint_ib_plus_mail),
                validation = identifierValidation,
                value = identifier
            ),
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Email),
            onValueChange = { value -> StringUtils.cleanFinalSpaces(value).let(onIdentifierChange) }
        )

        // Unlike the identifier, the password is forwarded without processing, so any spaces the
        // user types are kept.
        PasswordField(
            modifier = Modifier.setId(UiTag.FixedUiTag(EnumTag.PasswordField)),
            value = password,
            validation = passwordValidation,
            onValueChange = { value -> onPasswordChange(value) }
        )
        // This inner column pads and centres only the buttons, while the fields above keep the
        // card's start alignment.
        Column(
            modifier = Modifier
                .padding(horizontal = spacingSemiLarge)
                .padding(top = spacingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // fillMaxWidth spans the padded width of the inner column, and the shape repeats the
            // card's corner radius.
            CustomPrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                model = PrimaryButtonUiModel(
                    label = UiText.StringResource(CommonR.string.label_login)
                ),
                shape = RoundedCornerShape(dimenSmall),
                onClick = onLogIn
            )
            // The link text is resolved here with stringResource, whereas the login button
            // receives a UiText.StringResource wrapper.
            PlainButton(
                text = stringResource(CommonR.string.label_forget_pin),
                style = bodySmallCentered.copy(
                    color = ibColorGrey800,
                    fontWeight = FontWeight.SemiBold
                ),
                onClick = onForgotPasswordClicked
            )
        }
    }
}

@Preview
@Composable
fun LoginCardBlockPrev() {
    IberiaTheme {

    }
}
