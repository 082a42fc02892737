/*
 * Builds the Compose payment form for a credit card: either a new card typed in by the user, or a
 * choice among saved profile cards shown in a swipeable pager. CreditCardForm picks one of those
 * sources, then adds address and document fields, a save-card switch, a currency conversion
 * choice, installment options and a terms switch. Inputs write straight into MutableState fields
 * of the view model's uiState through updateField, so validation and recomposition read the same
 * shared state. Fee changes flow out through the onCreditCardFeeChanged callback. Field errors
 * show only once uiState.isDirty is true.
 */
package com.quanorex.android.presentation.screens.payment.form.card

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.common.utils.extension.DateExtension.DateFormat.MONTH_YEAR_SLASH_SEPARATED
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldPickerEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormDateEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormDateEntryItem
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormFieldEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.date.FormDate
import com.quanorex.android.common.core_ui.components.deprecated.forms.date.ProfileCardFormDate
import com.quanorex.android.common.core_ui.components.deprecated.forms.formswitch.FormSwitch
import com.quanorex.android.common.core_ui.components.deprecated.forms.picker.FormPicker
import com.quanorex.android.common.core_ui.components.deprecated.forms.text.FormField
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.line.VerticalLineSeparator
import com.quanorex.android.common.core_ui.components.loading.CirclesIndicator
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.utils.helpers.domain.user.getCardLogoResourceForType
import com.quanorex.android.common.core_ui.utils.toAnnotatedString
import com.quanorex.android.domain.common.entities.payment.RequiredPaymentField
import com.quanorex.android.domain.payment.entities.card.CreditCardFeeInfo
import com.quanorex.android.presentation.components.creditcard.CardNumberWithFeeField
import com.quanorex.android.presentation.components.creditcard.CardNumberWithFeeFieldViewModel
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.payment.installment.InstallmentForm
import com.quanorex.android.presentation.components.payment.installment.InstallmentSwitchComponent
import com.quanorex.android.presentation.screens.payment.form.card.component.DCCOption
import com.quanorex.android.presentation.screens.payment.form.card.component.DynamicCurrencyConversionForm
import java.time.LocalDate

/**
 * Hosts the whole form, and every section reads the same viewModel. The fee callback receives
 * three kinds of FeeState. The new-card number sends WithFee or WithoutFee. The selected profile
 * card sends WithFee with a raw amount. A chosen or preselected currency option sends WithDCC.
 */
