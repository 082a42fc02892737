/*
 * Holds the UI state of an APIS form: which bottom sheet is open, the snackbar model and its
 * visibility flag, and the alert dialog state. Each method writes to these `MutableState` values,
 * so composables reading them recompose. Showing and hiding the sheet run in `coroutineScope`
 * because `SheetState.show` and `hide` are suspend calls. `rememberApisFormState` builds one
 * instance per composition and keeps it across recompositions.
 */
package com.quanorex.android.presentation.screens.shared.apis

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarDuration
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarType
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.presentation.components.dialogs.CustomAlertState
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

/**
 * Does not create its own state. Whoever builds it supplies the `MutableState` objects, and they
 * can read or share them directly.
 */
class ApisFormState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val sheetState: SheetState,
    val snackBar: MutableState<CustomSnackBarModel>,
    var showSnackBar: MutableState<Boolean>,
    val alertState: MutableState<CustomAlertState>,
    val bottomSheetType: MutableState<ApisBottomSheetType?>
) {
    /**
     * Sets the type first, so the sheet content is ready before the show animation starts. The
     * `isVisible` check skips `show()` when the sheet is already open, but the type is still
     * replaced, which swaps an open sheet's content in place. Calling with no argument sets the
     * type to null yet still opens the sheet.
     */
    fun showSheet(type: ApisBottomSheetType? = null) {
        bottomSheetType.value = type
        coroutineScope.launch {
            if (!sheetState.isVisible) {
                sheetState.show()
            }
        }
    }

    /**
     * The type becomes null right away, before the hide animation finishes. Content keyed on the
     * type therefore sees null while the sheet is closing.
     */
    fun hideSheet() {
        bottomSheetType.value = null
        coroutineScope.launch {
            sheetState.hide()
        }
    }

    /**
     * Sets both the model's `show` field and the separate `showSnackBar` flag to true.
     */
    fun showSnackBar(
        type: CustomSnackBarType,
        duration: CustomSnackBarDuration = CustomSnackBarDuration.SHORT,
        messagesToShow: List<UiText>
    ) {
        snackBar.value = CustomSnackBarModel(
            type = type,
            duration = duration,
            messagesToShow = messagesToShow,
            show = true
        )
        showSnackBar.value = true
    }

    /**
     * Clears only the separate flag. The stored model keeps `show = true` until the next
     * `showSnackBar` replaces it.
     */
    fun hideSnackBar() {
        showSnackBar.value = false
    }

    /**
     * Replaces the alert with a `CustomAlertState` built from its default constructor values.
     */
    fun resetErrorState() {
        alertState.value = CustomAlertState()
    }

    fun showError(
        type: CustomAlertType = CustomAlertType.ERROR,
        title: String,
        message: String
    ) {
        alertState.value = CustomAlertState(
            type = type,
            title = title,
            message = message,
            show = true
        )
    }
}

/**
 * Each argument defaults to a remembered value. `skipPartiallyExpanded = true` makes the sheet
 * open fully rather than half-way.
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
    // `remember` has no keys, so the instance is created only once. Different arguments passed on
    // later recompositions are ignored.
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
