/*
 * Wraps each new text as Field.SecondSurname and passes it to the shared onValueChange callback.
 */
package com.quanorex.android.presentation.screens.member

private class IberiaPlusSecondSurnameChange(
    private val onValueChange: (Field) -> Unit
) : (String) -> Unit {

    override fun invoke(text: String) {
        onValueChange(Field.SecondSurname(text))
    }
}