@Composable
fun CreditCardForm(
    viewModel: CreditCardViewModel,
    onCreditCardFeeChanged: (CreditCardUIState.FeeState) -> Unit,
    onShowWebView: (String) -> Unit,
    onAboutInstallmentClick: () -> Unit
) {
    // Collected as State, so the installment block below recomposes whenever the view model's
    // installment flow emits; every read goes through state.value.
    val state = viewModel.installmentState.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ibColorGrey100),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // isNewCard decides which card source is shown; all sections after this if/else are shared
        // by both branches.
        if (viewModel.isNewCard) {
            // Runs when the card number field reports a fee. The view model is updated first, then
            // the screen gets a FeeState. A null fee is mapped to WithoutFee rather than to a zero
            // amount.
            NewCreditCardForm(viewModel) { fee ->
                viewModel.updateCreditCardFee(fee)
                if (fee != null) {
                    onCreditCardFeeChanged(CreditCardUIState.FeeState.WithFee(fee = fee.feeAmount))
                } else {
                    onCreditCardFeeChanged(CreditCardUIState.FeeState.WithoutFee)
                }
            }
        } else {
            // Profile cards report a plain Double fee, which is wrapped as WithFee on every page
            // change.
            ProfileCardsList(viewModel) {
                onCreditCardFeeChanged(CreditCardUIState.FeeState.WithFee(it))
            }
        }

        // AdditionalCardFields draws only the fields this payment requires, so it may draw just an
        // empty column.
        AdditionalCardFields(viewModel)

        // SaveCardFields draws nothing unless this is a new card and the user is logged in.
        SaveCardFields(viewModel)

        // Binding dccState with val lets the DCCInfo branch use the smart-cast fields without
        // reading uiState again.
        when (val dccState = viewModel.uiState.dccState) {
            // No currency conversion applies, so nothing is drawn here.
            CreditCardUIState.DCCState.WithoutDCC -> {}
            // While conversion data loads, a centred spinner takes the place of the currency
            // options.
            CreditCardUIState.DCCState.Loading -> Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CirclesIndicator(
                    Modifier,
                    dimenXLarge
                )
            }
            is CreditCardUIState.DCCState.DCCInfo -> {
                val rateInfo = dccState.rateInfo
                val creditCardCurrency = dccState.creditCardCurrency
                val myCurrency = dccState.myCurrency
                // The card currency is checked first, so if both options claim to be selected the
                // card currency wins. If neither is, selectedOption is null and no WithDCC fee is
                // sent.
                val selectedOption = when {
                    creditCardCurrency.optionSelected -> creditCardCurrency
                    myCurrency.optionSelected -> myCurrency
                    else -> null
                }
                selectedOption?.let {
                    // Keyed on dccState, so the preselected option is reported once per new
                    // DCCInfo value rather than on every recomposition.
                    LaunchedEffect(key1 = dccState) {
                        onCreditCardFeeChanged(CreditCardUIState.FeeState.WithDCC(it))
                    }
                }
                // A user choice updates the view model and reports the fee straight away, without
                // waiting for a new dccState to restart the effect above.
                val onDccOptionChange: (DCCOption) -> Unit = { option ->
                    viewModel.updateOption(option)
                    onCreditCardFeeChanged(CreditCardUIState.FeeState.WithDCC(option))
                }
                DynamicCurrencyConversionForm(
                    creditCardCurrency,
                    myCurrency,
                    rateInfo,
                    selectedOption,
                    onDccOptionChange
                )
            }
        }

        // The installment block, including both spacers, appears only while the state says
        // installments are available.
        if (state.value.installmentAvailable) {
            Spacer(
                Modifier
                    .height(spacingRegular)
                    .fillMaxWidth()
                    .background(ibColorGrey100)
            )
            // The switch receives creditCardAllowed and isCreditCardFilled as they stand. Its
            // alert callback calls creditCardNotCompletedInstallmentDisable, and toggling goes to
            // onInstallmentSwitched.
            InstallmentSwitchComponent(
                modifier = Modifier,
                creditCardAllowed = state.value.creditCardAllowed,
                isCreditCardFilled = state.value.isCreditCardFilled,
                isChecked = state.value.installmentActivated,
                onKnowMoreClick = onAboutInstallmentClick,
                onShowAlert = { viewModel.creditCardNotCompletedInstallmentDisable() },
                onSwitchChanged = { viewModel.onInstallmentSwitched(it) },
            )

            // The installment form animates in and out with installmentActivated.
            AnimatedVisibility(visible = state.value.installmentActivated) {
                // The bank list stays null when additionalFields or issueBank is absent and is
                // passed on as null. The quota list falls back to an empty list instead.
                val optionsBanks = viewModel.additionalFields?.issueBank?.options
                val optionsInstallment = viewModel.additionalFields?.quotas?.options ?: emptyList()

                InstallmentForm(
                    installmentList = optionsInstallment,
                    issueBankList = optionsBanks,
                    installmentNumberRequested = state.value.installmentNumberRequested,
                    issueBankRequested = state.value.issueBankRequested,
                    onInstallmentNumberSelected = { quota -> viewModel.onInstallmentRequestChanged(quota) },
                    onIssueBankSelected = { request -> viewModel.onIssueBankRequestChanged(request) },
                )
            }

            Spacer(
                Modifier
                    .height(spacingRegular)
                    .fillMaxWidth()
                    .background(ibColorGrey100)
            )
        }

        // The terms switch appears only when the view model has terms text; it is rendered as an
        // annotated string so links inside it can be tapped.
        viewModel.terms?.let {
            // acceptTerms is a MutableState held in uiState, and the switch toggles it directly
            // rather than through a view model method.
            val acceptTerms = viewModel.uiState.areTermsAccepted
            Spacer(
                Modifier
                    .height(spacingRegular)
                    .fillMaxWidth()
                    .background(ibColorGrey100)
            )
            LineSeparator()
            // Blank link targets are ignored and others are trimmed before the web view opens.
            // isValid is true when the terms are accepted or the form is not dirty yet. So the
            // error look appears only after isDirty turns true while the switch is off.
            FormSwitch(
                modifier = Modifier
                    .background(ibColorWhite)
                    .setId(UiTag.FixedUiTag(EnumTag.TermsFormSwitch)),
                text = it.toAnnotatedString(),
                isChecked = acceptTerms.value,
                onURLClick = { url ->
                    if (url.isNotBlank()) onShowWebView(url.trim())
                },
                onValueChange = { acceptTerms.value = !acceptTerms.value },
                isValid = acceptTerms.value || !viewModel.uiState.isDirty.value
            )
        }
    }
}

