/*
 * Moves the summary screen's two arguments, options and flow, between intents, saved state and the
 * activity's fields. getIntent and the start methods pack both into an explicit intent for the
 * activity. fill restores each field from saved state when present and otherwise from the intent.
 * save writes both fields back so they survive recreation.
 */
package com.quanorex.booking.summary.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanorex.booking.summary.ui.utils.BookingSummaryOptions;
import com.quanorex.core.entities.Flow;

public final class BookingSummaryActivityStarter {
    private static final String BOOKING_SUMMARY_OPTIONS_KEY = "com.quanorex.booking.summary.ui.bookingSummaryOptionsStarterKey";
    private static final String FLOW_KEY = "com.quanorex.booking.summary.ui.flowStarterKey";

    /**
     * Each field is resolved on its own: a key in savedInstanceState wins over the intent, and
     * when neither has the key the field keeps its current value. Because save stores the keys
     * even for null values, a saved null overrides a non-null intent extra.
     */
    public static void fill(BookingSummaryActivity target, Bundle savedInstanceState) {
        Intent intent = target.getIntent();
        if (savedInstanceState != null && savedInstanceState.containsKey(BOOKING_SUMMARY_OPTIONS_KEY)) {
            target.bookingSummaryOptions = (BookingSummaryOptions) savedInstanceState.getSerializable(BOOKING_SUMMARY_OPTIONS_KEY);
        } else {
            if (intent.hasExtra(BOOKING_SUMMARY_OPTIONS_KEY)) {
                target.bookingSummaryOptions = (BookingSummaryOptions) intent.getSerializableExtra(BOOKING_SUMMARY_OPTIONS_KEY);
            }
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(FLOW_KEY)) {
            target.flow = (Flow) savedInstanceState.getSerializable(FLOW_KEY);
        } else {
            if (intent.hasExtra(FLOW_KEY)) {
                target.flow = (Flow) intent.getSerializableExtra(FLOW_KEY);
            }
        }
    }

    public static void save(BookingSummaryActivity target, Bundle state) {
        state.putSerializable(BOOKING_SUMMARY_OPTIONS_KEY, target.bookingSummaryOptions);
        state.putSerializable(FLOW_KEY, target.flow);
    }

    public static Intent getIntent(Context context, BookingSummaryOptions bookingSummaryOptions, Flow flow) {
        Intent intent = new Intent(context, BookingSummaryActivity.class);
        intent.putExtra(BOOKING_SUMMARY_OPTIONS_KEY, bookingSummaryOptions);
        intent.putExtra(FLOW_KEY, flow);
        return intent;
    }

    public static void start(Context context, BookingSummaryOptions bookingSummaryOptions, Flow flow) {
        context.startActivity(getIntent(context, bookingSummaryOptions, flow));
    }

    /**
     * addFlags combines the given flags with any already on the intent rather than replacing them.
     */
    public static void startWithFlags(Context context, BookingSummaryOptions bookingSummaryOptions, Flow flow, int flags) {
        Intent intent = getIntent(context, bookingSummaryOptions, flow);
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
