// Stand-in for the stories SDK's com.calbedex.android_sdk.ui.view.StoriesView (not in the tree, not served):
// the widget view the app configures and loads. No stories service is reachable: load() shows nothing and
// reports the failure to the event listener.
package com.calbedex.android_sdk.ui.view

import android.content.Context
import android.widget.FrameLayout
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.CalbedexMeError
import com.calbedex.android_sdk.local.CalbedexMeWidgetConfig

class StoriesView(context: Context) : FrameLayout(context) {
    private var widgetId: Long = 0
    private var config: CalbedexMeWidgetConfig? = null

    fun setWidgetId(widgetId: Long) {
        this.widgetId = widgetId
    }

    fun showProgressBarView(show: Boolean) {
    }

    fun setConfig(config: CalbedexMeWidgetConfig) {
        this.config = config
    }

    fun load() {
        CalbedexMe.getInstance().eventListener?.onFail(CalbedexMeError("stories service not available"))
    }
}
