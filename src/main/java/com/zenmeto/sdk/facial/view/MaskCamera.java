/*
 * Draws a dimmed veil over the whole view and cuts a rounded-rectangle window out of it, with a
 * colored border, to frame the camera preview. When the scan flag is on, a second, smaller window
 * is cut near the bottom of the first. onMeasure stores the offered size in viewWidth and
 * viewHeight, and onDraw rebuilds all the geometry from those fields on every pass, so nothing is
 * cached between draws. The border color starts as the theme's colorPrimary and can be replaced
 * with setColorStoke. Both setters call invalidate so the change shows on the next frame.
 */
package com.zenmeto.sdk.facial.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zenmeto.R;

public class MaskCamera extends View {
    private int viewHeight = 0;
    private int viewWidth = 0;

    private Point topLeft = new Point(0, 0);

    private Point bottomRight = new Point(0, 0);

    private RectF maskRect = new RectF(topLeft.x, topLeft.y,
            bottomRight.x, bottomRight.y);
    /**
     * Built from the initial zero sizes, so it stays empty until onDraw resets it to the measured
     * bounds.
     */
    private RectF fullRect = new RectF(0, 0, viewWidth, viewHeight);

    private Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * With SRC_OUT and a fully transparent source color, every pixel under the drawn shape ends up
     * with zero alpha, so drawing a shape with this mode clears the veil inside it.
     */
    private PorterDuffXfermode xfermode =
            new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);

    /**
     * Color int used for the border stroke; a.getColor falls back to 0, which is fully
     * transparent, when the attribute gives no color.
     */
    private Integer strokeColor;

    /**
     * When true, onDraw cuts and outlines the extra lower window after the main one.
     */
    private boolean scanDni = false;

    /**
     * Custom view that shows a mask to help the user to place the document or fase
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public MaskCamera(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue typedValue = new TypedValue();
        // Index 0 of the returned array corresponds to colorPrimary, the only attribute requested.
        TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorPrimary});
        strokeColor = a.getColor(0, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spec sizes are taken whatever the measure mode is, so the stored size is whatever the
        // parent offers; the later super call sets the measured dimension again but leaves these
        // fields alone.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        this.viewHeight = height;
        this.viewWidth = width;
        this.setMeasuredDimension(width, height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int top, left, right, bottom;

        // Main window: a tenth of the height above, a tenth of the width on each side, and a fifth
        // of the height below; for a 1080x1920 view this gives left 108, top 192, right 972,
        // bottom 1536.
        top = viewHeight / 10;
        left = viewWidth / 10;
        right = viewWidth - left;
        bottom = viewHeight - viewHeight / 5;
        topLeft.set(left, top);
        bottomRight.set(right, bottom);

        maskRect.set(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y);
        fullRect.set(0, 0, viewWidth, viewHeight);

        // The reset is required because the xfermode set later in this pass stays on the paint;
        // without it, the next pass's veil rectangle would be drawn with SRC_OUT and clear the
        // view instead of dimming it.
        overlayPaint.reset();
        overlayPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        borderPaint.reset();
        borderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStrokeWidth(12);
        borderPaint.setColor(strokeColor);
        borderPaint.setStyle(Paint.Style.STROKE);

        // Black at alpha 175 out of 255 darkens the preview without hiding it.
        overlayPaint.setColor(getResources().getColor(android.R.color.black));
        overlayPaint.setAlpha(175);
        canvas.drawRect(fullRect, overlayPaint);
        // Order matters: veil first, then the transparent cut, then the border, so the stroke is
        // drawn on top of the cleared area and stays visible.
        overlayPaint.setXfermode(xfermode);
        overlayPaint.setColor(Color.TRANSPARENT);
        canvas.drawRoundRect(maskRect, 20, 20, overlayPaint);
        canvas.drawRoundRect(maskRect, 20, 20, borderPaint);

        // El roundRect adicional de abajo es para ofrecer soporte al escaneado del dorso del DNI

        if (this.scanDni) {
            // Second window spans the middle half of the width, with its bottom 10 px below the
            // main window's bottom and a height of width divided by 1.57. For 1080x1920: left 270,
            // right 810, bottom 1546, width 540, height 343 after truncation, top 1203.
            left = viewWidth / 4;
            right = viewWidth - left;
            bottom = bottom + 10;
            top = bottom - ((int) ((right - left) / (double) 1.57));
            topLeft.set(left, top);
            bottomRight.set(right, bottom);

            maskRect.set(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y);

            // overlayPaint still carries SRC_OUT and the transparent color from above, so this
            // call cuts the second window as well.
            canvas.drawRoundRect(maskRect, 20, 20, overlayPaint);
            canvas.drawRoundRect(maskRect, 20, 20, borderPaint);
        }
    }

    /**
     * Set the stroke color of the mask
     *
     * @param colorId  Integer
     * @param useAttrs boolean
     */
    public void setColorStoke(Integer colorId, boolean useAttrs) {
        // With useAttrs true, colorId is read as a theme attribute id and resolved to a color (0
        // if unresolved); otherwise it is used directly as the color value.
        if (overlayPaint != null) {
            if (useAttrs) {
                TypedValue typedValue = new TypedValue();
                TypedArray a = getContext().obtainStyledAttributes(typedValue.data, new int[]{colorId});
                strokeColor = a.getColor(0, 0);
                a.recycle();
            } else {
                strokeColor = colorId;
            }
            invalidate();
        }
    }

    /**
     * Set true when the scan DNI option is active
     *
     * @param scanDniActive boolean
     */
    public void setScanDni(boolean scanDniActive){
        // onDraw reads the flag on each pass, so the invalidate is what makes the second window
        // appear or disappear.
        this.scanDni = scanDniActive;
        invalidate();
    }

}
