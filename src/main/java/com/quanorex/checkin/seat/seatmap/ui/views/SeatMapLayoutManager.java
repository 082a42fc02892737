/*
 * Lays out the seat map list like a LinearLayoutManager, but replaces smooth scrolling with a
 * scroller that moves at a fixed, slower pace and ignores requests for position -1.
 */
package com.quanorex.checkin.seat.seatmap.ui.views;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SeatMapLayoutManager extends LinearLayoutManager {

    public SeatMapLayoutManager(Context context) {
        super(context);
    }

    public SeatMapLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SeatMapLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                int position) {
        // A position of -1 is skipped rather than passed to setTargetPosition.
        if (position != -1) {
            final LinearSmoothScroller linearSmoothScroller =
                    new LinearSmoothScroller(recyclerView.getContext()) {

                        private static final float MILLISECONDS_PER_INCH = 300f;

                        @Override
                        public PointF computeScrollVectorForPosition(int targetPosition) {
                            // The direction comes from the layout manager itself, so it follows
                            // its orientation and its reverse-layout setting.
                            return SeatMapLayoutManager.this.computeScrollVectorForPosition(
                                    targetPosition);
                        }

                        @Override
                        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                            // Milliseconds per pixel scale with screen density, so one inch of
                            // scrolling takes 300 ms on any screen; at 480 dpi that is 0.625 ms
                            // per pixel, so 960 pixels take 600 ms.
                            return (MILLISECONDS_PER_INCH / displayMetrics.densityDpi);
                        }
                    };
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }
    }
}
