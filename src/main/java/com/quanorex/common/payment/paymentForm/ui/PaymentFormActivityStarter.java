package com.quanorex.common.payment.paymentForm.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanorex.core.entities.Flow;

public final class PaymentFormActivityStarter {
  private static final String FLOW_KEY = "com.quanorex.common.payment.paymentForm.ui.flowStarterKey";

  /**
   * A saved bundle wins over the launch intent, so a recreated activity keeps its own flow. If
   * neither holds the key, flow is left unchanged.
   */
  public static void fill(PaymentFormActivity target, Bundle savedInstanceState) {
    final Intent extras = target.getIntent();

    // Saved state takes precedence over the starting intent
    boolean valueSet = false;

    if ((savedInstanceState != null) && savedInstanceState.containsKey(FLOW_KEY)) {
      target.flow = (Flow) savedInstanceState.getSerializable(FLOW_KEY);
      valueSet = true;
    }

    if (!valueSet && extras.hasExtra(FLOW_KEY)) {
      target.flow = (Flow) extras.getSerializableExtra(FLOW_KEY);
    }
  }

  public static void save(PaymentFormActivity target, Bundle bundle) {
    // A null flow is still stored under the key, so fill() restores null instead of falling back
    // to the intent.
    bundle.putSerializable(FLOW_KEY, target.flow);
  }

  /**
   * Build a {@link Intent} that can be used to start {@link PaymentFormActivity} via startActivity().
   */
  public static Intent getIntent(Context context, Flow flow) {
    Intent intent = new Intent(context, PaymentFormActivity.class);
    intent.putExtra(FLOW_KEY, flow);
    return intent;
  }

  /**
   * Starts {@link PaymentFormActivity} with the given {@link Flow flow}.
   */
  public static void start(Context context, Flow flow) {
    context.startActivity(getIntent(context, flow));
  }

  public static void startWithFlags(Context context, Flow flow, int flags) {
    Intent intent = getIntent(context, flow);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
