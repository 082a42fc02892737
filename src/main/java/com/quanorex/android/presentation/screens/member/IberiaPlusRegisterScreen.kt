/*
 * Renders a registration screen that switches between a short form (email and password only) and
 * an expanded form (names, invitation code and three switches), wired to
 * IberiaPlusRegisterViewModel. The screen collects the view model's uiState to draw fields and
 * dialogs, and collects its event flow to run the navigation callbacks. Each field edit goes to
 * model.update as a Field value and each focus change to model.validate with the field's
 * TextFieldType, so the values and validity flags drawn come back from the view model. Locally the
 * screen keeps only whether the expanded form is shown, the scroll position, password visibility
 * and, per field, whether it has been focused yet.
 */
package com.quanorex.android.presentation.screens.member

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.button.ColoredButton
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.dialogs.LoadingDialog
import com.quanorex.android.presentation.components.forms.FormFieldEntry
import com.quanorex.android.presentation.components.forms.formswitch.FormSwitch
import com.quanorex.android.presentation.components.forms.text.FormField
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.screens.member.components.BackgroundIberiaPlusRegister
import com.quanorex.android.presentation.screens.member.components.SocialMediaRegisterWith
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.bodySmallSpaced
import com.quanorex.android.presentation.theme.dimenRegular
import com.quanorex.android.presentation.theme.dimenSemiLarge
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiLarge
import com.quanorex.android.presentation.theme.spacingSemiRegular
import com.quanorex.android.presentation.utils.formatStringResource
import com.quanorex.android.presentation.utils.helpers.presentation.toAnnotatedString
import kotlinx.coroutines.launch

/**
 * Entry composable: turns view model state into dialogs and the form, and turns view model events
 * into calls to the navigation lambdas. The model parameter defaults to a Hilt-provided instance,
 * so callers normally pass only the callbacks.
 */
