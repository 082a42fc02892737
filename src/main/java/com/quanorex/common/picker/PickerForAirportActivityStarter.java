/*
 * Passes a page title to PickerForAirportActivity through an Intent extra and keeps it across
 * recreation in the saved-instance Bundle. The activity calls fill on creation and save when its
 * state is saved.
 */
package com.quanorex.common.picker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class PickerForAirportActivityStarter {
  private static final String PAGE_TITLE_KEY = "com.quanorex.common.picker.pageTitleStarterKey";

  /**
   * Reads the title from the Bundle when the key is present there, otherwise from the Intent. If
   * neither holds the key, pageTitle is left unchanged.
   */
  public static void fill(PickerForAirportActivity target,
      Bundle savedInstanceState) {
    Intent intent = target.getIntent();
    if (savedInstanceState != null && savedInstanceState.containsKey(PAGE_TITLE_KEY)) {
      target.pageTitle = savedInstanceState.getString(PAGE_TITLE_KEY);
    } else if (intent.hasExtra(PAGE_TITLE_KEY)) {
      target.pageTitle = intent.getStringExtra(PAGE_TITLE_KEY);
    }
  }

  public static void save(PickerForAirportActivity target, Bundle state) {
    state.putString(PAGE_TITLE_KEY, target.pageTitle);
  }

  /**
   * Uses the same key string as the other picker starters, so any of their fill methods can read
   * this title extra.
   */
  public static Intent getIntent(Context context, String pageTitle) {
    Intent intent = new Intent(context, PickerForAirportActivity.class);
    intent.putExtra(PAGE_TITLE_KEY, pageTitle);
    return intent;
  }

  public static void start(Context context, String pageTitle) {
    context.startActivity(getIntent(context, pageTitle));
  }

  public static void startWithFlags(Context context, String pageTitle, int flags) {
    Intent intent = getIntent(context, pageTitle);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
