/*
 * Carries the activity's flow type under one key, used both as an Intent extra and as a
 * saved-state Bundle entry. getIntent, start and startWithFlags put the flow type into the launch
 * Intent, and save writes it to outState. fill reads it back and prefers saved state over the
 * Intent.
 */
package com.quanorex.checkin.bpShare.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanorex.core.entities.Flow;

public final class BoardingPassSharingActivityStarter {
  private static final String FLOW_TYPE_KEY = "com.quanorex.checkin.bpShare.ui.flowTypeStarterKey";

  public static void fill(BoardingPassSharingActivity instance, Bundle savedInstanceState) {
    Intent intent = instance.getIntent();
    // Saved state returns early, so after recreation the restored value is used even if the Intent
    // holds a different one. If neither source has the key, setFlowType is never called.
    if (savedInstanceState != null && savedInstanceState.containsKey(FLOW_TYPE_KEY)) {
      instance.setFlowType((Flow) savedInstanceState.getSerializable(FLOW_TYPE_KEY));
      return;
    }

    if (intent.hasExtra(FLOW_TYPE_KEY)) {
      instance.setFlowType((Flow) intent.getSerializableExtra(FLOW_TYPE_KEY));
    }
  }

  public static void save(BoardingPassSharingActivity instance, Bundle outState) {
    outState.putSerializable(FLOW_TYPE_KEY, instance.getFlowType());
  }

  public static Intent getIntent(Context context, Flow flowType) {
    Intent intent = new Intent(context, BoardingPassSharingActivity.class);
    intent.putExtra(FLOW_TYPE_KEY, flowType);
    return intent;
  }

  public static void start(Context context, Flow flowType) {
    Intent intent = getIntent(context, flowType);
    context.startActivity(intent);
  }

  public static void startWithFlags(Context context, Flow flowType, int flags) {
    Intent intent = getIntent(context, flowType);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