/**
 * Adapter that reads uiState and the CVV requirement from the view model, so the content
 * composable works on plain values. The requirement is read again from
 * getProfileRequireCvvSelected on every recomposition.
 */
@Composable
fun NewCreditCardForm(viewModel: CreditCardViewModel, onCreditCardFeeChanged: (CreditCardFeeInfo.CardTypeFee?) -> Unit) {
    NewCreditCardFormContent(
        uiState = viewModel.uiState,
        requiresCvv = viewModel.getProfileRequireCvvSelected(),
        onCreditCardFeeChanged = onCreditCardFeeChanged
    )
}

/**
 * Draws a title, then card number, holder name, surname and the expiry/CVV row on a white column.
 * Every field counts as valid while isDirty is false, so errors surface only once the form is
 * marked dirty.
 */
@Composable
fun NewCreditCardFormContent(
    uiState: CreditCardUIState,
    requiresCvv: Boolean,
    onCreditCardFeeChanged: (CreditCardFeeInfo.CardTypeFee?) -> Unit,
) {
    Text(
        text = stringResource(R.string.title_card_details),
        modifier = Modifier.padding(
            start = spacingRegular,
            top = 0.dp,
            end = 0.dp,
            bottom = spacingMedium
        ),
        style = labelMedium
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ibColorWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Captured once here and shared by every field below, so all of them switch to showing
        // errors together.
        val isDirty = uiState.isDirty
        LineSeparator()
        // The field is given the total, currency and market code along with the number, and any
        // fee it reports is passed up through onCreditCardFeeChanged. Validity comes from
        // creditCardInfo, not from cardNum. Every edit also resets cardState to null.
        CardNumberWithFeeField(
            modifier = Modifier.setId(UiTag.DynamicUiTag("input_card_number")),
            entry = FormFieldEntry(
                value = uiState.cardNum.value.value ?: "",
                hint = stringResource(R.string.hint_card_number),
                isValid = (!isDirty.value || uiState.creditCardInfo.value.isValid()),
                invalidReason = uiState.creditCardInfo.value.invalidReason
            ),
            infoPrice = CardNumberWithFeeFieldViewModel.InfoPrice(
                total = uiState.totalToPay.value.toDouble(),
                currency = uiState.currency,
                marketCode = uiState.marketCode
            ),
            cardState = uiState.cardState.value,
            onValueChange = {
                updateField(uiState.cardNum, it)
                // Clear the card state whenever the number changes
                uiState.cardState.value = null
            },
            onCreditCardFeeChanged = onCreditCardFeeChanged
        )

        // Same pattern as the other text fields. A null value shows as empty text. An edit
        // replaces the field through updateField, so its other properties carry over in the copy.
        FormField(
            modifier = Modifier.setId(UiTag.DynamicUiTag("input_holder_name")),
            entry = FormFieldEntry(
                value = uiState.name.value.value ?: "",
                hint = stringResource(id = R.string.hint_card_owner_name),
                isValid = (!isDirty.value || uiState.name.value.isValid()),
                invalidReason = uiState.name.value.invalidReason
            ),
            onValueChange = {
                updateField(uiState.name, it)
            }
        )

        // Surname mirrors the name field: validity and error text come from its own CardFormField.
        FormField(
            modifier = Modifier.setId(UiTag.DynamicUiTag("input_holder_surname")),
            entry = FormFieldEntry(
                value = uiState.surnames.value.value ?: "",
                hint = stringResource(id = R.string.hint_card_owner_surname),
                isValid = (!isDirty.value || uiState.surnames.value.isValid()),
                invalidReason = uiState.surnames.value.invalidReason
            ),
            onValueChange = {
                updateField(uiState.surnames, it)
            }
        )

        // Expiry and CVV share one row, drawn by the helper below.
        CvvCardField(uiState, requiresCvv)
    }
}

