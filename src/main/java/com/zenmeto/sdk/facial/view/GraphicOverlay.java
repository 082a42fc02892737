package com.zenmeto.sdk.facial.view;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A view which renders a series of custom graphics to be overlaid on top of an associated preview
 * (i.e., the camera preview). The creator can add graphics objects, update the objects, and remove
 * them, triggering the appropriate drawing and invalidation within the view.
 * <p>
 * Supports scaling and mirroring of the graphics relative the camera's preview properties. The
 * idea is that detection items are expressed in terms of a preview size, but need to be scaled up
 * to the full view size, and also mirrored in the case of the front-facing camera.
 * <p>
 * Associated {@link Graphic} items should use the following methods to convert to view coordinates
 * for the graphics that are drawn: <ol> <li>{@link Graphic#scaleX(float)} and {@link
 * Graphic#scaleY(float)} adjust the size of the supplied value from the preview scale to the view
 * scale.</li> <li>{@link Graphic#translateX(float)} and {@link Graphic#translateY(float)} adjust
 * the coordinate from the preview's coordinate system to the view coordinate system.</li> </ol>
 */
public class GraphicOverlay extends View {
    /**
     * Guards the graphics set, preview size, facing and offsets. onDraw holds it for the whole
     * pass, so add, remove and clear from other threads never change the set while it is being
     * drawn.
     */
    private final Object lock = new Object();
    private int previewWidth;
    private float scaleX = 1.0f;
    private int previewHeight;
    private float scaleY = 1.0f;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * A HashSet gives no defined draw order, and adding the same instance twice keeps a single
     * entry.
     */
    private Set<Graphic> graphics = new HashSet<>();
    private int offsetX = 0;
    private int offsetY = 0;

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Base class for a custom graphics object to be rendered within the graphic overlay. Subclass
     * this and implement the {@link #draw(Canvas)} method to define the graphics element. Add
     * instances to the overlay using {@link GraphicOverlay#add(Graphic)}.
     */
    public abstract static class Graphic {
        private GraphicOverlay overlay;

        /**
         * Graphic's constructor
         *
         * @param overlay GraphicOverlay
         */
        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        /**
         * Draw the graphic on the supplied canvas. Drawing should use the following methods to
         * convert to view coordinates for the graphics that are drawn: <ol> <li>{@link
         * Graphic#scaleX(float)} and {@link Graphic#scaleY(float)} adjust the size of the supplied
         * value from the preview scale to the view scale.</li> <li>{@link Graphic#translateX(float)}
         * and {@link Graphic#translateY(float)} adjust the coordinate from the preview's coordinate
         * system to the view coordinate system.</li> </ol>
         *
         * @param canvas Canvas
         */
        public abstract void draw(Canvas canvas);

        /**
         * Adjusts a horizontal value of the supplied value from the preview scale to the view scale.
         *
         * @param horizontal float
         * @return float
         */
        public float scaleX(float horizontal) {
            return horizontal * overlay.scaleX;
        }

        /**
         * Adjusts a vertical value of the supplied value from the preview scale to the view scale.
         *
         * @param vertical float
         * @return float
         */
        public float scaleY(float vertical) {
            return vertical * overlay.scaleY;
        }

        /**
         * Adjusts the x coordinate from the preview's coordinate system to the view coordinate
         * system.
         *
         * @param x float
         * @return float
         */
        public float translateX(float x) {
            if (overlay.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // The front camera preview is mirrored, so x is flipped about the view width. With
                // width 1080, scaleX 2.25 and x 100, the result is 1080 - 225 = 855.
                return overlay.getWidth() - scaleX(x);
            } else {
                return scaleX(x);
            }
        }

        /**
         * Adjusts the y coordinate from the preview's coordinate system to the view coordinate
         * system.
         *
         * @param y float
         * @return float
         */
        public float translateY(float y) {
            return scaleY(y);
        }

        /**
         * Redraws the overlay as the graphic is adjusted
         */
        public void update() {
            // postInvalidate, not invalidate, so a graphic can be updated from a detector thread
            // as well as the UI thread.
            overlay.postInvalidate();
        }
    }

    /**
     * Clear all graphics
     */
    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        // Invalidation is requested after the lock is released, so the redraw never waits on this
        // call.
        postInvalidate();
    }

    /**
     * Add the graphics
     *
     * @param graphic
     */
    public void add(Graphic graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    /**
     * Remove the graphics
     *
     * @param graphic
     */
    public void remove(Graphic graphic) {
        synchronized (lock) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    /**
     * Sets the camera attributes for size and facing direction, which informs how to transform image
     * coordinates later.
     */
    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        synchronized (lock) {
            if (this.previewWidth != previewWidth || this.previewHeight != previewHeight) {
                this.offsetX = 0;
                this.offsetY = 0;
            }
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.facing = facing;
        }
        postInvalidate();
    }

    /**
     * Non-zero offsets set here are kept by onDraw; only an offset still at 0 is recomputed from
     * the canvas size.
     */
    public void setCameraInfo(int offsetX, int offsetY, int previewWidth, int previewHeight, int facing) {
        synchronized (lock) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.facing = facing;
        }
        postInvalidate();
    }

    /**
     * Draws the overlay with its associated graphic objects.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {

            // A zero preview size would divide by zero. In that case the scales keep their
            // previous values, which start at 1.0.
            if (previewWidth != 0 && previewHeight != 0) {
                float ratioWH = Math.abs(((float) canvas.getHeight() / canvas.getWidth()) -
                        ((float) previewHeight / previewWidth));
                // In portrait, offsetY is the height the preview does not fill when scaled to the
                // canvas width. For a 1080x1920 canvas and a 480x640 preview: 1080*640/480 = 1440,
                // so offsetY = 480. Once non-zero, it is stored and reused on later draws until
                // setCameraInfo gives a new preview size.
                if (canvas.getHeight() > canvas.getWidth() && offsetY == 0) {
                    int previewScreenHeight =
                            (canvas.getWidth() * previewHeight) / previewWidth;
                    offsetY = canvas.getHeight() - previewScreenHeight;
                } else if (canvas.getHeight() < canvas.getWidth() && offsetX == 0) {
                    int previewScreenWidth =
                            (canvas.getHeight() * previewWidth) / previewHeight;
                    offsetX = canvas.getWidth() - previewScreenWidth;
                }
                scaleX = (float) (canvas.getWidth() - offsetX) / (float) (previewWidth);
                // Rows covered by offsetY are left out of the vertical scale. In the example
                // above, (1920-480)/640 = 2.25, which matches scaleX = 1080/480.
                scaleY = (float) (canvas.getHeight() - offsetY) / (float) (previewHeight);
            }

            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
