/*
 * Replaces the state's value with the block's result on it.
 */
package com.quanorex.android.common.core_ui.utils

import androidx.compose.runtime.MutableState

inline fun <T> MutableState<T>.update(block: T.()-> T){
    value = value.block()
}
