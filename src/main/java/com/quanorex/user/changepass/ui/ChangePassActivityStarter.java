/*
 * Carries the single isTempPass flag into and out of ChangePassActivity. getIntent, start and
 * startWithFlags put it in an Intent extra, save writes it to the state Bundle, and fill reads it
 * back, preferring saved state over the launching Intent.
 */
package com.quanorex.user.changepass.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ChangePassActivityStarter {
  private static final String IS_TEMP_PASS_KEY ="com.quanorex.user.changepass.ui.isTempPassStarterKey";

  public static void fill(final ChangePassActivity activity, final Bundle savedInstanceState) {
    final Intent intent = activity.getIntent();
    // Saved state wins, so a recreated activity keeps its last saved value rather than the launch
    // value. If neither source holds the key, setTempPass is never called and the activity keeps
    // its own default.
    if (savedInstanceState != null && savedInstanceState.containsKey(IS_TEMP_PASS_KEY)) {
      activity.setTempPass(savedInstanceState.getBoolean(IS_TEMP_PASS_KEY));
    } else if (intent.hasExtra(IS_TEMP_PASS_KEY)) {
      activity.setTempPass(intent.getBooleanExtra(IS_TEMP_PASS_KEY,false));
    }
  }

  public static void save(final ChangePassActivity activity, final Bundle bundle) {
    bundle.putBoolean(IS_TEMP_PASS_KEY,activity.isTempPass());
  }

  public static Intent getIntent(final Context context, final boolean isTempPass) {
    final Intent intent = new Intent(context, ChangePassActivity.class);
    intent.putExtra(IS_TEMP_PASS_KEY,isTempPass);
    return intent;
  }

  public static void start(final Context context, final boolean isTempPass) {
    context.startActivity(getIntent(context,isTempPass));
  }

  public static void startWithFlags(final Context context, final boolean isTempPass, final int flags) {
    final Intent intent = getIntent(context,isTempPass);
    // addFlags ORs the given bits into any flags already set on the Intent rather than replacing
    // them.
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
