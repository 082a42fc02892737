/*
 * Renders the payer-details form for the Nemuru payment method and drives its payment. On creation
 * it seeds NemuruFormViewModel with the first passenger's name, surname, email and phone held by
 * PaymentRootViewModel. Every edit, terms toggle and footer tap is sent to NemuruFormViewModel as
 * a UiEvent, and the screen redraws from its uiState. The view model answers through its event
 * flow: MakePayment becomes a PaymentRootViewModel.pay call, and NemuruPhoneError opens a
 * confirmation alert. NemuruFormWithConditionsContent wraps the stateless NemuruFormContent and
 * adds the terms switch, and toFormFieldEntry turns each field's state into a display entry.
 */
package com.quanorex.android.presentation.screens.payment.form.nemuru

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.StringUtils.cleanSpacesAndSpecialChars
import com.quanorex.android.common.common.utils.validation.getErrorString
import com.quanorex.android.common.core_ui.components.blocks.InfoBlock
import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldPickerEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormField
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormFieldEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormSwitchEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.formswitch.FormSwitch
import com.quanorex.android.common.core_ui.components.deprecated.forms.phone.PhoneField
import com.quanorex.android.common.core_ui.components.deprecated.forms.text.FormField
import com.quanorex.android.common.core_ui.components.forms.RequiredFieldId
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.payment.entities.AFOP
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.screens.payment.PaymentMainView
import com.quanorex.android.presentation.screens.payment.PaymentRootViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Entry point of the screen. It needs both the shared PaymentRootViewModel, which holds the
 * booking and payment data, and the screen's own NemuruFormViewModel, which owns the form state.
 * Payment results go back to the caller through onPaid and onAFOP.
 */
