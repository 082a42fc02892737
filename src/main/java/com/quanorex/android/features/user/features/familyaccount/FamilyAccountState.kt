/*
 * Holds the handles the family account screen uses for its bottom sheet, alert, snackbar and
 * keyboard, and turns them into one-call actions. Setters write straight into the shared
 * MutableState values. Sheet show and hide run on the given coroutine scope, so callers need not
 * be in a coroutine.
 */
package com.quanorex.android.features.user.features.familyaccount

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel
import com.quanorex.android.domain.user.familyaccount.entities.FamilyAccountModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FamilyAccountState(
    val context: Context,
    val sheetState: SheetState,
    val alertState: MutableState<UiAlertModel?>,
    val snackBar: MutableState<CustomSnackBarModel>,
    private val keyboardController: SoftwareKeyboardController?,
    private val coroutineScope: CoroutineScope
) {
    /**
     * Set before the sheet opens and cleared before it starts closing, so sheet content reading it
     * can see null while the hide animation runs.
     */
    var invitationSelected: FamilyAccountModel.InvitationModel? = null

    fun showModal(invitation: FamilyAccountModel.InvitationModel) {
        invitationSelected = invitation
        coroutineScope.launch {
            sheetState.show()
        }
    }

    fun hideModal() {
        invitationSelected = null
        coroutineScope.launch {
            sheetState.hide()
        }
    }

    fun showError(model: UiAlertModel) {
        alertState.value = model
    }

    fun hideError() {
        alertState.value = null
    }

    fun showSnackBar(model: CustomSnackBarModel) {
        snackBar.value = model
    }

    /**
     * Resets to a default model rather than null, because this state is not nullable.
     */
    fun hideSnackBar() {
        snackBar.value = CustomSnackBarModel()
    }

    fun hideKeyboard() {
        keyboardController?.hide()
    }
}
