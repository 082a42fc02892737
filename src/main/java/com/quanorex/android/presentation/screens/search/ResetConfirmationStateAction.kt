/*
 * Wraps resetConfirmationState on a given SearchState as a function object, so it fits any () ->
 * Unit callback.
 */
package com.quanorex.android.presentation.screens.search

internal class ResetConfirmationStateAction(private val searchState: SearchState) :
    () -> Unit {
    override fun invoke() {
        searchState.resetConfirmationState()
    }
}
