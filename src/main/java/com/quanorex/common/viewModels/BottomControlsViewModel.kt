/*
 * Holds up to three bottom buttons: the first is required and the other two are optional.
 */
package com.quanorex.common.viewModels

import com.quanorex.core.ui.viewModels.FieldViewModel

data class BottomControlsViewModel(
    val button1: FieldViewModel<Int>,
    val button2: FieldViewModel<Int>?,
    val button3: FieldViewModel<Int>?
)
