/*
 * Moves the passenger id and Flow into and out of FrequentFlyerActivity through Intent extras and
 * saved-state Bundles. Callers open the screen with start, startWithFlags or getIntent. The
 * activity calls fill when created to read the values back, and save when its state is saved, so
 * that fill can restore them after recreation.
 */
package com.quanorex.checkin.frequentFlyer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanorex.core.entities.Flow;

public final class FrequentFlyerActivityStarter {

    /**
     * The same two keys serve both Intent extras and saved-state entries, so renaming one stops
     * values stored under the old key from being read back.
     */
    private static final String PASSENGER_ID_KEY = "com.quanorex.checkin.frequentFlyer.ui.passengerIdStarterKey";
    private static final String FLOW_KEY = "com.quanorex.checkin.frequentFlyer.ui.flowStarterKey";

    // injectExtras
    public static void fill(FrequentFlyerActivity target, Bundle savedInstanceState) {
        final Intent intent = target.getIntent();
        // Saved state wins over the launch Intent. If neither one holds the key, the setter is not
        // called and the field keeps its current value.
        if (savedInstanceState != null && savedInstanceState.containsKey(PASSENGER_ID_KEY)) {
            target.setPassengerId(savedInstanceState.getString(PASSENGER_ID_KEY));
        } else if (intent.hasExtra(PASSENGER_ID_KEY)) {
            target.setPassengerId(intent.getStringExtra(PASSENGER_ID_KEY));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(FLOW_KEY)) {
            // The value stored under this key is cast to Flow, so anything else stored there
            // throws ClassCastException; null passes the cast.
            target.setFlow((com.quanorex.core.entities.Flow)savedInstanceState.getSerializable(FLOW_KEY));
        } else if (intent.hasExtra(FLOW_KEY)) {
            target.setFlow((com.quanorex.core.entities.Flow)intent.getSerializableExtra(FLOW_KEY));
        }
    }

    // saveState
    public static void save(FrequentFlyerActivity target, Bundle state) {
        // Both keys are written even when the values are null. After a restore, containsKey is
        // therefore true, and fill takes the Bundle's value, possibly null, over the Intent's.
        state.putString(PASSENGER_ID_KEY, target.getPassengerId());
        state.putSerializable(FLOW_KEY, target.getFlow());
    }

    // createIntent
    public static Intent getIntent(Context context, String passengerId, com.quanorex.core.entities.Flow flow) {
        final Intent intent = new Intent(context, FrequentFlyerActivity.class);

        intent.putExtra(PASSENGER_ID_KEY, passengerId);
        intent.putExtra(FLOW_KEY, flow);

        return intent;
    }

    public static void start(Context context, String passengerId, com.quanorex.core.entities.Flow flow) {
        context.startActivity(getIntent(context, passengerId, flow));
    }

    // start with flags
    public static void startWithFlags(Context context, String passengerId, com.quanorex.core.entities.Flow flow, int flags) {
        final Intent intent = getIntent(context, passengerId, flow);
        // addFlags ORs the given bits onto a new Intent that holds no flags yet, so passing 0
        // behaves the same as start.
        intent.addFlags(flags);

        context.startActivity(intent);
    }
}
