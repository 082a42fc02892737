package com.quanorex.android.features.ancillaries.screen.allianz

// Condition awaited before the initial analytics are sent.
private suspend fun checkDataLoaded(state: AllianzFusionViewModel.UiState): Boolean {
    // Never actually suspends; it only reads the flag on the state it is given.
    return state.isDataLoaded
}
