package com.zenmeto.sdk.capturer.entity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.zenmeto.R;
import com.zenmeto.sdk.capturer.view.activities.CardIOActivity;
import com.zenmeto.sdk.capturer.view.activities.PassportActivity;

/**
 * Static factories for the intents that start the card and passport capture activities.
 */
public class DocumentScanBuilder {

    private static final String TAG = "DocumentScanBuilder";

    /**
     * Get the scan card action intent
     *
     * @param context   the activity context
     * @param side      the desired side
     * @param showFlash true to show the flash control
     * @return the intent
     */
    public static Intent getScanCardIntent(final Context context, final int side,
            final boolean showFlash) {
        final TypedValue typedValue = new TypedValue();
        final int[] attribute = new int[] {
                R.attr.colorPrimary
        };
        final TypedArray array = context.obtainStyledAttributes(typedValue.data, attribute);
        // The TypedArray must be recycled exactly once and never read after this call.
        array.recycle();

        // The extra keys, including the space in the flash key, must match the strings the capture
        // activity reads. The side value is passed through as given.
        return new Intent(context, CardIOActivity.class)
                .putExtra("scan_side_extra", side)
                .putExtra("com.zenmeto.capture.show flash", showFlash);
    }

    /**
     * Get the scan passport action intent
     *
     * @param context   the activity context
     * @param showFlash true to show the flash control
     * @return the intent
     */
    public static Intent getScanPassportIntent(final Context context, final boolean showFlash) {
        final TypedValue typedValue = new TypedValue();
        final int[] attribute = new int[] {
                R.attr.colorPrimary
        };
        final TypedArray array = context.obtainStyledAttributes(typedValue.data, attribute);
        array.getColor(/*index*/ 0, /*defaultColor*/ 0);
        array.recycle();

        // Passport capture takes no side extra, only the flash flag under the same key as the card
        // intent.
        return new Intent(context, PassportActivity.class)
                .putExtra("com.zenmeto.capture.show flash", showFlash);
    }

}
