/*
 * Function object that resets the given SearchState's error state whenever it is invoked as a ()
 * -> Unit.
 */
package com.quanorex.android.presentation.screens.search

internal class ResetErrorStateAction(private val searchState: SearchState) :
    () -> Unit {
    override fun invoke() {
        searchState.resetErrorState()
    }
}
