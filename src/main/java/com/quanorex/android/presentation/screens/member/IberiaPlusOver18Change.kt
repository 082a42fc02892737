/*
 * Wraps each checkbox selection as Field.Over18 and passes it to the shared onValueChange
 * callback.
 */
package com.quanorex.android.presentation.screens.member

private class IberiaPlusOver18Change(
    private val onValueChange: (Field) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(selected: Boolean) {
        onValueChange(Field.Over18(selected))
    }
}
