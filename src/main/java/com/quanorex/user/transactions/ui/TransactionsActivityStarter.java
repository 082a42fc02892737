/*
 * Builds and fires explicit intents that open TransactionsActivity.
 */
package com.quanorex.user.transactions.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class TransactionsActivityStarter {
  public static Intent getIntent(Context context) {
    return new Intent(context, TransactionsActivity.class);
  }

  public static void start(Context context) {
    context.startActivity(getIntent(context));
  }

  public static void startWithFlags(Context context, int flags) {
    Intent intent = getIntent(context);
    // addFlags ORs the given bits into the intent. A caller starting from a non-Activity context
    // can pass FLAG_ACTIVITY_NEW_TASK here, which Android requires in that case.
    intent.addFlags(flags);
    context.startActivity(intent);
  }

  public static void save(TransactionsActivity target, Bundle bundle) {
  }

  public static void fill(TransactionsActivity target, Bundle savedInstanceState) {
  }
}
