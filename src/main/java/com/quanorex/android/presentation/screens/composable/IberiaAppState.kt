package com.quanorex.android.presentation.screens.composable

import android.content.Context
import androidx.navigation.NavHostController
import com.android.core.navigation.IberiaNavController
import com.quanorex.android.common.common.storage.ParameterService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Iberia app state creation
 * Use to hold the state across the app
 * @property navController
 * @property context
 * @property parameterService
 */
class IberiaAppState(
    val navController: NavHostController,
    val context: Context,
    val parameterService: ParameterService
) {
    /**
     * Built on first access and then reused, so each IberiaAppState wraps its navController in
     * exactly one IberiaNavController.
     */
    val iberiaNavController by lazy {
        IberiaNavController(
            navController = navController,
            context = context,
            parameterService = parameterService
        )
    }

    private val _state = MutableStateFlow(State())
    /**
     * Read-only view; only this class can emit through _state.
     */
    val state = _state.asStateFlow()

    class State
}
