package com.quanorex.android.features.mmb.features.invoice.list

import android.content.Context
import androidx.compose.runtime.MutableState
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarDuration
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarType
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.mmb.common.CustomAlertState
import com.quanorex.android.features.mmb.common.CustomAlertType
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the list screen's alert and snackbar state, which callers share as MutableState holders.
 */
class InvoiceListState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val alertState: MutableState<CustomAlertState>,
    val snackBar : MutableState<CustomSnackBarModel>,
    var showSnackBar : MutableState<Boolean>,
    val analyticsHelper: IBAnalyticsManagerInterface
) {

    fun resetErrorState() {
        alertState.value = CustomAlertState()
    }
    fun showError(type: CustomAlertType = CustomAlertType.ERROR, title: String, message: String) {
        alertState.value = CustomAlertState(type = type, title = title, message = message, visibility = true)
    }
    /**
     * Resource ids are resolved right away through context; the alert type keeps its default.
     */
    fun showError(title: Int, message: Int) {
        alertState.value = CustomAlertState(
            title = context.resources.getString(title),
            message = context.resources.getString(message),
            visibility = true)
    }

    /**
     * Sets the model and the separate showSnackBar flag together, so both must be set for the
     * snackbar to appear.
     */
    fun showSnackBar(type: CustomSnackBarType, duration: CustomSnackBarDuration = CustomSnackBarDuration.SHORT, messagesToShow: List<UiText>) {
        snackBar.value = CustomSnackBarModel(type, duration, messagesToShow, true)
        showSnackBar.value = true
    }

    /**
     * Only clears the flag; the model keeps its last messages.
     */
    fun hideSnackBar() {
        showSnackBar.value = false
    }
}
