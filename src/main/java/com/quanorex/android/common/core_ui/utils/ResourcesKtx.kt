/*
 * Loads a string resource and replaces each {{name}} from args with the formatArgs entry at the
 * same index. A missing or null entry becomes an empty string.
 */
package com.quanorex.android.common.core_ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun formatStringResource(
    id: Int,
    args: Array<String>,
    formatArgs: Array<out Any?>
): String {
    var localizedString = stringResource(id = id)
    args.forEachIndexed { index, arg ->
        val toBeReplaced = "{{$arg}}"
        val replacedArg = formatArgs.getOrNull(index) ?: ""
        localizedString = localizedString.replace(toBeReplaced, replacedArg.toString())
    }
    return localizedString
}
