/*
 * Animates two concentric stroked circles, light red and warm gray, that grow from the center and
 * fade out, restarting at half the view height. init runs on the first pre-draw with a non-zero
 * height, and each onDraw then advances both radii and posts an invalidate 30 ms later. That keeps
 * the loop going until detaching clears ready.
 */
package com.quanorex.core.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.quanorex.android.R;

public class RippleLoadingView extends View implements ViewTreeObserver.OnPreDrawListener {

    private int w = 0, h = 0;

    private Paint circle1Color;
    private int circle1Radius;

    private Paint circle2Color;
    private int circle2Radius;

    private boolean ready = false;
    private Handler redrawHandler;

    public RippleLoadingView(Context context) {
        super(context);
        this.getViewTreeObserver().addOnPreDrawListener(this);
    }

    public RippleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.getViewTreeObserver().addOnPreDrawListener(this);
    }

    public RippleLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    public boolean onPreDraw() {
        this.w = this.getWidth();
        this.h = this.getHeight();
        if (!ready) init();
        return true;
    }

    private void init() {

        if (h == 0) return;

        circle1Color = new Paint();
        circle1Color.setColor(ContextCompat.getColor(getContext(), R.color.iberia_light_red));
        circle1Color.setAntiAlias(true);
        circle1Color.setStyle(Paint.Style.STROKE);
        circle1Color.setStrokeWidth(4);

        circle1Radius = 0;

        circle2Color = new Paint();
        circle2Color.setColor(ContextCompat.getColor(getContext(), R.color.iberia_warm_gray));
        circle2Color.setAntiAlias(true);
        circle2Color.setStyle(Paint.Style.STROKE);
        circle2Color.setStrokeWidth(4);

        // Starting at h/4 puts the second ring half a cycle apart from the first, since each
        // resets at h/2.
        circle2Radius = h / 4;

        redrawHandler = new Handler(Looper.getMainLooper());

        ready = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (ready) {

            // Radii advance once per draw, not per elapsed time, by h/100 with a minimum of 1
            // pixel; h=250 gives a step of 2 and a reset at 125.
            circle1Radius += Math.round(h / 100) > 1 ? Math.round(h / 100) : 1;
            circle2Radius += Math.round(h / 100) > 1 ? Math.round(h / 100) : 1;

            if (circle1Radius >= h / 2) circle1Radius = 0;
            if (circle2Radius >= h / 2) circle2Radius = 0;

            // Alpha falls linearly with radius: for h=200 a radius of 50 is 50 percent of the way
            // out, giving alpha (100-50)*255/100 = 127.
            int percent1 = circle1Radius * 100 / (h / 2);
            int color1 = (100 - percent1) * 255 / 100;
            int percent2 = circle2Radius * 100 / (h / 2);
            int color2 = (100 - percent2) * 255 / 100;

            circle1Color.setAlpha(color1);
            circle2Color.setAlpha(color2);

            canvas.drawCircle(w / 2, h / 2, circle1Radius, circle1Color);
            canvas.drawCircle(w / 2, h / 2, circle2Radius, circle2Color);

            // Each draw schedules the next, so any extra redraw, such as one from layout, also
            // advances the rings.
            redrawHandler.postDelayed(this::invalidate, 30);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.getViewTreeObserver().removeOnPreDrawListener(this);
        this.getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.getViewTreeObserver().removeOnPreDrawListener(this);
        // Stops onDraw from posting further frames; on reattach the next pre-draw re-runs init and
        // resets both radii.
        ready = false;
    }
}