/**
 * The row gives the expiry box weight 1 and, when required, the CVV box weight 0.5. The CVV
 * therefore takes 0.5 / 1.5, about a third of the width. IntrinsicSize.Max height lets both boxes
 * fill to the taller child, so their bottom-aligned contents line up.
 */
@Composable
private fun CvvCardField(
    state: CreditCardUIState,
    requiresCvv: Boolean
) {
    val isDirty = state.isDirty
    // The help dialog flag is local UI state, remembered across recompositions and not stored in
    // uiState.
    val showCvvHelp = remember {
        mutableStateOf(false)
    }
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .wrapContentWidth(Alignment.Start),
            contentAlignment = Alignment.BottomCenter
        ) {

            // Shows the stored expiry as month/year text, or empty when unset. A pick stores a
            // LocalDate built from the picker's year, month and day, in that argument order.
            FormDate(
                entry = FormDateEntryItem(
                    value = state.expiration.value.value?.toSelectedFormat(
                        MONTH_YEAR_SLASH_SEPARATED
                    ) ?: "",
                    hint = R.string.hint_expiration,
                    date = LocalDate.now(),
                    isValid = (!isDirty.value || state.expiration.value.isValid())
                ),
                onDateSelected = { dayOfMonth, month, year ->
                    updateField(state.expiration, LocalDate.of(year, month, dayOfMonth))
                }
            )
        }

        // When CVV is not required, the else branch writes null to state.cvv each time this row
        // composes, so any earlier CVV value is dropped.
        if (requiresCvv) {
            VerticalLineSeparator()

            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(0.5f)
                    .wrapContentWidth(Alignment.End),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Tapping the help icon inside the field sets showCvvHelp, which brings up the
                // dialog drawn after the row; the number keyboard is requested for input.
                FormField(
                    modifier = Modifier.setId(UiTag.DynamicUiTag("input_cvv")),
                    entry = FormFieldEntry(
                        value = state.cvv.value.value ?: "",
                        hint = stringResource(id = R.string.hint_cvv),
                        isValid = (!requiresCvv || !isDirty.value || state.cvv.value.isValid()),
                        invalidReason = state.cvv.value.invalidReason
                    ),
                    true,
                    trailingIcon = {
                        Image(
                            painter = painterResource(id = R.drawable.ic_help_red),
                            modifier = Modifier.clickable {
                                showCvvHelp.value = true
                            },
                            contentDescription = null
                        )
                    },
                    onValueChange = {
                        updateField(state.cvv, it)
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),

                    )
            }
        } else {
            updateField(state.cvv, null)
        }
    }
    // The dialog is drawn outside the Row, and dismissing it resets the flag so it can be opened
    // again.
    if (showCvvHelp.value) {
        CustomAlert(
            title = stringResource(id = R.string.alert_title_info),
            message = stringResource(id = R.string.alert_message_cvv),
            drawableId = R.drawable.ic_cvv_help,
            onDismiss = {
                showCvvHelp.value = false
            }
        )
    }
}

