/*
 * Tracks drags on a story web view and moves it with a damped offset: downward on the first page,
 * upward on the last story, and rightward on any page, pausing the story once a drag takes hold.
 * All gesture state lives in the instance fields and is reset on each ACTION_DOWN, while the
 * companion's handleTouchEvent does the work for the listener that setupOnTouchListener installs.
 * On release, a very short drag is treated as a tap and the saved down event is replayed to the
 * web view. A drag past its threshold that was still growing on its last move calls
 * finishActivity; any other drag springs back and resumes the story.
 */
package com.calbedex.android_sdk.ui.slider

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.calbedex.android_sdk.ui.view.StorifymeWebView
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.max

class ReelsTouchRecognizerAnimator : PrimaryTouchRecognizerAnimator {
    private var enabled = true

    override fun isEnabled() = enabled

    override fun setEnabled(bool: Boolean) {
        enabled = bool
    }


    /**
     * Raw screen coordinates of the starting ACTION_DOWN; every drag distance is measured from
     * them.
     */
    private var initialRawY = 0f
    private var initialRawX = 0f
    /**
     * Set when the gesture began within 20 pixels of the web view's top; such gestures are
     * consumed whole and never move the page.
     */
    private var touchStartedAtTopEdge = false

    /**
     * Copy of the starting ACTION_DOWN, replayed to the web view when a release counts as a tap;
     * it is assigned only by a down event outside the top edge.
     */
    private lateinit var initialMotionEvent: MotionEvent
    /**
     * Distances are clamped at zero in the tracked direction, and the offsets are the damped
     * translations actually applied to the view.
     */
    private var horizontalDragDistance = 0f
    private var verticalDragDistance = 0f
    private var dragOffsetY = 0f
    private var dragOffsetX = 0f
    /**
     * Guards pauseStory and didStartDraggingStoryPage so each fires at most once per gesture.
     */
    private var storyPaused = false

    /**
     * draggingDownward, draggingForward and draggingUpward record whether the last move increased
     * the distance, which decides on release between closing and springing back.
     */
    private var draggingDownward = false
    /**
     * Once set, the horizontal branch is skipped for the rest of the gesture.
     */
    private var verticalDragActive = false

    private var draggingForward = false
    /**
     * Once set, the vertical branches are skipped for the rest of the gesture.
     */
    private var horizontalDragActive = false

    /**
     * Upward-drag counterparts of the flags above, set on the last story page.
     */
    var draggingUpward = false
    var draggingUpActive = false

    /**
     * Sends every touch on webView through handleTouchEvent with this instance's state; viewWidth
     * and viewHeight scale the damping, and the callbacks pause, resume or close the story.
     */
    override fun setupOnTouchListener(
        webView: StorifymeWebView,
        index: Int,
        viewWidth: Float,
        viewHeight: Float,
        storyPageTouchEvents: WeakReference<StoryPageTouchEvents>?,
        pauseStory: () -> Unit,
        resumeStory: () -> Unit,
        finishActivity: () -> Unit,
    ) {
        webView.setOnTouchListener { view, event ->
            handleTouchEvent(
                this,
                index,
                viewHeight,
                webView,
                pauseStory,
                storyPageTouchEvents,
                viewWidth,
                finishActivity,
                resumeStory,
                view,
                event
            )
        }
    }

