/*
 * Passes a Flow into BiometricCheckActivity as an intent extra and keeps it across recreation
 * through the saved-instance Bundle, both under one key. Callers build or launch the activity with
 * getIntent, start or startWithFlags. The activity calls fill when it is created and save when its
 * state is saved.
 */
package com.quanorex.common.biometric;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanorex.core.entities.Flow;

public final class BiometricCheckActivityStarter {
  private static final String FLOW_KEY = "com.quanorex.common.biometric.flowStarterKey";

  public static void fill(BiometricCheckActivity instance, Bundle savedInstanceState) {
    Intent intent = instance.getIntent();
    // Saved state wins over the launch intent. If neither holds the key, flow keeps its current
    // value.
    if (savedInstanceState != null && savedInstanceState.containsKey(FLOW_KEY)) {
      instance.flow = (Flow) savedInstanceState.getSerializable(FLOW_KEY);
    } else if (intent.hasExtra(FLOW_KEY)) {
      instance.flow = (Flow) intent.getSerializableExtra(FLOW_KEY);
    }
  }

  public static void save(BiometricCheckActivity instance, Bundle savedInstanceState) {
    savedInstanceState.putSerializable(FLOW_KEY, instance.flow);
  }

  public static Intent getIntent(Context context, Flow flow) {
    Intent intent = new Intent(context, BiometricCheckActivity.class);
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
