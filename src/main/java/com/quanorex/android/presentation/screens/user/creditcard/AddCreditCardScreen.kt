/*
 * Shows a form for entering or editing a stored payment card and connects it to
 * AddCreditCardViewModel. AddCreditCardScreen reads the view model's uiState and shows a loading
 * dialog or a message alert. Once the state is initialised, it renders AddCreditCardContent. Every
 * edit and button press goes back to the view model as a UiEvent through setUiEvent. Navigation
 * comes back only as a NavigationEvent on the view model's event flow, which is forwarded to
 * onBackPressed. A view of the user area is logged to analytics once when the screen enters
 * composition.
 */
package com.quanorex.android.presentation.screens.user.creditcard

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanorex.android.common.common.R as DesignR
import com.quanorex.android.common.common.R.string as CoreString
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormDateEntryItem
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormFieldEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.date.FormDate
import com.quanorex.android.common.core_ui.components.deprecated.forms.formswitch.FormSwitch
import com.quanorex.android.common.core_ui.components.deprecated.forms.text.FormField
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.loading.LoadingDialog
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.utils.UiText.StringResource
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper
import com.quanorex.android.domain.payment.entities.card.TokenizedCard
import com.quanorex.android.presentation.components.creditcard.CardNumberField
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.screens.payment.form.card.CreditCardUIState.CardFormField
import com.quanorex.android.presentation.screens.user.creditcard.AddCreditCardViewModel.ActionBack
import com.quanorex.android.presentation.screens.user.creditcard.AddCreditCardViewModel.Field
import com.quanorex.android.presentation.screens.user.creditcard.AddCreditCardViewModel.MessageEvent
import com.quanorex.android.presentation.screens.user.creditcard.AddCreditCardViewModel.NavigationEvent
import com.quanorex.android.presentation.screens.user.creditcard.AddCreditCardViewModel.UiEvent
import java.time.LocalDate
import kotlinx.coroutines.flow.collectLatest

/**
 * Stateful entry point that owns the view model connection; callers only supply onBackPressed,
 * which receives the ActionBack to report when leaving the screen.
 */
@Deprecated(message = "Migrado a UpsertCardScreen en modulo de usuario")
@SuppressLint("UnrememberedMutableState")
@Composable
fun AddCreditCardScreen(
    viewModel: AddCreditCardViewModel = hiltViewModel(),
    onBackPressed: (backAction: ActionBack) -> Unit,
) {
    // System back always reports ActionBack.Nothing, the same value the top bar back button sends;
    // only NavigateToCreditCardList carries an ActionBack chosen by the view model.
    BackHandler(onBack = { onBackPressed(ActionBack.Nothing) })
    // Every change to uiState recomposes the screen, so the dialogs and form below always mirror
    // the latest state.
    val state by viewModel.uiState.collectAsState()
    // Keyed on the flow instance, so collection restarts only if the view model exposes a
    // different flow. collectLatest cancels an unfinished handler when a newer event arrives.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest { event ->
            when (event) {
                is NavigationEvent.NavigateToCreditCardList -> onBackPressed(event.actionBack)
            }
        }
    }

    // Loading takes precedence, so no message alert shows while loading is true. The form below is
    // composed independently of this branch, so a dialog appears over it rather than replacing it.
    if (state.loading) {
        LoadingDialog()
    } else if (state.messageEvent != MessageEvent.NoMessageEvent) {
        // The outer check already excludes NoMessageEvent, but the when still lists it because the
        // match must be exhaustive.
        when (val event = state.messageEvent) {
            is MessageEvent.ErrorMessage  -> {
                // A null error message falls back to the generic error string. Dismissing sends
                // AcceptError so the view model can act on the shown error.
                CustomAlert(
                    message = event.message
                        ?: stringResource(id = CoreString.alert_message_generic_error),
                    onDismiss = {
                        viewModel.setUiEvent(UiEvent.AcceptError)
                    }
                )
            }
            is MessageEvent.WarningDelete -> {
                // Confirmation before deleting. Cancel sends AcceptError, the same event the other
                // alerts send on dismiss, and only Delete sends DeleteCard. The empty onDismiss
                // sends no event, so the state changes only through the two buttons.
                CustomAlert(
                    title = stringResource(id = CoreString.alert_title_confirmation),
                    message = stringResource(id = CoreString.alert_profile_card_delete),
                    buttons = {
                        TextButton(
                            modifier = Modifier.weight(1f),
                            onClick = { viewModel.setUiEvent(UiEvent.AcceptError) },
                            content = { Text(text = stringResource(id = CoreString.button_cancel)) }
                        )
                        TextButton(
                            modifier = Modifier.weight(1f),
                            onClick = { viewModel.setUiEvent(UiEvent.DeleteCard) },
                            content = { Text(text = stringResource(id = CoreString.button_delete)) }
                        )
                    },
                    onDismiss = { }
                )
            }
            is MessageEvent.ValidationFail -> {
                // Shown when saving or updating fails validation. It uses a fixed text and ignores
                // any field details, which the form shows itself once isDirty is true.
                CustomAlert(
                    message = stringResource(id = CoreString.alert_review_card_data),
                    onDismiss = {
                        viewModel.setUiEvent(UiEvent.AcceptError)
                    }
                )
            }
            MessageEvent.NoMessageEvent    -> Unit
        }
    }

    // The form is composed only after the view model marks the state as initialised, so no empty
    // fields flash before data arrives.
    if (state.init) {
        // remember has no key, so the title keeps the alias value from when this branch first
        // composed. Later edits to the alias field leave the top bar title unchanged.
        var title by remember { mutableStateOf(state.alias.value) }
        val card = state.card
        val user = state.name
        val surname = state.surnames
        val expiryDate = state.expirationDate
        val isDefault = state.default
        val alias = state.alias

        // Gates the error display. While false, every field is passed isValid = true whatever its
        // own check says. For example, an empty name shows no error until isDirty becomes true.
        val isDirty = state.isDirty

        // Each field edit is wrapped in UiEvent.UpdateField. The save, remove and update buttons
        // map to separate UiEvents, so the content composable never touches the view model
        // directly.
        AddCreditCardContent(
            title = title,
            profileCardId = state.profileCardId,
            card = card,
            name = user,
            surnames = surname,
            expirationDate = expiryDate,
            default = isDefault,
            alias = alias,
            isDirty = isDirty,
            onValueChange = { field: Field ->
                viewModel.setUiEvent(event = UiEvent.UpdateField(field))
            },
            onClickSave = { viewModel.setUiEvent(UiEvent.SaveCard) },
            onClickRemove = { viewModel.setUiEvent(UiEvent.ShowWarningDeleteCard) },
            onClickUpdate = { viewModel.setUiEvent(UiEvent.UpdateCard) },
            onBackPressed = { onBackPressed(ActionBack.Nothing) }
        )
    }
    // The screen name is fixed, so the same label is logged for both new and existing cards.
    TrackAddCardUserAreaEvent(screenName = "nueva tarjeta")
}

