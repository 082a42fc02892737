/*
 * Wraps each new text as Field.Password and passes it to the shared onValueChange callback.
 */
package com.quanorex.android.presentation.screens.member

private class IberiaPlusPasswordChange(
    private val onValueChange: (Field) -> Unit
) : (String) -> Unit {

    override fun invoke(text: String) {
        onValueChange(Field.Password(text))
    }
}
