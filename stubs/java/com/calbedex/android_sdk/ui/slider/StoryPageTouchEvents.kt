// Stand-in for the stories SDK's com.calbedex.android_sdk.ui.slider.StoryPageTouchEvents (not in the tree,
// not served): the callbacks the tree's ReelsTouchRecognizerAnimator calls on a story page.
package com.calbedex.android_sdk.ui.slider

import android.view.MotionEvent

interface StoryPageTouchEvents {
    fun didStartDraggingStoryPage()

    fun didEndDraggingStoryPage()

    fun isLastStory(index: Int): Boolean

    fun handleGestureMotionEvent(event: MotionEvent)
}
