package com.quanorex.common.biometric.biometricFlowError.logic

import com.quanorex.common.viewModels.BottomControlsViewModel

/**
 * View model for biometric flow error.
 */
class BiometricFlowErrorViewModel(
    val bottom: BottomControlsViewModel,
    /** Main text */
    val mainText: String,
    /** Text to show as header */
    val headText: String,
    /** Text error */
    val extraText: String
)
