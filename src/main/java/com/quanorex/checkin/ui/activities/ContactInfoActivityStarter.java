/*
 * Moves a passenger id, a Flow and an optional AirShuttleAction between ContactInfoActivity and
 * either Android intents or saved-state bundles, using fixed namespaced keys. Callers build or
 * launch the activity through getIntent, start or startWithFlags. fill reads the values back into
 * the activity, and save writes them into a bundle so that a later fill prefers them over the
 * launching intent.
 */
package com.quanorex.checkin.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction;
import com.quanorex.core.entities.Flow;

public final class ContactInfoActivityStarter {

  private static final String PASSENGER_ID_KEY = "com.quanorex.checkin.ui.activities.passengerIdStarterKey";

  private static final String FLOW_ID_KEY = "com.quanorex.checkin.ui.activities.flowIdStarterKey";

  private static final String AIR_SHUTTLE_ACTION_KEY = "com.quanorex.checkin.ui.activities.airShuttleActionStarterKey";

  /**
   * Each key is resolved separately: saved state first, then the intent extra. When neither holds
   * the key, the setter is not called and the activity keeps its current value; savedInstanceState
   * may be null.
   */
  public static void fill(ContactInfoActivity activity, Bundle savedInstanceState) {
    Intent intent = activity.getIntent();
    if (savedInstanceState != null && savedInstanceState.containsKey(PASSENGER_ID_KEY)) {
      activity.setPassengerId(savedInstanceState.getString(PASSENGER_ID_KEY));
    } else if (intent.hasExtra(PASSENGER_ID_KEY)) {
      activity.setPassengerId(intent.getStringExtra(PASSENGER_ID_KEY));
    }

    if (savedInstanceState != null && savedInstanceState.containsKey(FLOW_ID_KEY)) {
      // The cast relies on this key holding a Flow, as written by save or getIntent.
      activity.setFlowId((Flow) savedInstanceState.getSerializable(FLOW_ID_KEY));
    } else if (intent.hasExtra(FLOW_ID_KEY)) {
      activity.setFlowId((Flow) intent.getSerializableExtra(FLOW_ID_KEY));
    }

    // Intents from the three-argument getIntent carry no action extra, so this setter is skipped
    // for them.
    if (savedInstanceState != null && savedInstanceState.containsKey(AIR_SHUTTLE_ACTION_KEY)) {
      activity.setAirShuttleAction((AirShuttleAction) savedInstanceState.getSerializable(AIR_SHUTTLE_ACTION_KEY));
    } else if (intent.hasExtra(AIR_SHUTTLE_ACTION_KEY)) {
      activity.setAirShuttleAction((AirShuttleAction) intent.getSerializableExtra(AIR_SHUTTLE_ACTION_KEY));
    }
  }

  /**
   * Writes all three keys even when values are null. containsKey is then true, so fill takes the
   * null from the bundle instead of falling back to the intent.
   */
  public static void save(ContactInfoActivity activity, Bundle bundle) {
    bundle.putString(PASSENGER_ID_KEY, activity.getPassengerId());
    bundle.putSerializable(FLOW_ID_KEY, activity.getFlowId());
    bundle.putSerializable(AIR_SHUTTLE_ACTION_KEY, activity.getAirShuttleAction());
  }

  public static Intent getIntent(Context context, String passengerId, Flow flowId, AirShuttleAction airShuttleAction) {
    Intent intent = new Intent(context, ContactInfoActivity.class);
    intent.putExtra(PASSENGER_ID_KEY, passengerId);
    intent.putExtra(FLOW_ID_KEY, flowId);
    intent.putExtra(AIR_SHUTTLE_ACTION_KEY, airShuttleAction);
    return intent;
  }

  public static void start(Context context, String passengerId, Flow flowId, AirShuttleAction airShuttleAction) {
    Intent intent = getIntent(context, passengerId, flowId, airShuttleAction);
    context.startActivity(intent);
  }

  public static void startWithFlags(Context context, String passengerId, Flow flowId, AirShuttleAction airShuttleAction, int flags) {
    Intent intent = getIntent(context, passengerId, flowId, airShuttleAction);
    // addFlags ORs the given flags into the freshly built intent before launching.
    intent.addFlags(flags);
    context.startActivity(intent);
  }

  /**
   * Variant without an air shuttle action, for callers that have none to pass.
   */
  public static Intent getIntent(Context context, String passengerId, Flow flowId) {
    Intent intent = new Intent(context, ContactInfoActivity.class);
    intent.putExtra(PASSENGER_ID_KEY, passengerId);
    intent.putExtra(FLOW_ID_KEY, flowId);
    return intent;
  }

  public static void start(Context context, String passengerId, Flow flowId) {
    Intent intent = getIntent(context, passengerId, flowId);
    context.startActivity(intent);
  }

  public static void startWithFlags(Context context, String passengerId, Flow flowId, int flags) {
    Intent intent = getIntent(context, passengerId, flowId);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
