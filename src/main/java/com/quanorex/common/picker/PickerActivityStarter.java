/*
 * Passes a page title and a search flag to PickerActivity through Intent extras, and keeps both
 * across recreation in the saved-instance Bundle. Callers launch the screen with getIntent, start
 * or startWithFlags. The activity calls fill on creation to copy the values into its fields, and
 * calls save when its state is saved, so the next fill reads the Bundle before the Intent.
 */
package com.quanorex.common.picker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class PickerActivityStarter {
  private static final String PAGE_TITLE_KEY = "com.quanorex.common.picker.pageTitleStarterKey";

  private static final String ALLOW_SEARCH_KEY = "com.quanorex.common.picker.allowSearchStarterKey";

  /**
   * Saved state wins over the Intent for each key on its own, and a key found in neither source
   * leaves that field unchanged. A null title written by save still counts for containsKey, so
   * fill restores it as null and does not fall back to the Intent.
   */
  public static void fill(PickerActivity target, Bundle savedInstanceState) {
    Intent intent = target.getIntent();
    if (savedInstanceState != null && savedInstanceState.containsKey(PAGE_TITLE_KEY)) {
      target.pageTitle = savedInstanceState.getString(PAGE_TITLE_KEY);
    } else if (intent.hasExtra(PAGE_TITLE_KEY)) {
      target.pageTitle = intent.getStringExtra(PAGE_TITLE_KEY);
    }
    if (savedInstanceState != null && savedInstanceState.containsKey(ALLOW_SEARCH_KEY)) {
      target.setAllowSearch(savedInstanceState.getBoolean(ALLOW_SEARCH_KEY));
    } else if (intent.hasExtra(ALLOW_SEARCH_KEY)) {
      target.setAllowSearch(intent.getBooleanExtra(ALLOW_SEARCH_KEY, false));
    }
  }

  public static void save(PickerActivity target, Bundle state) {
    state.putString(PAGE_TITLE_KEY, target.pageTitle);
    state.putBoolean(ALLOW_SEARCH_KEY, target.getAllowSearch());
  }

  public static Intent getIntent(Context context, String pageTitle,
      boolean allowSearch) {
    Intent intent = new Intent(context, PickerActivity.class);
    intent.putExtra(PAGE_TITLE_KEY, pageTitle);
    intent.putExtra(ALLOW_SEARCH_KEY, allowSearch);
    return intent;
  }

  public static void start(Context context, String pageTitle,
      boolean allowSearch) {
    context.startActivity(getIntent(context, pageTitle, allowSearch));
  }

  public static void startWithFlags(Context context, String pageTitle,
      boolean allowSearch, int flags) {
    Intent intent = getIntent(context, pageTitle, allowSearch);
    intent.addFlags(flags);
    context.startActivity(intent);
  }

  /**
   * This overload omits the search extra, so fill leaves allowSearch at whatever value the
   * activity already holds.
   */
  public static Intent getIntent(Context context, String pageTitle) {
    Intent intent = new Intent(context, PickerActivity.class);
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
