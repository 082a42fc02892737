/*
 * Wraps each checkbox selection as Field.Promotions and passes it to the shared onValueChange
 * callback.
 */
package com.quanorex.android.presentation.screens.member

private class IberiaPlusPromotionsChange(
    private val onValueChange: (Field) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(selected: Boolean) {
        onValueChange(Field.Promotions(selected))
    }
}
