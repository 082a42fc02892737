/*
 * Moves a serializable Flow into BiometricRegistrationFormActivity and keeps it across recreation.
 * getIntent, start and startWithFlags put the flow in the launch Intent under one key, save writes
 * it to the saved-state Bundle, and fill reads it back into the activity's flow field.
 */
package com.quanorex.common.biometric.biometricRegistration.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanorex.core.entities.Flow;

public final class BiometricRegistrationFormActivityStarter {
  private static final String FLOW_KEY = "com.quanorex.common.biometric.biometricRegistration.ui.flowStarterKey";

  public static void fill(BiometricRegistrationFormActivity activity, Bundle bundle) {
    Intent intent = activity.getIntent();
    // Saved state takes priority over the launch Intent, so a recreated activity keeps the flow it
    // last saved; if neither holds the key, flow is left as it was.
    if (bundle != null && bundle.containsKey(FLOW_KEY)) {
      activity.flow = ((Flow) bundle.getSerializable(FLOW_KEY));
    } else if (intent.hasExtra(FLOW_KEY)) {
      activity.flow = ((Flow) intent.getSerializableExtra(FLOW_KEY));
    }
  }

  public static void save(BiometricRegistrationFormActivity activity, Bundle bundle) {
    // A null flow is stored too, so a later fill finds the key and sets flow back to null.
    bundle.putSerializable(FLOW_KEY, activity.flow);
  }

  public static Intent getIntent(Context context, Flow flow) {
    Intent activityIntent = new Intent(context, BiometricRegistrationFormActivity.class);
    activityIntent.putExtra(FLOW_KEY, flow);
    return activityIntent;
  }

  public static void start(Context context, Flow flow) {
    context.startActivity(getIntent(context, flow));
  }

  /**
   * Flags are added to whatever the Intent already carries rather than replacing them.
   */
  public static void startWithFlags(Context context, Flow flow, int flags) {
    Intent intent = getIntent(context, flow);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
