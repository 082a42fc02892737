/*
 * Switches between a placeholder skeleton and the real content with a crossfade keyed on a loading
 * flag. The preview drives that flag from true to false after a timed delay so the transition can
 * be seen.
 */
package com.quanorex.android.common.core_ui.components.loading

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

import kotlinx.coroutines.delay

@Composable
fun LoadingContent(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    skeletonContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // The fade runs only when isLoading changes. While it runs, both branches can be on screen at
    // once, one fading out and one fading in, so each branch must be able to render alongside the
    // other.
    Crossfade(
        targetState = isLoading,
        modifier = modifier,
        label = "loadingCrossfade",
    ) { loading ->
        if (loading) {
            skeletonContent()
        } else {
            content()
        }
    }
}

@FontScalePreviews
@Composable
private fun LoadingContentPrev() {
    val state = remember { mutableStateOf(true) }
    // Keyed on Unit, this effect runs once each time the preview enters composition. The flag
    // turns false after 3000 ms and stays false.
    LaunchedEffect(Unit) {
        delay(3000)
        state.value = false
    }
    IberiaTheme {
        LoadingContent(
            modifier = Modifier.fillMaxSize(),
            isLoading = state.value,
            skeletonContent = { Text(text = "Loading") },
            content = { Text(text = "Loaded") },
        )
    }
}
