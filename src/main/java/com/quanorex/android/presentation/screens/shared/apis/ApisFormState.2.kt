package com.quanorex.android.presentation.screens.shared.apis

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel
import com.quanorex.android.presentation.components.dialogs.CustomAlertState
import kotlinx.coroutines.CoroutineScope

/**
 * Each default is remembered on its own, so a caller can hoist any single piece of state and keep
 * the rest local. The sheet skips the half-expanded stop, and a null bottomSheetType means no
 * sheet is selected.
 */
@Composable
fun rememberApisFormState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    snackBar: MutableState<CustomSnackBarModel> = remember { mutableStateOf(CustomSnackBarModel()) },
    showSnackBar: MutableState<Boolean> = remember { mutableStateOf(false) },
    alertState: MutableState<CustomAlertState> = remember { mutableStateOf(CustomAlertState()) },
    bottomSheetType: MutableState<ApisBottomSheetType?> = remember { mutableStateOf(null) }
): ApisFormState {
    // remember has no keys, so the state is built once per composition and keeps the first
    // arguments even if later calls pass new ones.
    return remember {
        ApisFormState(
            context = context,
            coroutineScope = coroutineScope,
            sheetState = sheetState,
            snackBar = snackBar,
            showSnackBar = showSnackBar,
            alertState = alertState,
            bottomSheetType = bottomSheetType
        )
    }
}
