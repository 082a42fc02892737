/*
 * Shows a baggage tracking screen with a grey top bar that holds the localized title and a back
 * button, and reports the screen to analytics when it is created. A lifecycle observer calls the
 * view model's initialize on ON_CREATE. The back button only invokes the caller's onBackPressed,
 * so leaving the screen is up to the caller.
 */
package com.quanorex.android.features.mmb.features.baggageTracking

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText

@Composable
fun BaggageTrackingEmptyScreen(
    model: BaggageTrackingEmptyViewModel = hiltViewModel(),
    onBackPressed: () -> Unit
) {
    // Only ON_CREATE is handled, so the analytics event fires once per creation of the lifecycle
    // owner rather than on every recomposition or resume.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                model.initialize()
            }

            else -> {}
        }
    }

    // Safe-drawing insets keep the bar and content clear of system bars and display cutouts.
    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.label_baggage_tracking),
                    navigationIcon = { BackButton(onClick = onBackPressed) }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing,
        containerColor = ibColorGrey100,
    ) { padding ->

    }
}

@FontScalePreviews
@Composable
private fun BaggageTrackingEmptyScreenPreview() {
    IberiaTheme {
        // The trailing lambda fills onBackPressed with a no-op, and the model falls back to its
        // Hilt default.
        BaggageTrackingEmptyScreen {}
    }
}
