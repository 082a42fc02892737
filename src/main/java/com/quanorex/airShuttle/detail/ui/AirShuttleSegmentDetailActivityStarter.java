/*
 * Carries the DetailType argument for AirShuttleSegmentDetailActivity under a single extras key.
 * getIntent and the two start methods put the value into a launch intent. save writes it into a
 * state bundle, and fill reads it back, preferring saved state over the intent.
 */
package com.quanorex.airShuttle.detail.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AirShuttleSegmentDetailActivityStarter {

    private static final String DETAIL_TYPE_KEY =
            "com.quanorex.airShuttle.detail.ui.detailTypeStarterKey";

    public static void fill(
            @NonNull AirShuttleSegmentDetailActivity activity,
            @Nullable Bundle savedInstanceState) {
        Intent intent = activity.getIntent();
        // Saved state wins, so a recreated activity keeps its type; if neither source has the key,
        // detailType is left as it was.
        if (savedInstanceState != null
                && savedInstanceState.containsKey(DETAIL_TYPE_KEY)) {
            activity.detailType =
                    (AirShuttleSegmentDetailActivity.DetailType)
                            savedInstanceState.getSerializable(DETAIL_TYPE_KEY);
        } else {
            if (intent.hasExtra(DETAIL_TYPE_KEY)) {
                activity.detailType =
                        (AirShuttleSegmentDetailActivity.DetailType)
                                intent.getSerializableExtra(DETAIL_TYPE_KEY);
            }
        }
    }

    public static void save(
            @NonNull AirShuttleSegmentDetailActivity activity, @NonNull Bundle bundle) {
        // Stores the current value, null included, under the same key that fill reads.
        bundle.putSerializable(DETAIL_TYPE_KEY, activity.detailType);
    }

    @NonNull
    @CheckResult
    public static Intent getIntent(
            @NonNull Context context,
            @NonNull AirShuttleSegmentDetailActivity.DetailType detailType) {
        Intent intent = new Intent(context, AirShuttleSegmentDetailActivity.class);
        intent.putExtra(DETAIL_TYPE_KEY, detailType);
        return intent;
    }

    public static void start(
            @NonNull Context context,
            @NonNull AirShuttleSegmentDetailActivity.DetailType detailType) {
        Intent intent = getIntent(context, detailType);
        context.startActivity(intent);
    }

    /**
     * Same as start, but adds the caller's flags to the intent before launching.
     */
    public static void startWithFlags(
            @NonNull Context context,
            @NonNull AirShuttleSegmentDetailActivity.DetailType detailType,
            int flags) {
        Intent intent = getIntent(context, detailType);
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
