/*
 * Reads an email, an identifier and a login flag from ParameterService once and exposes them to
 * observers as a read-only StateFlow.
 */
package com.quanorex.android.presentation.screens.member

import androidx.lifecycle.ViewModel
import com.quanorex.android.common.storage.ParameterService
import com.quanorex.android.presentation.navigation.NavArg
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class IberiaPlusSuccessfulRegisterViewModel @Inject constructor(
    private val parameterService: ParameterService
) : ViewModel() {

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    /**
     * Observers get this read-only view, so only the ViewModel can change the state.
     */
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Read on first access; a missing value becomes an empty string.
     */
    private val email: String by lazy {
        parameterService.getValue<String>(NavArg.RegisterEmail.key) ?: ""
    }

    private val identifier: String by lazy {
        parameterService.getValue<String>(NavArg.RegisterIdentifier.key) ?: ""
    }

    private val isLoginOk: Boolean by lazy {
        // A missing flag becomes false rather than null.
        parameterService.getValue<Boolean>(NavArg.RegisterIsLoginOk.key) ?: false
    }

    data class UiState(
        val email: String = "",
        val identifier: String = "",
        val isLoginOk: Boolean = false,
    )

    /**
     * This block must stay below the lazy properties, since their delegates are set up in
     * declaration order. The copy arguments are positional, so reordering UiState's two String
     * fields would swap email and identifier without an error.
     */
    init {
        _uiState.update { uiState -> uiState.copy(email, identifier, isLoginOk) }
    }
}
