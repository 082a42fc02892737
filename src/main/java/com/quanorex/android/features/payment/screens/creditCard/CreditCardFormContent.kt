/*
 * Renders the credit-card payment form as a stateless composable driven by CreditCardFormUiState,
 * and sends every user edit upward through onAction as a CreditCardFormAction instead of changing
 * any field itself. The only local state is a flag that picks between the new-card entry fields
 * and the list of saved profile cards. Each edit is sent as a copy of the current FormInputModel
 * carrying the new value or enabled flag, so a field changes on screen only after the caller
 * passes an updated uiState back in. While profile cards are loading, the column shows only a
 * progress indicator.
 */
package com.quanorex.android.features.payment.screens.creditCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.formswitch.FormSwitch
import com.quanorex.android.common.core_ui.components.forms.formswitch.FormSwitchWithHtmlLink
import com.quanorex.android.common.core_ui.components.forms.text.FormInputText
import com.quanorex.android.common.core_ui.components.forms.trailingicons.CreditCardTrailingIcon
import com.quanorex.android.common.core_ui.components.loading.CirclesIndicator
import com.quanorex.android.common.core_ui.theme.dimen4XLarge
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.features.payment.common.components.AppliedDiscountsCard
import com.quanorex.android.features.payment.screens.creditCard.components.CreditCardFormSelector
import com.quanorex.android.features.payment.screens.creditCard.components.DCCForm
import com.quanorex.android.features.payment.screens.creditCard.components.ExpirationAndCvvCardField
import com.quanorex.android.features.payment.screens.creditCard.components.ProfileCardsList

