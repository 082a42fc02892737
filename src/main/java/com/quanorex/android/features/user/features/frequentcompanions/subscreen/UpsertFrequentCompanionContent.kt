/*
 * Draws the companion form screen from the view model's State as a two-item lazy list: a centered
 * initials circle built from the state's title, then the form fields built from the state's form
 * model. The composable keeps no state of its own and passes form actions to the caller's
 * onAction. The preview builds a State from a sample name and a form mapped from a default State's
 * companion, with no companies.
 */
package com.quanorex.android.features.user.features.frequentcompanions.subscreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.components.misc.CircleNameInitials
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText

@Composable
fun UpsertFrequentCompanionContent(
    modifier: Modifier = Modifier,
    uiState: UpsertFrequentCompanionViewModel.State,
    onAction: (UpsertFrequentCompanionAction) -> Unit
) {
    LazyColumn(modifier = modifier) {
        item {
            // Filling the width with centered content keeps the initials circle centered
            // horizontally in the column.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                CircleNameInitials(
                    modifier = Modifier,
                    completeName = uiState.title.asComposableString()
                )
            }
        }
        item {
            UpsertFormFields(
                modifier = Modifier,
                passengerUiModel = uiState.formModel,
                onAction = { onAction(it) }
            )
        }
    }
}

@FontScalePreviews
@Composable
private fun Preview() {
    IberiaTheme {
        UpsertFrequentCompanionContent(
            uiState = UpsertFrequentCompanionViewModel.State(
                title = "Nombre Apellido Ejemplo".asUiText(),
                formModel = UpsertFrequentCompanionUiMapper().mapCompanionModelToForm(
                    companion = UpsertFrequentCompanionViewModel.State().companion,
                    companies = emptyList()
                )
            ),
            onAction = {}
        )
    }
}
