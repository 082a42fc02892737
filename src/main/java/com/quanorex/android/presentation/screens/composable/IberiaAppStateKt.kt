@file:JvmName("IberiaAppStateKt")

package com.quanorex.android.presentation.screens.composable

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.core_ui.utils.helpers.presentation.localParameterService

/**
 * Remember app state
 * @param navController Initialized using the rememberNavController method
 * @param context Initialized using the LocalContext.current method
 * @param parameterService Initialized using the LocalParameterService.current method
 * @return The remembered [IberiaAppState], recreated when navController changes.
 */
@Composable
fun rememberAppState(
    navController: NavHostController = rememberNavController(),
    context: Context = LocalContext.current,
    parameterService: ParameterService = localParameterService.current
):IberiaAppState {
    // Keyed only on navController: a new context or parameterService does not rebuild the state,
    // which keeps the values it was created with. A new navController yields a fresh state and a
    // fresh IberiaNavController.
    return remember(navController) { IberiaAppState(navController,context,parameterService) }
}
