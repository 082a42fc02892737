/*
 * Carries a Flow value into PaymentWithProfileCardsActivity. getIntent() and the start methods put
 * it in an Intent extra, and fill() reads it back into activity.flow. save() stores it in the
 * instance-state Bundle so that it survives recreation of the activity.
 */
package com.quanorex.common.payment.paymentWithProfileCards.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanorex.core.entities.Flow;

public final class PaymentWithProfileCardsActivityStarter {
    private static final String FLOW_KEY = "com.quanorex.common.payment.paymentWithProfileCards.ui.flowStarterKey";

    public static void fill(PaymentWithProfileCardsActivity activity, Bundle savedInstanceState) {
        Intent localIntent = activity.getIntent();
        // A saved-state Bundle wins over the launch Intent. If neither holds the key,
        // activity.flow is left unchanged.
        if (savedInstanceState != null && savedInstanceState.containsKey(FLOW_KEY)) {
            activity.flow = (Flow) savedInstanceState.getSerializable(FLOW_KEY);
        } else if (localIntent.hasExtra(FLOW_KEY)) {
            activity.flow = (Flow) localIntent.getSerializableExtra(FLOW_KEY);
        }
    }

    public static void save(PaymentWithProfileCardsActivity activity, Bundle outState) {
        // A null flow is written too. fill() would then restore null, because containsKey still
        // returns true.
        outState.putSerializable(FLOW_KEY, activity.flow);
    }

    public static Intent getIntent(Context context, Flow flow) {
        Intent intent = new Intent(context, PaymentWithProfileCardsActivity.class);
        intent.putExtra(FLOW_KEY, flow);
        return intent;
    }

    public static void start(Context context, Flow flow) {
        context.startActivity(PaymentWithProfileCardsActivityStarter.getIntent(context, flow));
    }

    public static void startWithFlags(Context context, Flow flow, int flags) {
        Intent intent = getIntent(context, flow);
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
