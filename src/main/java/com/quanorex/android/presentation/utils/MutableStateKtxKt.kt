/*
 * Sets a Compose MutableState to the result of block applied to its current value.
 */
package com.quanorex.android.presentation.utils

import androidx.compose.runtime.MutableState

inline fun <T> MutableState<T>.update(block: (T) -> T) {
    this.value = block(this.value)
}
