package com.zenmeto.sdk.commons.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.zenmeto.R;
import com.zenmeto.sdk.commons.entity.Util;
import com.zenmeto.sdk.logger.AppLogger;

/**
 * Themed indeterminate progress bar.
 */
@SuppressWarnings("all")
public class ObProgressIndeterminate extends ProgressBar {

    private static final String TAG = ObProgressIndeterminate.class.getSimpleName();

    /**
     * Constructor by context.
     *
     * @param context Target context.
     */
    public ObProgressIndeterminate(Context context) {
        super(context);
        applyDefaultColor();
    }

    /**
     * Constructor by context and attrs.
     *
     * @param context Target context.
     * @param attrs   XML attributes.
     */
    public ObProgressIndeterminate(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyDefaultColor();
    }

    /**
     * Constructor by context, attrs and styles.
     *
     * @param context      Target context.
     * @param attrs        XML attributes.
     * @param defStyleAttr Custom style definitions.
     */
    public ObProgressIndeterminate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyDefaultColor();
    }

    /**
     * Passes a colour resource rather than a theme attribute, hence fromStyle is false.
     */
    private void applyDefaultColor() {
        setColor(R.color.sep_line_color, false);
    }

    /**
     * Set the color to the line
     *
     * @param color     color's id
     * @param fromStyle whether the id is a theme attribute instead of a color resource
     */
    public void setColor(int color, boolean fromStyle) {
        LayerDrawable layerDrawable = (LayerDrawable) getIndeterminateDrawable();
        RotateDrawable rotateDrawable = (RotateDrawable) layerDrawable.findDrawableByLayerId(android.R.id.progress);
        GradientDrawable progressDrawable = (GradientDrawable) rotateDrawable.getDrawable();

        if (progressDrawable != null) {
            try {
                progressDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                // Three evenly spaced stops, top to bottom: transparent, transparent, colour. The
                // upper half stays clear and the colour fades in over the lower half while the
                // RotateDrawable spins.
                progressDrawable.setColors(new int[]{0, 0, fromStyle ? Util.getColorAttribute(getContext(), color) : getResources().getColor(color)});
            } catch (IndexOutOfBoundsException e) {
                AppLogger.getInstance().debug(TAG, e.toString());
            }
        }
    }
}
