/*
 * Tracks a LazyGridState for the shared tracker base. a() passes the grid state, its declared
 * layoutInfoState field and this tracker to k.a. a(Object) turns a LazyGridMeasureResult into an
 * integer scroll delta.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult;
import androidx.compose.foundation.lazy.grid.LazyGridState;

/**
 * Class to track info we can obtain from LazyGrid elements
 */

final class ad extends gg {

    public ad(
            j activityTracker,
            ds settings
    ) {
        super(activityTracker, settings);
    }

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final int a(Object scrollableLayout) {
        // Anything other than a LazyGridMeasureResult, or a consumed value that is not a Float,
        // gives 0. Math.round sends 2.5f to 3 and -2.5f to -2.
        int delta = 0;
        if (scrollableLayout instanceof LazyGridMeasureResult) {
            Object consumedDelta = an.a(scrollableLayout, "getConsumedScroll");
            if (consumedDelta instanceof Float) {
                delta = Math.round((float) consumedDelta);
            }
        }
        return delta;
    }

    @Override
    public final void a() throws NoSuchFieldException {
        // Throws ClassCastException if d().f() is not a LazyGridState, and NoSuchFieldException
        // when the state's class declares no field named layoutInfoState.
        LazyGridState lazyGridState = (LazyGridState) d().f();
        k.a(
                lazyGridState,
                lazyGridState.getClass().getDeclaredField("layoutInfoState"),
                this
        );
    }
}
