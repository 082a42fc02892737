/*
 * Wraps each entered string in a Name field and forwards it to the supplied update function.
 */
package com.quanorex.android.presentation.screens.mmb.changepassengername

internal class NameFieldUpdate(private val update: (ChangePassengerNameViewModel.Field) -> Unit) :
    (String) -> Unit {
    override fun invoke(text: String) {
        update(ChangePassengerNameViewModel.Field.Name(text))
    }
}
