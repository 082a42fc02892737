/*
 * Holds a toggle's value, off by default, and its validity flag.
 */
package com.quanorex.android.presentation.screens.member

data class FieldSwitchState(
    val value: Boolean = false,
    val valid: Boolean = true
)
