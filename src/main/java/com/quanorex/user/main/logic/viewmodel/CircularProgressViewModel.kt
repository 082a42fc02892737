/*
 * Holds an immutable labelled progress reading, with current measured against max, compared by
 * value.
 */
package com.quanorex.user.main.logic.viewmodel

data class CircularProgressViewModel(
    val label: String, val current: Int, val max: Int
)
