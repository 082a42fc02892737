/*
 * Builds spannables from strings that mark highlighted parts with "**". The markers are dropped,
 * and every odd-indexed piece of the split (the text between a marker pair) gets a foreground
 * color span.
 */
package com.quanorex.core.ui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.quanorex.android.R;

public class TextConverter {
    public Spannable convertString(Context ctx, String originalString) {
        // For "Pay **now** today" the split gives ["Pay ", "now", " today"]; only index 1 is
        // colored, giving "Pay now today" with "now" highlighted. Split drops trailing empty
        // pieces, so "a**b**" gives ["a", "b"].
        String[] arr = originalString.split("\\*\\*");

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Text without markers comes back unstyled.
        if (arr.length == 1) {
            return new SpannableStringBuilder(originalString);
        }

        for (int i = 0; i < arr.length; i++) {
            builder = builder.append(arr[i]);
            if (i % 2 != 0) {
                // The span covers just the piece appended above; its exclusive ends keep text
                // inserted later at either edge uncolored.
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.iberia_black)), builder.length() - arr[i].length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return builder;
    }

    /**
     * Same as convertString, but color is a color resource id passed to ContextCompat.getColor,
     * not an ARGB value.
     */
    public static Spannable highlightTextInColor(Context ctx, String originalString, int color) {
        String[] arr = originalString.split("\\*\\*");

        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (arr.length == 1) {
            return new SpannableStringBuilder(originalString);
        }

        for (int i = 0; i < arr.length; i++) {
            builder = builder.append(arr[i]);
            if (i % 2 != 0) {
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ctx, color)), builder.length() - arr[i].length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return builder;
    }
}
