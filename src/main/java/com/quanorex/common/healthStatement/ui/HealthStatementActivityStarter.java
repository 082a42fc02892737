/*
 * Carries a Flow and a show-send-button flag into HealthStatementActivity through Intent extras,
 * and keeps them across recreation through the saved-state Bundle. Callers use getIntent or one of
 * the start variants, and the activity calls fill when it is created and save when it saves its
 * state. Both sides must use the same two private keys. In fill, a value found in savedState wins
 * over the launch Intent, so a recreated activity keeps its latest values rather than the ones it
 * was started with.
 */
package com.quanorex.common.healthStatement.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanorex.core.entities.Flow;

public final class HealthStatementActivityStarter {
   private static final String FLOW_KEY = "com.quanorex.common.healthStatement.ui.flowStarterKey";

   private static final String SHOW_SEND_BUTTON_KEY =
         "com.quanorex.common.healthStatement.ui.showSendButtonStarterKey";

  /**
   * Each value is read from savedState first and from the Intent second. When neither holds a key,
   * the activity field is left as it was, and setShowSendButton is not called at all.
   */
  public static void fill(HealthStatementActivity activity, Bundle savedState) {
     Intent intent = activity.getIntent();
    if (savedState != null && savedState.containsKey(FLOW_KEY)) {
      activity.flow = (Flow) savedState.getSerializable(FLOW_KEY);
    } else if (intent.hasExtra(FLOW_KEY)) {
      activity.flow = (Flow) intent.getSerializableExtra(FLOW_KEY);
     }
     
      if (savedState != null && savedState.containsKey(SHOW_SEND_BUTTON_KEY)) {
         activity.setShowSendButton(savedState.getBoolean(SHOW_SEND_BUTTON_KEY));
      } else if (intent.hasExtra(SHOW_SEND_BUTTON_KEY)) {
        activity.setShowSendButton(intent.getBooleanExtra(SHOW_SEND_BUTTON_KEY, false));
      }
     
 }

  public static void save(HealthStatementActivity activity,
      Bundle bundle) {
    // The flow is written even when it is null, and Bundle.containsKey still reports a null entry.
    // A later fill therefore restores null from savedState instead of falling back to the Intent.
    bundle.putSerializable(FLOW_KEY, activity.flow);
     
      bundle.putBoolean(SHOW_SEND_BUTTON_KEY, activity.getShowSendButton());
     
 }

  public static Intent getIntent(Context ctx, Flow flow, boolean showSendButton) {
     Intent intent = new Intent(ctx, HealthStatementActivity.class);
    intent.putExtra(FLOW_KEY, flow);
     
      intent.putExtra(SHOW_SEND_BUTTON_KEY, showSendButton);
     
     return intent;
 }

  public static void start(Context ctx, Flow flow, boolean showSendButton) {
    ctx.startActivity(getIntent(ctx, flow, showSendButton));
 }

  /**
   * The flags are added on top of any flags already on the Intent, not used to replace them.
   */
  public static void startWithFlags(Context ctx, Flow flow, boolean showSendButton,
      int flags) {
    Intent intent = getIntent(ctx, flow, showSendButton);
     intent.addFlags(flags);
    ctx.startActivity(intent);
 }

  /**
   * The result returns to act's onActivityResult, tagged with requestCode.
   */
  public static void startForResult(Activity act, Flow flow, boolean showSendButton,
      int requestCode) {
    act.startActivityForResult(getIntent(act, flow, showSendButton), requestCode);
 }

  public static void startWithFlagsForResult(Activity act, Flow flow, boolean showSendButton,
      int requestCode, int flags) {
    Intent intent = getIntent(act, flow, showSendButton);
     intent.addFlags(flags);
    act.startActivityForResult(intent, requestCode);
 }
}
