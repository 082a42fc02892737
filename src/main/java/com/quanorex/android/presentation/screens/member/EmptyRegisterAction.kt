/*
 * A no-argument callback object whose invoke does nothing at all.
 */
package com.quanorex.android.presentation.screens.member

private object EmptyRegisterAction : () -> Unit {
    override fun invoke() {
    }
}