/**
 * Puts a copied CardFormField carrying the new value into the MutableState, and that new value is
 * what makes readers recompose. The field type is T?, so null can be passed to clear a field, as
 * done for cvv and the card alias.
 */
private fun <T> updateField(state: MutableState<CreditCardUIState.CardFormField<T?>>, value: T) {
    state.value = state.value.copy(value = value)
}

/**
 * Shows saved cards in a pager where the current page is the selected card. Each page change
 * pushes that card's index, expiry, stored CVV and fee into the shared uiState.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ProfileCardsList(viewModel: CreditCardViewModel, onCreditCardFeeChanged: (Double) -> Unit) {
    val pagerState = rememberPagerState()
    // Keyed on currentPage, so this re-runs on every swipe to a new page. The page index is also
    // the index into profileCards and profileCardsCVV, so both lists have to stay in pager order.
    LaunchedEffect(key1 = pagerState.currentPage) {
        viewModel.uiState.selectedProfileCardIndex.value = pagerState.currentPage
        val profileCard = viewModel.uiState.profileCards.value[pagerState.currentPage]
        // The year is rebuilt by prefixing "20", so an expirationYear of "27" becomes 2027. The
        // month is parsed with toInt, so "03" becomes 3. The day is fixed at 1.
        val date = LocalDate.of(
            "20${profileCard.expirationYear}".toInt(),
            profileCard.expirationMonth.toInt(),
            1
        )
        // Reports the view model's fee for the selected profile card, as a Double, each time the
        // page changes.
        onCreditCardFeeChanged(viewModel.getProfileCardFeeSelected())
        updateField(viewModel.uiState.expiration, date)
        // getOrNull returns null when no CVV is stored for this page. That clears cvv instead of
        // carrying over the previous card's value.
        val cvvField = viewModel.uiState.profileCardsCVV.value.getOrNull(pagerState.currentPage)
        updateField(viewModel.uiState.cvv, cvvField)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ibColorGrey100)
            .padding(spacingRegular),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One page per profile card; the count is read again from uiState on each recomposition.
        HorizontalPager(
            count = viewModel.uiState.profileCards.value.size,
            modifier = Modifier.fillMaxWidth(),
            state = pagerState,
        ) { page ->
            // Each page reads its own card by its page index.
            val profileCard = viewModel.uiState.profileCards.value[page]
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ibColorGrey100)
                    .padding(spacingRegular),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each page shows its own card description, but the fee line uses the single
                // cardFeeFormatted value from the view model.
                Text(text = profileCard.description)
                Text(
                    text = "${stringResource(R.string.label_card_fee)} ${viewModel.cardFeeFormatted.value}",
                    style = titleMedium
                )
                // Expiry and CVV come from the shared uiState fields, which hold the current
                // page's values. A CVV edit goes to both cvv and profileCardsCVV at the current
                // index, so it returns after swiping away and back. For example, [a, b, c] on page
                // 1 with input x becomes [a, x, c].
                ProfileCreditCardView(
                    name = profileCard.fullName,
                    icon = getCardLogoResourceForType(profileCard.cardInfo.cardTypeCode),
                    cardNumber = profileCard.number,
                    expirationDate = viewModel.uiState.expiration.value,
                    cvv = viewModel.uiState.cvv.value,
                    onCvvValueChange = { cvvValue ->
                        updateField(viewModel.uiState.cvv, cvvValue)
                        viewModel.uiState.profileCardsCVV.value =
                            viewModel.uiState.profileCardsCVV.value.mapIndexed { index, s ->
                                if (index == pagerState.currentPage) {
                                    cvvValue
                                } else {
                                    s
                                }
                            }
                    },
                    onExpirationValueChange = { dayOfMonth, month, year ->
                        updateField(viewModel.uiState.expiration, LocalDate.of(year, month, dayOfMonth))
                    },
                    showCvv = viewModel.getProfileRequireCvvSelected(),
                    isDirty = viewModel.uiState.isDirty.value
                )
            }
        }
        Spacer(modifier = Modifier.height(spacingMedium))
        // The indicator dots follow the same pagerState as the pager, so they always mark the
        // current page.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            activeColor = ibColorPrimaryRed500,
            inactiveColor = ibColorGrey200,
        )
    }
}

/**
 * Shows only the extra fields this payment needs. State, postal code, street and city appear when
 * listed in requiredFields, email when requiresEmail is set, and document fields when
 * additionalFields carries a document definition. The leading separator is drawn only for profile
 * cards.
 */