@Composable
fun CreditCardFormContent(
    modifier: Modifier,
    uiState: CreditCardFormUiState,
    onAction: (CreditCardFormAction) -> Unit
) {
    // remember has no key, so this value is computed once, at first composition, and is not
    // recomputed when uiState changes; after that only the selector's onClick changes it. For
    // example, if the first uiState has profileCreditCards = null and a later one has a list, the
    // flag stays true and the entry fields stay visible until the user uses the selector.
    val showCardForm = remember { mutableStateOf(uiState.profileCreditCards == null) }
    val inputFields = uiState.inputFields
    // rememberScrollState keeps the scroll position across recompositions, and the column scrolls
    // as a whole, terms switch and logos included.
    Column(
        modifier = modifier
            .padding(top = spacingMedium)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // While loading, nothing else in the column renders: no discounts, no form, no terms
        // switch and no logo row.
        if (uiState.loadingProfileCards) {
            CirclesIndicator(modifier = Modifier.align(alignment = Alignment.CenterHorizontally), size = dimen4XLarge)
        } else {
            // The discount card appears only when the model is non-null and isAnyDiscountApplied
            // is true; otherwise this slot stays empty.
            uiState.discountOptionsUiModel?.let {
                if (it.isAnyDiscountApplied) {
                    AppliedDiscountsCard(
                        partnerDiscount = it.partnerDiscount,
                        voucherDiscount = it.voucherDiscount,
                        aviosDiscount = it.aviosDiscount
                    )
                }
            }

            // The selector appears whenever profileCreditCards is non-null, even if the list is
            // empty. Without saved cards there is no way to leave the entry form.
            uiState.profileCreditCards?.let {
                // Switching mode in either direction also sends OnProfileCardSelected(null), so
                // any earlier saved-card choice is cleared before the other branch is shown.
                CreditCardFormSelector(
                    isNewCardSelected = showCardForm.value,
                    modifier = Modifier.padding(horizontal = spacingRegular),
                    onClick = {
                        showCardForm.value = it
                        onAction(CreditCardFormAction.OnProfileCardSelected(null))
                    }
                )
            }

            // True shows the manual card-entry fields. False shows the saved-card list instead,
            // and the entry fields are then not composed at all.
            if (showCardForm.value) {
                Text(
                    text = stringResource(R.string.title_card_details).uppercase(),
                    modifier = Modifier.padding(start = spacingMedium),
                    style = labelMedium
                )
                Column(
                    modifier = Modifier
                        .padding(vertical = spacingMedium)
                        .fillMaxWidth()
                        .background(ibColorWhite),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The field displays inputFields.creditCardNumber, so a keystroke only appears
                    // once the caller applies the dispatched copy to the state. The trailing icon
                    // shows creditCardType, or a loading state while creditCardBinLoading is set.
                    FormInputText(
                        model = inputFields.creditCardNumber,
                        trailingIcon = {
                            CreditCardTrailingIcon(
                                creditCardType = inputFields.creditCardType,
                                loadingCardType = inputFields.creditCardBinLoading
                            )
                        },
                        onValueChange = {
                            onAction(
                                CreditCardFormAction.OnFormChange(
                                    inputFields.creditCardNumber.copy(
                                        value = it
                                    )
                                )
                            )
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next)
                    )
                    // Name and surname follow the same pattern: each edit is a copy of the current
                    // model with only value replaced.
                    FormInputText(
                        model = inputFields.name,
                        onValueChange = {
                            onAction(CreditCardFormAction.OnFormChange(inputFields.name.copy(value = it)))
                        }
                    )
                    FormInputText(
                        model = inputFields.surname,
                        onValueChange = {
                            onAction(CreditCardFormAction.OnFormChange(inputFields.surname.copy(value = it)))
                        }
                    )
                    // The expiry and CVV inputs receive the whole input set and build their
                    // changed model themselves; it is passed through unchanged as OnFormChange.
                    ExpirationAndCvvCardField(
                        formInputs = inputFields,
                        onFormChange = { onAction(CreditCardFormAction.OnFormChange(it)) }
                    )

                    // The save-card switch and its description field render only for logged-in
                    // users, so for guests nothing in this screen can change enableSaveCard or
                    // saveCardDescription.
                    if (uiState.isLogged) {
                        FormSwitch(
                            isChecked = inputFields.enableSaveCard.enabled,
                            onValueChange = {
                                onAction(
                                    CreditCardFormAction.OnFormChange(
                                        inputFields.enableSaveCard.copy(
                                            enabled = it
                                        )
                                    )
                                )
                            }
                        ) {
                            // This switch toggles enabled rather than value, so the label comes
                            // from a string resource and not from the model.
                            Text(text = stringResource(R.string.save_card))
                        }
                        FormInputText(
                            model = inputFields.saveCardDescription,
                            onValueChange = {
                                onAction(
                                    CreditCardFormAction.OnFormChange(inputFields.saveCardDescription.copy(value = it))
                                )
                            }
                        )
                    }
                }
            } else {
                // Saved-card edits carry the card id together with the new input, and choosing a
                // card sends its id, so the state holder can tell which card changed.
                uiState.profileCreditCards?.let {
                    ProfileCardsList(
                        profileCards = it,
                        onFormChange = { input, id ->
                            onAction(
                                CreditCardFormAction.OnProfileCardValueChange(value = input, id = id)
                            )
                        },
                        onProfileCardSelected = {
                            onAction(
                                CreditCardFormAction.OnProfileCardSelected(id = it)
                            )
                        }
                    )
                }
            }

            // The DCC form renders only when dccOptions is non-null, and only the chosen option's
            // id is forwarded, not the whole option.
            uiState.dccOptions?.let {
                DCCForm(
                    dccOptions = it,
                    onClickOption = { selectedForm -> onAction(CreditCardFormAction.DccOptionSelected(id = selectedForm.id)) }
                )
            }
            // The terms switch renders in both branches, after the card section. Its label text
            // comes from terms.value, which may contain links; a link click sends GoToTerms with
            // that URL.
            val terms = inputFields.terms
            // isValid is true only when validation equals Validation.SuccessFullValidation
            // exactly; every other Validation value shows the switch as invalid.
            FormSwitchWithHtmlLink(
                modifier = Modifier.background(ibColorWhite),
                text = terms.value,
                isChecked = terms.enabled,
                onValueChange = { enabled ->
                    onAction(CreditCardFormAction.OnFormChange(inputFields.terms.copy(enabled = enabled)))
                },
                isValid = terms.validation == Validation.SuccessFullValidation,
                onUrlClick = { onAction(CreditCardFormAction.GoToTerms(url = it)) }
            )
            // mergeDescendants makes the row a single accessibility node. Semantics is applied
            // before padding, so that node covers the padded area as well.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = true) { }
                    .padding(spacingRegular)
                    .then(debugAutofillModifier(inputFields, onFormChange = { onAction(CreditCardFormAction.OnFormChange(it)) })),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // All three marks pass a null contentDescription, so screen readers skip each
                // image.
                Image(
                    painter = painterResource(id = R.drawable.ic_amex_safekey),
                    contentDescription = null
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_visa_secure),
                    contentDescription = null
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_mastercard_idcheck),
                    contentDescription = null
                )
            }
        }
    }
}

@Composable
@Preview
private fun CreditCardFormContentPreview() {
    IberiaTheme {
    }
}

private fun debugAutofillModifier(inputFields: CreditCardFormInputs, onFormChange: (FormInputModel) -> Unit): Modifier {
    return Modifier
}