@Composable
fun IberiaPlusRegisterScreen(
    model: IberiaPlusRegisterViewModel = hiltViewModel(),
    goToInvalidUser: (String) -> Unit,
    goToValidUser: (
        email: String,
        password: String,
        headlessMode: Boolean,
    ) -> Unit,
    goToOver18: (String) -> Unit,
    goToTermsAndConditions: (String) -> Unit,
    onBackPressed: () -> Unit,
) {
    // The scroll state is created here and handed to the background so that the same position can
    // be animated back to the top from the click handlers below.
    val scroll = rememberScrollState()
    BackgroundIberiaPlusRegister(
        topBarTitle = stringResource(id = R.string.titles_plus_register_2),
        backPressed = onBackPressed,
        scrollState = scroll
    ) {
        // collectAsState recomposes this block on every new uiState value, so dialogs and fields
        // always reflect the latest emission.
        val state by model.uiState.collectAsState()
        // Which form is shown lives only in this composable and starts false, so the short form
        // appears first; plain remember keeps it across recompositions but not across activity
        // recreation.
        val isIberiaPlus = remember { mutableStateOf(false) }
        // Click handlers are not suspend functions, so this composition-bound scope is used to
        // launch animateScrollTo; its jobs are cancelled when the screen leaves composition.
        val scope = rememberCoroutineScope()

        // Keyed on the flow instance, so collection starts once and restarts only if the view
        // model exposes a different flow; it stops when the screen leaves composition. Event types
        // other than the two navigation events are ignored here.
        LaunchedEffect(model.event) {
            model.event.collect { event ->
                when (event) {
                    is IberiaPlusRegisterViewModel.IberiaPlusNavigationEvent.NavigateToInvalidUser -> goToInvalidUser(event.identifier)
                    is IberiaPlusRegisterViewModel.IberiaPlusNavigationEvent.NavigateToValidUser -> goToValidUser(
                        event.email,
                        event.identifier,
                        event.isLoginOk
                    )
                    else -> Unit
                }
            }
        }

        // The if/else-if chain shows at most one overlay: loading wins over an error, and an error
        // wins over the age warning. The form Column below is composed in every case.
        if (state.loading) {
            LoadingDialog()
        } else if (state.error != Error.NoError) {
            // Each alert stays on screen as long as state.error keeps its value; dismissing only
            // sends AcceptError, and the view model decides when the error is cleared.
            when (state.error) {
                // InvalidField shows the form-error message, while RegisterError below relies on
                // CustomAlert's own default texts.
                Error.InvalidField -> {
                    CustomAlert(
                        message = stringResource(
                            id = R.string.alert_message_error_passenger_form
                        ),
                        onDismiss = {
                            model.setUiEvent(
                                IberiaPlusRegisterViewModel.IberiaPlusUiEvent.AcceptError
                            )
                        }
                    )
                }
                // Unreachable, because the enclosing branch already excludes NoError.
                Error.NoError -> Unit
                Error.RegisterError -> {
                    CustomAlert(
                        onDismiss = {
                            model.setUiEvent(
                                IberiaPlusRegisterViewModel.IberiaPlusUiEvent.AcceptError
                            )
                        }
                    )
                }
                else -> Unit
            }
        } else if (state.over18Warning) {
            // The age warning offers a single button, which does four things in order: it tells
            // the view model to drop the warning, collapses to the short form, scrolls to the top
            // and navigates.
            CustomAlert(
                title = stringResource(id = R.string.alert_title_attention),
                message = stringResource(id = R.string.dialog_iberia_kids_registration),
                buttons = {
                    ColoredButton(
                        text = stringResource(id = R.string.alert_title_available_access),
                        onClick = {
                            model.setUiEvent(IberiaPlusRegisterViewModel.IberiaPlusUiEvent.CancelOver18Warning)
                            isIberiaPlus.value = false
                            scope.launch {
                                // Runs in the coroutine scope while goToOver18 is called right
                                // away, so navigation does not wait for the animation.
                                scroll.animateScrollTo(0)
                            }
                            goToOver18(model.uiState.value.email.value)
                        }
                    )
                },
                onDismiss = { }
            )
        }

        // The form and the optional social row are stacked here, below whichever overlay the chain
        // above selected.
        Column {
            val modifier: Modifier = Modifier.fillMaxSize()

            // The lambdas only forward to the view model or to local state, so IberiaPlusFields
            // itself holds no screen state.
            IberiaPlusFields(
                modifier = modifier
                    .padding(
                        start = dimenSemiLarge,
                        top = 230.dp,
                        end = dimenSemiLarge
                    )
                    .background(Color.White),
                uiState = state,
                isIberiaPlus = isIberiaPlus.value,
                onValidate = { fieldType, focus ->
                    model.validate(
                        fieldType,
                        focus
                    )
                },
                onValueChange = {
                    model.update(it)
                },
                onRegister = {
                    RegisterTypeAction(model)(isIberiaPlus.value)
                },
                onClickIberiaPlus = { showIberia ->
                    if (showIberia) {
                        // The scroll animation is launched before the flag flips, so both start in
                        // the same frame and the newly shown form is seen from its top.
                        scope.launch {
                            scroll.animateScrollTo(0)
                        }
                        // Each call with true flips the form, so the same callback both opens the
                        // expanded form and returns to the short one.
                        isIberiaPlus.value = !isIberiaPlus.value
                    }
                },
                onClickTermsAndConditions = goToTermsAndConditions
            )
            // The social register row is composed only when the state enables it.
            if (state.rrssEnabled) {
                SocialMediaRegisterWith(
                    onGoogleRegister = { },
                    onFacebookRegister = { }
                )
            }
        }
    }
}

/**
 * Stateless form body: it reads every value, validity flag and switch state from uiState and
 * reports edits as Field subtypes through onValueChange. Email and password are always shown; the
 * remaining fields, switches and buttons depend on isIberiaPlus.
 */