@Composable
private fun AdditionalCardFields(model: CreditCardViewModel) {
    val state = model.uiState
    val isDirty = state.isDirty
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (!model.isNewCard) {
            LineSeparator()
        }

        // The state picker shows the chosen option's description and offers the options loaded in
        // model.states.
        ConditionalFormPicker(
            isVisible = model.requiredFields.contains(RequiredPaymentField.State),
            entry = FieldPickerEntry(
                value = state.state.value.value?.description ?: "",
                hint = stringResource(id = R.string.hint_address_state),
                options = model.states.value,
                isValid = (!isDirty.value || state.state.value.isValid())
            ),
            onValueChange = { updateField(state.state, it) }
        )

        ConditionalFormField(
            isVisible = model.requiredFields.contains(RequiredPaymentField.PostalCode),
            entry = FormFieldEntry(
                value = state.zipCode.value.value ?: "",
                hint = stringResource(id = R.string.hint_card_zip_code),
                isValid = (!isDirty.value || state.zipCode.value.isValid()),
                invalidReason = state.zipCode.value.invalidReason
            ),
            onValueChange = { updateField(state.zipCode, it) }
        )

        ConditionalFormField(
            isVisible = model.requiredFields.contains(RequiredPaymentField.Street),
            entry = FormFieldEntry(
                value = state.address.value.value ?: "",
                hint = stringResource(id = R.string.hint_address_street),
                isValid = (!isDirty.value || state.address.value.isValid()),
                invalidReason = state.address.value.invalidReason
            ),
            onValueChange = { updateField(state.address, it) }
        )

        ConditionalFormField(
            isVisible = model.requiredFields.contains(RequiredPaymentField.City),
            entry = FormFieldEntry(
                value = state.city.value.value ?: "",
                hint = stringResource(id = R.string.hint_address_city),
                isValid = (!isDirty.value || state.city.value.isValid()),
                invalidReason = state.city.value.invalidReason
            ),
            onValueChange = { updateField(state.city, it) }
        )

        ConditionalFormField(
            isVisible = model.requiresEmail,
            entry = FormFieldEntry(
                value = state.email.value.value ?: "",
                hint = stringResource(id = R.string.hint_email),
                isValid = (!isDirty.value || state.email.value.isValid()),
                invalidReason = state.email.value.invalidReason
            ),
            onValueChange = { updateField(state.email, it) }
        )

        // Options come from identityDocument when present, otherwise from documentComplex,
        // otherwise an empty list.
        ConditionalFormPicker(
            isVisible = model.additionalFields?.identityDocument != null ||
                model.additionalFields?.documentComplex != null,
            entry = FieldPickerEntry(
                value = state.documentType.value.value?.description ?: "",
                hint = stringResource(id = R.string.hint_document_type),
                options = model.additionalFields?.identityDocument?.options
                    ?: model.additionalFields?.documentComplex?.options ?: emptyList(),
                isValid = (!isDirty.value || state.documentType.value.isValid()),
            ),
            onValueChange = { updateField(state.documentType, it) }
        )

        // For identityDocument the number field always shows. For documentComplex it shows only
        // after a type is picked whose isNecessaryToInform is true. With no type picked, null ==
        // true is false, so the field stays hidden.
        ConditionalFormField(
            isVisible = model.additionalFields?.identityDocument != null ||
                (model.additionalFields?.documentComplex != null &&
                    state.documentType.value.value?.isNecessaryToInform == true),
            entry = FormFieldEntry(
                value = state.documentNumber.value.value ?: "",
                hint = stringResource(id = R.string.hint_document_number),
                isValid = (!isDirty.value || state.documentNumber.value.isValid()),
                invalidReason = state.documentNumber.value.invalidReason
            ),
            onValueChange = { updateField(state.documentNumber, it) }
        )
    }
}

