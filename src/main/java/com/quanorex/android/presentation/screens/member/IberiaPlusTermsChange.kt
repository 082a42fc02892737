/*
 * Wraps each checkbox selection as Field.TermsAndConditions and passes it to the shared
 * onValueChange callback.
 */
package com.quanorex.android.presentation.screens.member

private class IberiaPlusTermsChange(
    private val onValueChange: (Field) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(selected: Boolean) {
        onValueChange(Field.TermsAndConditions(selected))
    }
}
