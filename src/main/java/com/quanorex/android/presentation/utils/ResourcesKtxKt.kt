/*
 * Composable that loads a string resource and replaces each {{name}} tag, where name comes from
 * args, with the formatArgs entry at the same index.
 */
package com.quanorex.android.presentation.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun formatStringResource(
    resId: Int,
    args: Array<String>,
    formatArgs: Array<out Any?>
): String {
    var baseString = stringResource(resId)
    args.forEachIndexed { index, arg ->
        val tag = "{{$arg}}"
        // A missing or null entry becomes an empty string, so its tag is removed rather than left
        // in place.
        val text = formatArgs.getOrNull(index) ?: ""
        baseString = baseString.replace(tag, text.toString())
    }
    return baseString
}
