/*
 * A parameterless composable that renders one Text with fixed content.
 */
package com.quanorex.core.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun CustomEditText() {
    Text(text = "")
}
