package com.zenmeto.sdk.commons.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.zenmeto.R;
import com.zenmeto.sdk.commons.entity.Util;

/**
 * Themed button component.
 */
@SuppressWarnings("all")
public class ObButton extends AppCompatButton {

    private static final String TAG = ObButton.class.getSimpleName();

    /**
     * Constructor by attrs.
     *
     * @param context Target context.
     * @param attrs   XML attributes.
     */
    public ObButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    /**
     * Constructor by context.
     *
     * @param context Target context.
     */
    public ObButton(Context context) {
        super(context);
        applyStyle();
    }

    /**
     * Constructor by attrs and styles.
     *
     * @param context      Target context.
     * @param attrs        XML attributes.
     * @param defStyleAttr Custom style definitions.
     */
    public ObButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle();
    }

    /**
     * Logic to apply the correct style to this button, in base a custom style.
     */
    public void applyStyle() {
        StateListDrawable ld = (StateListDrawable) getBackground();
        DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) ld.getConstantState();
        if (drawableContainerState == null) {
            return;
        }
        Drawable[] children = drawableContainerState.getChildren();
        final GradientDrawable gradientDrawableEnabled = (GradientDrawable) children[0];
        // Fill and stroke colours come from theme attributes resolved against this view's context.
        gradientDrawableEnabled.setColor(Util.getColorAttribute(getContext(), R.attr.colorButtonNormal));
        gradientDrawableEnabled.setStroke(Util.getDimenAttributeInPixels(getContext(), R.dimen.zenmeto_primary_button_stroke_width), Util.getColorAttribute(getContext(), R.attr.colorButtonStroke));

        // Replaces the state list with only its first child, so pressed and disabled states no
        // longer change the background.
        setBackground(gradientDrawableEnabled);
        setBackgroundDrawable(gradientDrawableEnabled);
        setTextColor(Util.getColorAttribute(getContext(), R.attr.colorTextButtonEnabled));
    }
}
