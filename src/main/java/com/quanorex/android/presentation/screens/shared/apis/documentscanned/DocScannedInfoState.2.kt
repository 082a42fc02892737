package com.quanorex.android.presentation.screens.shared.apis.documentscanned

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel
import com.quanorex.android.presentation.components.dialogs.CustomAlertState
import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberDocScannedInfoState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    snackBar: MutableState<CustomSnackBarModel> = remember { mutableStateOf(CustomSnackBarModel()) },
    showSnackBar: MutableState<Boolean> = remember { mutableStateOf(false) },
    alertState: MutableState<CustomAlertState> = remember { mutableStateOf(CustomAlertState()) }
) = remember {
    // The outer remember has no keys, so the state is built once; later differing arguments are
    // ignored while this call stays in composition.
    DocScannedInfoState(context, coroutineScope, sheetState, snackBar, showSnackBar, alertState)
}
