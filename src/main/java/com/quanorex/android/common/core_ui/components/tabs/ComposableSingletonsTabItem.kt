/*
 * A composable lambda shows two TabItem entries side by side in a Row, with the first focused and
 * the second not.
 */
package com.quanorex.android.common.core_ui.components.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object ComposableSingletonsTabItemKt {

    internal val lambda_1: @Composable () -> Unit = {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) on both items splits the Row's width equally between them, whatever the
            // lengths of their names.
            TabItem(modifier = Modifier.weight(1f), name = "Tab", onFocus = true, onClick = {})
            TabItem(modifier = Modifier.weight(1f), name = "Tab2", onFocus = false, onClick = {})
        }
    }
}
