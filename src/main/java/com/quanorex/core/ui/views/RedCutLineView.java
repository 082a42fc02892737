/*
 * Draws a white filled band whose lower edge is a row of triangular teeth, with a light red
 * stroked zigzag along that edge. The paths are built once, on the first pre-draw pass that sees a
 * non-zero height, and onDraw only paints them after that.
 */
package com.quanorex.core.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.quanorex.android.R;

public class RedCutLineView extends View implements ViewTreeObserver.OnPreDrawListener {

    /**
     * Size cached by onPreDraw; once ready is true, later size changes do not rebuild the paths.
     */
    private int w = 0, h = 0;

    private Paint background;
    private Paint line;

    private Path backgroundPath;
    private Path linePath;

    private boolean ready = false;

    public RedCutLineView(Context context) {
        super(context);
        this.getViewTreeObserver().addOnPreDrawListener(this);
    }

    public RedCutLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.getViewTreeObserver().addOnPreDrawListener(this);
    }

    public RedCutLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    public boolean onPreDraw() {
        this.w = this.getWidth();
        this.h = this.getHeight();
        if (!ready) init();
        // Returning true lets the pending draw go ahead.
        return true;
    }

    private void init() {

        // the zigzag step is the height; without a height the loop below never advances
        if (h == 0) return;

        background = new Paint();
        line = new Paint();

        background.setColor(ContextCompat.getColor(getContext(), R.color.iberia_white));
        background.setAntiAlias(true);
        background.setStyle(Paint.Style.FILL);

        line.setColor(ContextCompat.getColor(getContext(), R.color.iberia_light_red));
        line.setAntiAlias(true);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeCap(Paint.Cap.ROUND);
        line.setStrokeWidth(2.5f);

        backgroundPath = new Path();
        linePath = new Path();

        // The line starts at the bottom-left corner while the background path starts at the
        // top-left, so each tooth rises from y=h to y=h/2.
        linePath.rMoveTo(0, h);

        // Each pass adds one tooth h wide and h/2 tall, and the loop runs while drawn < w + h, so
        // w=100 and h=20 give six teeth reaching x=120, past the right edge. Per tooth the
        // background goes down the left side, up and down the notch, then back to the top, so
        // close() seals it along y=0.
        for (int drawn = 0; drawn - h < w; drawn += h) {
            backgroundPath.rLineTo(0, h);
            backgroundPath.rLineTo(h / 2, -h / 2);
            backgroundPath.rLineTo(h / 2, h / 2);
            backgroundPath.rLineTo(0, -h);

            linePath.rLineTo(h / 2, -h / 2);
            linePath.rLineTo(h / 2, h / 2);
        }

        backgroundPath.close();

        ready = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ready) {
            canvas.drawPath(backgroundPath, background);
            canvas.drawPath(linePath, line);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding keeps a reattach from registering the same listener twice.
        this.getViewTreeObserver().removeOnPreDrawListener(this);
        this.getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // ready is left true, so a reattached view redraws the existing paths.
        this.getViewTreeObserver().removeOnPreDrawListener(this);
    }
}