@Composable
fun NemuruFormScreen(
    paymentRootViewModel: PaymentRootViewModel,
    nemuruFormViewModel: NemuruFormViewModel = hiltViewModel(),
    navController: NavHostController,
    nemuruPaymentMethod: AvailablePaymentMethods.PaymentMethod.Nemuru,
    onFlightHeaderClick: () -> Unit,
    onFooterArrowClick: () -> Unit,
    onBackPressed: () -> Unit,
    onPaid: (PaymentResult.Success) -> Unit,
    onAFOP: (AFOP) -> Unit
) {
    // Collected as Compose state, so any change to the view model's uiState redraws the form with
    // new values and validity.
    val uiState by nemuruFormViewModel.uiState.collectAsState()
    // The alert flag lives in the composition, not in the view model. It survives recomposition,
    // but it starts again as false whenever the screen re-enters composition.
    val showNemuruPhoneAlert = remember { mutableStateOf(false) }
    // Only ON_CREATE is handled, so the form is pre-filled once per lifecycle creation and not on
    // every resume. All other events are ignored.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Missing passenger names become empty strings. Email and phone are passed exactly
                // as PaymentRootViewModel holds them.
                nemuruFormViewModel.setUiEvent(NemuruFormViewModel.UiEvent.FillUserData(
                    name = paymentRootViewModel.firstPassengerName.orEmpty(),
                    surname = paymentRootViewModel.firstPassengerSurname.orEmpty(),
                    email = paymentRootViewModel.email,
                    phonePrefix = paymentRootViewModel.phonePrefix,
                    phoneNum = paymentRootViewModel.phoneNum
                ))
            }

            else -> Unit
        }
    }
    // Keyed on the event flow instance, so collection starts once and restarts only if
    // NemuruFormViewModel exposes a different flow.
    LaunchedEffect(nemuruFormViewModel.event) {
        nemuruFormViewModel.event.collectLatest { event ->
            when (event) {
                is NemuruFormViewModel.Event.MakePayment -> {
                    // The payment choice combines the shared booking data with the payer info
                    // carried by the event. paymentFlow and orderItemIds are force-unwrapped, and
                    // a missing paymentId throws IllegalStateException. Any of these aborts the
                    // collector instead of paying with incomplete data. A 3DS request is treated
                    // as impossible for this method and also throws.
                    paymentRootViewModel.pay(
                        PaymentRootViewModel.PayData(
                            choice = nemuruFormViewModel.buildPaymentChoice(
                                paymentFlow = paymentRootViewModel.paymentFlow!!,
                                orderItemIds = paymentRootViewModel.orderItemIds!!,
                                paymentId = paymentRootViewModel.availablePaymentMethods.value?.paymentId
                                    ?: throw IllegalStateException(),
                                paymentMethod = nemuruPaymentMethod,
                                payerInfo = event.payerInfo
                            )
                        ),
                        onPaid = onPaid,
                        on3ds = { throw IllegalStateException("Must not require 3DS for Nemuru payments") },
                        onAFOP = onAFOP
                    )
                }
                // The view model rejected the phone, so the alert below is shown until the user
                // confirms.
                NemuruFormViewModel.Event.NemuruPhoneError -> showNemuruPhoneAlert.value = true
            }
        }
    }
    // The footer button does not pay directly. It sends UiEvent.Pay, and payment happens only if
    // the view model later emits MakePayment. A request to refresh payment methods is handled as a
    // back navigation.
    PaymentMainView(
        paymentRootViewModel,
        navController,
        onBackPressed,
        onFlightHeaderClick,
        onFooterButtonClick = { nemuruFormViewModel.setUiEvent(NemuruFormViewModel.UiEvent.Pay) },
        onFooterArrowClick,
        onPaid = onPaid,
        onUpdatePaymentMethods = onBackPressed
    ) {
        // Entries are rebuilt from uiState on every recomposition. Each passes isDirty.not() so
        // that fields show as valid until the form is dirty. For example, with isDirty false an
        // invalid name still gets isValid = true || false = true. Once isDirty is true, the entry
        // shows the field's own validity.
        with(uiState) {
            val nameFormField = name.toFormFieldEntry(
                context = navController.context,
                isDirty = isDirty.not(),
                hint = stringResource(R.string.hint_name)
            )
            val surnameFormField = surname.toFormFieldEntry(
                context = navController.context,
                isDirty = isDirty.not(),
                hint = stringResource(R.string.hint_surnames)
            )
            // Built by hand instead of through toFormFieldEntry because the prefix value is a
            // PhoneCode. The picker shows its description, or an empty string when none is chosen.
            val phonePrefixFieldEntry = FieldPickerEntry(
                id = phonePrefix.requiredFieldId,
                value = phonePrefix.value?.description.orEmpty(),
                hint = stringResource(R.string.hint_phone_prefix),
                options = phonePrefixes,
                isValid = isDirty.not() || phonePrefix.isValid
            )
            val phoneNumberFieldEntry = phoneNumber.toFormFieldEntry(
                context = navController.context,
                isDirty = isDirty.not(),
                hint = stringResource(R.string.hint_phone_number)
            )
            val emailFormField = email.toFormFieldEntry(
                context = navController.context,
                isDirty = isDirty.not(),
                hint = stringResource(R.string.hint_email)
            )
            // The terms text list drops termsRaw when it is null, leaving only the
            // cards-conditions string. The switch is marked invalid only when the form is dirty
            // and the terms are not accepted.
            val formSwitchField = FormSwitchEntry(
                areTermsAccepted,
                listOfNotNull(
                    paymentRootViewModel.termsRaw,
                    stringResource(R.string.title_iberia_cards_conditions)
                ),
                isDirty.not() || areTermsAccepted
            )
            NemuruFormWithConditionsContent(
                nameField = nameFormField,
                surnameField = surnameFormField,
                phonePrefixField = phonePrefixFieldEntry,
                phoneNumberField = phoneNumberFieldEntry,
                emailField = emailFormField,
                onUpdate = { id, value ->
                    nemuruFormViewModel.setUiEvent(
                        NemuruFormViewModel.UiEvent.UpdateFormField(id, value))
                },
                onAcceptTerms = { value ->
                    nemuruFormViewModel.setUiEvent(
                        NemuruFormViewModel.UiEvent.AcceptTerms(value))
                },
                terms = formSwitchField
            )
        }
        // The alert cannot be dismissed by tapping outside or pressing back, and onDismiss does
        // nothing. Only the confirm button hides it, and that same tap calls
        // confirmPhoneValidation.
        if (showNemuruPhoneAlert.value) {
            CustomAlert(
                title = stringResource(R.string.label_important),
                message = stringResource(R.string.label_review_invalid_phone),
                dismissOnClickOutsideOrBack = false,
                onDismiss = { /*nothing to do*/ },
                buttons = {
                    TextButton(
                        onClick = {
                            showNemuruPhoneAlert.value = false
                            nemuruFormViewModel.confirmPhoneValidation()
                        },
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(text = stringResource(R.string.label_confirm))
                    }
                }
            )
        }
    }
}