/**
 * Stateless form body. It gets each field as a CardFormField holding a value, a validity check and
 * an optional invalid reason, and it reports every change through onValueChange with a Field
 * subtype.
 */
@Composable
fun AddCreditCardContent(
    title: String?,
    profileCardId: String?,
    card: CardFormField<TokenizedCard>,
    name: CardFormField<String>,
    surnames: CardFormField<String>,
    expirationDate: CardFormField<LocalDate>,
    default: CardFormField<Boolean>,
    alias: CardFormField<String>,
    isDirty: Boolean = false,
    onValueChange: (Field) -> Unit,
    onClickSave: () -> Unit,
    onClickRemove: () -> Unit,
    onClickUpdate: () -> Unit,
    onBackPressed: (() -> Unit)? = null
) {
    // nullIfNullOrEmpty maps both null and an empty title to null, so either falls back to the
    // add-new-card label. A title of "Work" is shown as is. The lambda is invoked at once, so it
    // only groups the expression.
    Scaffold(
        backgroundColor = ibColorGrey100,
        topBar = {
            val asUiText =
                {
                    (StringUtils.nullIfNullOrEmpty(title)?.asUiText()
                        ?: StringResource(CoreString.label_add_new_card))
                }
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = asUiText.invoke(),
                    navigationIcon = {
                        BackButton(onClick = {
                            onBackPressed?.invoke()
                        })
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        }
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues = paddingValues)) {
            // Shows the masked number from the tokenized card, or an empty string when no card is
            // set. A detected type change and a number change are reported as separate Field
            // events.
            CardNumberField(
                modifier = Modifier.background(ibColorWhite),
                entry = FormFieldEntry(
                    value = card.value?.maskedCreditCard.orEmpty(),
                    hint = stringResource(id = CoreString.hint_card_number),
                    isValid = !isDirty || card.isValid(),
                    invalidReason = card.invalidReason
                ),
                onCreditCardTypeChange = { code ->
                    onValueChange(Field.CardType(code))
                },
                onValueChange = { cardNumber ->
                    onValueChange(Field.CardNumber(cardNumber))
                },
                creditCardType = card.value?.cardTypeCode.orEmpty()
            )
            // The owner name and surname fields below follow the same pattern: a null value shows
            // as empty text, and the invalid reason is shown only when isDirty makes validity
            // count.
            FormField(
                modifier = Modifier.background(ibColorWhite),
                entry = FormFieldEntry(
                    value = name.value.orEmpty(),
                    hint = stringResource(id = CoreString.hint_card_owner_name),
                    isValid = !isDirty || name.isValid(),
                    invalidReason = name.invalidReason
                ),
                onValueChange = {
                    onValueChange(Field.Name(value = it))
                }
            )
            FormField(
                modifier = Modifier.background(ibColorWhite),
                entry = FormFieldEntry(
                    value = surnames.value.orEmpty(),
                    hint = stringResource(id = CoreString.hint_card_owner_surname),
                    isValid = !isDirty || surnames.isValid(),
                    invalidReason = surnames.invalidReason
                ),
                onValueChange = {
                    onValueChange(Field.Surnames(value = it))
                }
            )
            // Displays the date as month/year and limits selection to today or later through
            // minDate. The picker's day, month and year are combined into a LocalDate before being
            // sent as Field.ExpirationDate.
            FormDate(
                modifier = Modifier.background(ibColorWhite),
                entry = FormDateEntryItem(
                    value = expirationDate.value?.toSelectedFormat(DateExtension.DateFormat.MONTH_YEAR_SLASH_SEPARATED)
                        .orEmpty(),
                    hint = CoreString.hint_expiration,
                    date = expirationDate.value,
                    minDate = LocalDate.now(),
                    isValid = !isDirty || expirationDate.isValid()
                ),
                onDateSelected = { day, month, year ->
                    val localDate = LocalDate.of(year, month, day) ?: return@FormDate
                    onValueChange(Field.ExpirationDate(value = localDate))
                }
            )
            // No invalidReason is passed here, unlike the name fields, so an invalid alias is
            // flagged without a reason text.
            FormField(
                modifier = Modifier.background(ibColorWhite),
                entry = FormFieldEntry(
                    value = alias.value.orEmpty(),
                    hint = stringResource(id = CoreString.hint_card_description),
                    isValid = !isDirty || alias.isValid()
                ),
                onValueChange = {
                    onValueChange(Field.Alias(it))
                }
            )
            Column(
                modifier = Modifier.padding(vertical = 15.dp)
            ) {
                LineSeparator()
                // A null default value is shown as an unchecked switch. Toggling sends the new
                // boolean as Field.Default.
                FormSwitch(
                    text = AnnotatedString(stringResource(id = CoreString.label_set_default_card)),
                    isChecked = default.value ?: false,
                    innerPadding = 0.dp,
                    onValueChange = {
                        onValueChange(Field.Default(it))
                    },
                    isValid = !isDirty || default.isValid(),
                    modifier = Modifier.background(ibColorWhite)
                )
            }

            // A null profileCardId means the card has not been stored yet, so only Save is
            // offered. Otherwise Delete and Update are shown.
            if (profileCardId == null) {
                ColoredButton(
                    text = stringResource(CoreString.button_save),
                    modifier = Modifier.padding(horizontal = 15.dp),
                    onClick = onClickSave
                )
            } else {
                // Delete calls onClickRemove, which in the stateful screen only asks for the
                // warning alert; the actual DeleteCard event comes from that alert's Delete
                // button.
                ActionRowCard(
                    modifier = Modifier
                        .padding(horizontal = 15.dp)
                        .background(ibColorWhite),
                    actions = listOf(
                        ActionButtonModel(
                            id = UiTag.FixedUiTag(EnumTag.ButtonLeft),
                            icon = DesignR.drawable.ic_remove,
                            text = StringResource(CoreString.button_delete),
                            onClick = onClickRemove
                        ),
                        ActionButtonModel(
                            id = UiTag.FixedUiTag(EnumTag.ButtonRight),
                            icon = DesignR.drawable.ic_reload,
                            text = StringResource(CoreString.button_update),
                            onClick = onClickUpdate
                        )
                    ),
                    dimenNone
                )
            }
        }
    }
}

/**
 * The analytics helper defaults to the one provided through LocalAnalyticsHelper, so callers
 * normally pass only the screen name.
 */
@Composable
fun TrackAddCardUserAreaEvent(
    screenName: String,
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current
) {
    // The Unit key makes the effect run once when this composable enters composition, not on each
    // recomposition. The empty onDispose reflects that nothing has to be released when it leaves.
    DisposableEffect(Unit) {
        analyticsHelper.logUserAreaView(screenName = screenName)
        onDispose { }
    }
}

@Preview
@Composable
fun AddCreditCardScreenPreview() {
    IberiaTheme {
    }
}
