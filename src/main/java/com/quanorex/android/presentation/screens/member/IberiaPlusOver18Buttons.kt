/*
 * Renders the two equal-width buttons of the over-18 warning inside a row. The first button closes
 * the warning, sets the shared isIberiaPlus state back to false and scrolls the form to the top.
 * The second button cancels the warning and passes the url_iberia_kids string to goToOver18.
 */
package com.quanorex.android.presentation.screens.member

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.presentation.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun RowScope.IberiaPlusOver18Buttons(
    coroutineScope: CoroutineScope,
    viewModel: IberiaPlusRegisterViewModel,
    isIberiaPlus: MutableState<Boolean>,
    scrollState: ScrollState,
    goToOver18: (String) -> Unit,
) {
    // Dismisses the warning, drops the Iberia Plus choice and scrolls back to the top
    val closeAction = {
        isIberiaPlus.value = false
        coroutineScope.launch { scrollState.scrollTo(0) }
        viewModel.setUiEvent(IberiaPlusRegisterViewModel.IberiaPlusUiEvent.CancelOver18Warning)
    }
    // This is read during composition because stringResource is composable and cannot be called
    // inside the click lambda.
    val goToKidsUrl = stringResource(id = R.string.url_iberia_kids)
    // It sends CancelOver18Warning before navigating, the same event the close button sends.
    val goToKids = {
        viewModel.setUiEvent(IberiaPlusRegisterViewModel.IberiaPlusUiEvent.CancelOver18Warning)
        goToOver18(goToKidsUrl)
    }

    // weight(1F) on both buttons splits the row's width equally between them.
    TextButton(onClick = closeAction, modifier = Modifier.weight(1F)) { }

    TextButton(onClick = goToKids, modifier = Modifier.weight(1F)) { }
}
