package com.zenmeto.sdk.mrz_free.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.zenmeto.sdk.capturer.entity.mrz.MRZTypes;
import com.zenmeto.sdk.commons.entity.Util;
import com.zenmeto.sdk.logger.AppLogger;

/**
 * View that draws the card guide rectangle and the MRZ placeholder over the camera preview.
 */

public class OverlayMRZCapturerView extends View {

    /**
     * Corner radius relative to the height of the rectangle
     */
    public static final float CORNER_RADIUS_SIZE = 0.06666667F;

    /**
     * The constant tag.
     */
    private static final String tag = OverlayMRZCapturerView.class.getSimpleName();

    /**
     * Color gradients for rectangle shadow
     */
    private static final Orientation[] orientations = {
            Orientation.TOP_BOTTOM, Orientation.LEFT_RIGHT,
            Orientation.BOTTOM_TOP, Orientation.RIGHT_LEFT
    };

    /**
     * Context of the view
     */
    private final Context context;

    /**
     * Style of guide rectangle
     */
    private int guideStyle;

    /**
     * Color of guide rectangle
     */
    private int guideColor;

    /**
     * Paint of guide rectangle
     */
    private final Paint guidePaint;

    /**
     * Paint of guide rectangle shadow
     */
    private final Paint shadowPaint;

    /**
     * Paint of MRZ text
     */
    private final Paint textPaint;

    /**
     * Paint of mask
     */
    private final Paint maskPaint;

    /**
     * The Listener.
     */
    private OverlayListener listener;


    /**
     * Bitmap containing the card image
     */
    private Bitmap bitmap;

    /**
     * Guide rectangle position and size
     */
    private RectF guideRect;

    /**
     * Screen rotation
     */
    private int rotation;

    /**
     * Corner radius of the card
     */
    private float cornerRadius;

    /**
     * The type of the document scanned; MRZ lines are drawn for TD1 and TD3
     */
    private MRZTypes mrzType = MRZTypes.TD1;

    /**
     * Gradient drawable to draw shadow
     */
    private GradientDrawable gradientDrawable;

    /**
     * Display density relative to 1.5
     */
    private float densityScale = 1;

    /**
     * Area the black mask covers around the guide. The shadow and mask are built once both this
     * and the guide are set, in either order. Until both are set, onDraw draws nothing.
     */
    private Rect cameraPreviewRect;

    /**
     * Preview rectangle wound clockwise plus the guide's rounded rectangle wound
     * counter-clockwise. Under the default winding fill the opposite directions cancel, so the
     * guide area stays a see-through hole.
     */
    private Path maskPath;

