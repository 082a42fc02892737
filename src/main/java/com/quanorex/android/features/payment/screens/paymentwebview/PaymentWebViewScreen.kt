/*
 * Shows a payment page in a WebView beneath a flat gray top bar. The page address comes from the
 * view model's url flow, and the same view model is handed to the web view's client. The screen is
 * left through onWebviewFinished, which is reached from the system back press, from the top bar
 * back button, or when the view model emits a Finish event.
 */
package com.quanorex.android.features.payment.screens.paymentwebview

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.utils.UiText

@Composable
fun PaymentWebviewScreen(
    viewModel: PaymentWebviewViewModel = hiltViewModel(),
    onWebviewFinished: () -> Unit
) {

    // The flow is collected only while the lifecycle is at least STARTED, so emissions made in the
    // background arrive on return.
    val state: State<String> = viewModel.url.collectAsStateWithLifecycle()

    // Back press ends the web view flow
    BackHandler { onWebviewFinished() }

    // Keyed on the event flow itself, so collection survives recompositions and restarts only if
    // the view model hands out a different flow; every event other than Finish is ignored.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collect {
            if (it is PaymentWebviewViewModel.Event.Finish) {
                onWebviewFinished()
            }
        }
    }
    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.title_payment),
                    actions = { BackButton(onClick = { onWebviewFinished() }) }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        settings.javaScriptEnabled = true
                        webViewClient = WebViewClient(viewModel)
                        settings.run {
                            // With a wide viewport and overview mode together, pages are laid out
                            // at their declared width and then zoomed out to fit the screen.
                            loadWithOverviewMode = true
                            useWideViewPort = true
                            setSupportZoom(true)
                        }
                        // Loads whatever URL the state holds when the view is created; because the
                        // update block is empty, later url emissions do not reload the page.
                        loadUrl(state.value)
                    }
                },
                update = {
                }, modifier = Modifier
                    .fillMaxWidth()
            )
        }
    }

}
