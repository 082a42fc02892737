package com.quanorex.android.common.core_ui.utils.biometric

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.Channel

/**
 * A [BiometricPromptManager] for the current context, kept across recompositions.
 */
@Composable
fun rememberBiometricPromptManager(): BiometricPromptManager {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    return remember(context) {
        BiometricPromptManager(
            context = context,
            coroutineScope = coroutineScope,
            executor = ContextCompat.getMainExecutor(context),
            resultChannel = Channel()
        )
    }
}
