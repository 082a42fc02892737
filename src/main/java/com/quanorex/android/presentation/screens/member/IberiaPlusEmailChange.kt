/*
 * Wraps each new text as Field.Email and passes it to the shared onValueChange callback.
 */
package com.quanorex.android.presentation.screens.member

private class IberiaPlusEmailChange(
    private val onValueChange: (Field) -> Unit
) : (String) -> Unit {

    override fun invoke(text: String) {
        onValueChange(Field.Email(text))
    }
}
