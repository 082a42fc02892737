package com.quanorex.checkin.seat.seatmap.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction;
import com.quanorex.core.entities.Flow;

/**
 * Builds the launch intent for SeatMapActivity and moves its three fields between that intent and
 * the saved state. The same keys serve both, so one constant covers launch and recreation.
 */
public final class SeatMapActivityStarter {

    /**
     * Constants that the client activity uses to store information and retrieve in
     * the configuration change
     */
    private static final String SEGMENT_ID_KEY = "com.quanorex.checkin.seat.seatmap.ui.segmentIdStarterKey";

    private static final String FLOW_KEY = "com.quanorex.checkin.seat.seatmap.ui.flowStarterKey";

    private static final String AIR_SHUTTLE_ACTION_KEY = "com.quanorex.checkin.seat.seatmap.ui.airShuttleActionStarterKey";

    /**
     * Fill method to set the activity fields from the saved state or, if absent, from the intent
     *
     * @param target client to be filled
     * @param savedInstanceState the saved state bundle, should be null if not.
     */
    public static void fill(SeatMapActivity target, Bundle savedInstanceState) {
        // For each field, the saved state wins over the intent, so a value changed after launch
        // survives recreation. If neither holds the key, the setter is not called and the field
        // keeps its current value.
        Intent intent = target.getIntent();

        // Restore instance state values
        if (savedInstanceState != null && savedInstanceState.containsKey(SEGMENT_ID_KEY)) {
            target.setSegmentId(savedInstanceState.getString(SEGMENT_ID_KEY));
        } else {
            if (intent.hasExtra(SEGMENT_ID_KEY)) {
                target.setSegmentId(intent.getStringExtra(SEGMENT_ID_KEY));
            }
        }

        // Restore instance state values
        if (savedInstanceState != null && savedInstanceState.containsKey(FLOW_KEY)) {
            // A value stored under this key that is not a Flow throws ClassCastException here.
            target.setFlow((Flow) savedInstanceState.getSerializable(FLOW_KEY));
        } else {
            if (intent.hasExtra(FLOW_KEY)) {
                target.setFlow((Flow) intent.getSerializableExtra(FLOW_KEY));
            }
        }

        // Restore instance state values
        if (savedInstanceState != null && savedInstanceState.containsKey(AIR_SHUTTLE_ACTION_KEY)) {
            target.setAirShuttleAction((AirShuttleAction) savedInstanceState.getSerializable(AIR_SHUTTLE_ACTION_KEY));
        } else {
            if (intent.hasExtra(AIR_SHUTTLE_ACTION_KEY)) {
                target.setAirShuttleAction((AirShuttleAction) intent.getSerializableExtra(AIR_SHUTTLE_ACTION_KEY));
            }
        }
    }

    /**
     * All three keys are written even when the value is null. Bundle keeps null entries, so
     * containsKey is then true and fill restores null rather than falling back to the intent.
     */
    public static void save(SeatMapActivity target, Bundle state) {
        state.putString(SEGMENT_ID_KEY, target.getSegmentId());
        state.putSerializable(FLOW_KEY, target.getFlow());
        state.putSerializable(AIR_SHUTTLE_ACTION_KEY, target.getAirShuttleAction());
    }

    /**
     * Create the correct intent for starting the activity
     *
     * @param context current context
     */
    public static Intent getIntent(Context context, String segmentId, Flow flow,
                                   AirShuttleAction airShuttleAction) {
        Intent intent = new Intent(context, SeatMapActivity.class);
        intent.putExtra(SEGMENT_ID_KEY, segmentId);
        intent.putExtra(FLOW_KEY, flow);
        intent.putExtra(AIR_SHUTTLE_ACTION_KEY, airShuttleAction);
        return intent;
    }

    /**
     * Start the activity {@link SeatMapActivity} with the given context.
     *
     * @param context current context
     */
    public static void start(Context context, String segmentId, Flow flow,
                             AirShuttleAction airShuttleAction) {
        context.startActivity(getIntent(context, segmentId, flow, airShuttleAction));
    }

    /**
     * Start the activity {@link SeatMapActivity} with the given context.
     *
     * @param context current context
     * @param flags flags added to the intent
     */
    public static void startWithFlags(Context context, String segmentId, Flow flow,
                                      AirShuttleAction airShuttleAction, int flags) {
        Intent intent = getIntent(context, segmentId, flow, airShuttleAction);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * Create the correct intent for starting the activity
     *
     * @param context current context
     */
    public static Intent getIntent(Context context, String segmentId, Flow flow) {
        Intent intent = new Intent(context, SeatMapActivity.class);
        intent.putExtra(SEGMENT_ID_KEY, segmentId);
        intent.putExtra(FLOW_KEY, flow);
        return intent;
    }

    /**
     * Start the activity {@link SeatMapActivity} with the given context.
     *
     * @param context current context
     */
    public static void start(Context context, String segmentId, Flow flow) {
        context.startActivity(getIntent(context, segmentId, flow));
    }

    /**
     * Start the activity {@link SeatMapActivity} with the given context.
     *
     * @param context current context
     * @param flags flags added to the intent
     */
    public static void startWithFlags(Context context, String segmentId, Flow flow, int flags) {
        Intent intent = getIntent(context, segmentId, flow);
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
