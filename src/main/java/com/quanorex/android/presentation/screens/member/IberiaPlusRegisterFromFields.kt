/*
 * Fixes isIberiaPlus when the object is built and passes that same flag to onRegister each time it
 * is invoked.
 */
package com.quanorex.android.presentation.screens.member

private class IberiaPlusRegisterFromFields(
    private val onRegister: (Boolean) -> Unit,
    private val isIberiaPlus: Boolean
) : () -> Unit {

    override fun invoke() {
        onRegister.invoke(isIberiaPlus)
    }
}
