/*
 * Three payload-free outcomes; their ordinals follow the declaration order BACK, DELETE, SCAN.
 */
package com.quanorex.android.presentation.screens.shared.apis.documentscanned

enum class ScreenReturnAction {
    BACK, DELETE, SCAN
}
