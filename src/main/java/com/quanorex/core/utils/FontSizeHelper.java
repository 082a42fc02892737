/*
 * Finds the largest whole dp text size, counting down from a starting size, at which a string in
 * the regular typeface is no wider than a target width.
 */
package com.quanorex.core.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import javax.inject.Inject;

public class FontSizeHelper {
    int STARTING_TEXT_SIZE = 35;
    private final Context context;
    private Typeface mRegularTypeface;

    @Inject
    public FontSizeHelper(Context context) {
        this.context = context;
        mRegularTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Iberia_Text_Regular.ttf");
    }

    public int getTextSizeForWidth(String text, int desiredWidth) {
        final TextView textView = new TextView(context);

        // Start with STARTING_TEXT_SIZE dp
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, STARTING_TEXT_SIZE);
        textView.setTypeface(mRegularTypeface);
        textView.setText(text);
        // Zero specs mean unspecified mode, so the view reports the text's natural width with no
        // parent limit.
        textView.measure(0, 0);

        int maxTextSize = STARTING_TEXT_SIZE;

        // Reduce it 1 by 1 until the textView fits the desiredWidth
        while (textView.getMeasuredWidth() > desiredWidth) {
            maxTextSize--;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, maxTextSize);
            textView.measure(0, 0);
        }
        return maxTextSize;
    }
}
