/*
 * Drives a membership sign-up form. The screen sends field edits through update and validate, and
 * user actions through setUiEvent; each one replaces an immutable IberiaPlusState held in a
 * StateFlow. Registration checks the age flag first, then revalidates every text field and the
 * terms flag, and only then builds an EnrollmentModel from the state and calls the enrol use case.
 * After a successful enrolment it logs in with the returned member identifier and the typed
 * password, and the outcome leaves as a one-shot navigation event on a SharedFlow; failures that
 * keep the user on the form are written to the state's error field. A second action logs in with a
 * fixed account and navigates the same way.
 */
package com.quanorex.android.presentation.screens.member

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.remoteconfig.RemoteConfiguration
import com.quanorex.android.common.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.member.EnrollmentModel
import com.quanorex.android.domain.entities.user.UserCredentials
import com.quanorex.android.domain.useCases.member.EnrollIberiaPlusUseCase
import com.quanorex.android.domain.useCases.user.GetUserLocaleUseCase
import com.quanorex.android.domain.useCases.user.LogInUseCase
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Receives the enrol, login and locale use cases plus remote configuration. All screen data lives
 * in _uiState and all navigation goes through _event, so the UI only needs to observe uiState and
 * event.
 */
class IberiaPlusRegisterViewModel @Inject constructor(
    private val enrollIberiaPlusUseCase: EnrollIberiaPlusUseCase,
    private val logInUseCase: LogInUseCase,
    private val getUserLocaleUseCase: GetUserLocaleUseCase,
    private val remoteConfiguration: RemoteConfiguration
) : ViewModel() {
    /**
     * Holds all form data. Every change goes through update with copy, so collectors see one
     * complete new snapshot per change and never a partly written one.
     */
    private val _uiState = MutableStateFlow(IberiaPlusState())
    val uiState: StateFlow<IberiaPlusState> = _uiState.asStateFlow()

    /**
     * Has no replay and no buffer, so emit suspends until current collectors take the event. An
     * event emitted while nothing is collecting is dropped and is not replayed to a later
     * collector.
     */
    private val _event: MutableSharedFlow<IberiaPlusNavigationEvent> = MutableSharedFlow()
    val event: SharedFlow<IberiaPlusNavigationEvent> = _event.asSharedFlow()

    /**
     * Supplies the per-field checks that validate runs when it gets no forced result.
     */
    private val validatorField = IberiaPlusValidatorField()

    /**
     * Runs once at construction, and rrssEnabled is read from remote configuration only here.
     */
    init {
        _uiState.update {
            it.copy(
                rrssEnabled = remoteConfiguration.bool(
                    RemoteConfigurationsKeys.RRSS_LOGIN.key
                )
            )
        }
    }

    /**
     * Dispatches each screen action. The when covers the sealed IberiaPlusUiEvent, so a new action
     * needs a branch here. AcceptError resets error to NoError, and CancelOver18Warning hides the
     * warning by passing false.
     */
    fun setUiEvent(event: IberiaPlusUiEvent) {
        when (event) {
            IberiaPlusUiEvent.RegisterIberiaPlus -> registerIberiaPlus()
            IberiaPlusUiEvent.AcceptError -> _uiState.update { it.copy(error = Error.NoError) }
            IberiaPlusUiEvent.CancelOver18Warning -> showOver18Warning(false)
            IberiaPlusUiEvent.RegisterIberiaZero -> registerIberiaZero()
        }
    }

    // Logs in with a fixed account and navigates with the login result
    private fun registerIberiaZero() {
        // Runs in viewModelScope, so the login is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch {

            val login = UserCredentials(
                name = "00000001234567",
                secret = "PASSWORD_PLACEHOLDER"
            )
            val loginResult = logInUseCase.execute(login)

            // Both branches emit the same destination and differ only in isLoginOk, so the screen
            // decides what a failed login means.
            when (loginResult) {
                is Either.Success -> {
                    emitEvent(
                        IberiaPlusNavigationEvent.NavigateToValidUser(
                            email = "test.user@mail.example",
                            identifier = "00000001234567",
                            isLoginOk = true
                        )
                    )
                }

                is Either.Failure -> {
                    emitEvent(
                        IberiaPlusNavigationEvent.NavigateToValidUser(
                            email = "test.user@mail.example",
                            identifier = "00000001234567",
                            isLoginOk = false
                        )
                    )
                }
            }
        }
    }

    /**
     * Defaults to true so the register path can show the warning with a bare call; only the cancel
     * action passes false.
     */
    private fun showOver18Warning(show: Boolean = true) {
        _uiState.update {
            it.copy(
                over18Warning = show
            )
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: first the age flag, then the
     * whole form, and only when both pass is a request sent. For example, with under18 false and
     * an invalid email, only the warning appears and no field is revalidated.
     */
    private fun registerIberiaPlus() {
        // This snapshot is taken before validation and is used only for field values, which
        // validation never changes, so it stays correct for building the request.
        val currentState = _uiState.value
        // The flag written by Field.Over18 must be true to continue.
        if (!currentState.under18.value) {
            showOver18Warning()
        } else if (!isValidIberiaPlusForm()) {
            _uiState.update {
                it.copy(
                    error = Error.InvalidField
                )
            }
        } else {
            // Loading is switched on before the request and switched off in both result branches
            // before any navigation is emitted.
            showLoading(true)
            // Country of residence and preferred language both come from this locale, not from any
            // form field.
            val userLocale = getUserLocaleUseCase()
            // The email also serves as the security profile username. The terms version is 1.0,
            // and the accepted date is today in the device's default time zone.
            val enrolmentModel = EnrollmentModel(
                invitationIdentifier = StringUtils.nullIfNullOrEmpty(
                    currentState.invitationCode.value
                ),
                marketingPermissions = currentState.promotions.value,
                person = EnrollmentModel.PersonModel(
                    countryOfResidence = userLocale.country,
                    email = currentState.email.value,
                    enrolmentType = EnrollmentModel.PersonModel.EnrolmentType.NORMAL_ENROL,
                    personName = EnrollmentModel.PersonModel.PersonNameModel(
                        familyName = currentState.surname.value,
                        firstName = currentState.name.value,
                        secondFamilyName = currentState.secondSurname.value
                    ),
                    prefLanguage = userLocale.language
                ),
                securityProfile = EnrollmentModel.SecurityProfileModel(
                    username = currentState.email.value,
                    password = currentState.password.value
                ),
                termsAndConditions =
                EnrollmentModel.TermsAndConditionsModel(
                    version = "1.0",
                    acceptedDate = LocalDate.now()
                )
            )
            // Only the network step is asynchronous; validation and model building above run
            // synchronously in the calling thread.
            viewModelScope.launch {
                when (val result = enrollIberiaPlusUseCase.execute(enrolmentModel)) {
                    is Either.Success -> {
                        val enrolledModel = result.data
                        showLoading(false)
                        // Logs in with the password just submitted, using an empty string if the
                        // model's password is null. The name is the identifier returned by
                        // enrolment, not the email.
                        val password = enrolmentModel.securityProfile.password.orEmpty()
                        val loginResult = logInUseCase.execute(
                            UserCredentials(
                                name = enrolledModel.memberIdentifier,
                                secret = password
                            )
                        )

                        // A failed login does not undo the enrolment; it only sets isLoginOk to
                        // false on the same navigation event.
                        when (loginResult) {
                            is Either.Success -> {
                                emitEvent(
                                    IberiaPlusNavigationEvent.NavigateToValidUser(
                                        email = enrolmentModel.securityProfile.username.orEmpty(),
                                        identifier = enrolledModel.memberIdentifier,
                                        isLoginOk = true
                                    )
                                )
                            }

                            is Either.Failure -> {
                                emitEvent(
                                    IberiaPlusNavigationEvent.NavigateToValidUser(
                                        email = enrolmentModel.securityProfile.username.orEmpty(),
                                        identifier = enrolledModel.memberIdentifier,
                                        isLoginOk = false
                                    )
                                )
                            }
                        }
                    }

                    is Either.Failure -> {
                        val error = result.error
                        showLoading(false)
                        // Only the InvalidUser members error navigates away, passing the entered
                        // email as the identifier. Every other failure keeps the user on the form
                        // with RegisterError until they acknowledge it through AcceptError.
                        if (error == IberiaError.MembersError.InvalidUser)
                            emitEvent(
                                IberiaPlusNavigationEvent.NavigateToInvalidUser(enrolmentModel.person.email)
                            )
                        else
                            _uiState.update {
                                it.copy(
                                    error = Error.RegisterError
                                )
                            }
                    }
                }
            }
        }
    }

    /**
     * Revalidates all six text fields through validate, so their valid flags are refreshed even
     * for fields the user never touched. It then reads the state again so the check below sees
     * those fresh flags.
     */
    private fun isValidIberiaPlusForm(): Boolean {
        var isValid = false
        TextFieldType.values().forEach { textFieldType ->
            validate(textFieldType)
        }

        val currentState = _uiState.value

        // Unchecked terms are marked invalid. The snapshot above predates this update, but
        // only termsAndConditions.value is read below, and that update leaves it unchanged.
        if (!currentState.termsAndConditions.value) {
            _uiState.update {
                it.copy(
                    termsAndConditions = it.termsAndConditions.copy(valid = false)
                )
            }
        }

        // All six text flags must be true and the terms box must be checked. The promotions value
        // plays no part in this result.
        if (currentState.email.valid &&
            currentState.password.valid &&
            currentState.name.valid &&
            currentState.surname.valid &&
            currentState.secondSurname.valid &&
            currentState.invitationCode.valid &&
            currentState.termsAndConditions.value
        ) {
            isValid = true
        }
        return isValid
    }

    /**
     * Changes only the loading flag and leaves error and field data untouched.
     */
    private fun showLoading(loading: Boolean) {
        _uiState.update {
            it.copy(
                loading = loading
            )
        }
    }

    /**
     * Stores the raw value only and never touches valid, so a field keeps its last validation
     * result until validate runs again. For example, editing a rejected email leaves valid false
     * until the next validate call, and a terms flag marked invalid stays invalid after the box is
     * checked.
     */
    fun update(field: Field) {
        _uiState.update { currentState ->
            when (field) {

                is Field.Promotions -> {
                    currentState.copy(
                        promotions = currentState.promotions.copy(
                            value = field.value
                        )
                    )
                }

                is Field.Over18 -> {
                    currentState.copy(
                        under18 = currentState.under18.copy(value = field.value)
                    )
                }

                is Field.Email -> currentState.copy(
                    email = currentState.email.copy(value = field.value)
                )

                is Field.Password -> currentState.copy(
                    password = currentState.password.copy(value = field.value)
                )

                is Field.Name -> currentState.copy(
                    name = currentState.name.copy(value = field.value)
                )

                is Field.Surname -> currentState.copy(
                    surname = currentState.surname.copy(value = field.value)
                )

                is Field.SecondSurname -> currentState.copy(
                    secondSurname = currentState.secondSurname.copy(value = field.value)
                )

                is Field.InvitationCode -> currentState.copy(
                    invitationCode = currentState.invitationCode.copy(value = field.value)
                )

                is Field.TermsAndConditions -> {
                    currentState.copy(
                        termsAndConditions = currentState.termsAndConditions.copy(
                            value = field.value
                        )
                    )
                }
            }
        }
    }

    /**
     * A non-null forceValid skips the validator and writes that result directly, so the screen can
     * set or clear a field's error without running the check. A null forceValid runs the validator
     * on the field's current value.
     */
    fun validate(field: TextFieldType, forceValid: Boolean? = null) {
        _uiState.update { currentState ->
            when (field) {
                TextFieldType.EMAIL -> {
                    var valid = forceValid
                    if (valid == null) {
                        valid = validatorField.validateEmail(_uiState.value.email.value)
                    }
                    currentState.copy(
                        email = currentState.email.copy(
                            valid = valid
                        )
                    )
                }

                // Password is the only field with a detailed result: validationError keeps the
                // validator's reason, and valid is true only when that reason is
                // ValidationError.None. A forced call stores None as the reason, so
                // validate(PASSWORD, false) gives valid false with no reason, and
                // validate(PASSWORD, true) gives valid true.
                TextFieldType.PASSWORD -> {
                    val validation =
                        if (forceValid == null) {
                            validatorField.validatePassword(_uiState.value.password.value)
                        } else {
                            ValidationError.None
                        }
                    var valid = forceValid
                    if (valid == null) {
                        valid = validation == ValidationError.None
                    }
                    currentState.copy(password = currentState.password.copy(valid = valid, validationError = validation))
                }

                TextFieldType.NAME -> {
                    var valid = forceValid
                    if (valid == null) {
                        valid = validatorField.validateName(_uiState.value.name.value)
                    }
                    currentState.copy(
                        name = currentState.name.copy(
                            valid = valid
                        )
                    )
                }

                TextFieldType.SURNAME -> {
                    var valid = forceValid
                    if (valid == null) {
                        valid = validatorField.validateSurname(_uiState.value.surname.value)
                    }
                    currentState.copy(
                        surname = currentState.surname.copy(
                            valid = valid
                        )
                    )
                }

                TextFieldType.SECOND_SURNAME -> {
                    var valid = forceValid
                    if (valid == null) {
                        valid =
                            validatorField.validateSecondSurname(_uiState.value.secondSurname.value)
                    }
                    currentState.copy(
                        secondSurname = currentState.secondSurname.copy(
                            valid = valid
                        )
                    )
                }

                TextFieldType.INVITATION_CODE -> {
                    var valid = forceValid
                    if (valid == null) {
                        valid =
                            validatorField.validateInvitationCode(_uiState.value.invitationCode.value)
                    }
                    currentState.copy(
                        invitationCode = currentState.invitationCode.copy(
                            valid = valid
                        )
                    )
                }
            }
        }
    }



    /**
     * Launches its own coroutine so callers that are not suspending can still emit. Because _event
     * has no buffer, that emit waits until collectors take the event.
     */
    private fun emitEvent(event: IberiaPlusNavigationEvent) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Actions the screen sends into setUiEvent. None carries data, since every input already lives
     * in uiState.
     */
    sealed class IberiaPlusUiEvent {
        object RegisterIberiaPlus : IberiaPlusUiEvent()
        object AcceptError : IberiaPlusUiEvent()
        object CancelOver18Warning : IberiaPlusUiEvent()
        object RegisterIberiaZero : IberiaPlusUiEvent()
    }

    /**
     * One-shot navigation requests sent through event rather than kept in state, so a new
     * collector does not receive them again.
     */
    sealed class IberiaPlusNavigationEvent {
        data class NavigateToValidUser(
            val email: String,
            val identifier: String,
            val isLoginOk: Boolean
        ) : IberiaPlusNavigationEvent()

        /**
         * Created with the entered email as its identifier.
         */
        data class NavigateToInvalidUser(val identifier: String) : IberiaPlusNavigationEvent()
    }
}