/**
 * Composes nothing when hidden. The caller still builds the entry, hint string included, on every
 * pass.
 */
@Composable
private fun ConditionalFormField(
    isVisible: Boolean,
    entry: FormFieldEntry,
    onValueChange: (String) -> Unit
) {
    if (isVisible) {
        FormField(
            entry = entry,
            onValueChange = onValueChange
        )
    }
}

/**
 * Picker counterpart of the field above; the chosen option of type T is handed to onValueChange as
 * it stands.
 */
@Composable
private fun <T> ConditionalFormPicker(
    isVisible: Boolean,
    entry: FieldPickerEntry<T>,
    onValueChange: (T) -> Unit
) {
    if (isVisible) {
        FormPicker(
            entry = entry,
            onValueChange = onValueChange
        )
    }
}
/**
 * Draws a card face whose values all come in as parameters, with edits going out through
 * callbacks. Only the help dialog flag is held locally. The inner column has a fixed 185.dp
 * height.
 */
@Composable
private fun ProfileCreditCardView(
    name: String,
    @DrawableRes icon: Int,
    cardNumber: String,
    expirationDate: CreditCardUIState.CardFormField<LocalDate?>,
    cvv: CreditCardUIState.CardFormField<String?>,
    onCvvValueChange: (String) -> Unit,
    onExpirationValueChange: (Int, Int, Int) -> Unit,
    showCvv: Boolean,
    isDirty: Boolean
) {
    val showCvvHelp = remember {
        mutableStateOf(false)
    }
    Card(modifier = Modifier.padding(spacingRegular)) {

        Column(
            modifier = Modifier
                .padding(spacingMedium)
                .fillMaxWidth()
                .height(185.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(48.dp)
            )
            Text(
                text = cardNumber,
                style = headlineMedium
            )
            Spacer(modifier = Modifier.size(spacingRegular))
            Text(
                text = name,
                style = headlineMedium
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Validity uses the isDirty Boolean passed in, so it updates only when the
                    // caller recomposes with a new value.
                    ProfileCardFormDate(
                        entry = FormDateEntry(
                            value = expirationDate.value?.toSelectedFormat(MONTH_YEAR_SLASH_SEPARATED)
                                ?: "",
                            hint = stringResource(id = R.string.hint_expiration),
                            date = LocalDate.now(),
                            isValid = (!isDirty || expirationDate.isValid())
                        ),
                        onDateSelected = onExpirationValueChange
                    )
                }
                // Without CVV the date column is the row's only weighted child and takes the full
                // width. With CVV the weights 1, 1 and 0.5 split the row 40%, 40% and 20%.
                if (showCvv) {
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),

                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        FormField(
                            entry = FormFieldEntry(
                                value = cvv.value ?: "",
                                hint = stringResource(id = R.string.hint_cvv),
                                isValid = (!isDirty || cvv.isValid())
                            ),
                            onValueChange = onCvvValueChange,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        )
                    }
                    // The help icon sits outside the CVV column with its own 0.5 weight, which is
                    // 0.5 / 2.5, or 20% of the row.
                    Image(
                        painter = painterResource(id = R.drawable.ic_help_red),
                        modifier = Modifier
                            .weight(0.5f)
                            .clickable {
                                showCvvHelp.value = true
                            },
                        contentDescription = null
                    )
                }
            }
        }
    }
    // Same help dialog as in CvvCardField, dismissed by resetting the local flag.
    if (showCvvHelp.value) {
        CustomAlert(
            title = stringResource(id = R.string.alert_title_info),
            message = stringResource(id = R.string.alert_message_cvv),
            drawableId = R.drawable.ic_cvv_help,
            onDismiss = {
                showCvvHelp.value = false
            }
        )
    }
}

