/*
 * Adapts searchState.changeSheetState into a no-argument callback for the bottom sheet.
 */
package com.quanorex.android.presentation.screens.search

internal class ChangeSheetStateAction(
    private val searchState: SearchState
) : () -> Unit {
    override fun invoke() {
        searchState.changeSheetState()
    }
}
