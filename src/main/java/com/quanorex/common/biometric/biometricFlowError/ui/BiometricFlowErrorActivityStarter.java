/*
 * Carries a Flow into BiometricFlowErrorActivity under a single key, both as a launch-intent extra
 * and in the saved-instance Bundle. getIntent builds the explicit intent that start and
 * startWithFlags launch. Inside the activity, fill restores flow on creation and save stores it
 * when state is saved.
 */
package com.quanorex.common.biometric.biometricFlowError.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanorex.core.entities.Flow;

public final class BiometricFlowErrorActivityStarter {
  private static final String FLOW_KEY = "com.quanorex.common.biometric.biometricFlowError.ui.flowStarterKey";

  public static void fill(BiometricFlowErrorActivity instance, Bundle savedInstanceState) {
    Intent intent = instance.getIntent();
    // The saved Bundle takes priority over the intent. A key saved with a null flow still counts,
    // so fill restores null rather than falling back to the extra.
    if (savedInstanceState != null && savedInstanceState.containsKey(FLOW_KEY)) {
      instance.flow = (Flow) savedInstanceState.getSerializable(FLOW_KEY);
    } else if (intent.hasExtra(FLOW_KEY)) {
      instance.flow = (Flow) intent.getSerializableExtra(FLOW_KEY);
    }
  }

  public static void save(BiometricFlowErrorActivity instance, Bundle savedInstanceState) {
    savedInstanceState.putSerializable(FLOW_KEY, instance.flow);
  }

  public static Intent getIntent(Context context, Flow flow) {
    Intent intent = new Intent(context, BiometricFlowErrorActivity.class);
    intent.putExtra(FLOW_KEY, flow);
    return intent;
  }

  public static void start(Context context, Flow flow) {
    Intent intent = getIntent(context, flow);
    context.startActivity(intent);
  }

  public static void startWithFlags(Context context, Flow flow, int flags) {
    Intent intent = getIntent(context, flow);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
