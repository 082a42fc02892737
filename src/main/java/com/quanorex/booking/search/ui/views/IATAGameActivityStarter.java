package com.quanorex.booking.search.ui.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds launch intents for IATAGameActivity; the activity takes no extras, so save and fill do
 * nothing.
 */
public final class IATAGameActivityStarter {
  /**
   * Create an intent to start this activity.
   */
  public static Intent getIntent(Context context) {
    Intent intent = new Intent(context, IATAGameActivity.class);
    return intent;
  }

  /**
   * Start activity from this context.
   */
  public static void start(Context context) {
    // From a context that is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK, which only
    // startWithFlags can add.
    context.startActivity(getIntent(context));
  }

  /**
   * Start activity from this context with extra flags.
   */
  public static void startWithFlags(Context context, int flags) {
    Intent intent = getIntent(context);
    // addFlags merges with any flags already on the intent rather than replacing them.
    intent.addFlags(flags);
    context.startActivity(intent);
  }

  /**
   * No fields for this activity, no need to save anything.
   */
  public static void save(IATAGameActivity target, Bundle state) {
  }

  /**
   * No fields for this activity, no need to restore anything.
   */
  public static void fill(IATAGameActivity target, Bundle state) {
  }
}
