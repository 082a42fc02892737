/*
 * Turns raw touch events into horizontal swipe steps and forwards them to the cabin labels, the
 * swipe help view and each child of the lines collection. ACTION_DOWN records the start point.
 * Each ACTION_MOVE past SWIPING_THRESHOLD sends the movement since the last forwarded position.
 * ACTION_UP decides whether the gesture ended as a completed horizontal swipe. The coordinate
 * fields carry state between calls, so one gesture's events must arrive in down, move, up order.
 */
package com.quanorex.booking.availability.ui.utils;

import android.view.MotionEvent;

import com.quanorex.booking.availability.ui.views.AvailabilityLinesCollectionView;
import com.quanorex.booking.availability.ui.views.CabinLabelsView;
import com.quanorex.booking.availability.ui.views.SwipeHelpView;

public class AvailabilityGestureRecognizer {

    public static final int SWIPING_THRESHOLD = 100;
    public static final int SWIPED_THRESHOLD = 100;

    private final SwipeHelpView swipeHelpView;
    private AvailabilityLinesCollectionView availabilityLinesCollectionView;
    private CabinLabelsView cabinLabelsView;


    /**
     * Start point of the gesture, set on ACTION_DOWN and used as the origin by both move and up
     * handling.
     */
    private float xDown, yDown;
    private float xMove, yMove;
    private float xUp, yUp;
    /**
     * X of the last forwarded move, kept across move events so each forwarded step is relative to
     * it.
     */
    private float xLast;

    public AvailabilityGestureRecognizer(AvailabilityLinesCollectionView availabilityLinesCollectionView,
                                         CabinLabelsView cabinLabelsView,
                                         SwipeHelpView swipeHelpView) {
        this.availabilityLinesCollectionView = availabilityLinesCollectionView;
        this.cabinLabelsView = cabinLabelsView;
        this.swipeHelpView = swipeHelpView;
    }

    public boolean dispatchTouchEvent(final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return onActionDown(event);
            case MotionEvent.ACTION_MOVE:
                return onActionMove(event);
            case MotionEvent.ACTION_UP:
                return onActionUp(event);
            default:
                break;

        }
        return false;
    }

    private boolean onActionDown(final MotionEvent event) {
        xDown = event.getX();
        yDown = event.getY();
        return false;
    }

    private boolean onActionUp(final MotionEvent event) {
        xUp = event.getX();
        yUp = event.getY();
        boolean shouldConsume = false;
        boolean swiped = Math.abs(xUp - xDown) > SWIPED_THRESHOLD;
        // When the vertical distance exceeds the horizontal one, the gesture is not treated as
        // horizontal and is not consumed; equal distances count as horizontal.
        if (Math.abs(xUp - xDown) < Math.abs(event.getY() - yDown)) {
            // we consider this a vertical swipe action
            onSwipedAdjustment();
        } else {
            // Only a horizontal release farther than SWIPED_THRESHOLD from the start consumes the
            // event: down at x=40 and up at x=180 gives 140 and onSwiped(+140).
            if (swiped) {
                shouldConsume = true;
                onSwiped(xUp - xDown);
            }
        }
        return shouldConsume;
    }

    private boolean onActionMove(final MotionEvent event) {
        xMove = event.getX();
        yMove = event.getY();
        if (Math.abs(xMove - xDown) < Math.abs(event.getY() - yDown)) {
            // we consider this a vertical swipe action
            onSwipedAdjustment();
        } else {
            if (Math.abs(xMove - xDown) > SWIPING_THRESHOLD) {
                // Ignores jitter without updating xLast, so small steps add up: with xLast=300, a
                // move to 306 returns early, and a later move to 312 forwards +12.
                if (Math.abs(xMove - xLast) < 10) return false;
                onSwiping(xMove - xLast);
            }
        }
        xLast = xMove;
        // Move events are never consumed, so the views below still receive them.
        return false;
    }

    public void onSwipedAdjustment() {
    }

    private void onSwiping(float scrollValue) {
        cabinLabelsView.onSwiping(scrollValue);
        swipeHelpView.onSwiping(scrollValue);
        availabilityLinesCollectionView.forEachChild(v -> v.onSwiping(scrollValue));
    }

    private void onSwiped(float scrollValue) {
        availabilityLinesCollectionView.forEachChild(v -> v.onSwipedEnded(scrollValue));
        cabinLabelsView.onSwiped(scrollValue);
    }


}
