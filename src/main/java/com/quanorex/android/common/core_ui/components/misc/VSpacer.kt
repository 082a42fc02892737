/*
 * Declares vertical spacer helpers that place a Spacer whose height comes from the caller or from
 * the spacingMedium theme token.
 */
package com.quanorex.android.common.core_ui.components.misc

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.quanorex.android.common.core_ui.theme.spacingMedium

/**
 * Produces the same Spacer as VerticalSpacer, but the height must always be passed.
 */
@Deprecated("Use Spacer directly, no need to use this")
@Composable
fun VSpacer(height: Dp) = Spacer(Modifier.height(height))

/**
 * Vertical gap between blocks of a list; spacingMedium unless told otherwise.
 */
@Composable
fun VerticalSpacer(height: Dp = spacingMedium) = Spacer(Modifier.height(height))
