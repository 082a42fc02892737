/*
 * Backs the registration confirmation screen. On creation it sends a screen view event and then
 * fills its state with registration details read from the parameter service. A missing entry falls
 * back to an empty string, false or IberiaZero. The screen observes uiState and calls
 * sendLinkAnalytic when the user taps one of its links.
 */
package com.quanorex.android.features.user.features.signin.registerconfirmation

import androidx.lifecycle.ViewModel
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.domain.common.entities.member.IberiaRegisterInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class IberiaPlusSuccessfulRegisterViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface,
) : ViewModel() {

    /**
     * Holds placeholders equal to UiState's defaults until init replaces them, so collectors
     * always receive a complete value.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            registerInfo = IberiaRegisterInfo(
                email = "",
                identifier = "",
                isLoginOk = false,
                program = IberiaRegisterInfo.Program.IberiaZero
            )
        )
    )
    val uiState = _uiState.asStateFlow()
    /**
     * Each lazy value reads parameterService on first use, which happens inside init. A null
     * result from getValue falls back to the default after the elvis operator.
     */
    private val email: String by lazy {
        parameterService.getValue(NavArgsKeys.RegisterEmail.key) as String? ?: ""
    }
    private val identifier: String by lazy {
        parameterService.getValue(NavArgsKeys.RegisterIdentifier.key) as String? ?: ""
    }
    private val isLoginOk: Boolean by lazy {
        parameterService.getValue(NavArgsKeys.RegisterIsLoginOk.key) as Boolean? ?: false
    }
    private val program: IberiaRegisterInfo.Program by lazy {
        parameterService.getValue(NavArgsKeys.RegisterProgram.key) as IberiaRegisterInfo.Program?
            ?: IberiaRegisterInfo.Program.IberiaZero
    }

    /**
     * The view event is sent first. Only after that is the state overwritten, which also triggers
     * the four lazy reads.
     */
    init {
        ibAnalyticsManager.sendViewEvent(
            screenName = "confirmacion ibclub",
            extraParams = mapOf(AnalyticsParameters.PROCESS_EP95 to "redencion")
        )
        // Update registerInfo
        _uiState.update {
            // Nested copy replaces only the four listed fields and keeps any other fields of
            // registerInfo intact.
            it.copy(
                registerInfo = it.registerInfo.copy(
                    email = email,
                    identifier = identifier,
                    isLoginOk = isLoginOk,
                    program = program
                )
            )
        }
    }

    /**
     * Only the label depends on the argument: true gives "area personal" and false gives
     * "buscador". Screen name and process match the view event sent from init.
     */
    fun sendLinkAnalytic(personalArea: Boolean) {
        ibAnalyticsManager.sendLinkEvent(
            screenName = "confirmacion ibclub",
            extraParams = mapOf(
                AnalyticsParameters.EVENT_CATEGORY_EP121 to "login redencion",
                AnalyticsParameters.EVENT_ACTION_EP122 to "clic",
                AnalyticsParameters.EVENT_LABEL_EP123 to if(personalArea) "area personal" else "buscador",
                AnalyticsParameters.PROCESS_EP95 to "redencion"
            )
        )
    }

    /**
     * Default registerInfo repeats the placeholder used for the initial flow value.
     */
    data class UiState(
        val registerInfo: IberiaRegisterInfo = IberiaRegisterInfo(
            email = "",
            identifier = "",
            isLoginOk = false,
            program = IberiaRegisterInfo.Program.IberiaZero
        )
    )

}
