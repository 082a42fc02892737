/*
 * Implements a string callback whose invoke discards its argument and returns Unit.
 */
package com.quanorex.android.presentation.screens.booking.passengers

private object NoOpStringAction : (String) -> Unit {

    override fun invoke(value: String) = Unit
}
