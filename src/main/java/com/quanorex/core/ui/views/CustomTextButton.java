/*
 * A CustomTextView whose setup ends by switching its text to bold.
 */
package com.quanorex.core.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class CustomTextButton extends CustomTextView {

    public CustomTextButton(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs, defStyle);
    }

    public CustomTextButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public CustomTextButton(Context context) {
        super(context, null);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);

        // A null typeface picks the platform default family in bold, so a typeface set earlier by
        // the parent setup is replaced.
        setTypeface(null, Typeface.BOLD);
    }
}
