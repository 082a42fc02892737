/*
 * A no-argument callback that flips the shared Boolean MutableState on each call.
 */
package com.quanorex.android.presentation.screens.member

import androidx.compose.runtime.MutableState

private class PasswordVisibilityToggle(
    private val passwordVisibility: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        passwordVisibility.value = !passwordVisibility.value
    }
}
