/*
 * Renders CustomWalkthrough as a fixed three-page sample: each CustomWalkthroughModel pairs a
 * drawable with a Spanish title and description wrapped in UiText.DynamicString. The exit and
 * step-change callbacks are empty, so the pages can be swiped through, but nothing outside reacts
 * to exiting or to a page change.
 */
package com.quanorex.android.common.core_ui.components.walkthrough

import androidx.compose.runtime.Composable
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Storing the lambda as an object property means every caller gets the same instance, created once
 * on first access, rather than a new lambda per call.
 */
object ComposableSingletonsCustomWalkthroughKt {
  // Sample eSIM walkthrough shown with no-op callbacks.
  internal val customWalkthroughPreview: @Composable () -> Unit = {
    CustomWalkthrough(
        steps = listOf(CustomWalkthroughModel(
            imageRes = R.drawable.img_anc_esim_walkthrough_page1,
            title = UiText.DynamicString("Descubre tu nueva eSIM"),
            description =
                UiText.DynamicString("Mantente conectado en tus viajes sin preocuparte por el roaming. Fácil de instalar y activar."),
            ), CustomWalkthroughModel(
            imageRes = R.drawable.img_anc_esim_walkthrough_page2,
            title = UiText.DynamicString("Explora sin límites"),
            description =
                UiText.DynamicString("Navega, usa mapas y comparte tus fotos desde el primer minuto en que aterrizas en tu destino."),
            ), CustomWalkthroughModel(
            imageRes = R.drawable.img_anc_esim_walkthrough_page3,
            title = UiText.DynamicString("Soporte 24/7"),
            description =
                UiText.DynamicString("Si tienes algún problema, el equipo de soporte estará disponible para ayudarte en cualquier momento."),
            )),
        onExitClick = {  },
        onStepChanged = {  },
        )
  }
}