@Composable
fun IberiaPlusFields(
    modifier: Modifier = Modifier,
    uiState: IberiaPlusState,
    isIberiaPlus: Boolean,
    onValidate: (type: TextFieldType, focus: Boolean?) -> Unit,
    onValueChange: (field: Field) -> Unit,
    onRegister: (headlessMode: Boolean) -> Unit,
    onClickIberiaPlus: (showIber: Boolean) -> Unit,
    onClickTermsAndConditions: (url: String) -> Unit
) {
    Surface(
        modifier = modifier
    ) {
        Column {
            // Email uses an email keyboard with Next so the IME moves on to the password field.
            RegisterFieldWithValidation(
                field = uiState.email,
                options = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                ),
                onValidate = { focus ->
                    onValidate(uiState.email.hintField, focus)
                }
            ) { onValueChange(Field.Email(it)) }

            // Password is the last text field of the short form, so it gets Done there; in the
            // expanded form more fields follow, so it gets Next.
            PasswordTextField(
                field = uiState.password,
                options = if (isIberiaPlus) {
                    passwordKeyBoardIberiaPlus
                } else {
                    passwordKeyBoardIberiaZero
                },
                actions = KeyboardActions(
                    onDone = { }
                ),
                onValueChange = {
                    onValueChange(Field.Password(it))
                },
                onValidate = { focus ->
                    onValidate(uiState.password.hintField, focus)
                }
            )

            // Expanded form: four more text fields, three switches, a register button and a link
            // back to the short form.
            if (isIberiaPlus) {

                // Name and both surnames share textKeyboard, which capitalises the first letter of
                // each sentence.
                RegisterFieldWithValidation(
                    field = uiState.name,
                    options = textKeyboard,
                    onValidate = { focus ->
                        onValidate(uiState.name.hintField, focus)
                    },
                    onValueChange = { onValueChange(Field.Name(it)) }
                )

                RegisterFieldWithValidation(
                    field = uiState.surname,
                    options = textKeyboard,
                    onValidate = { focus ->
                        onValidate(uiState.surname.hintField, focus)
                    },
                    onValueChange = {
                        onValueChange(Field.Surname(it))
                    }
                )

                RegisterFieldWithValidation(
                    field = uiState.secondSurname,
                    options = textKeyboard,
                    onValidate = { focus ->
                        onValidate(uiState.secondSurname.hintField, focus)
                    },
                    onValueChange = {
                        onValueChange(Field.SecondSurname(it))
                    }
                )

                // The invitation code uses a numeric keyboard; validity still comes from the view
                // model's FieldSate for this field.
                RegisterFieldWithValidation(
                    field = uiState.invitationCode,
                    options = numberKeyboard,
                    onValidate = { focus ->
                        onValidate(uiState.invitationCode.hintField, focus)
                    },
                    onValueChange = {
                        onValueChange(Field.InvitationCode(it))
                    }
                )

                FormSwitch(
                    text = stringResource(R.string.label_over_18),
                    isChecked = uiState.under18.value,
                    onValueChange = {
                        onValueChange(Field.Over18(it))
                    }
                )

                // The label is HTML from resources, turned into an annotated string so that a link
                // inside it reaches onClickTermsAndConditions with its URL; isValid lets the view
                // model flag the switch when it is not accepted.
                FormSwitch(
                    text = HtmlCompat.fromHtml(
                        stringResource(id = R.string.label_register_terms_and_conditions_v2).trimIndent(),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ).toAnnotatedString(),
                    isChecked = uiState.termsAndConditions.value,
                    isValid = uiState.termsAndConditions.valid,
                    onURLClick = onClickTermsAndConditions,
                    onValueChange = {
                        onValueChange(Field.TermsAndConditions(it))
                    }
                )

                // Promotions passes no isValid, so this switch is never shown as invalid from
                // here.
                FormSwitch(
                    text = HtmlCompat.fromHtml(
                        stringResource(id = R.string.label_register_promotions),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ).toAnnotatedString(),
                    isChecked = uiState.promotions.value,
                    onValueChange = {
                        onValueChange(Field.Promotions(it))
                    }
                )

                ColoredButton(
                    modifier = Modifier.padding(
                        start = dimenRegular,
                        top = dimenRegular,
                        end = dimenRegular
                    ),
                    text = stringResource(id = R.string.label_register_ib_plus),
                    onClick = {
                        if (isIberiaPlus) onRegister(false)
                    }
                )

                // Calls onClickIberiaPlus(true), which the screen treats as a toggle, so from the
                // expanded form it returns to the short one.
                TextButton(
                    onClick = {
                        onClickIberiaPlus(true)
                    },
                    content = {
                        Text(
                            text = HtmlCompat.fromHtml(
                                stringResource(id = R.string.label_register_without_terms).trimIndent(),
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            ).toAnnotatedString(),
                            style = bodySmall,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                )
            } else {
                // Zero
                Text(
                    text = HtmlCompat.fromHtml(
                        stringResource(id = R.string.label_register_terms_and_condition_agree),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ).toAnnotatedString(),
                    modifier = Modifier
                        .padding(
                            horizontal = spacingSemiLarge,
                            vertical = spacingSemiRegular
                        ),
                    textAlign = TextAlign.Center,
                    style = bodySmallSpaced
                )
                // Short form only: a separator and a centred block that offers the expanded form
                // plus the plain register button.
                LineSeparator()
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = spacingRegular),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_user_not_logged),
                        contentDescription = ""
                    )
                    Text(
                        text = stringResource(id = R.string.label_register_maximum_benefits),
                        style = headlineMedium
                    )
                    // Same toggle call as in the expanded form; here it opens the expanded fields.
                    TextButton(
                        onClick = { onClickIberiaPlus(true) },
                        content = {
                            Text(
                                text = HtmlCompat.fromHtml(
                                    stringResource(id = R.string.label_register_get_ib_plus).trimIndent(),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY
                                ).toAnnotatedString(),
                                style = bodySmall,
                                textAlign = TextAlign.Center,
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    )
                    // Registers from the short form; the guard holds because this branch is
                    // composed only when isIberiaPlus is false.
                    ColoredButton(
                        modifier = Modifier.padding(
                            start = dimenRegular,
                            top = dimenRegular,
                            end = dimenRegular
                        ),
                        text = stringResource(id = R.string.label_register),
                        onClick = {
                            if (!isIberiaPlus) {
                                onRegister(false)
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Text field that decides when to ask for validation from its focus history. Example: on a fresh
 * field a not-focused callback is ignored; the first tap calls onValidate(true) and clears
 * numFocus; leaving then calls onValidate(null) and sets focusState to false; from then on each
 * value change also calls onValidate(null) until the field is focused again.
 */
@Composable
private fun RegisterFieldWithValidation(
    field: FieldSate,
    options: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    actions: KeyboardActions = KeyboardActions(),
    onValidate: (focus: Boolean?) -> Unit,
    onValueChange: (value: String) -> Unit
) {
    // False only after the field has lost focus following a focus; it gates validation on every
    // keystroke.
    val focusState = remember { mutableStateOf(true) }
    // True until the field is first focused, so a not-focused callback before any user interaction
    // does not trigger validation.
    val numFocus = remember { mutableStateOf(true) }

    RegisterField(
        value = field.value,
        valid = field.valid,
        hintText = field.hintField.hint(),
        options = options,
        actions = actions,
        onValueChange = {
            onValueChange(it)
            if (!focusState.value) onValidate(null)
        },
        onFocus = { state ->
            if (!state.isFocused && !numFocus.value) {
                // Blur after at least one focus validates with a null focus argument.
                onValidate(null)
                focusState.value = false
            } else if (state.isFocused) {
                // Gaining focus validates with true and marks the field as touched.
                onValidate(true)
                focusState.value = true
                numFocus.value = false
            }
        }
    )
}

/**
 * Thin wrapper that adds a focus listener to FormField and forwards each FocusState to onFocus;
 * unlike the password field it passes no invalid reason text.
 */
@Composable
private fun RegisterField(
    value: String,
    valid: Boolean,
    hintText: String,
    options: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    actions: KeyboardActions = KeyboardActions(),
    onValueChange: (value: String) -> Unit,
    onFocus: (focusState: FocusState) -> Unit
) {
    val modifier: Modifier = Modifier.onFocusChanged { state ->
        onFocus(state)
    }
    FormField(
        modifier = modifier,
        entry = FormFieldEntry(
            value = value,
            hint = hintText,
            isValid = valid
        ),
        onValueChange = { onValueChange(it) },
        keyboardOptions = options,
        keyboardActions = actions
    )
}

/**
 * Password field with the same focus-driven validation rules as RegisterFieldWithValidation,
 * written inline, plus a tap-to-show toggle and an error text taken from field.validationError.
 */
@Composable
fun PasswordTextField(
    field: FieldSate,
    options: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    actions: KeyboardActions = KeyboardActions(),
    onValueChange: (value: String) -> Unit,
    onValidate: (focus: Boolean?) -> Unit
) {
    // Visibility is local UI state, starts hidden, and resets whenever this field leaves
    // composition.
    var passwordVisibility by remember { mutableStateOf(false) }
    val focusState = remember { mutableStateOf(true) }
    val numFocus = remember { mutableStateOf(true) }

    // The blur branch requires numFocus to be false, so a blur before the first focus is ignored,
    // exactly as in RegisterFieldWithValidation.
    FormField(
        modifier = Modifier.onFocusChanged { state ->
            if (!state.isFocused && !numFocus.value) {
                onValidate(null)
                focusState.value = false
            } else if (state.isFocused) {
                onValidate(true)
                focusState.value = true
                numFocus.value = false
            }
        },
        entry = FormFieldEntry(
            value = field.value,
            hint = field.hintField.hint(),
            isValid = field.valid,
            invalidReason = field.validationError.validationErrorMessage()
        ),
        keyboardOptions = options,
        keyboardActions = actions,
        transformation = if (passwordVisibility) {
            VisualTransformation.None
        } else {
            PasswordVisualTransformation()
        },
        trailingIcon = {
            Image(
                painter = painterResource(
                    id = if (passwordVisibility) {
                        R.drawable.ic_not_visible
                    } else {
                        R.drawable.ic_visible
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .clickable {
                        // Tapping the trailing image flips visibility, which swaps both the
                        // transformation and the drawable on the next recomposition.
                        passwordVisibility = !passwordVisibility
                    }
            )
        },
        onValueChange = {
            onValueChange(it)
            if (!focusState.value) onValidate(null)
        }
    )
}

/**
 * Maps each field type to its hint string; a when used as a value over an enum must be exhaustive,
 * so these six branches cover every TextFieldType entry.
 */
@Composable
private fun TextFieldType.hint(): String {
    return stringResource(
        id = when (this) {
            TextFieldType.EMAIL -> R.string.hint_email
            TextFieldType.PASSWORD -> R.string.hint_password
            TextFieldType.NAME -> R.string.hint_name
            TextFieldType.SURNAME -> R.string.hint_first_surname
            TextFieldType.SECOND_SURNAME -> R.string.hint_last_surname_optional
            TextFieldType.INVITATION_CODE -> R.string.hint_invitation_code_optional
        }
    )
}

/**
 * Turns a password ValidationError into the text shown under the field; as a when used as a value
 * it has to cover every ValidationError subtype.
 */
@Composable
private fun ValidationError.validationErrorMessage(): String {
    return when (this) {
        is ValidationError.LessThan -> {
            // Length-based errors carry their limit in length, which is passed as the format
            // argument, so LessThan with a length of 8 yields the minimum-characters message
            // formatted with 8.
            formatStringResource(
                resId = R.string.label_validation_min_characters,
                args = arrayOf(""),
                formatArgs = arrayOf(length)
            )
        }
        is ValidationError.MoreThen -> {
            formatStringResource(
                resId = R.string.label_validation_max_characters,
                args = arrayOf(""),
                formatArgs = arrayOf(length)
            )
        }
        ValidationError.Number -> {
            stringResource(id = R.string.label_format_numerical_digits)
        }
        ValidationError.SpecialCharacter -> {
            stringResource(id = R.string.label_validation_special_characters_format)
        }
        ValidationError.UpperLowerCase -> {
            stringResource(id = R.string.label_validation_upper_case)
        }
        ValidationError.None -> ""
    }
}

/**
 * Preview that builds the full screen through the default hiltViewModel() parameter, with every
 * navigation callback left empty.
 */
@Preview
@Composable
fun IberiaPlusScreenPreview() {
    IberiaTheme {
        IberiaPlusRegisterScreen(
            goToInvalidUser = { _ -> },
            goToValidUser = { _, _, _ -> },
            goToOver18 = { _ -> },
            goToTermsAndConditions = { _ -> },
            onBackPressed = { }
        )
    }
}

/**
 * Shared keyboard options defined once at file level, so the same instances are reused on every
 * recomposition; the two password variants differ only in the IME action.
 */
private val passwordKeyBoardIberiaPlus = KeyboardOptions(
    keyboardType = KeyboardType.Password,
    imeAction = ImeAction.Next
)
private val passwordKeyBoardIberiaZero = KeyboardOptions(
    keyboardType = KeyboardType.Password,
    imeAction = ImeAction.Done
)
private val textKeyboard = KeyboardOptions(
    capitalization = KeyboardCapitalization.Sentences,
    keyboardType = KeyboardType.Text,
    imeAction = ImeAction.Next
)
/**
 * Number keyboard with Next, used for the invitation code.
 */
private val numberKeyboard = KeyboardOptions(
    keyboardType = KeyboardType.Number,
    imeAction = ImeAction.Next
)
