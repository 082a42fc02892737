/*
 * One column holds ApisFormBody and the continue button, so the button scrolls with the fields
 * instead of staying pinned to the bottom.
 */
package com.quanorex.android.presentation.screens.shared.apis

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.button.ColoredButton
import com.quanorex.android.presentation.theme.spacingRegular

/**
 * Scaffold body of the APIS form: the scrollable fields followed by the continue button, which
 * hands completion to the view model.
 */
@Composable
internal fun ApisFormScaffoldContent(
    state: ApisFormViewModel.ViewModelState,
    model: ApisFormViewModel,
    onCompletion: () -> Unit,
    paddingValues: PaddingValues,
) {
    // Padding comes before verticalScroll, so the scaffold's insets stay outside the scrolling
    // area instead of scrolling with the content.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
    ) {
        ApisFormBody(model, state)
        // onCompletion is passed to model.onContinue, not called here, which leaves it to the view
        // model when, or whether, it runs.
        ColoredButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacingRegular),
            text = stringResource(R.string.button_continue),
            onClick = { model.onContinue(onCompletion) }
        )
    }
}
