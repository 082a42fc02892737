/*
 * Builds and launches the intent that opens ResultsActivity; the intent names only the target
 * class and carries no extras.
 */
package com.quanorex.flightStatus.results.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ResultsActivityStarter {
  public static Intent getIntent(Context context) {
    Intent intent = new Intent(context, ResultsActivity.class);
    return intent;
  }

  public static void start(Context context) {
    context.startActivity(getIntent(context));
  }

  /**
   * addFlags combines the given bits with any flags already on the intent rather than replacing
   * them.
   */
  public static void startWithFlags(Context context, int flags) {
    Intent intent = getIntent(context);
    intent.addFlags(flags);
    context.startActivity(intent);
  }

  public static void fill(ResultsActivity activity, Bundle savedInstanceState) {

  }

  public static void save(ResultsActivity activity, Bundle outState) {

  }
}
