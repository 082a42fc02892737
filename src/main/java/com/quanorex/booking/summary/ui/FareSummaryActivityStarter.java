/*
 * Moves a BookingSummaryOptions and a Flow into and out of FareSummaryActivity through Intent
 * extras and saved instance state. getIntent packs both values under two fixed keys, and start and
 * startWithFlags launch that intent. fill restores each value for the activity, preferring the
 * saved Bundle over the launching intent. save writes the current values back so that fill finds
 * them after the activity is recreated.
 */
package com.quanorex.booking.summary.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanorex.booking.summary.ui.utils.BookingSummaryOptions;
import com.quanorex.core.entities.Flow;

public final class FareSummaryActivityStarter {
    private static final String BOOKING_SUMMARY_OPTIONS_KEY = "com.quanorex.booking.summary.ui.bookingSummaryOptionsStarterKey";
    private static final String FLOW_KEY = "com.quanorex.booking.summary.ui.flowStarterKey";

    public static void fill(FareSummaryActivity activity, Bundle savedInstanceState) {
        Intent intent = activity.getIntent();

        // Saved state wins over the intent, so values changed after launch survive recreation; if
        // neither source has a key, the setter is not called and the activity keeps its current
        // value.
        if (savedInstanceState != null && savedInstanceState.containsKey(BOOKING_SUMMARY_OPTIONS_KEY)) {
            activity.setBookingSummaryOptions((BookingSummaryOptions) savedInstanceState.getSerializable(BOOKING_SUMMARY_OPTIONS_KEY));
        } else if (intent.hasExtra(BOOKING_SUMMARY_OPTIONS_KEY)) {
            activity.setBookingSummaryOptions((BookingSummaryOptions) intent.getSerializableExtra(BOOKING_SUMMARY_OPTIONS_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(FLOW_KEY)) {
            activity.setFlow((Flow) savedInstanceState.getSerializable(FLOW_KEY));
        } else if (intent.hasExtra(FLOW_KEY)) {
            activity.setFlow((Flow) intent.getSerializableExtra(FLOW_KEY));
        }
    }

    public static void save(FareSummaryActivity activity, Bundle outState) {
        // Keys are written even when a getter returns null, so containsKey is true on restore and
        // fill passes null to the setter instead of falling back to the intent extra.
        outState.putSerializable(BOOKING_SUMMARY_OPTIONS_KEY, activity.getBookingSummaryOptions());
        outState.putSerializable(FLOW_KEY, activity.getFlow());
    }

    public static Intent getIntent(Context context, BookingSummaryOptions bookingSummaryOptions, Flow flow) {
        Intent intent = new Intent(context, FareSummaryActivity.class);
        intent.putExtra(BOOKING_SUMMARY_OPTIONS_KEY, bookingSummaryOptions);
        intent.putExtra(FLOW_KEY, flow);

        return intent;
    }

    public static void start(Context context, BookingSummaryOptions bookingSummaryOptions, Flow flow) {
        context.startActivity(getIntent(context, bookingSummaryOptions, flow));
    }

    public static void startWithFlags(
            Context context, BookingSummaryOptions bookingSummaryOptions, Flow flow, int flags
    ) {
        Intent intent = getIntent(context, bookingSummaryOptions, flow);
        // addFlags ORs the given flags onto whatever flags the intent already has.
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