    /**
     * Constructor
     *
     * @param context:
     */
    public OverlayMRZCapturerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.guideStyle = 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Example: a density of 3.0 gives a densityScale of 2.0.
        densityScale = metrics.density / 1.5f;
        guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.clearShadowLayer();
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(Color.BLACK);
    }

    /**
     * Constructor
     *
     * @param context:
     * @param listener: OverlayListener
     */
    public OverlayMRZCapturerView(Context context, AttributeSet attrs, OverlayListener listener) {
        super(context, attrs);
        this.context = context;
        this.listener = listener;
        this.guideStyle = 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        densityScale = metrics.density / 1.5f;
        guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.clearShadowLayer();
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(Color.BLACK);

    }

    /**
     * Gets the Card Rectangle color.
     * Color of the rectangle outlining the position and size of the capture card
     *
     * @return The current guide color, or hexadecimal color number
     */
    public int getGuideColor() {
        return guideColor;
    }

    /**
     * Sets the Card Rectangle color.
     * Color of the rectangle outlining the position and size of the capture card
     *
     * @param guideColor The new guide color, or hexadecimal color number
     */
    public void setGuideColor(int guideColor) {
        this.guideColor = guideColor;
        invalidate();
    }

    /**
     * Sets the guide position and size and the rotation of the camera.
     *
     * @param rect     the rectangle where the card will be
     * @param rotation the camera rotation
     */
    public void setGuideAndRotation(Rect rect, int rotation) {
        AppLogger.getInstance().log(tag, "setGuideAndRotation: " + rect + ", " + rotation);
        this.rotation = rotation;
        this.guideRect = new RectF(rect);
        invalidate();
        // Without a preview rect only the guide and rotation are stored. cornerRadius,
        // gradientDrawable and maskPath keep their earlier values.
        if (cameraPreviewRect != null) {
            // Example: a guide 300 px high gets a corner radius of 20 px.
            this.cornerRadius = guideRect.height() * CORNER_RADIUS_SIZE;

            // Rotation is in degrees: 0, 90, 180 and 270 pick the four orientations in order, and
            // 360 wraps to 0. It must not be negative; -90 gives index -1 and throws.
            Orientation orientation = orientations[(this.rotation / 90) % 4];
            gradientDrawable = new GradientDrawable(orientation, new int[]{Color.WHITE, Color.BLACK});
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gradientDrawable.setBounds(rect);
            gradientDrawable.setCornerRadius(cornerRadius);
            // Alpha 0 makes the gradient fully transparent.
            gradientDrawable.setAlpha(0);

            maskPath = new Path();
            maskPath.addRect(new RectF(cameraPreviewRect), Path.Direction.CW);
            maskPath.addRoundRect(new RectF(guideRect), cornerRadius, cornerRadius, Path.Direction.CCW);
        }
    }

    /**
     * Sets the bitmap containing the card image
     *
     * @param bitmap the new bitmap
     */
    public void setBitmap(Bitmap bitmap) {
        // The previous bitmap is recycled here, so callers must not keep using it. Passing the
        // same instance again recycles the bitmap that is about to be masked.
        if (this.bitmap != null) this.bitmap.recycle();
        this.bitmap = bitmap;
        if (bitmap != null) applyRoundedMask();
    }

    /**
     * Gets the bitmap containing the card image
     *
     * @return the bitmap of the card
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // ACTION_MASK strips the pointer index, so only the first finger going down asks for
            // focus.
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
                // With no listener (the two-argument constructor), the NullPointerException is
                // caught below and the touch is only logged.
                listener.triggerAutoFocus();
            }
        } catch (NullPointerException e) {
            AppLogger.getInstance().log(tag, "NullPointerException caught in onTouchEvent method");
        }
        // Returning false leaves the gesture unconsumed, so later events of it are not delivered
        // to this view.
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (guideRect == null || cameraPreviewRect == null) return;
        canvas.save();

        //drawing shadow
        gradientDrawable.draw(canvas);
        // The mask is drawn after the gradient so it covers everything outside the guide.
        canvas.drawPath(maskPath, maskPaint);

        //drawing guide

        guidePaint.clearShadowLayer();
        guidePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // A 12 px stroke, not scaled by density. This paint also draws the MRZ divider line.
        guidePaint.setStrokeWidth(4.0f * 3f);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setColor(getGuideColor());

        canvas.drawRoundRect(guideRect, cornerRadius, cornerRadius, guidePaint);
        // Other MRZ types get only the rectangle. mrzType must not be null, or equals throws.
        if (mrzType.equals(MRZTypes.TD3)) {
            drawTd3Lines(canvas);
        } else if (mrzType.equals(MRZTypes.TD1)) {
            drawTd1Lines(canvas);
        }
        canvas.restore();
    }

    private void drawTd3Lines(Canvas canvas) {
        // The divider sits 27.5% of the guide height above the bottom. Example: height 400 puts it
        // 110 px above.
        float part = (guideRect.bottom - guideRect.top) * 0.275f;
        float linesAt = guideRect.bottom - part;
        canvas.drawLine(guideRect.left, linesAt, guideRect.right, linesAt, guidePaint);

        textPaint.clearShadowLayer();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStrokeWidth(1.0f);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(getGuideColor());

        float h = guideRect.bottom - linesAt;
        float w = guideRect.width();

        w = 0.748f * w;

        // The width is fitted with the paint's current typeface. Centering below uses bounds
        // measured after the switch to monospace.
        fitTextSize(textPaint, w, "P<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");

        Rect bounds = new Rect();
        textPaint.setTypeface(Typeface.MONOSPACE);

        // 44 is the sample row's length; it must change with the string.
        textPaint.getTextBounds("P<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<", 0, 44, bounds);

        float small = Util.convertPixelsToDp(bounds.height(), context);

        h -= small * 2.f;

        float wr = guideRect.width() - bounds.width();

        // Horizontal centering. Example: guide 1000 px wide and text 740 px wide give a 130 px
        // left margin.
        wr /= 2.0f;

        float left = guideRect.left + wr;

        // The first baseline goes 45% into the reduced space below the divider, plus 6 px.
        float y = linesAt + h * .45f;

        y += 6.0f;

        // The second row is one text height plus 10% of the reduced space lower.
        float y2 = y + bounds.height() + h * .10f;

        canvas.drawText("P<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<", left, y, textPaint);
        canvas.drawText("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<", left, y2, textPaint);

        shadowPaint.clearShadowLayer();
    }

    private void drawTd1Lines(Canvas canvas) {
        // The divider sits 40% of the guide height above the bottom.
        float part = (guideRect.bottom - guideRect.top) * 0.40f;
        float linesAt = guideRect.bottom - part;
        canvas.drawLine(guideRect.left, linesAt, guideRect.right, linesAt, guidePaint);

        textPaint.clearShadowLayer();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStrokeWidth(1.0f);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(getGuideColor());

        float h = guideRect.bottom - linesAt;
        float w = guideRect.width();

        w = 0.75f * w;

        fitTextSize(textPaint, w, "ID<<<<<<<<<<<<<<<<<<<<<<<<<<<<");

        Rect bounds = new Rect();
        textPaint.setTypeface(Typeface.MONOSPACE);

        // 30 is the sample row's length; it must change with the string.
        textPaint.getTextBounds("ID<<<<<<<<<<<<<<<<<<<<<<<<<<<<", 0, 30, bounds);

        float small = Util.convertPixelsToDp(bounds.height(), context);

        h -= small * 3.0f;

        // The gap between the three rows is 10% of the reduced space.
        float small_space = h * .1f;

        float wr = guideRect.width() - bounds.width();

        wr /= 2.0f;

        float left = guideRect.left + wr;

        float y = linesAt + h * .4f;

        y += 6.0f;

        float y2 = y + bounds.height() + small_space;
        float y3 = y2 + bounds.height() + small_space;

        canvas.drawText("ID<<<<<<<<<<<<<<<<<<<<<<<<<<<<", left, y, textPaint);
        canvas.drawText("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<", left, y2, textPaint);
        canvas.drawText("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<", left, y3, textPaint);

        shadowPaint.clearShadowLayer();
    }

    /**
     * Scales the text size of the paint so that the given text spans the given width.
     */
    private static void fitTextSize(Paint paint, float width, String str) {
        // Measures at 96 px, then scales linearly. Example: 1920 px wide at size 96 with a target
        // of 750 gives size 37.5. The string must not be empty, or the width is 0 and the size
        // becomes infinite.
        paint.setTextSize(96f);

        Rect bounds = new Rect();

        paint.getTextBounds(str, 0, str.length(), bounds);

        float size = width * 96f / bounds.width();

        paint.setTextSize(size);
    }

    /**
     * Clips the corners of the card bitmap to a rounded rectangle.
     */
    private void applyRoundedMask() {
        // Inset by 2 px, so a 2 px border of the bitmap also ends up transparent.
        RectF rect = new RectF(2, 2, bitmap.getWidth() - 2, bitmap.getHeight() - 2);
        // Same ratio as the guide, so the card corners match the on-screen guide.
        float cornerRadius = bitmap.getHeight() * CORNER_RADIUS_SIZE;

        Bitmap mask = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas maskCanvas = new Canvas(mask);
        // Transparent base: with DST_IN only bitmap pixels under the opaque rounded rectangle
        // survive.
        maskCanvas.drawColor(0x00000000);

        Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(0xFF000000);
        maskPaint.setStyle(Paint.Style.FILL);

        maskCanvas.drawRoundRect(rect, cornerRadius, cornerRadius, maskPaint);

        Paint mPaint = new Paint();
        mPaint.setFilterBitmap(false);

        // Draws into the caller's bitmap in place, so it must be mutable.
        Canvas canvas = new Canvas(bitmap);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0, 0, mPaint);

        mPaint.setXfermode(null);

        mask.recycle();
    }

    public void setCameraPreviewRect(Rect rect) {
        this.cameraPreviewRect = rect;
        if (guideRect != null) {
            Rect guide = new Rect();
            guideRect.round(guide);
            setGuideAndRotation(guide, rotation);
        }
    }

    public void setMrzType(MRZTypes mrzType) {
        this.mrzType = mrzType;
    }

    public RectF getCardGuidePositions() {
        return guideRect;
    }
}
