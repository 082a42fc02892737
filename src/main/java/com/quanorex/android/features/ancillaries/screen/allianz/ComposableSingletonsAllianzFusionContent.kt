/*
 * Holds two composable lambdas that render AllianzFusionContent with no-op callbacks: one is fed
 * mockUiState and one a default-constructed AllianzFusionUI.
 */
package com.quanorex.android.features.ancillaries.screen.allianz

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.quanorex.android.features.ancillaries.screen.allianz.model.AllianzFusionUI

object ComposableSingletonsAllianzFusionContent {
    /**
     * LazyListState() is built here without remember, so each composition of this lambda starts
     * the list at its top.
     */
    val lambda738094870: @Composable () -> Unit = {
        AllianzFusionContent(uiState = mockUiState, onAction = {}, onShowPolicyHolderSelector = {}, listState = LazyListState())
    }
    val lambda1868117464: @Composable () -> Unit = {
        AllianzFusionContent(uiState = AllianzFusionUI(), onAction = {}, onShowPolicyHolderSelector = {}, listState = LazyListState())
    }
}
