/*
 * Wraps the help navigation callback as a function object that simply calls it.
 */
package com.quanorex.android.presentation.screens.mmb.baggageTracking

internal class HelpAction constructor(
    private val onNavigateToHelp: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigateToHelp()
    }
}
