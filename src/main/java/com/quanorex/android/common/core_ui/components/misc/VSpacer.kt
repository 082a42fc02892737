package com.quanorex.android.common.core_ui.components.misc

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Width stays zero, so this only adds vertical space of exactly height.
 */
@Deprecated("Use Spacer directly, no need to use this")
@Composable
fun VSpacer(height: Dp) = Spacer(Modifier.height(height))
