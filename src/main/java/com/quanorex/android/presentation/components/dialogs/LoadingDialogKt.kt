/*
 * Bridges the loading UI into Compose in two ways. `LoadingDialog()` creates the view-based
 * `LoadingDialog` from the current context. It shows the dialog when it enters composition and
 * dismisses it when it leaves. `LoadingDialogBody()` draws a Compose-only version: a dimmed
 * full-screen box with a centred white animated vector. That vector starts playing once on first
 * composition. The preview renders the body inside `IberiaTheme`.
 */
@file:JvmName("LoadingDialogKt")

package com.quanorex.android.presentation.components.dialogs

import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.theme.IberiaTheme

@Composable
fun LoadingDialog() {
    val context = LocalContext.current
    // Each recomposition builds a new instance. Because the effect is keyed on it, a new instance
    // dismisses the old dialog and shows the new one.
    val dialog = LoadingDialog(context)

    DisposableEffect(dialog) {
        dialog.show()
        onDispose {
            dialog.dismiss()
        }
    }
}

@Composable
internal fun LoadingDialogBody() {
    Box(
        modifier = Modifier
            .background(color = Color.Black.copy(alpha = 0.6f))
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        val image = AnimatedImageVector.animatedVectorResource(R.drawable.ic_plane_loader_animated)
        // The painter animates toward the `atEnd` state, so starting at false and flipping to true
        // plays the animation forward once.
        var isAtEnd by remember { mutableStateOf(false) }

        Icon(
            painter = rememberAnimatedVectorPainter(image, isAtEnd),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(.8f),
            tint = Color.White
        )
        // Toggle once on first composition to start the animation
        DisposableEffect(Unit) {
            // Keyed on `Unit`, this runs only on first entering composition. Nothing needs
            // undoing, so `onDispose` is empty.
            isAtEnd = !isAtEnd
            onDispose { }
        }
    }
}

@Preview(showSystemUi = true)
@Composable
fun LoadingDialogPreview() {
    IberiaTheme {
        LoadingDialogBody()
    }
}
