/*
 * Wraps each new text as Field.Surname and passes it to the shared onValueChange callback.
 */
package com.quanorex.android.presentation.screens.member

private class IberiaPlusSurnameChange(
    private val onValueChange: (Field) -> Unit
) : (String) -> Unit {

    override fun invoke(text: String) {
        onValueChange(Field.Surname(text))
    }
}
