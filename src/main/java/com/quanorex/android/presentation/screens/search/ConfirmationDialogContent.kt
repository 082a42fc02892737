/*
 * Chooses the dialog's button row from the type of the first element of the confirmation-state
 * pair. The second element is a string that the accept action uses: it goes to trip removal for a
 * plain confirmation, or to the web view for a browser alert. Both accept paths call the action
 * first and then reset the confirmation state.
 */
package com.quanorex.android.presentation.screens.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.dialogs.CancelAcceptButtons
import com.quanorex.android.presentation.components.dialogs.CustomAlertType

@Composable
internal fun RowScope.ConfirmationDialogContent(
    searchState: SearchState,
    viewModel: SearchViewModel,
    openWebView: (String) -> Unit
) {
    // Any other alert type falls through to the empty else branch and shows no buttons.
    when (searchState.confirmationState.value.first.type) {
        // On accept, the second value is read and passed to removeSavedTrip before
        // resetConfirmationState runs, so the removal gets the value held while the dialog was
        // open.
        CustomAlertType.CONFIRMATION -> CancelAcceptButtons(
            onCancel = { searchState.resetConfirmationState() },
            onAccept = {
                viewModel.removeSavedTrip(searchState.confirmationState.value.second)
                searchState.resetConfirmationState()
            }
        )
        // Same flow with the accept label replaced by the open-browser text. Here the second value
        // is the string handed to openWebView.
        CustomAlertType.ALERT_OPEN_BROWSER -> CancelAcceptButtons(
            changeAcceptButtonText = stringResource(R.string.button_open_browser),
            onCancel = { searchState.resetConfirmationState() },
            onAccept = {
                openWebView(searchState.confirmationState.value.second)
                searchState.resetConfirmationState()
            }
        )
        else -> {
        }
    }
}
