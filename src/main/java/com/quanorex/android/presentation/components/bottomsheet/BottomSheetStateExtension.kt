/*
 * Adds a suspend toggle to a Material bottom sheet state that expands it when collapsed and
 * collapses it otherwise.
 */
package com.quanorex.android.presentation.components.bottomsheet

import androidx.compose.material.BottomSheetState
import androidx.compose.material.ExperimentalMaterialApi

@ExperimentalMaterialApi
suspend fun BottomSheetState.toggle() = if (isCollapsed) expand() else collapse()
