/*
 * Builds a FamilyAccountState inside composition. Each handle comes from a parameter whose default
 * creates or reads a remembered Compose value. The object itself is remembered without keys, so it
 * is built once per call site, and later calls with other arguments keep the handles it first
 * captured.
 */
@file:JvmName("FamilyAccountStateKt")

package com.quanorex.android.features.user.features.familyaccount

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberFamilyAccountState(
    context: Context = LocalContext.current,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    alertState: MutableState<UiAlertModel?> = remember { mutableStateOf(null) },
    snackBar: MutableState<CustomSnackBarModel> = remember { mutableStateOf(CustomSnackBarModel()) },
    keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope()
) = remember {
    FamilyAccountState(
        context = context,
        sheetState = sheetState,
        alertState = alertState,
        snackBar = snackBar,
        keyboardController = keyboardController,
        coroutineScope = coroutineScope
    )
}
