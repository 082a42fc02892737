/*
 * Holds composable lambdas as shared single instances. One renders DocumentScanBottomSheet with a
 * fixed allowed-document string, and the other two render localized cancel and go-to-settings
 * labels.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.documentscan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R

// Shared composable lambdas used by the document scan bottom sheet: button labels and the preview content.
internal object ComposableSingletonsDocumentScanBottomSheetKt {
    /**
     * Both scanner callbacks are empty, so taps here have no effect.
     */
    internal val `lambda$-974649641`: @Composable () -> Unit = {
        DocumentScanBottomSheet(
            allowedDocuments = "Pasaporte",
            invokeCameraScanner = {},
            invokeFileScanner = {}
        )
    }

    /**
     * The RowScope receiver matches the content slot of Material3 buttons.
     */
    internal val `lambda$-1629909622`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.button_cancel))
    }

    internal val `lambda$-497526349`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.button_go_setting))
    }
}
