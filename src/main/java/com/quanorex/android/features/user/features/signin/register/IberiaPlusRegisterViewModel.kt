/*
 * Runs a loyalty-program sign-up screen. On first collection of uiState it looks up the current
 * user and picks either a fresh enrollment form or an upgrade form, reading the RRSS flag from
 * remote configuration. Form edits come in through onAction. A register click validates the form,
 * then enrolls or upgrades through the matching use case, and on success logs in. Results leave as
 * one-shot events, while the loading flag and the form stay in the state flow. Until uiState is
 * collected, the flow stays at its IberiaPlus default with an empty form.
 */
package com.quanorex.android.features.user.features.signin.register

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.R as CommonR
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.getValueOf
import com.quanorex.android.common.core_ui.components.forms.isValid
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.member.IberiaRegisterInfo
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.domain.common.entities.user.UserCredentials
import com.quanorex.android.domain.common.useCases.user.GetUserCredentialsUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserLocaleUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.user.login.usecase.LogInUseCase
import com.quanorex.android.domain.user.member.usecase.EnrollIberiaPlusUseCase
import com.quanorex.android.domain.user.member.usecase.UpgradeZeroUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Injected through Hilt. Its coroutines run in viewModelScope, so requests in flight are cancelled
 * when the view model is cleared.
 */
