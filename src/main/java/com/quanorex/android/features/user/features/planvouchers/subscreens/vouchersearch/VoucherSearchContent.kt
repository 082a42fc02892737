/*
 * Renders the voucher search form: a centred description above one text field per entry in the
 * state's form model. Field edits and the keyboard Done action become VoucherSearchAction values
 * passed to onAction, so the caller owns all state changes and this composable only reads uiState.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchersearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.text.FormInputText
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
fun VoucherSearchContent(
    modifier: Modifier = Modifier,
    uiState: VoucherSearchViewModel.State,
    onAction: (VoucherSearchAction) -> Unit,
    keyboardController: SoftwareKeyboardController?
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = stringResource(R.string.label_check_voucher_desc),
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacingRegular),
            textAlign = TextAlign.Center
        )
        // Every entry must be an InputTextModel, because any other FormInputModel subtype makes
        // the cast throw ClassCastException. An empty list shows only the description.
        uiState.formModel.forEach { formModel ->
            val field = (formModel as FormInputModel.InputTextModel)
            // Only a field whose id is "email" gets an email keyboard and a Next key. Every other
            // id gets an unspecified keyboard and a Done key.
            val keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                keyboardType = when (field.id) {
                    "email" -> KeyboardType.Email
                    else -> KeyboardType.Unspecified
                },
                imeAction = when (field.id) {
                    "email" -> ImeAction.Next
                    else -> ImeAction.Done
                }
            )

            FormInputText(
                modifier = Modifier.background(ibColorWhite),
                model = field,
                onValueChange = {
                    onAction(
                        VoucherSearchAction.OnUpdate(
                            field.copy(value = it, validation = Validation.SuccessFullValidation)
                        )
                    )
                },
                keyboardOptions = keyboardOptions,
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                    onAction(VoucherSearchAction.OnSearch)
                })
            )
        }
    }
}

@FontScalePreviews
@Composable
private fun Preview() {
    IberiaTheme {
        VoucherSearchContent(
            uiState = VoucherSearchViewModel.State(),
            onAction = {},
            keyboardController = null,
        )
    }
}
