/*
 * Turns a no-argument click into onClickIberiaPlus(false), which signals a decline.
 */
package com.quanorex.android.presentation.screens.member

private class IberiaPlusDeclineClick(
    private val onClickIberiaPlus: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        onClickIberiaPlus(false)
    }
}
