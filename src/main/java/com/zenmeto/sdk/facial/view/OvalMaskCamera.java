/*
 * Draws a dimmed veil over the whole view with an oval window cut out of it and outlined, to frame
 * a face in the camera preview. onMeasure stores the offered size, and onDraw derives the oval
 * from it on every pass: the vertical extent comes from fixed fractions of the height and the
 * width is that extent divided by 1.25, centered horizontally. The border color starts as the
 * theme's colorPrimary and setColorStoke replaces it and redraws.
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

public class OvalMaskCamera extends View {
    private int viewHeight = 0;
    private int viewWidth = 0;

    private Point topLeft = new Point(0, 0);

    private Point bottomRight = new Point(0, 0);

    private RectF maskRect = new RectF(topLeft.x, topLeft.y,
            bottomRight.x, bottomRight.y);
    private RectF fullRect = new RectF(0, 0, viewWidth, viewHeight);

    private Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A transparent source under SRC_OUT zeroes the alpha of every pixel the oval covers, which
     * opens the window in the veil.
     */
    private PorterDuffXfermode xfermode =
            new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);

    /**
     * Border color int; 0 (transparent) if the theme attribute yields no color.
     */
    private Integer strokeColor;

    public OvalMaskCamera(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue typedValue = new TypedValue();
        TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorPrimary});

        strokeColor = a.getColor(0, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec size is used in any measure mode, so the oval always scales with the space the
        // parent offers.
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

        // Oval bounds for a 1080x1920 view: top 274, bottom 1280, height 1006, width 1006/1.25 =
        // 804 after truncation, left (1080-804)/2 = 138, right 942. On a view narrower than the
        // computed width, left goes negative and the oval extends past the sides.
        top = viewHeight / 7;
        bottom = viewHeight - viewHeight / 3;
        left = (viewWidth - (int) ((bottom - top) / 1.25)) / 2;
        right = viewWidth - left;

        topLeft.set(left, top);
        bottomRight.set(right, bottom);
        maskRect.set(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y);
        fullRect.set(0, 0, viewWidth, viewHeight);

        // The paint is reset each pass because the xfermode set below would otherwise still be on
        // it when the next veil is drawn.
        overlayPaint.reset();
        overlayPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        borderPaint.reset();
        borderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStrokeWidth(12);
        borderPaint.setColor(strokeColor);
        borderPaint.setStyle(Paint.Style.STROKE);

        overlayPaint.setColor(getResources().getColor(android.R.color.black));
        overlayPaint.setAlpha(175);
        canvas.drawRect(fullRect, overlayPaint);
        // From here overlayPaint clears instead of paints, so the veil must already be drawn.
        overlayPaint.setXfermode(xfermode);
        overlayPaint.setColor(Color.TRANSPARENT);

        canvas.drawOval(maskRect, overlayPaint);
        // The border is drawn after the cut so it sits on top of the cleared oval.
        canvas.drawOval(maskRect, borderPaint);
    }

    /**
     * Set the stroke color of the mask and check if the color is a resource id or a color id.
     *
     * @param colorId  Integer
     * @param useAttrs boolean
     */
    public void setColorStoke(Integer colorId, boolean useAttrs) {
        // useAttrs true means colorId is a theme attribute to resolve; false means it is already a
        // color value.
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
}