    companion object {
        /**
         * Returning true consumes the event so the web view never sees it, while false lets the
         * web view handle it as usual.
         */
        private fun handleTouchEvent(
            instance: ReelsTouchRecognizerAnimator,
            pageIndex: Int,
            height: Float,
            webView: StorifymeWebView,
            pauseStory: () -> Unit,
            didStartDraggingStoryPage: WeakReference<StoryPageTouchEvents>?,
            width: Float,
            finishActivity: () -> Unit,
            resumeStory: () -> Unit,
            view: View,
            event: MotionEvent
        ): Boolean {

            // While disabled, the main touch actions are passed straight to the web view and no
            // gesture state changes.
            if (!instance.isEnabled()) {
                return event.action != MotionEvent.ACTION_DOWN
                        && event.action != MotionEvent.ACTION_UP
                        && event.action != MotionEvent.ACTION_MOVE
                        && event.action != MotionEvent.ACTION_CANCEL
                        && event.action != MotionEvent.ACTION_OUTSIDE
            }

            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    // Moves of a gesture that started at the top edge are swallowed.
                    if (instance.touchStartedAtTopEdge) return true

                    if (!instance.horizontalDragActive) {
                        val previousDragDistanceY = instance.verticalDragDistance
                        val dx = abs(event.rawX - instance.initialRawX)

                        if (pageIndex == 0) {
                            // Only downward motion counts on the first page; moving above the
                            // start clamps the distance to 0.
                            instance.verticalDragDistance = max(event.rawY - instance.initialRawY, 0f)
                            instance.draggingDownward = instance.verticalDragDistance > previousDragDistanceY
                            // Damped offset: the further the drag, the less the page follows it
                            instance.dragOffsetY = 0.4f * instance.verticalDragDistance * exp(-1.5f * (instance.verticalDragDistance / height))

                            // With height 2000, a 400 px drag gives 0.4 × 400 × exp(-0.3) ≈ 118.5
                            // px; the offset peaks at a drag of two-thirds of the height and
                            // shrinks beyond that.
                            val currentDragOffsetY = instance.dragOffsetY
                            // The drag takes hold when horizontal travel is under 0.7 times
                            // vertical travel, and once active it continues at any angle; with
                            // zero vertical distance, dx/0 is infinity or NaN, so the test fails.
                            if (instance.verticalDragActive || dx / instance.verticalDragDistance < 0.7) {
                                instance.verticalDragActive = true
                                webView.translationY = currentDragOffsetY
                                if (!instance.storyPaused && instance.dragOffsetY > 0) {
                                    instance.storyPaused = true
                                    pauseStory()
                                    didStartDraggingStoryPage?.get()?.didStartDraggingStoryPage()
                                }
                                // A move with no displacement returns false to the web view and
                                // skips the horizontal and gesture handling below.
                                return instance.dragOffsetY > 0
                            }
                        } else {
                            // On later pages only the last story, as reported by the
                            // StoryPageTouchEvents receiver, allows an upward drag, with the same
                            // damping and the view moved up by the offset; if the reference is
                            // null or cleared, this branch is skipped.
                            if (didStartDraggingStoryPage?.get()?.isLastStory(pageIndex) == true) {
                                instance.verticalDragDistance = max(instance.initialRawY - event.rawY, 0f)
                                instance.draggingUpward = instance.verticalDragDistance > previousDragDistanceY
                                instance.dragOffsetY = 0.4f * instance.verticalDragDistance * exp(-1.5f * (instance.verticalDragDistance / height))

                                val currentDragOffsetY = instance.dragOffsetY
                                if (instance.draggingUpActive || dx / instance.verticalDragDistance < 0.7) {
                                    instance.draggingUpActive = true
                                    webView.translationY = -currentDragOffsetY
                                    if (!instance.storyPaused && instance.dragOffsetY > 0) {
                                        instance.storyPaused = true
                                        pauseStory()
                                        didStartDraggingStoryPage?.get()?.didStartDraggingStoryPage()
                                    }
                                    return instance.dragOffsetY > 0
                                }
                            }
                        }
                    }

                    // Horizontal tracking runs on any page unless a downward drag took hold or the
                    // last move was upward, and only rightward motion from the start counts.
                    if (!instance.verticalDragActive && !instance.draggingUpward) {
                        val previousDragDistanceX = instance.horizontalDragDistance
                        instance.horizontalDragDistance = max(event.rawX - instance.initialRawX, 0f)
                        instance.draggingForward = instance.horizontalDragDistance > previousDragDistanceX
                        // Width plays the role that height has above: with width 1000, a 200 px
                        // drag gives 80 × exp(-0.3) ≈ 59.3 px.
                        instance.dragOffsetX = 0.4f * instance.horizontalDragDistance * exp(-1.5f * (instance.horizontalDragDistance / width))

                        val dy = abs(event.rawY - instance.initialRawY)
                        // The same 0.7 ratio test, with vertical travel measured against
                        // horizontal.
                        if (instance.horizontalDragActive || dy / instance.horizontalDragDistance < 0.7) {
                            instance.horizontalDragActive = true
                            webView.translationX = instance.dragOffsetX
                            if (!instance.storyPaused && instance.dragOffsetX > 0) {
                                instance.storyPaused = true
                                pauseStory()
                                didStartDraggingStoryPage?.get()?.didStartDraggingStoryPage()
                            }
                            return instance.dragOffsetX > 0
                        }
                    }

                    // A move that no drag branch claimed goes to handleGestureMotionEvent and then
                    // on to the web view.
                    didStartDraggingStoryPage?.get()?.handleGestureMotionEvent(event)
                    return false
                }

                // A cancelled gesture snaps the view back without animation and without calling
                // resumeStory.
                MotionEvent.ACTION_CANCEL -> {
                    instance.touchStartedAtTopEdge = false
                    webView.translationY = 0f
                    webView.translationX = 0f
                    return true
                }

                MotionEvent.ACTION_DOWN -> {
                    // event.y is relative to the web view, so this catches touches starting in its
                    // top 20 pixels.
                    if (event.y < 20) {
                        instance.touchStartedAtTopEdge = true
                        return true
                    }

                    // A fresh gesture clears every distance, offset and flag so nothing carries
                    // over from the last one; the down event is not consumed and reaches the web
                    // view through the final return false.
                    instance.initialRawX = event.rawX
                    instance.initialRawY = event.rawY
                    instance.initialMotionEvent = MotionEvent.obtain(event)
                    instance.horizontalDragDistance = 0f
                    instance.verticalDragDistance = 0f
                    instance.dragOffsetY = 0f
                    instance.dragOffsetX = 0f
                    instance.storyPaused = false
                    instance.draggingDownward = false
                    instance.verticalDragActive = false
                    instance.draggingForward = false
                    instance.horizontalDragActive = false
                    instance.draggingUpward = false
                    instance.draggingUpActive = false
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_OUTSIDE -> {
                    // A top-edge gesture ends here without any drag callbacks.
                    if (instance.touchStartedAtTopEdge) {
                        instance.touchStartedAtTopEdge = false
                        return true
                    }

                    // Every other release reaches didEndDraggingStoryPage, even a plain tap.
                    didStartDraggingStoryPage?.get()?.didEndDraggingStoryPage()

                    // Without a horizontal drag, a release at the start height or within 3 px of
                    // vertical travel counts as a tap: the view is reset, the saved down event is
                    // replayed, and the release is passed on.
                    if (!instance.horizontalDragActive) {
                        if (instance.initialRawY == event.rawY || abs(instance.verticalDragDistance) <= 3) {
                            webView.translationY = 0f
                            webView.onTouchEvent(instance.initialMotionEvent)
                            return false
                        }
                    } else if (!instance.verticalDragActive && !instance.draggingUpActive) {
                        if (instance.initialRawX == event.rawX || abs(instance.horizontalDragDistance) <= 3) {
                            webView.translationX = 0f
                            webView.onTouchEvent(instance.initialMotionEvent)
                            return false
                        }
                    }

                    // The story stays open unless the release follows a rightward drag over 50 px
                    // or a vertical drag over 500 px that was still growing on its last move; a 60
                    // px rightward drag that ended moving right closes, while one pulled back on
                    // the last move springs back.
                    if (instance.horizontalDragDistance <= 50 || !instance.draggingForward) {
                        if ((instance.verticalDragDistance <= 500 || !instance.draggingUpward) &&
                            (instance.verticalDragDistance <= 500 || !instance.draggingDownward)) {

                            // The displaced axis springs back over 75 ms, and the story resumes
                            // 100 ms after the animation ends; if no axis took hold, the story was
                            // never paused, so nothing is animated or resumed.
                            if (!instance.verticalDragActive && !instance.draggingUpActive) {
                                if (instance.horizontalDragActive) {
                                    ObjectAnimator.ofFloat(webView, "translationX", instance.dragOffsetX, 0f).apply {
                                        duration = 75
                                        addListener(object : AnimatorListenerAdapter() {
                                            override fun onAnimationEnd(animation: Animator) {
                                                Handler(Looper.getMainLooper()).postDelayed({
                                                    resumeStory()
                                                }, 100)
                                            }
                                        })
                                        start()
                                    }
                                }
                            } else {
                                // The animation starts from the current translationY, which is
                                // negative after an upward drag.
                                ObjectAnimator.ofFloat(webView, "translationY", webView.translationY, 0f).apply {
                                    duration = 75
                                    addListener(object : AnimatorListenerAdapter() {
                                        override fun onAnimationEnd(animation: Animator) {
                                            Handler(Looper.getMainLooper()).postDelayed({
                                                resumeStory()
                                            }, 100)
                                        }
                                    })
                                    start()
                                }
                            }

                            return true
                        }
                    }

                    // Past a threshold the screen closes and the release is consumed.
                    finishActivity()
                    return true
                }
            }

            // Other actions, and ACTION_DOWN after its reset, pass through to the web view.
            return false
        }
    }

}
