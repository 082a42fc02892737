/*
 * Moves the check-in confirmation Flow into and out of the activity through one extras key.
 * getIntent puts the Flow into an Intent, and the start methods launch it. When the activity is
 * recreated, fill reads the Flow back, and save writes it into the saved-state Bundle, so fill and
 * save must use the same key.
 */
package com.quanorex.common.checkinConfirmation.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class CheckinConfirmationActivityStarter {
  private static final String CHECKIN_CONFIRMATION_FLOW_KEY =
      "com.quanorex.common.checkinConfirmation.ui.checkinConfirmationFlowStarterKey";

  /**
   * A saved Bundle wins over the launching Intent, so state saved after launch is restored in
   * place of the original extra. If neither holds the key, the setter is not called and the
   * activity keeps its current Flow.
   */
  public static void fill(CheckinConfirmationActivity activity, Bundle bundle) {
    Intent intent = activity.getIntent();

    if (bundle != null && bundle.containsKey(CHECKIN_CONFIRMATION_FLOW_KEY)) {
      activity.setCheckinConfirmationFlow(
          (com.quanorex.core.entities.Flow) bundle.getSerializable(CHECKIN_CONFIRMATION_FLOW_KEY));
    } else if (intent.hasExtra(CHECKIN_CONFIRMATION_FLOW_KEY)) {
      activity.setCheckinConfirmationFlow(
          (com.quanorex.core.entities.Flow)
              intent.getSerializableExtra(CHECKIN_CONFIRMATION_FLOW_KEY));
    }
  }

  /**
   * Writes whatever the activity holds, even null, so a later fill finds the key and passes that
   * value on.
   */
  public static void save(CheckinConfirmationActivity activity, Bundle bundle) {
    bundle.putSerializable(
        CHECKIN_CONFIRMATION_FLOW_KEY, activity.getCheckinConfirmationFlow());
  }

  /**
   * The Flow is stored as a Serializable extra, which fill casts back to Flow.
   */
  public static Intent getIntent(
      Context context, com.quanorex.core.entities.Flow checkinConfirmationFlow) {
    Intent intent = new Intent(context, CheckinConfirmationActivity.class);
    intent.putExtra(CHECKIN_CONFIRMATION_FLOW_KEY, checkinConfirmationFlow);
    return intent;
  }

  public static void start(
      Context context, com.quanorex.core.entities.Flow checkinConfirmationFlow) {
    context.startActivity(getIntent(context, checkinConfirmationFlow));
  }

  /**
   * Flags are added to any already on the Intent, not substituted for them.
   */
  public static void startWithFlags(
      Context context, com.quanorex.core.entities.Flow checkinConfirmationFlow, int flags) {
    Intent intent = getIntent(context, checkinConfirmationFlow);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
