/*
 * Carries the seat map screen's three launch values, a segment id, a Flow and an AirShuttleAction,
 * through the launching Intent and the saved-state Bundle. Callers build an Intent with getIntent,
 * or launch directly with start or startWithFlags. The activity calls fill to copy the values into
 * itself and save to store them in its state Bundle. The same three keys serve both the Intent
 * extras and the Bundle, so fill can read from either source. The overloads without an action
 * leave that extra unset.
 */
package com.quanorex.airShuttle.seatMap.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction;
import com.quanorex.core.entities.Flow;

public final class SeatMapActivityStarter {

    private static final String SEGMENT_ID_KEY = "com.quanorex.airShuttle.seatMap.ui.segmentIdStarterKey";
    private static final String FLOW_KEY = "com.quanorex.airShuttle.seatMap.ui.flowStarterKey";
    private static final String AIR_SHUTTLE_ACTION_KEY = "com.quanorex.airShuttle.seatMap.ui.airShuttleActionStarterKey";

    /**
     * For each value, a restored Bundle takes priority over the Intent. If a key is in neither
     * source, its setter is not called and the activity keeps its current value.
     */
    public static void fill(SeatMapActivity activity, Bundle savedInstanceState) {

        Intent intent = activity.getIntent();

        // containsKey decides here, not a null check. Because save always writes all three keys, a
        // null stored in the Bundle is still applied and the Intent is not consulted.
        if (savedInstanceState != null && savedInstanceState.containsKey(SEGMENT_ID_KEY)) {
            activity.setSegmentId(savedInstanceState.getString(SEGMENT_ID_KEY));
        } else if (intent.hasExtra(SEGMENT_ID_KEY)) {
            activity.setSegmentId(intent.getStringExtra(SEGMENT_ID_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(FLOW_KEY)) {
            // The cast throws ClassCastException if a Serializable of another type was stored
            // under this key.
            activity.setFlow((com.quanorex.core.entities.Flow) savedInstanceState.getSerializable(FLOW_KEY));
        } else if (intent.hasExtra(FLOW_KEY)) {
            activity.setFlow((com.quanorex.core.entities.Flow) intent.getSerializableExtra(FLOW_KEY));
        }

        // Example: save runs while the action is null, so on restore this branch sets the action
        // to null even if the Intent carries one.
        if (savedInstanceState != null && savedInstanceState.containsKey(AIR_SHUTTLE_ACTION_KEY)) {
            activity.setAirShuttleAction((com.quanorex.airShuttle.common.logic.entities.AirShuttleAction) savedInstanceState.getSerializable(AIR_SHUTTLE_ACTION_KEY));
        } else if (intent.hasExtra(AIR_SHUTTLE_ACTION_KEY)) {
            activity.setAirShuttleAction((com.quanorex.airShuttle.common.logic.entities.AirShuttleAction) intent.getSerializableExtra(AIR_SHUTTLE_ACTION_KEY));
        }

    }

    /**
     * Writes all three keys even when their values are null, which makes fill prefer this Bundle
     * for every field on restore.
     */
    public static void save(SeatMapActivity activity, Bundle bundle) {

        bundle.putString(SEGMENT_ID_KEY, activity.getSegmentId());
        bundle.putSerializable(FLOW_KEY, activity.getFlow());
        bundle.putSerializable(AIR_SHUTTLE_ACTION_KEY, activity.getAirShuttleAction());

    }

    /**
     * Flow and AirShuttleAction travel as Serializable extras, matching the getSerializable reads
     * in fill.
     */
    public static android.content.Intent getIntent(android.content.Context context, java.lang.String segmentId, com.quanorex.core.entities.Flow flow, com.quanorex.airShuttle.common.logic.entities.AirShuttleAction airShuttleAction) {

        Intent intent = new Intent(context, com.quanorex.airShuttle.seatMap.ui.SeatMapActivity.class);

        intent.putExtra(SEGMENT_ID_KEY, segmentId);
        intent.putExtra(FLOW_KEY, flow);
        intent.putExtra(AIR_SHUTTLE_ACTION_KEY, airShuttleAction);

        return intent;

    }

    public static void start(android.content.Context context, java.lang.String segmentId, com.quanorex.core.entities.Flow flow, com.quanorex.airShuttle.common.logic.entities.AirShuttleAction airShuttleAction) {
        context.startActivity(getIntent(context, segmentId, flow, airShuttleAction));
    }

    /**
     * addFlags ORs the given bits into the Intent's existing flags, for example
     * Intent.FLAG_ACTIVITY_CLEAR_TOP.
     */
    public static void startWithFlags(android.content.Context context, java.lang.String segmentId, com.quanorex.core.entities.Flow flow, com.quanorex.airShuttle.common.logic.entities.AirShuttleAction airShuttleAction, int flags) {

        Intent intent = getIntent(context, segmentId, flow, airShuttleAction);
        intent.addFlags(flags);

        context.startActivity(intent);

    }


    /**
     * Leaves AIR_SHUTTLE_ACTION_KEY out of the extras, so fill sets no action unless a restored
     * Bundle carries one.
     */
    public static android.content.Intent getIntent(android.content.Context context, java.lang.String segmentId, com.quanorex.core.entities.Flow flow) {

        Intent intent = new Intent(context, com.quanorex.airShuttle.seatMap.ui.SeatMapActivity.class);

        intent.putExtra(SEGMENT_ID_KEY, segmentId);
        intent.putExtra(FLOW_KEY, flow);

        return intent;

    }

    public static void start(android.content.Context context, java.lang.String segmentId, com.quanorex.core.entities.Flow flow) {
        context.startActivity(getIntent(context, segmentId, flow));
    }

    public static void startWithFlags(android.content.Context context, java.lang.String segmentId, com.quanorex.core.entities.Flow flow, int flags) {

        Intent intent = getIntent(context, segmentId, flow);
        intent.addFlags(flags);

        context.startActivity(intent);

    }
}