/**
 * Stateless field list. Every edit is reported as the field's RequiredFieldId plus a string value,
 * so all fields share one update path into the view model.
 */
@Composable
fun NemuruFormContent(
    nameField: FormFieldEntry,
    surnameField: FormFieldEntry,
    phonePrefixField: FieldPickerEntry<PhoneCode>,
    phoneNumberField: FormFieldEntry,
    emailField: FormFieldEntry,
    onUpdate: (id: RequiredFieldId, value: String) -> Unit
) {
    Column(
        modifier = Modifier.background(ibColorGrey100),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Notice shown above the form, whatever the field values.
        InfoBlock(
            modifier = Modifier.padding(spacingRegular),
            text = stringResource(R.string.label_pago_en_cuotas_restricted_spain)
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacingRegular,
                    end = spacingRegular,
                    bottom = spacingMedium
                ),
            text = stringResource(R.string.label_payer_info).uppercase(),
            textAlign = TextAlign.Left,
            style = labelSmallBoldMid.copy(color = ibColorGrey700)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LineSeparator()
            // The residence country is fixed to the Spain label and disabled. Its change callback
            // does nothing, and it has no id, so it never reaches onUpdate.
            FormField(
                entry = FormFieldEntry(
                    value = stringResource(R.string.label_spain),
                    hint = stringResource(R.string.label_pago_en_cuotas_residence_country),
                ),
                enabled = false,
                onValueChange = {}
            )
            // When an entry has no id, the edit is dropped by returning from the lambda. Entries
            // built with id = null, as in the preview, are therefore read-only in effect.
            FormField(
                entry = nameField,
                onValueChange = { onUpdate(nameField.id ?: return@FormField, it) },
            )
            FormField(
                entry = surnameField,
                onValueChange = { onUpdate(surnameField.id ?: return@FormField, it) },
            )
            // A prefix change sends only the PhoneCode description string, not the PhoneCode
            // itself. The number goes through cleanSpacesAndSpecialChars before it reaches
            // onUpdate, so the view model receives the cleaned text, not the raw input.
            PhoneField(
                entryPrefix = phonePrefixField,
                entryNumber = phoneNumberField,
                onValueChangePrefix = { onUpdate(phonePrefixField.id ?: return@PhoneField, it.description) },
                onValueChangeNumber = {
                    onUpdate(
                        phoneNumberField.id ?: return@PhoneField,
                        it.cleanSpacesAndSpecialChars()
                    )
                }
            )
            FormField(
                entry = emailField,
                onValueChange = { onUpdate(emailField.id ?: return@FormField, it) },
            )
        }
        // Decorative image with a null content description.
        Image(
            modifier = Modifier
                .padding(top = spacingRegular)
                .align(Alignment.CenterHorizontally),
            painter = painterResource(R.drawable.ic_iberia_cards),
            contentDescription = null
        )
    }
}

