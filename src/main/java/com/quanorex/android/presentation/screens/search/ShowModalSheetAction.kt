/*
 * No-argument callback that calls searchState.showModalSheet. It is given to the locator tutorial
 * click.
 */
package com.quanorex.android.presentation.screens.search

internal class ShowModalSheetAction(
    private val searchState: SearchState
) : () -> Unit {
    override fun invoke() {
        searchState.showModalSheet()
    }
}
