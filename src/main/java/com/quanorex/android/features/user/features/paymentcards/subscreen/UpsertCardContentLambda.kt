/*
 * Composable lambda that renders UpsertCardContent with a State built from no arguments and an
 * action callback that ignores every action.
 */
package com.quanorex.android.features.user.features.paymentcards.subscreen

import androidx.compose.runtime.Composable

val UpsertCardContentLambda: @Composable () -> Unit = {
    UpsertCardContent(
        uiState = UpsertCardViewModel.State(
            
        ),
        
        onAction = {}
    )
}
