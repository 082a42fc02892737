/*
 * Renders the search screen's bottom navigation bar as a composable function object, sending tab
 * clicks to a BottomNavSelection built from the same view model and state.
 */
package com.quanorex.android.presentation.screens.search

import androidx.compose.runtime.Composable
import com.quanorex.android.presentation.components.bottombar.CustomBottomNavBar

internal class BottomNavBarContent(
    private val viewModel: SearchViewModel,
    private val searchState: SearchState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Tab index 2 is highlighted while on the search screen
        CustomBottomNavBar(selectedItem = 2, onItemSelected = BottomNavSelection(viewModel, searchState))
    }
}
