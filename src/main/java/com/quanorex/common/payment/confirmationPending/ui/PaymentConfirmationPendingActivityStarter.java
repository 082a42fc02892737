/*
 * Wraps the intent handling for PaymentConfirmationPendingActivity around a single serialized Flow
 * extra. Callers build or start the activity with a flow. fill restores activity.flow when the
 * activity is created, and save writes it back out so it survives recreation.
 */
package com.quanorex.common.payment.confirmationPending.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanorex.core.entities.Flow;

public final class PaymentConfirmationPendingActivityStarter {

  private static final String FLOW_KEY = "com.quanorex.common.payment.confirmationPending.ui.flowStarterKey";

  public static void fill(PaymentConfirmationPendingActivity activity, Bundle savedInstanceState) {
    Intent extras = activity.getIntent();
    // Saved state wins over the launch intent; if neither holds the key, flow keeps its current
    // value.
    if (savedInstanceState != null && savedInstanceState.containsKey(FLOW_KEY)) {
      activity.flow = (Flow) savedInstanceState.getSerializable(FLOW_KEY);
    } else if (extras.hasExtra(FLOW_KEY)) {
      activity.flow = (Flow) extras.getSerializableExtra(FLOW_KEY);
    }
  }

  public static void save(PaymentConfirmationPendingActivity activity, Bundle bundle) {
    // A null flow is still stored under the key, so a later fill restores null rather than falling
    // back to the intent.
    bundle.putSerializable(FLOW_KEY, activity.flow);
  }

  public static Intent getIntent(Context context, Flow flow) {
    Intent starter = new Intent(context, PaymentConfirmationPendingActivity.class);
    starter.putExtra(FLOW_KEY, flow);

    return starter;
  }

  public static void start(Context context, Flow flow) {
    context.startActivity(getIntent(context, flow));
  }

  public static void startWithFlags(Context context, Flow flow, int flags) {
    Intent starter = getIntent(context, flow);
    starter.addFlags(flags);
    context.startActivity(starter);
  }
}