/**
 * Adds the terms switch below the shared form content. Passing null terms gives the bare form.
 */
@Composable
internal fun NemuruFormWithConditionsContent(
    nameField: FormFieldEntry,
    surnameField: FormFieldEntry,
    phonePrefixField: FieldPickerEntry<PhoneCode>,
    phoneNumberField: FormFieldEntry,
    emailField: FormFieldEntry,
    onUpdate: (id: RequiredFieldId, value: String) -> Unit,
    terms: FormSwitchEntry?,
    onAcceptTerms: (value: Boolean) -> Unit
) {
    Column(
        modifier = Modifier.background(ibColorWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NemuruFormContent(
            nameField = nameField,
            surnameField = surnameField,
            phonePrefixField = phonePrefixField,
            phoneNumberField = phoneNumberField,
            emailField = emailField,
            onUpdate = onUpdate
        )
        // A null terms entry returns from the Column lambda, so the spacer, separator and switch
        // are skipped.
        with(terms ?: return@Column) {
            // Read here in the composable scope, because the onURLClick lambda runs later as a
            // callback, outside composition, where LocalContext cannot be read.
            val context = LocalContext.current
            Spacer(Modifier
                .height(spacingRegular)
                .fillMaxWidth()
                .background(ibColorGrey100))
            LineSeparator()
            // The switch shows the entry's annotatedString, checked state and validity. Toggling
            // it forwards the new Boolean through onAcceptTerms without changing the entry
            // locally, so the view shows the toggle only after the caller supplies new state.
            FormSwitch(
                text = annotatedString,
                onValueChange = onAcceptTerms,
                isChecked = value,
                isValid = isValid,
                onURLClick = { url ->
                    if (url.isNotBlank()) {
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse(url.trim())
                            }
                        )
                    }
                }
            )
        }
    }
}

/**
 * Maps any form field to a text entry. A value that is not a String, including null, is shown as
 * an empty string. A true isDirty argument forces isValid to true. invalidReason is always
 * computed from the field's validation, and the isValid flag decides whether it matters.
 */
fun <T> FormField<T>.toFormFieldEntry(
    context: Context,
    isDirty: Boolean,
    hint: String
) = FormFieldEntry(
    id = this.requiredFieldId,
    value = this.value as? String ?: "",
    hint = hint,
    isValid = isDirty || isValid,
    invalidReason = validation.getErrorString(context)
)

//region Previews

@Preview
@Composable
private fun NemuruFormPreview() {
    // Sample data only. Every id is null, so edits and prefix picks do nothing. The terms switch
    // starts unchecked but valid, and its text holds a link to exercise the URL handling.
    IberiaTheme {
        NemuruFormWithConditionsContent(
            nameField = FormFieldEntry(
                id = null,
                value = "Fulanito",
                hint = "Nombre",
                isValid = true,
            ),
            surnameField = FormFieldEntry(
                id = null,
                value = "Fulanito",
                hint = "Apellidos",
                isValid = true,
            ),
            phonePrefixField = FieldPickerEntry(
                id = null,
                value = "+1 Iberia",
                hint = "Prefijo telef√≥nico",
                options = listOf(
                    PhoneCode("0", "0+{name}", "0+{name}"),
                    PhoneCode("1", "1+{name}", "1+{name}")
                ),
                isValid = true
            ),
            phoneNumberField = FormFieldEntry(
                id = null,
                value = "600000000",
                hint = "Telefono",
                isValid = true,
            ),
            emailField = FormFieldEntry(
                id = null,
                value = "user@mail.example",
                hint = "Correo",
                isValid = true,
            ),
            terms = FormSwitchEntry(
                false,
                listOf("Quiero analizar datos http://data.example "),
                true
            ),
            onUpdate = { _, _ -> },
            onAcceptTerms = {}
        )
    }
}

//endregion
