/*
 * Item animator for a RecyclerView. An added item is placed one display height below its slot at
 * zero alpha, then slides back to its slot while fading in. A removed item slides down by its own
 * height while fading out. Durations, start delays and the interpolator all come from the base
 * animator.
 */
package com.quanorex.core.ui.views.collection;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorex.IberiaApp;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

public class SlideUpItemAnimator extends BaseItemAnimator {

    public SlideUpItemAnimator() {
    }

    public SlideUpItemAnimator(Interpolator interpolator) {
        setInterpolator(interpolator);
    }

    @Override
    protected void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        // The offset is the item's own height, so a row 120 px tall ends 120 px below its slot,
        // fully transparent.
        ViewCompat.animate(holder.itemView)
                .translationY(holder.itemView.getHeight())
                .alpha(0)
                .setDuration(getRemoveDuration())
                .setInterpolator(getInterpolator())
                .setStartDelay(getRemoveDelay(holder))
                .start();
    }

    @Override
    protected void preAnimateAddImpl(final RecyclerView.ViewHolder holder) {
        // The display size is read through the application-wide context from IberiaApp, not the
        // holder's view.
        Display display = ((WindowManager) IberiaApp.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point realSize = new Point();
        display.getSize(realSize);
        // Offsetting by the display height, for example 1920 px, starts the item below any visible
        // position in the list.
        ViewCompat.setTranslationY(holder.itemView, realSize.y);
        ViewCompat.setAlpha(holder.itemView, 0);
    }

    @Override
    protected void animateAddImpl(final RecyclerView.ViewHolder holder) {
        // Translation 0 and alpha 1 undo the starting state set in preAnimateAddImpl.
        ViewCompat.animate(holder.itemView)
                .translationY(0)
                .alpha(1)
                .setDuration(getAddDuration())
                .setInterpolator(getInterpolator())
                .setStartDelay(getAddDelay(holder))
                .start();
    }
}
