package com.quanorex.android.common.core_ui.components.card.flight.upselling

import androidx.compose.runtime.Composable
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * Composable Singletons Class for UpsellingItem.
 */
public object `ComposableSingletons$UpsellingItemKt` {
    /**
     * Sample item with an icon and long text, passing null as the colour.
     */
    internal val `lambda$-1642088658`: @Composable () -> Unit = {
            UpsellingItem(
                drawableId = R.drawable.ic_change_dates,
                text = "1 x Accesorio personal lorem ipsum".asUiText(),
                color = null
            )
        }
}