@HiltViewModel
class IberiaPlusRegisterViewModel @Inject constructor(
    private val enrollIberiaPlusUseCase: EnrollIberiaPlusUseCase,
    private val logInUseCase: LogInUseCase,
    private val getUserLocaleUseCase: GetUserLocaleUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getUserCredentialsUseCase: GetUserCredentialsUseCase,
    private val upgradeZeroUseCase: UpgradeZeroUseCase,
    private val remoteConfiguration: RemoteConfiguration,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface,
    private val validationUtils: ValidationUtils
) : ViewModel() {

    /**
     * Screen state. registerFlow and registerInputForm hold their defaults until loadData fills
     * them, and the register actions read the form from here when building the request.
     */
    data class State(
        val loading: Boolean = false,
        val registerFlow: RegisterFlow = RegisterFlow.IberiaPlus,
        val registerInputForm: List<FormInputModel> = listOf(),
        val rrssEnabled: Boolean = false
    )

    /**
     * One-shot outcomes for the screen to act on once, as distinct from the lasting State.
     */
    sealed class Event {
        /**
         * With the default model this is the generic error alert that handleRegisterError shows
         * for every error but InvalidUser.
         */
        data class ShowUiAlert(val model: UiAlertModel = UiAlertModel()) : Event()
        data class GoToValidUser(val registerInfo: IberiaRegisterInfo) : Event()
        /**
         * identifier is the form email after a failed enrollment, or the stored credential name
         * after a failed upgrade.
         */
        data class GoToInvalidUser(val identifier: String) : Event()
        data object GoBack : Event()
    }

    private val _uiState = MutableStateFlow(State())
    // On first collection, a logged-in user gets the upgrade flow, anyone else the plain register flow
    val uiState: StateFlow<State> = _uiState.onStart {
        // A null from getOrNull counts as no user, so a lookup that returns nothing sends the
        // screen to the plain register flow.
        val userInfo = getUserInfoUseCase().getOrNull()
        loadData(userInfo)
    }.stateIn(viewModelScope, SharingStarted.Lazily, State())

    /**
     * Created with no replay, so an event emitted while nothing collects is not kept for a later
     * collector.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * The single entry point from the UI. Every action variant is handled here, so the when is
     * exhaustive.
     */
    fun onAction(action: IberiaPlusRegisterAction) = when (action) {
        is IberiaPlusRegisterAction.OnUpdateInputModel -> _uiState.update {
            it.copy(registerInputForm = it.registerInputForm.map { inputModel ->
                if (inputModel.id == action.model.id) action.model else inputModel
            })
        }
        // Reads the stateIn copy, which mirrors _uiState only once the screen collects uiState.
        IberiaPlusRegisterAction.OnRegisterClicked ->
            when (uiState.value.registerFlow) {
                is RegisterFlow.IberiaPlus -> registerIberiaPlus()
                RegisterFlow.Upgrade -> upgradingIberiaZero()
            }
        IberiaPlusRegisterAction.OnAnotherTimeClicked -> emitEvent(Event.GoBack)
    }

    /**
     * Called once from onStart. With SharingStarted.Lazily the upstream is never restarted, so the
     * form is built only once per view model.
     */
    private fun loadData(userInfo: User?) {
        val flow = if (userInfo == null) {
            RegisterFlow.IberiaPlus
        } else {
            RegisterFlow.Upgrade
        }

        // Also clears loading and replaces the whole form, so any input edited before this ran is
        // lost.
        _uiState.update {
            it.copy(
                loading = false,
                registerFlow = flow,
                registerInputForm = when (flow) {
                    is RegisterFlow.IberiaPlus -> IberiaRegisterUiMapper.buildRegisterPlusForm()
                    is RegisterFlow.Upgrade -> IberiaRegisterUiMapper.buildUpgradeToPlusForm()
                },
                rrssEnabled = remoteConfiguration.bool(RemoteConfigurationsKeys.RRSS_LOGIN.key)
            )
        }

        // Sends the view event each time the flow is chosen, whichever form was built.
        ibAnalyticsManager.sendViewEvent("registro")
    }

    /**
     * Runs only if validateRegister lets it through. Loading is switched on before the launch so
     * the screen reacts at once.
     */
    private fun registerIberiaPlus() = validateRegister {
        showLoading(true)
        viewModelScope.launch {
            val locale = getUserLocaleUseCase()
            val model = IberiaRegisterUiMapper.createEnrollmentModel(
                uiState.value.registerInputForm,
                locale
            )

            // On success loading stays on, because doLogIn switches it off after the login
            // attempt. On failure it is switched off here before the error is handled.
            val result = enrollIberiaPlusUseCase.execute(model)
            if (result is Either.Success) {
                // Logs in with the username and password just typed into the form. A null in the
                // profile becomes an empty string.
                doLogIn(
                    userName = model.securityProfile.username.orEmpty(),
                    password = model.securityProfile.password.orEmpty(),
                    memberIdentifier = result.data.memberIdentifier,
                    iberiaProgram = IberiaRegisterInfo.Program.IberiaPlus
                )
            }
            if (result is Either.Failure) {
                showLoading(false)
                handleRegisterError(result.error, model.person.email)
            }
        }
    }

    /**
     * The upgrade path for a user who is already logged in. It takes the secret from the stored
     * credentials instead of asking for a new password.
     */
    private fun upgradingIberiaZero() = validateRegister {
        showLoading(true)
        viewModelScope.launch {
            val locale = getUserLocaleUseCase()
            // A failed credential lookup becomes null, so both the secret and the login name fall
            // back to empty strings.
            val credential = getUserCredentialsUseCase.execute(Unit).getDataOrNull()
            val model = IberiaRegisterUiMapper.createUpgradeZeroModel(
                secret = credential?.secret.orEmpty(),
                country = locale.country,
                registerInputForm = uiState.value.registerInputForm
            )

            val result = upgradeZeroUseCase.execute(model)
            if (result is Either.Success) {
                doLogIn(
                    userName = credential?.name?.trim().orEmpty(),
                    password = credential?.secret.orEmpty(),
                    memberIdentifier = result.data.memberIdentifier,
                    iberiaProgram = IberiaRegisterInfo.Program.IberiaPlus
                )
            }
            if (result is Either.Failure) {
                showLoading(false)
                handleRegisterError(result.error, credential?.name.orEmpty())
            }
        }
    }

    /**
     * Gatekeeper for both register actions. onContinue runs only when the age check passes in the
     * IberiaPlus flow and every input is still valid after validateForm.
     */
    private fun validateRegister(onContinue: () -> Unit) {
        when (uiState.value.registerFlow) {
            is RegisterFlow.IberiaPlus -> {
                // toBoolean returns true only for "true", ignoring case. A missing or unset
                // OVER_18 value therefore counts as under 18.
                if (uiState.value.registerInputForm.getValueOf(
                        "OVER_18"
                    ).toBoolean()
                ) {
                    validateForm()
                } else {
                    // Returns early, so the field checks are skipped and no errors are marked on
                    // the form.
                    showOver18Warning()
                    return
                }
            }
            is RegisterFlow.Upgrade -> validateForm()
        }

        // Reads _uiState directly, so the check sees the validation results that validateForm has
        // just written.
        if (_uiState.value.registerInputForm.isValid()) onContinue()
    }

    /**
     * Runs each known field through its ValidationUtils rule inside one atomic update. Inputs with
     * any other id pass through unchanged.
     */
    private fun validateForm() {
        _uiState.update { viewState ->
            viewState.copy(registerInputForm = viewState.registerInputForm.map {
                when (it.id) {
                    "TERMS_AND_COND" ->
                        it.validate(validationUtils.validateSwitch(it.value))
                    "NAME" ->
                        it.validate(validationUtils.validateName(it.value))

                    "EMAIL" ->
                        it.validate(validationUtils.validateEmail(it.value))

                    "LAST_SURNAME" ->
                        if (it.value.isNotEmpty()) it.validate(
                            validationUtils.validateLastSurname(
                                it.value
                            )
                        )
                        else it

                    "FIRST_SURNAME" -> it.validate(
                        validationUtils.validateSurname(
                            it.value
                        )
                    )

                    "PASSWORD" -> it.validate(
                        validationUtils.validatePasswordToRegister(
                            it.value
                        )
                    )

                    else -> it
                }
            })
        }
    }

    /**
     * Confirmation alert shown instead of registering when the OVER_18 value is not true.
     */
    private fun showOver18Warning() {
        emitEvent(
            Event.ShowUiAlert(
                UiAlertModel(
                    type = UiAlertType.CONFIRMATION,
                    title = UiText.StringResource(CommonR.string.alert_title_attention),
                    message = UiText.StringResource(
                        CommonR.string.dialog_iberia_kids_registration
                    )
                )
            )
        )
    }

    /**
     * By this point the enrollment or upgrade has already succeeded. Both outcomes therefore go to
     * GoToValidUser, and isLoginOk records only whether the automatic login worked.
     */
    private suspend fun doLogIn(
        userName: String,
        password: String,
        memberIdentifier: String,
        iberiaProgram: IberiaRegisterInfo.Program
    ) {
        val result = logInUseCase.execute(UserCredentials(userName, password))
        if (result is Either.Success) {
            showLoading(false)
            // email is set to the login name: the form username for enrollment, or the stored
            // credential name for an upgrade.
            emitEvent(
                Event.GoToValidUser(
                    IberiaRegisterInfo(
                        email = userName,
                        identifier = memberIdentifier,
                        isLoginOk = true,
                        program = iberiaProgram
                    )
                )
            )
        }
        if (result is Either.Failure) {
            showLoading(false)
            emitEvent(
                Event.GoToValidUser(
                    IberiaRegisterInfo(
                        email = userName,
                        identifier = memberIdentifier,
                        isLoginOk = false,
                        program = iberiaProgram
                    )
                )
            )
        }
    }

    private fun handleRegisterError(
        iberiaError: IberiaError,
        userName: String
    ) {
        // Only this one error, matched by equality, leads to the invalid-user screen. Every other
        // error shows the default alert.
        if (iberiaError == IberiaCommonError.MembersError.InvalidUser) {
            emitEvent(Event.GoToInvalidUser(identifier = userName))
        } else {
            emitEvent(Event.ShowUiAlert())
        }
    }

    private fun showLoading(isLoading: Boolean) {
        _uiState.update {
            it.copy(loading = isLoading)
        }
    }

    @VisibleForTesting
    internal fun setUiStateTesting(uiState: State) {
        _uiState.update { uiState }
    }

    /**
     * Wraps the suspending emit in a launch, so non-suspending callers such as validateRegister
     * and showOver18Warning can send events.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch { _event.emit(event) }
    }
}
