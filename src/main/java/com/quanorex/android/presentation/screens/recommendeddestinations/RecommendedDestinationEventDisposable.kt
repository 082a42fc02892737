/*
 * Supplies a DisposableEffectResult whose dispose runs no cleanup when the effect leaves
 * composition.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations

import androidx.compose.runtime.DisposableEffectResult

class RecommendedDestinationEventDisposable : DisposableEffectResult {
    override fun dispose() {
    }
}
