/*
 * Vertical list layout for the seat map that scrolls to a position at a constant speed per inch,
 * so a long jump takes longer than a short one. Each call builds a fresh LinearSmoothScroller that
 * uses this manager for the direction and density-scaled timing for the speed, then starts it.
 */
package com.quanorex.airShuttle.seatMap.ui.views;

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

    public SeatMapLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Smooth scrolls to the position at a fixed speed of MILLISECONDS_PER_INCH per inch.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        // A position of -1, which indexOf returns for an item that is absent, starts no scroll.
        if (position != -1) {
            LinearSmoothScroller smoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {

                    private static final float MILLISECONDS_PER_INCH = 300f; //bigger = slower

                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Direction comes from LinearLayoutManager, which accounts for the
                        // orientation and reverse layout.
                        return SeatMapLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                    }

                    //This returns the milliseconds it takes to scroll one pixel.
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Example: at 480 dpi this is 300 / 480 = 0.625 ms per pixel, so scrolling
                        // 1000 px takes about 625 ms.
                        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                    }
                };

            // The target must be set before startSmoothScroll, which hands the scroller to the
            // RecyclerView.
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }
}
