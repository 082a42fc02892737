/*
 * Turns a no-argument click into onClickIberiaPlus(true), which signals acceptance.
 */
package com.quanorex.android.presentation.screens.member

private class IberiaPlusAcceptClick(
    private val onClickIberiaPlus: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        onClickIberiaPlus(true)
    }
}
