package com.quanorex.android.presentation.screens.member

/**
 * No-op handler for places that need a callback but should do nothing.
 */
internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