/**
 * Preview with fixed sample values; the callbacks do nothing, so interacting with it changes
 * nothing shown.
 */
@Preview
@Composable
private fun CreditCardPreview() {
    val icon = R.drawable.ic_card_red
    val expirationDate = CreditCardUIState.CardFormField<LocalDate?>(value = LocalDate.now())
    val cvv = CreditCardUIState.CardFormField<String?>("", invalidReasonBlock = { "" })
    val onCvvValueChange: (String) -> Unit = {}
    val onExpirationValueChange: (Int, Int, Int) -> Unit = { _, _, _ -> }
    val showCvv = true
    val isDirty = false

    ProfileCreditCardView(
        name = "Prueba",
        icon = icon,
        cardNumber = "**** **** **** 1234",
        expirationDate = expirationDate,
        cvv = cvv,
        onCvvValueChange = onCvvValueChange,
        onExpirationValueChange = onExpirationValueChange,
        showCvv = showCvv,
        isDirty = isDirty
    )
}

/**
 * Only a new card entered by a logged-in user can be saved; in any other case this returns before
 * drawing anything.
 */
@Composable
private fun SaveCardFields(model: CreditCardViewModel) {
    if (!model.isNewCard || !model.isLoggedIn) {
        return
    }

    // When this state is true the alias field is shown. Turning the switch off sets the alias to
    // null, so no stale alias remains.
    val notSaveCard: MutableState<Boolean> = model.uiState.saveCard
    val saveCardAlias: MutableState<CreditCardUIState.CardFormField<String?>> = model.uiState.saveCardAlias
    // Read once per composition and reused for the alias field's validity.
    val isDirty: Boolean = model.uiState.isDirty.value
    Spacer(
        Modifier
            .height(spacingRegular)
            .fillMaxWidth()
            .background(ibColorGrey100)
    )

    LineSeparator()
    FormSwitch(
        modifier = Modifier.setId(UiTag.FixedUiTag(EnumTag.SaveProfileCardFormSwitch)),
        text = stringResource(id = R.string.label_save_card),
        isChecked = notSaveCard.value,
        0.dp,
        onValueChange = {
            notSaveCard.value = !notSaveCard.value
            if (!notSaveCard.value) {
                // Clear the alias when the card is not going to be saved
                updateField(saveCardAlias, null)
            }
        }
    )

    // The alias field's visibility follows the switch state above.
    ConditionalFormField(
        isVisible = notSaveCard.value,
        entry = FormFieldEntry(
            value = saveCardAlias.value.value ?: "",
            hint = stringResource(id = R.string.hint_card_description),
            isValid = (!isDirty || saveCardAlias.value.isValid()),
            invalidReason = saveCardAlias.value.invalidReason
        ),
        onValueChange = {
            updateField(saveCardAlias, it)
        },
    )
}

/**
 * Gets its view model through viewModel(), so this preview depends on CreditCardViewModel being
 * creatable by the owner's default factory.
 */
@Preview
@Composable
private fun NewCreditCardFormContentPreview() {
    IberiaTheme {
        NewCreditCardForm(viewModel()) {}
    }
}
