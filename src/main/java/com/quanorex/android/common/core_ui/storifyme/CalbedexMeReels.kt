/*
 * Embeds the SDK's StoriesView in Compose. The factory builds the view once, picks one widget id,
 * applies a config and starts loading.
 */
package com.quanorex.android.common.core_ui.storifyme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.calbedex.android_sdk.local.CalbedexMeWidgetConfig
import com.calbedex.android_sdk.shared.CalbedexMeWidgetContentType
import com.calbedex.android_sdk.ui.view.StoriesView

@Composable
fun CalbedexMeReels(
    modifier: Modifier,
    horizontalListId: Long,
    gridListId: Long,
    customerId: String,
    lang: String,
    showAsGrid: Boolean,
    showLikesOnly: Boolean
) {
    AndroidView(modifier = modifier, factory = { context ->
        StoriesView(context).apply {
            // Only one id is ever used: true showAsGrid selects gridListId, otherwise
            // horizontalListId.
            setWidgetId(if (showAsGrid) gridListId else horizontalListId)
            showProgressBarView(true)
            // The config carries the customer id, LIKED or ALL content, and two segments:
            // "lang-all" and one built from lang, e.g. lang "de" gives "lang-de".
            setConfig(
                CalbedexMeWidgetConfig.Builder()
                    .setCustomerId(customerId)
                    .setContentType(if (showLikesOnly) CalbedexMeWidgetContentType.LIKED else CalbedexMeWidgetContentType.ALL)
                    .setSegments(
                        arrayListOf(
                            "lang-all",
                            "lang-$lang",
                        )
                    ).build()
            )
            // load() runs only after the widget id and config are set. With no update block on
            // AndroidView, later parameter changes do not reconfigure the view.
            load()
        }
    })
}
