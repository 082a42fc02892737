/*
 * Passes a Flow and a show-send-button flag to DangerousItemsActivity through two extras keys.
 * getIntent builds the Intent, and four start methods launch it, with or without extra flags and a
 * result request code. fill restores both values on creation, and save writes both into saved
 * state, so the keys must match across the two methods.
 */
package com.quanorex.common.dangerousItems.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class DangerousItemsActivityStarter {
  private static final String FLOW_KEY =
      "com.quanorex.common.dangerousItems.ui.flowStarterKey";

  private static final String SHOW_SEND_BUTTON_KEY =
      "com.quanorex.common.dangerousItems.ui.showSendButtonStarterKey";

  /**
   * Each value is looked up on its own, with the Bundle before the Intent, so one can come from
   * saved state while the other comes from the launch extras.
   */
  public static void fill(DangerousItemsActivity activity, Bundle bundle) {
    Intent intent = activity.getIntent();

    if (bundle != null && bundle.containsKey(FLOW_KEY)) {
      activity.setFlow((com.quanorex.core.entities.Flow) bundle.getSerializable(FLOW_KEY));
    } else if (intent.hasExtra(FLOW_KEY)) {
      activity.setFlow((com.quanorex.core.entities.Flow) intent.getSerializableExtra(FLOW_KEY));
    }

    // If neither source has the key, setShowSendButton is not called and the activity keeps its
    // current value.
    if (bundle != null && bundle.containsKey(SHOW_SEND_BUTTON_KEY)) {
      activity.setShowSendButton(bundle.getBoolean(SHOW_SEND_BUTTON_KEY));
    } else if (intent.hasExtra(SHOW_SEND_BUTTON_KEY)) {
      // hasExtra was checked first, so the false default is used only when the extra exists but is
      // not a boolean.
      activity.setShowSendButton(intent.getBooleanExtra(SHOW_SEND_BUTTON_KEY, false));
    }
  }

  /**
   * Both keys are always written, so after recreation fill reads both values from the Bundle
   * rather than the Intent.
   */
  public static void save(DangerousItemsActivity activity, Bundle bundle) {
    bundle.putSerializable(FLOW_KEY, activity.getFlow());
    bundle.putBoolean(SHOW_SEND_BUTTON_KEY, activity.getShowSendButton());
  }

  public static Intent getIntent(Context context, com.quanorex.core.entities.Flow flow,
      boolean showSendButton) {
    Intent intent = new Intent(context, DangerousItemsActivity.class);
    intent.putExtra(FLOW_KEY, flow);
    intent.putExtra(SHOW_SEND_BUTTON_KEY, showSendButton);
    return intent;
  }

  public static void start(Context context, com.quanorex.core.entities.Flow flow,
      boolean showSendButton) {
    context.startActivity(getIntent(context, flow, showSendButton));
  }

  public static void startWithFlags(Context context, com.quanorex.core.entities.Flow flow,
      boolean showSendButton, int flags) {
    Intent intent = getIntent(context, flow, showSendButton);
    intent.addFlags(flags);
    context.startActivity(intent);
  }

  /**
   * The request code comes back to the caller's activity result handling, so callers that need the
   * result use this or startWithFlagsForResult.
   */
  public static void startForResult(Activity activity, com.quanorex.core.entities.Flow flow,
      boolean showSendButton, int requestCode) {
    activity.startActivityForResult(getIntent(activity, flow, showSendButton), requestCode);
  }

  public static void startWithFlagsForResult(Activity activity, com.quanorex.core.entities.Flow flow,
      boolean showSendButton, int requestCode, int flags) {
    Intent intent = getIntent(activity, flow, showSendButton);
    intent.addFlags(flags);
    activity.startActivityForResult(intent, requestCode);
  }
}
