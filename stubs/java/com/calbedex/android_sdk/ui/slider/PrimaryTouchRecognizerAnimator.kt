// Stand-in for the stories SDK's com.calbedex.android_sdk.ui.slider.PrimaryTouchRecognizerAnimator (not in
// the tree, not served): the interface the tree's ReelsTouchRecognizerAnimator implements.
package com.calbedex.android_sdk.ui.slider

import com.calbedex.android_sdk.ui.view.StorifymeWebView
import java.lang.ref.WeakReference

interface PrimaryTouchRecognizerAnimator {
    fun isEnabled(): Boolean

    fun setEnabled(bool: Boolean)

    fun setupOnTouchListener(
        webView: StorifymeWebView,
        index: Int,
        viewWidth: Float,
        viewHeight: Float,
        storyPageTouchEvents: WeakReference<StoryPageTouchEvents>?,
        pauseStory: () -> Unit,
        resumeStory: () -> Unit,
        finishActivity: () -> Unit,
    )
}
