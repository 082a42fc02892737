package com.zenmeto.sdk.commons.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.zenmeto.R;
import com.zenmeto.sdk.logger.AppLogger;

/**
 * Themed percent progress bar.
 */
@SuppressWarnings("all")
public class ObProgressPercent extends ProgressBar {

    private static final String TAG = ObProgressPercent.class.getSimpleName();

    /**
     * Constructor by context.
     *
     * @param context Target context.
     */
    public ObProgressPercent(Context context) {
        super(context);
        applyDefaultColor();
    }

    /**
     * Constructor by context and attrs.
     *
     * @param context Target context.
     * @param attrs   XML attributes.
     */
    public ObProgressPercent(Context context, AttributeSet attrs) {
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
    public ObProgressPercent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyDefaultColor();
    }

    /**
     * Requires the same drawable structure as ObProgressIndeterminate: a LayerDrawable with a
     * progress layer that is a RotateDrawable wrapping a GradientDrawable.
     */
    private void applyDefaultColor() {
        LayerDrawable layerDrawable = (LayerDrawable) getProgressDrawable();
        RotateDrawable rotateDrawable = (RotateDrawable) layerDrawable.findDrawableByLayerId(android.R.id.progress);
        GradientDrawable progressDrawable = (GradientDrawable) rotateDrawable.getDrawable();

        // A RotateDrawable with no inner drawable leaves the default colours untouched.
        if (progressDrawable != null) {
            try {
                // A solid fill replaces any gradient the drawable was defined with.
                progressDrawable.setColor(getResources().getColor(R.color.sep_line_color));
            } catch (NullPointerException | IndexOutOfBoundsException e) {
                AppLogger.getInstance().debug(TAG, e.toString());
            }
        }
    }
}
