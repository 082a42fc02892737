/*
 * Holds the content of one redraw: an image resource id, the bottom button and two texts.
 */
package com.quanorex.common.biometric.waitConfirmation.logic

import com.quanorex.common.viewModels.BottomControlsViewModel

class BiometricWaitConfirmationViewModel(
    val image: Int,
    val bottom : BottomControlsViewModel,
    val statusText: String,
    val text: String,
)
