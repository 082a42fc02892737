/*
 * A second no-argument callback object; calling it has no effect.
 */
package com.quanorex.android.presentation.screens.member

private object EmptyRegisterAction2 : () -> Unit {
    override fun invoke() {
    }
}
